/*
 * Lets the user change their nickname. The save action in the title bar stays disabled until the
 * text field changes. Pressing it validates the trimmed text and passes it to the presenter, which
 * calls back onUpdateSuccess or showError. On success, the value kept in pendingNickname is copied
 * into the shared Constants.User.nickName and the screen closes. getExtras() is dereferenced
 * directly, so the launching intent must carry an extras bundle.
 */
package com.veldarex.client.ui.my.username;

import android.graphics.Color;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.Nullable;

import butterknife.BindView;
import butterknife.OnClick;

import com.client.ytkorean.library_base.base.activity.BaseActivity;
import com.client.ytkorean.library_base.constants.Constants;
import com.client.ytkorean.library_base.module.BaseData;
import com.veldarex.client.R;

public class EditNameActivity extends BaseActivity<EditNamePresenter> implements EditNameConstract.View {

    @BindView(R.id.iv_left)
    public ImageView ivLeft;
    @BindView(R.id.tv_headback)
    public TextView tvHeadback;
    @BindView(R.id.tv_title)
    public TextView tvTitle;
    @BindView(R.id.tv_right)
    public TextView tvRight;
    @BindView(R.id.edit_name)
    public EditText editName;

    /**
     * Holds the last nickname submitted, so onUpdateSuccess can cache exactly what was sent; it
     * stays null until a submit passes validation.
     */
    private String pendingNickname;

    @Override
    public int getLayoutId() {
        return R.layout.activity_edit_user_name;
    }

    @Override
    public void initViews() {

    }

    @Override
    public void initListeners() {

        tvTitle.setText("修改昵称");
        // The save action starts disabled, and only an edit in the field enables it, so an
        // unchanged prefilled name cannot be submitted.
        tvRight.setEnabled(false);

        String userName = getIntent().getExtras().getString("username");
        // A missing or empty "username" extra leaves the field blank; otherwise the field is
        // prefilled and the cursor placed after the last character.
        if (!TextUtils.isEmpty(userName)) {
            editName.setText(userName);
            editName.setSelection(userName.length());
        }

        editName.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
                // Any change, deletions included, darkens and enables the action, and nothing here
                // disables it again, so the checks in onViewClicked are what reject empty input.
                tvRight.setTextColor(Color.parseColor("#333333"));
                tvRight.setEnabled(true);
            }

            @Override
            public void afterTextChanged(Editable editable) {

            }
        });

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
    public EditNamePresenter createPresenter() {
        return new EditNamePresenter(this);
    }

    /**
     * The back arrow and the save action both land here, and the view id picks the branch.
     */
    @OnClick({R.id.iv_left, R.id.tv_right})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_left:
                finish();
                break;
            case R.id.tv_right:
                // Trimming happens before both checks, so "  ab " becomes "ab" (length 2) and is
                // rejected by the three-character minimum.
                String nickname = editName.getText().toString().trim();
                if (TextUtils.isEmpty(nickname)) {
                    showToast("昵称不能为空");
                    return;
                }

                if (nickname.length() < 3) {
                    showToast("昵称至少3个字符");
                    return;
                }
                // Stored before the request because the success callback receives only the server
                // response, not the name that was sent.
                pendingNickname = nickname;
                presenter.updateName(nickname);

                break;
        }
    }

    @Override
    public void onUpdateSuccess(BaseData data) {
        showToast("修改成功");
        // The cached name is the trimmed value that was sent to the server.
        Constants.User.nickName = pendingNickname;
        finish();
    }

    /**
     * Shows either a non-"success" response message or a thrown error's message, passed through
     * unchanged.
     */
    @Override
    public void showError(String msg) {
        showToast(msg);
    }
}
