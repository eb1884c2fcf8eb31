/*
 * Runs a contract-signing flow as a tall dialog-style screen built on a ViewPager of five
 * fragments: terms (0), info input (1), handwritten signature (2), finished contract (3) and
 * contract choice (4). The Next button's action depends on step, which onPageSelected keeps equal
 * to the visible page, and the forward path goes 0 → 4 → 1 → 2 → 3. On page 3,
 * FinishContractFragment builds the contract image, a ContractsFinishEvent carries its path back,
 * and the presenter uploads it. showUploadResult then deletes the temporary images, posts a
 * refresh event and closes. Server time is fetched at start into Constants.serverTime, falling
 * back to the local clock.
 */
package com.client.ytkorean.netschool.ui.Contracts;

import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.client.ytkorean.library_base.base.activity.BaseActivity;
import com.client.ytkorean.library_base.base.adapter.MyPagerAdapter;
import com.client.ytkorean.library_base.base.fragment.MvpBaseFragment;
import com.client.ytkorean.library_base.constants.Constants;
import com.client.ytkorean.library_base.event.ContractsFinishEvent;
import com.client.ytkorean.library_base.manager.MyActivityManager;
import com.client.ytkorean.library_base.module.BaseData;
import com.client.ytkorean.library_base.utils.DensityUtil;
import com.client.ytkorean.library_base.utils.FileUtils;
import com.client.ytkorean.library_base.widgets.CustomViewPager;
import com.client.ytkorean.netschool.R;
import com.client.ytkorean.netschool.event.RefreshContractsEvent;
import com.client.ytkorean.netschool.module.contracts.ContractsBean;
import com.client.ytkorean.netschool.module.my.SystemTimeBean;
import com.client.ytkorean.netschool.ui.Contracts.chooseStep.ChooseContractFragment;
import com.client.ytkorean.netschool.ui.Contracts.finishStep.FinishContractFragment;
import com.client.ytkorean.netschool.ui.Contracts.inputStep.YoungInputInfoFragment;
import com.client.ytkorean.netschool.ui.Contracts.oneStep.OneStepFragment;
import com.client.ytkorean.netschool.ui.Contracts.writeStep.WriteSignFragment;
import com.client.ytkorean.netschool.ui.main.NetSchoolMainActivity;
import com.client.ytkorean.netschool.ui.my.activity.ClassesCourseActivity;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import top.limuyang2.shadowlayoutlib.ShadowRelativeLayout;

/**
 * 合同签署弹窗
 */
public class ContractsActivity extends BaseActivity<ContractsPresenter> implements ContractsContract.View {

    @BindView(R.id.mTitle)
    public TextView mTitle;
    @BindView(R.id.mViewPager)
    public CustomViewPager mViewPager;
    @BindView(R.id.mPermissible)
    public TextView mPermissible;
    @BindView(R.id.rl_bottom)
    public RelativeLayout rlBottom;
    @BindView(R.id.mNext)
    public TextView mNext;
    @BindView(R.id.mClose)
    public ImageView mClose;
    @BindView(R.id.rl_all)
    public ShadowRelativeLayout rlAll;
    @BindView(R.id.mLeft)
    public ImageView mLeft;

    public List<MvpBaseFragment> fragments = new ArrayList<>();
    public boolean agreed = false;
    /**
     * Index of the current page. Only onPageSelected moves it, and the Next and back-arrow
     * handlers branch on it.
     */
    public int step = 0;
    //合同签署类型
    public int signType;
    /**
     * Read from the "exit" extra. On Back, 0 returns to the main screen and any other value to the
     * class-course screen; 2 also makes the refresh event carry false.
     */
    public int exitMode = 0;
    public boolean nextEnabled = true;

    /**
     * Static accessors over step, used by the page listener; setStep returns the new value.
     */
    public static int setStep(ContractsActivity contractsActivity, int step) {
        return contractsActivity.step = step;
    }

    public static int getStep(ContractsActivity contractsActivity) {
        return contractsActivity.step;
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_contracts;
    }

    @Override
    public void initViews() {
        //联网获取服务器时间
        presenter.loadSystemTime();
    }

