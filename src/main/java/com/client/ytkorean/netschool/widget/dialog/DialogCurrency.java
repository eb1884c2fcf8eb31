package com.client.ytkorean.netschool.widget.dialog;

import android.app.Dialog;
import android.content.Context;
import android.view.View;
import android.widget.TextView;

import com.client.ytkorean.netschool.R;

/**
 * The net school's common dialog: a title, a text and a confirm and a cancel button.
 */
public class DialogCurrency extends Dialog {

    public interface OnBtClickListener {
        void onConfirmClick(View view);

        void onCancelClick(View view);
    }

    public interface OnOneBtClickListener {
        void onClick(View view);
    }

    public final View root;

    public DialogCurrency(Context context, OnBtClickListener listener) {
        super(context, R.style.transparentFrameWindowStyle);
        setContentView(R.layout.dialog_currency);
        root = findViewById(R.id.dialog_currency_root);
        findViewById(R.id.dialog_currency_confirm).setOnClickListener(v -> {
            dismiss();
            if (listener != null) {
                listener.onConfirmClick(v);
            }
        });
        findViewById(R.id.dialog_currency_cancel).setOnClickListener(v -> {
            dismiss();
            if (listener != null) {
                listener.onCancelClick(v);
            }
        });
    }

    public void setContent(String content) {
        ((TextView) findViewById(R.id.dialog_currency_content)).setText(content);
    }

    public void setCancelVisibility(int visibility) {
        findViewById(R.id.dialog_currency_cancel).setVisibility(visibility);
    }

    public void setTitleVisibility(int visibility) {
        findViewById(R.id.dialog_currency_title).setVisibility(visibility);
    }

    public void setBackgroundRes(int resId) {
        root.setBackgroundResource(resId);
    }

    public static class Builder {
        public final Context context;
        public OnBtClickListener listener;

        public Builder(Context context) {
            this.context = context;
        }

        public Builder setOnBtClickListener(OnBtClickListener listener) {
            this.listener = listener;
            return this;
        }

        public DialogCurrency build() {
            return new DialogCurrency(context, listener);
        }
    }
}
