/*
 * Shows a loading screen whose percentage counts from 0 to 100 on a handler message that re-posts
 * itself, then opens ReceiveDataActivity and closes itself. initListeners sends the first 106
 * message. Each tick adds one, updates the label and posts the next tick 15 ms later, so the count
 * takes about 1.5 s. The bottom view appears once the count passes 95.
 */
package com.client.ytkorean.user_welfare.ui.welfare.load;

import android.os.Message;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import com.client.ytkorean.library_base.base.activity.BaseActivity;
import com.client.ytkorean.library_base.utils.StatusBarUtil;
import com.client.ytkorean.user_welfare.R;
import com.client.ytkorean.user_welfare.R2;
import com.client.ytkorean.user_welfare.ui.welfare.receive.ReceiveDataActivity;

import top.limuyang2.shadowlayoutlib.ShadowRelativeLayout;

public class LoadingActivity extends BaseActivity<LoadingPresenter> implements LoadingConstract.View {
    @BindView(R2.id.mPercentage)
    public TextView mPercentage;
    @BindView(R2.id.mCl1)
    public TextView mCl1;
    @BindView(R2.id.mBottom)
    public ShadowRelativeLayout mBottom;
    @BindView(R2.id.mRight)
    public ImageView mRight;
    /**
     * Current percentage, from 0 to 100; only onHandleMessage changes it, one step per tick.
     */
    public int progress = 0;
    @Override
    public LoadingPresenter createPresenter() {
        return new LoadingPresenter(this);
    }

    @Override
    public void onHandleMessage(Message msg) {
        super.onHandleMessage(msg);
        // 106 is the tick message of the loading progress
        if (msg.what == 106) {
            if (progress < 100) {
                progress++;
                // True from 96 onward, so the view appears for the last five ticks.
                if(progress > 95){
                    mBottom.setVisibility(View.VISIBLE);
                }
                mPercentage.setText(progress+"%");
                handler.sendEmptyMessageDelayed(106, 15);
            }else{
               // Reached on the tick after the count hits 100. No further 106 message is sent
               // here, so this opening is posted once, 800 ms later.
               handler.postDelayed(new Runnable() {
                   @Override
                   public void run() {
                       openActivityAndFinish(ReceiveDataActivity.class);
                   }
               }, 800);

            }
        }
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_loading;
    }

    @Override
    public void initViews() {
        StatusBarUtil.setMode(this, true, getResources().getColor(R.color.bg_theme_color));

    }

    @Override
    public void initListeners() {
       handler.sendEmptyMessage(106);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }
}
