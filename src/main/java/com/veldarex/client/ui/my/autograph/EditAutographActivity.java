/*
 * start passes the current signature in the "autograph" extra, which fills the field when the
 * listeners are set up. The right-hand title button sends the trimmed text to the presenter. On
 * success, onAutographUpdated stores the text, shows a toast and closes the screen. On failure a
 * toast shows and the screen stays open.
 */
package com.veldarex.client.ui.my.autograph;

import android.app.Activity;
import android.content.Intent;
import android.text.TextUtils;
import android.widget.EditText;
import android.widget.TextView;

import com.client.ytkorean.library_base.base.activity.BaseActivity;
import com.client.ytkorean.library_base.constants.Constants;
import com.veldarex.client.R;

/**
 * Edits the signature shown on the profile: opened from the profile edit screen with the current
 * one, saved on the server, then kept as Constants.User.desc.
 */
public class EditAutographActivity extends BaseActivity<EditAutographPresenter> implements EditAutographContract.View {

    public static final String EXTRA_AUTOGRAPH = "autograph";

    public TextView tvTitle;
    public TextView tvRight;
    public EditText etAutograph;

    public static void start(Activity activity, String autograph) {
        Intent intent = new Intent(activity, EditAutographActivity.class);
        intent.putExtra(EXTRA_AUTOGRAPH, autograph);
        activity.startActivity(intent);
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_edit_autograph;
    }

    @Override
    public EditAutographPresenter createPresenter() {
        return new EditAutographPresenter(this);
    }

    @Override
    public void initViews() {
    }

    @Override
    public void initListeners() {
        tvTitle = findViewById(R.id.tv_title);
        tvRight = findViewById(R.id.tv_right);
        etAutograph = findViewById(R.id.et_autograph);
        tvTitle.setText(R.string.autograph_title);
        String autograph = getIntent().getStringExtra(EXTRA_AUTOGRAPH);
        // A null or empty extra leaves the field as the layout has it. Otherwise the cursor goes
        // to the end, e.g. after index 5 for a five-character text.
        if (!TextUtils.isEmpty(autograph)) {
            etAutograph.setText(autograph);
            etAutograph.setSelection(autograph.length());
        }
        findViewById(R.id.iv_left).setOnClickListener(v -> finish());
        // The text is trimmed before it is sent, so "  hi " saves as "hi" and a field of spaces
        // saves an empty string.
        tvRight.setOnClickListener(v -> presenter.updateAutograph(etAutograph.getText().toString().trim()));
    }

    @Override
    public void onAutographUpdated(String text) {
        // The text that was sent and accepted is stored in Constants.User.desc before the screen
        // closes.
        Constants.User.desc = text;
        showToast(getString(R.string.personal_edit_toast));
        finish();
    }

    @Override
    public void showError(String msg) {
        showToast(msg);
    }
}
