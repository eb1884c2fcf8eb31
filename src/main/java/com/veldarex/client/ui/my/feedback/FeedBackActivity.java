/*
 * Views are looked up in initListeners, since initViews is empty. The commit handler checks the
 * text, shows progress and hands both fields to FeedBackPresenter.sendFeedback. The presenter
 * answers through onFeedbackSent or showError, and each of these dismisses the loading dialog
 * first.
 */
package com.veldarex.client.ui.my.feedback;

import android.text.TextUtils;
import android.widget.EditText;
import android.widget.TextView;

import com.client.ytkorean.library_base.base.activity.BaseActivity;
import com.client.ytkorean.library_base.module.BaseData;
import com.veldarex.client.R;

/**
 * Feedback from the My tab's menu: the text (required) and a way to reach the user (optional) go
 * to the server; the screen closes once it has them.
 */
public class FeedBackActivity extends BaseActivity<FeedBackPresenter> implements FeedBackContract.View {

    public TextView tvTitle;
    public EditText etContent;
    public EditText etContact;
    public TextView tvCommit;

    @Override
    public int getLayoutId() {
        return R.layout.activity_feedback;
    }

    @Override
    public FeedBackPresenter createPresenter() {
        return new FeedBackPresenter(this);
    }

    @Override
    public void initViews() {
    }

    @Override
    public void initListeners() {
        // The four fields are assigned here, before the listeners below read them. Any code that
        // uses them before initListeners runs would find them null.
        tvTitle = findViewById(R.id.tv_title);
        etContent = findViewById(R.id.et_feedback_content);
        etContact = findViewById(R.id.et_feedback_contact);
        tvCommit = findViewById(R.id.tv_feedback_commit);
        tvTitle.setText(R.string.mine_feedback);
        findViewById(R.id.iv_left).setOnClickListener(v -> finish());
        tvCommit.setOnClickListener(v -> {
            // Trimming makes whitespace-only input count as empty: "   " becomes "",
            // TextUtils.isEmpty returns true, and a toast replaces the request.
            String content = etContent.getText().toString().trim();
            if (TextUtils.isEmpty(content)) {
                showToast(getString(R.string.feedback_empty));
                return;
            }
            // The dialog shown here is closed in both callbacks, so the user can't commit again
            // while the request is pending.
            showProgress();
            presenter.sendFeedback(content, etContact.getText().toString().trim());
        });
    }

    @Override
    public void onFeedbackSent(BaseData data) {
        // The dialog goes before finish, so it does not outlive the closing screen.
        dismissLoadingDialog();
        showToast(getString(R.string.feedback_sent));
        finish();
    }

    @Override
    public void showError(String msg) {
        dismissLoadingDialog();
        showToast(msg);
    }
}
