/*
 * Bottom-anchored, full-width dialog that opens and closes the soft keyboard for its et_content
 * field. setContentView(View) keeps the view so that show and dismiss can find the field. show
 * sets the window layout, focuses the field and requests the keyboard 200 ms later. dismiss hides
 * the keyboard before closing.
 */
package com.veldarex.client.widgets;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.veldarex.client.R;

/**
 * 功能：留言输入框
 */
public class CommentInputDialog extends Dialog {

    /**
     * Set only by setContentView(View); other setContentView overloads leave it null, and the
     * keyboard steps are skipped.
     */
    public View contentView;

    public CommentInputDialog(@NonNull Context context) {
        super(context, R.style.InputDialogStyle);
    }

    @Override
    public void setOnDismissListener(@Nullable DialogInterface.OnDismissListener listener) {
        super.setOnDismissListener(listener);
    }

    @Override
    public void dismiss() {
        if (contentView != null) {
            EditText et = contentView.findViewById(R.id.et_content);
            if (et != null) {
                InputMethodManager imm = (InputMethodManager) getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
                // Needs the field's window token, so this runs before super.dismiss removes the
                // window.
                imm.hideSoftInputFromWindow(et.getWindowToken(), 0);
            }
        }
        super.dismiss();
    }

    @Override
    public void show() {
        Window window = getWindow();
        WindowManager.LayoutParams lp = window.getAttributes();
        lp.gravity = Gravity.BOTTOM;
        lp.width = ViewGroup.LayoutParams.MATCH_PARENT;
        lp.height = ViewGroup.LayoutParams.WRAP_CONTENT;
        // Removing the background and decor padding lets the content span edge to edge.
        window.setBackgroundDrawable(null);
        window.getDecorView().setPadding(0, 0, 0, 0);
        window.setAttributes(lp);
        super.show();
        if (contentView == null) {
            return;
        }
        EditText et = contentView.findViewById(R.id.et_content);
        if (et != null) {
            et.setFocusable(true);
            et.setFocusableInTouchMode(true);
            et.requestFocus();
            // The keyboard request runs 200 ms after show, once the field has asked for focus.
            contentView.postDelayed(() -> {
                InputMethodManager imm = (InputMethodManager) getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
                imm.showSoftInput(et, InputMethodManager.SHOW_FORCED);
            }, 200);
        }
    }

    @Override
    public void setContentView(@NonNull View view) {
        super.setContentView(view);
        this.contentView = view;
    }
}