    @Override
    public void initData() {
        super.initData();
        // The default 1 applies when the launcher gave no "sg" extra. The value is passed into the
        // first three fragments, so it must be read before initListeners builds them, otherwise
        // they get the field's default 0.
        signType = getIntent().getIntExtra("sg", 1);
        exitMode = getIntent().getIntExtra("exit", 0);
    }

    @Override
    public void initListeners() {
        //修改高度
        ViewGroup.LayoutParams layoutParams = rlAll.getLayoutParams();
        // Multiplies before dividing so integer math keeps precision: a 2001 px screen gives 18009
        // / 10 = 1800 px.
        layoutParams.height = DensityUtil.getScreenHeight(getActivity()) * 9 / 10;
        rlAll.setLayoutParams(layoutParams);
        //切换左侧同意图标
        Drawable dw1 = getResources().getDrawable(R.drawable.window_hetong_icon_xz);
        Drawable dw2 = getResources().getDrawable(R.drawable.window_hetong_icon_wx);
        // setCompoundDrawables uses each drawable's own bounds, so the bounds must be set first or
        // the icon would draw with zero size.
        dw1.setBounds(0, 0, dw1.getMinimumWidth(), dw1.getMinimumHeight());
        dw2.setBounds(0, 0, dw2.getMinimumWidth(), dw2.getMinimumHeight());
        // Toggles agreement and swaps the left icon: dw1 when agreed, dw2 when not. Step 0 refuses
        // to advance until agreed is true.
        mPermissible.setOnClickListener(view -> {
            if (agreed) {
                mPermissible.setCompoundDrawables(dw2, null, null, null);
                agreed = false;
            } else {
                mPermissible.setCompoundDrawables(dw1, null, null, null);
                agreed = true;
            }
        });
        //添加fragments
        fragments.add(OneStepFragment.newInstance(signType));//第1步
        fragments.add(YoungInputInfoFragment.newInstance(signType));//填写信息
        fragments.add(WriteSignFragment.newInstance(signType));//手写签名
        fragments.add(FinishContractFragment.newInstance());//完成合同
        fragments.add(ChooseContractFragment.newInstance());//选择合同

        MyPagerAdapter myPagerAdapter = new MyPagerAdapter(getSupportFragmentManager(), (ArrayList) fragments);
        // Keeps up to three pages on each side of the current one, so moving across the five pages
        // mostly reuses live fragments rather than rebuilding them.
        mViewPager.setOffscreenPageLimit(3);
        mViewPager.setAdapter(myPagerAdapter);
        mViewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                // Keeps step equal to the shown page, whether the page changed by setCurrentItem
                // or otherwise.
                if (getStep(ContractsActivity.this) != position) {
                    setStep(ContractsActivity.this, position);
                }
                // The back arrow shows only on the signature and finished pages, the two cases its
                // click handler covers.
                if (position == 2 || position == 3) {
                    mLeft.setVisibility(View.VISIBLE);
                } else {
                    mLeft.setVisibility(View.GONE);
                }
                if (position == 1 || position == 2) {
                    mNext.setText("下一步");
                }
            }

