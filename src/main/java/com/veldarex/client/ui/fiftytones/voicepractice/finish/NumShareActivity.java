/*
 * Shows a practice result card and lets the user share it as an image. initListeners reads the
 * counts, name and time from the launching Intent. With a nonzero groupId the presenter uploads
 * the result and showShareData fills the card from the reply. Otherwise the card is filled locally
 * and the star value it returns is saved into the passed bean. A share tap captures rlAll into
 * shareBitmap, and releaseResources later recycles that bitmap and releases the card and views.
 */
package com.veldarex.client.ui.fiftytones.voicepractice.finish;

import android.graphics.Bitmap;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;

import com.client.ytkorean.library_base.base.activity.BaseActivity;
import com.client.ytkorean.library_base.utils.GsonUtil;
import com.client.ytkorean.library_base.utils.SharedPreferenceUtil;
import com.client.ytkorean.library_base.utils.StatusBarUtil;
import com.veldarex.client.R;
import com.veldarex.client.module.fifty.FiftyTonesNewBean;
import com.veldarex.client.module.fifty.NumShareData;
import com.veldarex.client.module.netBody.WordPracticeUpLoadBody;
import com.veldarex.client.utils.ScreenShotUtils;
import com.veldarex.client.utils.ShowPopWinowUtil;
import com.veldarex.client.widgets.NumShareCardView;

public class NumShareActivity extends BaseActivity<NumSharePresenter> implements NumShareConstract.View {
    @BindView(R.id.iv_close)
    public ImageView ivClose;
    @BindView(R.id.tv_title)
    public TextView tvTitle;


    @BindView(R.id.num_share)
    public NumShareCardView numShare;
    @BindView(R.id.rl_all)
    public RelativeLayout rlAll;

    /**
     * Latest screenshot of rlAll from a share tap; it is replaced on each tap and recycled in
     * releaseResources.
     */
    public Bitmap shareBitmap;
    public int groupId;
    public int allCount;
    public int rightCount;
    public int allTestTime;
    public String testName;
    /**
     * Lesson item passed as a Serializable extra; only the local path writes a star into it and
     * persists it.
     */
    public FiftyTonesNewBean.DataBean.DoubleBean bean;

    @Override
    public int getLayoutId() {
        return R.layout.activity_num_share;
    }

    @Override
    public void showShareData(NumShareData numShareData) {
        // Server fields are kept, but the counts, name and time are overwritten with the Intent
        // values, so the card shows what this session sent. A null reply or null data leaves the
        // card unchanged.
        if (numShareData != null && numShareData.getData() != null) {
            numShareData.getData().setAllCount(allCount);
            numShareData.getData().setRightNum(rightCount);
            numShareData.getData().setTestName(testName);
            numShareData.getData().setTime(allTestTime);
            numShare.setShareData(numShareData);
        }
    }

    @Override
    public void showError(String msg) {
        Toast.makeText(this, msg, Toast.LENGTH_SHORT).show();
    }

    @Override
    public void initViews() {

    }

    @Override
    public void releaseResources() {
        super.releaseResources();
        if (numShare != null) {
            numShare.release();
        }
        if (shareBitmap != null && !shareBitmap.isRecycled()) {
            shareBitmap.recycle();
            shareBitmap = null;
        }
        if (rlAll != null && rlAll.getChildCount() > 0) {
            rlAll.removeAllViewsInLayout();
        }
        // Nulling the views after release makes the share callback's null checks skip the card
        // once the activity is torn down.
        numShare = null;
        rlAll = null;
    }

    @Override
    public void initListeners() {
        StatusBarUtil.setImmersionMode(getActivity());
        // Missing int extras default to 0, and a groupId of 0 selects the local path below instead
        // of an upload.
        groupId = getIntent().getIntExtra("groupId", 0);
        allCount = getIntent().getIntExtra("allCount", 0);
        rightCount = getIntent().getIntExtra("rightCount", 0);
        allTestTime = getIntent().getIntExtra("allTestTime", 0);
        testName = getIntent().getStringExtra("testName");
        bean= (FiftyTonesNewBean.DataBean.DoubleBean) getIntent().getExtras().getSerializable("bean");
        ivClose.setOnClickListener(v -> finish());
        if (groupId != 0) {
            // Upload path: nothing is drawn until the presenter's reply reaches showShareData or
            // showError.
            presenter.uploadPracticeResult(new WordPracticeUpLoadBody(allCount, rightCount, groupId));
        } else {
            NumShareData numShareData = new NumShareData();
            numShareData.getData().setAllCount(allCount);
            numShareData.getData().setRightNum(rightCount);
            numShareData.getData().setTestName(testName);
            numShareData.getData().setTime(allTestTime);
            // setShareData returns a star count, which is stored in the bean before the bean is
            // saved as JSON under lastLearnLine; for example, a returned 3 saves star 3.
            int s = numShare.setShareData(numShareData);
            if (bean != null) {
                bean.setStar(s);
                SharedPreferenceUtil.getInstance().put("lastLearnLine", GsonUtil.toJson(bean));
            }
        }
        numShare.setCallBack(new NumShareCardView.onClickShareCallBack() {
            @Override
            public void onClickShare() {
                if (numShare != null) {
                    // Screenshot mode is on only around the capture and is switched off right
                    // after, so the live card goes back to normal display whether or not a bitmap
                    // was produced.
                    numShare.setScreenshotMode(true);
                }
                shareBitmap = ScreenShotUtils.getViewBp(rlAll);
                if (null != numShare) {
                    numShare.setScreenshotMode(false);
                }
                if (shareBitmap != null) {
                    // A null capture shows no share popup; tvTitle serves only as the anchor view.
                    ShowPopWinowUtil.showNewSharePic(getActivity(), tvTitle, shareBitmap);
                }
            }
        });
    }

    @Override
    public NumSharePresenter createPresenter() {
        return new NumSharePresenter(this);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }
}
