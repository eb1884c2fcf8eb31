/*
 * Shows a form of three required fields and one optional field, validates them and hands them to
 * the presenter, which reports back through onWishSuccess or onWishError. Text watchers on the
 * required fields change the submit button's background as the fields are filled. pageState picks
 * which of two layouts is visible: the edit form, until a successful result switches to the
 * committed layout. loadingDialog6 is created in initListeners, shown by submitWish and dismissed
 * by both result callbacks, so initListeners must run before any submission or the dialog is still
 * null.
 */
package com.veldarex.client.ui.dub.dubwishpool;

import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;

import butterknife.BindView;
import butterknife.OnClick;

import com.android.tu.loadingdialog.LoadingDialog;
import com.client.ytkorean.library_base.base.activity.BaseActivity;
import com.client.ytkorean.library_base.module.AppConfig;
import com.client.ytkorean.library_base.utils.AppConfigUtils;
import com.client.ytkorean.library_base.utils.DensityUtil;
import com.client.ytkorean.library_base.utils.WxConfigUtils;
import com.veldarex.client.R;

public class DubWishPoolActivity extends BaseActivity<DubWishPoolPresenter> implements DubWishPoolConstract.View {
    @BindView(R.id.iv_left)
    public ImageView ivLeft;
    @BindView(R.id.tv_headback)
    public TextView tvHeadback;
    @BindView(R.id.tv_title)
    public TextView tvTitle;
    @BindView(R.id.iv_right)
    public ImageView ivRight;
    @BindView(R.id.head_all)
    public LinearLayout headAll;
    @BindView(R.id.ll_container)
    public LinearLayout llContainer;
    @BindView(R.id.et_name)
    public EditText etName;
    @BindView(R.id.et_role)
    public EditText etRole;
    @BindView(R.id.et_scene)
    public EditText etScene;
    @BindView(R.id.et_other)
    public EditText etOther;
    @BindView(R.id.tv_go_wish)
    public TextView tvGoWish;
    @BindView(R.id.layout_edit)
    public NestedScrollView layoutEdit;
    @BindView(R.id.tv_wx_num)
    public TextView tvWxNum;
    @BindView(R.id.iv_copy_wx)
    public ImageView ivCopyWx;
    @BindView(R.id.tv_back_home)
    public TextView tvBackHome;
    @BindView(R.id.layout_commit_succ)
    public RelativeLayout layoutCommitSucc;

    // 1 = editing the wish, 2 = wish committed
    public int pageState = 1;
    /**
     * Message from the "winType9" window config, shown in tvWxNum; it falls back to an empty
     * string when that config is missing.
     */
    public String winMsg;
    public LoadingDialog loadingDialog6;

    @Override
    public int getLayoutId() {
        return R.layout.activity_dub_wish_pool;
    }

    @Override
    public void initViews() {

    }

