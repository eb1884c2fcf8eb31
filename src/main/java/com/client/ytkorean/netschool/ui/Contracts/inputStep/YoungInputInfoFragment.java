/*
 * Collects a signer's details, plus a second set in the etAudio* fields when the activity's
 * next-enabled flag is off. It checks that the shown fields are filled and sends the name and ID
 * card values to ContractsPresenter.verifyCard. When the presenter reports back through
 * showVerifyResult, it fills the item_sign_top layout off screen with the typed values and
 * Constants.contractTitle, draws it onto a white bitmap and writes it as TopInfo.png under
 * Constants.getFileDir(). It then calls the registered getBackListener. The width of that image
 * comes from Constants.contractWidth, which ContractsShowAdapter sets when the contract image
 * loads.
 */
package com.client.ytkorean.netschool.ui.Contracts.inputStep;

import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;

import butterknife.BindView;

import com.client.ytkorean.library_base.base.fragment.BaseFragment;
import com.client.ytkorean.library_base.constants.Constants;
import com.client.ytkorean.library_base.event.ContractsBottomEvent;
import com.client.ytkorean.library_base.module.BaseData;
import com.client.ytkorean.library_base.utils.FileUtils;
import com.client.ytkorean.netschool.R;
import com.client.ytkorean.netschool.module.contracts.ContractsBean;
import com.client.ytkorean.netschool.module.my.SystemTimeBean;
import com.client.ytkorean.netschool.ui.Contracts.ContractsActivity;
import com.client.ytkorean.netschool.ui.Contracts.ContractsContract;
import com.client.ytkorean.netschool.ui.Contracts.ContractsPresenter;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.IOException;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class YoungInputInfoFragment extends BaseFragment<ContractsPresenter> implements ContractsContract.View {

    @BindView(R.id.etName)
    public EditText etName;
    @BindView(R.id.etIdCard)
    public EditText etIdCard;
    @BindView(R.id.etAddress)
    public EditText etAddress;
    @BindView(R.id.etConnect)
    public EditText etConnect;
    @BindView(R.id.etAudioName)
    public EditText etAudioName;
    @BindView(R.id.etAudioIdCard)
    public EditText etAudioIdCard;
    @BindView(R.id.etAudioAddress)
    public EditText etAudioAddress;
    @BindView(R.id.etAudioPhone)
    public EditText etAudioPhone;
    @BindView(R.id.rl_young)
    public LinearLayout rlYoung;
    /**
     * Sign type taken from the "sg" argument in initView, with a default of 1, and passed to
     * loadContract in initData.
     */
    public int signType;

    /**
     * Optional callback run after a verification result; while it is null, nothing is notified.
     */
    public getBackListener backListener;
    /**
     * Host activity, cast in initView; submitInfo and setUserVisibleHint both query its
     * isNextEnabled flag.
     */
    public ContractsActivity activity;

    /**
     * The sign value travels in the arguments bundle under "sg", so it is kept when the fragment
     * is recreated; initView reads it back.
     */
    public static YoungInputInfoFragment newInstance(int sign) {
        Bundle bundle = new Bundle();
        bundle.putInt("sg", sign);
        YoungInputInfoFragment fragment = new YoungInputInfoFragment();
        fragment.setArguments(bundle);
        return fragment;
    }
    @Override
    public void initData() {
        presenter.loadContract(signType);
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_young_input_info;
    }

    @Override
    public void initView(View view) {
        // Throws ClassCastException if the host is not a ContractsActivity.
        activity = (ContractsActivity) getActivity();
        signType = getArguments().getInt("sg", 1);
    }

    @Override
    public ContractsPresenter createPresenter() {
        return new ContractsPresenter(this);
    }

    /**
     * Checks the required fields in a fixed order and stops at the first one that is empty after
     * trimming, showing a toast for that field, so whitespace-only input counts as empty. The four
     * etAudio* fields are checked only when the activity's next-enabled flag is false, the same
     * case in which setUserVisibleHint shows rlYoung.
     */
    public void submitInfo() {
        if (!TextUtils.isEmpty(etName.getText().toString().trim())) {
            if (!TextUtils.isEmpty(etIdCard.getText().toString().trim())) {
                if (!TextUtils.isEmpty(etAddress.getText().toString().trim())) {
                    if (!TextUtils.isEmpty(etConnect.getText().toString().trim())) {
                        if (activity.isNextEnabled()) {
                            // With the flag on, the etAudio* section is hidden, so empty strings
                            // are passed for its name and ID card.
                            presenter.verifyCard(etName.getText().toString().trim(),
                                    etIdCard.getText().toString().trim(), "", "");
                        } else {
                            if (!TextUtils.isEmpty(etAudioName.getText().toString().trim())) {
                                if (!TextUtils.isEmpty(etAudioIdCard.getText().toString().trim())) {
                                    if (!TextUtils.isEmpty(etAudioAddress.getText().toString().trim())) {
                                        if (!TextUtils.isEmpty(etAudioPhone.getText().toString().trim())) {
                                            // The second section's address and phone must be
                                            // filled but are not sent; they only appear in the
                                            // rendered TopInfo image.
                                            presenter.verifyCard(etName.getText().toString().trim(),
                                                    etIdCard.getText().toString().trim(),
                                                    etAudioName.getText().toString().trim(),
                                                    etAudioIdCard.getText().toString().trim());
                                        } else {
                                            showToast("请输入法定监护人联系方式");
                                        }
                                    } else {
                                        showToast("请输入法定监护人地址");
                                    }
                                } else {
                                    showToast("请输入法定监护人身份证号码");
                                }
                            } else {
                                showToast("请输入法定监护人姓名");
                            }
                        }
                    } else {
                        showToast("请输入联系方式");
                    }
                } else {
                    showToast("请输入地址");
                }
            } else {
                showToast("请输入身份证号码");
            }
        } else {
            showToast("请输入姓名");
        }
    }

    public interface getBackListener {
        void onBack();
    }

    public void setBackListener(getBackListener backListener) {
        this.backListener = backListener;
    }

    /**
     * Needs a view with non-zero width and height, because Bitmap.createBitmap throws
     * IllegalArgumentException for a zero size. The white fill runs before draw so the view paints
     * over it, and layout re-applies the view's current size at the origin.
     */
    public Bitmap getViewBitmap(View addViewContent) {
        int w = addViewContent.getWidth();
        int h = addViewContent.getHeight();

        Bitmap bmp = Bitmap.createBitmap(w, h, Bitmap.Config.ARGB_8888);
        Canvas c = new Canvas(bmp);
        c.drawColor(0xffffffff);

        /** 如果不设置canvas画布为白色，则生成透明 */
        addViewContent.layout(0, 0, w, h);
        addViewContent.draw(c);
        return bmp;
    }

    @Override
    public void showMessage(String msg) {
        showToast(msg);
    }

    @Override
    public void showError(String msg) {

    }

    @Override
    public void showUploadResult(BaseData baseData) {

    }

    @Override
    public void showContract(ContractsBean contractsBean) {

    }

    @Override
    public void showVerifyResult(BaseData baseData) {
        // Runs on every verification result, whatever baseData holds; the PNG write finishes, or
        // fails and is only logged, before onBack runs.
        generateTopImage(getActivity());
        if (backListener != null) {
            backListener.onBack();
        }
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        // Acts only when the page becomes visible: rlYoung is hidden when next is enabled,
        // matching the case where submitInfo skips the etAudio* fields.
        if (isVisibleToUser) {
            if (activity.isNextEnabled()) {
                rlYoung.setVisibility(View.GONE);
            } else {
                rlYoung.setVisibility(View.VISIBLE);
            }
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void getBottomPicture(ContractsBottomEvent event) {
        String bottomPath = event.getBottomPath();
    }

    @Override
    public void showSystemTime(SystemTimeBean bean) {
    }

    /**
     * Inflates item_sign_top with no parent, so it is never attached to a window, and passes the
     * screen height to renderTopInfo as the upper limit for its height.
     */
    public void generateTopImage(Activity activity) {
        View inflate = LayoutInflater.from(activity).inflate(R.layout.item_sign_top, null);
        WindowManager windowManager = activity.getWindowManager();
        //创建一个DisplayMetrics对象
        DisplayMetrics outMetrics = new DisplayMetrics();
        //将当前窗口的一些信息放在DisplayMetrics类中
        windowManager.getDefaultDisplay().getMetrics(outMetrics);

        int height = outMetrics.heightPixels;
        renderTopInfo(inflate, Constants.contractWidth, height);
    }

    public void renderTopInfo(View view, int width, int height) {
        // This first layout gives the detached view a frame before its texts are set; the final
        // size comes from the measure and layout below.
        view.layout(0, 0, width, height);

        TextView mContractTitle = view.findViewById(R.id.mContractTitle);
        TextView mName = view.findViewById(R.id.mName);
        TextView mIDCard = view.findViewById(R.id.mIDCard);
        TextView mAddress = view.findViewById(R.id.mAddress);
        TextView mConnect = view.findViewById(R.id.mConnect);
        TextView mAudioName = view.findViewById(R.id.mAudioName);
        TextView mAudioIdCard = view.findViewById(R.id.mAudioIdCard);
        TextView mAudioAddress = view.findViewById(R.id.mAudioAddress);
        TextView mAudioPhone = view.findViewById(R.id.mAudioPhone);
        mContractTitle.setText(Constants.contractTitle);
        mName.setText(etName.getText().toString().trim());
        mIDCard.setText(etIdCard.getText().toString().trim());
        mAddress.setText(etAddress.getText().toString().trim());
        mConnect.setText(etConnect.getText().toString().trim());
        mAudioName.setText(etAudioName.getText().toString().trim());
        mAudioIdCard.setText(etAudioIdCard.getText().toString().trim());
        mAudioAddress.setText(etAudioAddress.getText().toString().trim());
        mAudioPhone.setText(etAudioPhone.getText().toString().trim());
        // Width is forced to exactly width while height may be at most height, so the view keeps
        // the contract image's width and takes only the height its content needs. For example,
        // width 1080 with a 2340-pixel screen yields a view 1080 wide and no taller than 2340.
        view.measure(View.MeasureSpec.makeMeasureSpec(width,
                View.MeasureSpec.EXACTLY), View.MeasureSpec
                .makeMeasureSpec(height, View.MeasureSpec.AT_MOST));
        view.layout(0, 0, view.getMeasuredWidth(), view.getMeasuredHeight());
        // Each call overwrites the previous TopInfo.png.
        saveViewAsPng(view, Constants.getFileDir() + "TopInfo.png");
    }

    /**
     * Encodes the view's bitmap as PNG, which is lossless so the quality value 100 has no effect,
     * and writes it to filePath after deleting any old file. A failed write is only logged, so
     * callers get no error.
     */
    public final void saveViewAsPng(View view, String filePath) {
        //设置缓存
        view.setDrawingCacheEnabled(true);
        view.setDrawingCacheQuality(View.DRAWING_CACHE_QUALITY_HIGH);
        view.setDrawingCacheBackgroundColor(0xffffffff);
        Bitmap bitmap = getViewBitmap(view);


        ByteArrayOutputStream baos = new ByteArrayOutputStream();
        bitmap.compress(Bitmap.CompressFormat.PNG, 100, baos);
        byte[] buffer = baos.toByteArray();

        if (buffer != null) {
            File file = new File(filePath);
            if (file.exists()) {
                file.delete();
            }
            try {
                FileUtils.writetoSDCard(buffer, filePath);
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
        // Releases the drawing cache enabled at the start of this method.
        view.destroyDrawingCache();
    }
}
