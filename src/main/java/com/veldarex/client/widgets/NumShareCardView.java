package com.veldarex.client.widgets;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.veldarex.client.R;
import com.veldarex.client.module.fifty.NumShareData;

/**
 * The score card of a finished practice: the test's name, right answers of all, the time taken
 * and the stars they earn (a fifth of the answers right per star, all right five), with a share
 * button whose press goes to the callback. The share button hides while a screenshot is taken.
 */
public class NumShareCardView extends FrameLayout {

    public interface onClickShareCallBack {
        void onClickShare();
    }

    public TextView tvTestName;
    public TextView tvScore;
    public TextView tvTime;
    public TextView tvStars;
    public View btShare;
    public onClickShareCallBack callBack;

    public NumShareCardView(@NonNull Context context) {
        this(context, null);
    }

    public NumShareCardView(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        LayoutInflater.from(context).inflate(R.layout.layout_num_share_card, this, true);
        tvTestName = findViewById(R.id.tv_test_name);
        tvScore = findViewById(R.id.tv_score);
        tvTime = findViewById(R.id.tv_test_time);
        tvStars = findViewById(R.id.tv_stars);
        btShare = findViewById(R.id.bt_share);
        btShare.setOnClickListener(v -> {
            if (callBack != null) {
                callBack.onClickShare();
            }
        });
    }

    /** Shows the result and returns the stars it earns (0 to 5). */
    public int setShareData(NumShareData shareData) {
        NumShareData.DataBean data = shareData.getData();
        int stars = 0;
        if (data.getAllCount() > 0) {
            stars = data.getRightNum() == data.getAllCount() ? 5 : data.getRightNum() * 5 / data.getAllCount();
        }
        data.setStar(stars);
        tvTestName.setText(data.getTestName());
        tvScore.setText(data.getRightNum() + "/" + data.getAllCount());
        tvTime.setText("用时" + data.getTime() + "秒");
        StringBuilder starText = new StringBuilder();
        for (int i = 0; i < 5; i++) {
            starText.append(i < stars ? "★" : "☆");
        }
        tvStars.setText(starText);
        return stars;
    }

    public void setCallBack(onClickShareCallBack callBack) {
        this.callBack = callBack;
    }

    public void setScreenshotMode(boolean screenshotMode) {
        btShare.setVisibility(screenshotMode ? View.INVISIBLE : View.VISIBLE);
    }

    public void release() {
        callBack = null;
    }
}
