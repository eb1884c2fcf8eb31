/*
 * Lets the user edit a nickname and save it through EditNamePresenter. initListeners() fills the
 * field from the "username" intent extra and keeps the save button disabled until the text
 * changes. A click on that button trims and checks the text, keeps it in pendingNickName and sends
 * it to the presenter. Only the success callback copies that value into Constants.User.nickName
 * and closes the screen; a failure just shows the error and leaves the screen open.
 */
package com.client.ytkorean.netschool.ui.my.activity;

import android.graphics.Color;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.Nullable;

import butterknife.BindView;

import com.client.ytkorean.library_base.base.activity.BaseActivity;
import com.client.ytkorean.library_base.constants.Constants;
import com.client.ytkorean.library_base.module.BaseData;
import com.client.ytkorean.netschool.R;
import com.client.ytkorean.netschool.ui.my.contract.EditNameConstract;
import com.client.ytkorean.netschool.ui.my.presenter.EditNamePresenter;

public class EditNameActivity extends BaseActivity<EditNamePresenter> implements EditNameConstract.View, View.OnClickListener {

    @BindView(R.id.tv_right)
    public TextView tvRight;
    @BindView(R.id.edit_name)
    public EditText editName;
    /**
     * Holds the exact name that was sent, so the success callback stores that value even if the
     * field is edited while the request runs.
     */
    public String pendingNickName;

    @Override
    public void initViews() {
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_edit_user_name;
    }

    @Override
    public void initListeners() {
        tvRight.setEnabled(false);
        // getExtras() must return a Bundle here. An empty or missing "username" leaves the field
        // blank.
        Bundle b = getIntent().getExtras();
        String username = b.getString("username");
        if(!TextUtils.isEmpty(username)){
            editName.setText(username);
            // Places the cursor after the prefilled text.
            editName.setSelection(username.length());
        }

        editName.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Any change enables saving, including one that restores the original text; the
                // dark colour marks the button as active.
                tvRight.setTextColor(Color.parseColor("#333333"));
                tvRight.setEnabled(true);
            }

            @Override
            public void afterTextChanged(Editable s) {
            }
        });
        findViewById(R.id.iv_left).setOnClickListener(this);
        findViewById(R.id.tv_right).setOnClickListener(this);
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

    @Override
    public void onNameUpdated(BaseData data) {
        // The toast text means the change succeeded.
        showToast("修改成功");
        Constants.User.nickName = pendingNickName;
        finish();
    }

    @Override
    public void onNameUpdateFailed(String error) {
        showToast(error);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.iv_left:
                finish();
                break;
            case R.id.tv_right:
                // For example, "  ab " trims to "ab", which has length 2 and is rejected by the
                // second check, while "abc" passes. The two toasts say the nickname cannot be
                // empty and must have at least 3 characters.
                String nickName = editName.getText().toString().trim();
                if (TextUtils.isEmpty(nickName)) {
                    showToast("昵称不能为空");
                    return;
                } else if (nickName.length() < 3) {
                    showToast("昵称至少3个字符");
                    return;
                }
                pendingNickName = nickName;
                presenter.updateName(nickName);
                break;
            default:
        }
    }

}