    @Override
    public DubWishPoolPresenter createPresenter() {
        return new DubWishPoolPresenter(this);
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    @Override
    public void initListeners() {
        tvTitle.setText("配音许愿池");
        loadingDialog6 = createLoadingDialog();
        updatePageVisibility();
        FrameLayout.LayoutParams layoutParams = (FrameLayout.LayoutParams) llContainer.getLayoutParams();
        int screenWidth = DensityUtil.getScreenWidth(this);
        // The container's top margin scales with screen width: for 1080 px, 1080 × 0.42666668 =
        // 460.8, truncated to 460 px. The cast needs llContainer's parent to be a FrameLayout,
        // otherwise it throws ClassCastException.
        int leftMargin = (int) (screenWidth * 0.42666668f);
        layoutParams.topMargin = leftMargin;
        llContainer.setLayoutParams(layoutParams);

        AppConfig.DataBean.AllWindowData data = AppConfigUtils.getAllWindowByType("winType9");
        if (data != null) {
            data.getWinWeixin();
        }
        winMsg = data == null ? "" : data.getWinMsg();
        if (data != null) {
            data.getMiniprogramPath();
        }
        tvWxNum.setText(winMsg);
        // Only the three required fields get watchers, so etOther never affects the button's look.
        addTextWatcher(etName);
        addTextWatcher(etRole);
        addTextWatcher(etScene);

    }

    /**
     * Values of pageState other than 1 or 2 leave both layouts as they were.
     */
    public final void updatePageVisibility() {
        if (pageState == 1) {
            layoutEdit.setVisibility(View.VISIBLE);
            layoutCommitSucc.setVisibility(View.GONE);
        }
        if (pageState == 2) {
            layoutEdit.setVisibility(View.GONE);
            layoutCommitSucc.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void onWishSuccess() {
        // Closes the dialog opened by submitWish before switching layouts; nothing in this class
        // sets pageState back to 1, so the form stays hidden afterwards.
        loadingDialog6.dismiss();
        pageState=2;
        updatePageVisibility();
        tvTitle.setText("许愿成功！");
    }

    @Override
    public void onWishError(String msg) {
        // pageState stays at 1, so the filled form remains visible and can be submitted again.
        loadingDialog6.dismiss();
        showToast(msg);
    }

    @OnClick({R.id.iv_copy_wx, R.id.iv_left, R.id.tv_back_home, R.id.tv_go_wish})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.iv_copy_wx:
                WxConfigUtils.onBackFlow("counselor");
                break;
            case R.id.iv_left:
            // The header back arrow and the back-home button both just close the activity.
            case R.id.tv_back_home:
                finish();
                break;
            case R.id.tv_go_wish:
                submitWish();
                break;
        }
    }

    public final boolean validateInput() {
        // trim() makes whitespace-only input count as empty.
        boolean hasName = !etName.getText().toString().trim().isEmpty();
        boolean hasRole = !etRole.getText().toString().trim().isEmpty();
        boolean hasScene = !etScene.getText().toString().trim().isEmpty();

        // Checks run in field order and stop at the first gap, so with name and scene both blank
        // only the name toast appears.
        if (!hasName) {
            showToast("请输入作品名");
            return false;
        }
        if (!hasRole) {
            showToast("请输入作品角色名");
            return false;
        }
        if (!hasScene) {
            showToast("请输入具体片段");
            return false;
        }
        return true;
    }

    public final void submitWish() {
        // The dialog is shown only after validation passes, so a rejected form never leaves it
        // open.
        if (!validateInput()) return;
        loadingDialog6.show();
        String name = etName.getText().toString().trim();
        String role = etRole.getText().toString().trim();
        String scene = etScene.getText().toString().trim();
        // etOther is optional and may be passed on as an empty string.
        String other = etOther.getText().toString().trim();
        presenter.postWish(name,role,scene,other);
    }

    /**
     * Static entry point that the text watcher calls to refresh the button.
     */
    public static void refreshGoButton(DubWishPoolActivity activity) {
        activity.updateGoWishButton();
    }

    public final void updateGoWishButton() {
        boolean hasName = !etName.getText().toString().trim().isEmpty();
        boolean hasRole = !etRole.getText().toString().trim().isEmpty();
        boolean hasScene = !etScene.getText().toString().trim().isEmpty();

        // Only the background changes; the button stays clickable, and validateInput still guards
        // submission.
        if (hasName && hasRole && hasScene) {
            tvGoWish.setBackgroundResource(R.drawable.shape_dub_wish_pool_btn_choose_bg);
        } else {
            tvGoWish.setBackgroundResource(R.drawable.shape_dub_wish_pool_btn_normal_bg);
        }
    }


    public final void addTextWatcher(EditText editText) {
        editText.addTextChangedListener(new TextWatcher() {
            @Override public void beforeTextChanged(CharSequence s, int start, int count, int after) {}
            @Override public void onTextChanged(CharSequence s, int start, int before, int count) {}
            // afterTextChanged fires on every edit, including deletions, so the button reverts
            // when a required field is cleared.
            @Override public void afterTextChanged(Editable s) {
                refreshGoButton(DubWishPoolActivity.this);
            }
        });
    }
}