            @Override
            public void onPageScrollStateChanged(int state) {
            }
        });
        mNext.setOnClickListener(view -> {

            switch (step) {
                case 1:
                    YoungInputInfoFragment fragment = (YoungInputInfoFragment) fragments.get(1);
                    // Moving to page 2 happens inside this callback rather than here, so it waits
                    // until the fragment invokes the listener after submitInfo.
                    fragment.setBackListener(() -> {
                        mViewPager.setCurrentItem(2);
                        mTitle.setText("手写签名");
                    });
                    fragment.submitInfo();
                    break;
                case 2:
                    WriteSignFragment fragment1 = (WriteSignFragment) fragments.get(2);
                    if (fragment1.checkSignComplete()){
                        mViewPager.setCurrentItem(3);
                    }
                    mNext.setText("确认签订");
                    mTitle.setText("合同签订");
                    break;
                case 3:
                    // Disables Next while the finished images are produced and uploaded, so a
                    // second tap cannot start another upload; showMessage turns it back on.
                    mNext.setClickable(false);
                    ((FinishContractFragment) fragments.get(3)).loadPictures();
                    break;
                case 4:
                    // Page 4 is the choice page reached from step 0. Leaving it jumps straight to
                    // the info page without animation.
                    mViewPager.setCurrentItem(1, false);
                    mNext.setText("下一步");
                    mTitle.setText("填写信息");
                    break;
                case 0:
                    if (agreed) {
                        // INVISIBLE rather than GONE keeps the view's space in the layout once the
                        // terms are accepted.
                        mPermissible.setVisibility(View.INVISIBLE);
                        mViewPager.setCurrentItem(4, false);
                    } else {
                        showToast("请先同意条款");
                    }
                    break;
            }
        });
        mLeft.setOnClickListener(view -> {
            switch (step) {
                case 3:
                    mViewPager.setCurrentItem(2);
                    break;
                case 2:
                    mViewPager.setCurrentItem(1);
                    break;
            }
        });
    }

    /**
     * Receives the finished contract image path on the main thread. When the file does not exist
     * nothing is uploaded, and Next stays unclickable from step 3.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void getFinishPicturePath(ContractsFinishEvent finishEvent) {
        File imageFile = new File(finishEvent.getFinishPath());
        if (imageFile.exists()) {
            presenter.submitContract(imageFile, signType);
        }
    }

    public boolean isNextEnabled() {
        return nextEnabled;
    }

    public void setNextEnabled(boolean nextEnabled) {
        this.nextEnabled = nextEnabled;
    }

    /**
     * Any error reported to this view, not only a failed time request, sets serverTime to the
     * local clock.
     */
    @Override
    public void showError(String errorMsg) {
        //获取服务器时间失败取本地时间
        Constants.serverTime = System.currentTimeMillis();
    }

    @Override
    public void showMessage(String message) {
        mNext.setClickable(true);
        dismissLoadingDialog();
        showToast(message);
    }

    @Override
    public void showSystemTime(SystemTimeBean timeBean) {
        long currentTimeMillis = System.currentTimeMillis();
        // An empty reply keeps the local clock; a non-numeric string would make Long.parseLong
        // throw NumberFormatException.
        Constants.serverTime = !TextUtils.isEmpty(timeBean.getData()) ? Long.parseLong(timeBean.getData()) : currentTimeMillis;
    }

    @Override
    public void showUploadResult(BaseData result) {
        dismissLoadingDialog();
        //删除文件
        FileUtils.deleteFile(Constants.getFileDir() + "ContractFinish.png");
        FileUtils.deleteFile(Constants.getFileDir() + "OriginalContract.png");
        FileUtils.deleteFile(Constants.getFileDir() + "BottomSign.png");
        FileUtils.deleteFile(Constants.getFileDir() + "TopInfo.png");
        // The event flag is false only when exitMode is 2.
        EventBus.getDefault().post(new RefreshContractsEvent(exitMode != 2));
        finish();
    }

    @Override
    public void showVerifyResult(BaseData result) {

    }

    @Override
    public void showContract(ContractsBean contractsBean) {

    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    @Override
    public ContractsPresenter createPresenter() {
        return new ContractsPresenter(this);
    }

    /**
     * @param signType 合同签署类型
     * @param exitMode 退出后返回的页面
     */
    public static void launch(Context context, int signType, int exitMode) {
        // Extras use the keys "sg" and "exit", which initData reads back with defaults 1 and 0.
        Bundle bundle = new Bundle();
        bundle.putInt("sg", signType);
        bundle.putInt("exit", exitMode);
        Intent intent = new Intent(context, ContractsActivity.class);
        intent.putExtras(bundle);
        context.startActivity(intent);
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        switch (keyCode) {
            case KeyEvent.KEYCODE_BACK:
                // Finishes this screen, then asks MyActivityManager to return to the main or
                // class-course screen depending on exitMode. Returning true stops the default Back
                // handling.
                finish();
                if (exitMode == 0) {
                    MyActivityManager.getInstance().backToActivity(NetSchoolMainActivity.class);
                } else {
                    MyActivityManager.getInstance().backToActivity(ClassesCourseActivity.class);
                }
                return true;
            default:
                return super.onKeyDown(keyCode, event);

        }
    }
}
