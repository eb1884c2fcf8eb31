/*
 * Builds the net school's common dialog from the dialog_currency layout and wires its buttons in
 * the constructor, so setContentView runs before any lookup. Each setter finds its view by id
 * again each time it is called. Builder only gathers values, and build() applies those that are
 * set: null strings and a zero background are skipped. Confirm and cancel both dismiss and then
 * tell the OnBtClickListener; close only dismisses. A one-button listener replaces the confirm
 * handler, so the OnBtClickListener's onConfirmClick is no longer called.
 */
package com.client.ytkorean.netschool.widget.dialog;

import android.app.Dialog;
import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.client.ytkorean.library_base.manager.ImageLoader;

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

    /**
     * Kept because setBackgroundRes draws on this root view.
     */
    public final View root;

    public DialogCurrency(Context context, OnBtClickListener listener) {
        super(context, R.style.transparentFrameWindowStyle);
        setContentView(R.layout.dialog_currency);
        root = findViewById(R.id.dialog_currency_root);
        // Dismisses first and then calls back, so the listener may open another dialog; a null
        // listener just closes.
        findViewById(R.id.dialog_currency_confirm).setOnClickListener(v -> {
            dismiss();
            if (listener != null) {
                listener.onConfirmClick(v);
            }
        });
        // Close reports nothing to the listener: neither confirm nor cancel is called.
        findViewById(R.id.dialog_currency_close).setOnClickListener(v -> dismiss());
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

    /** Mode 0 asks (confirm and cancel); any other mode only tells (confirm alone). */
    public void setMode(int mode) {
        // For example, mode 0 keeps cancel VISIBLE, while mode 1 or -1 sets it GONE.
        setCancelVisibility(mode == 0 ? View.VISIBLE : View.GONE);
    }

    public void setCloseButtonVisibility(int visibility) {
        findViewById(R.id.dialog_currency_close).setVisibility(visibility);
    }

    public void setTitle(String title) {
        ((TextView) findViewById(R.id.dialog_currency_title)).setText(title);
    }

    /**
     * Also forces the line visible, whatever its layout default.
     */
    public void setSecondTip(String tip) {
        TextView second = findViewById(R.id.dialog_currency_tip2);
        second.setText(tip);
        second.setVisibility(View.VISIBLE);
    }

    public void setButtonText(String text) {
        ((TextView) findViewById(R.id.dialog_currency_confirm)).setText(text);
    }

    /**
     * Shows the image before loading it, so the space appears while ImageLoader fetches the url.
     */
    public void setQrCodeUrl(String url) {
        ImageView qrCode = findViewById(R.id.dialog_currency_qr);
        qrCode.setVisibility(View.VISIBLE);
        ImageLoader.getInstance().loadImage(qrCode, url);
    }

    /** One button only: it tells the listener instead of confirming. */
    public void setOnButtonClickListener(OnOneBtClickListener listener) {
        // With one button, cancel is hidden and confirm's handler is replaced; listener must not
        // be null, since it is called with no check.
        setCancelVisibility(View.GONE);
        findViewById(R.id.dialog_currency_confirm).setOnClickListener(v -> {
            dismiss();
            listener.onClick(v);
        });
    }

    /**
     * Fields are public and read only by build(), so setting them after build() changes nothing.
     */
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

        public String title;
        public String content;
        public String secondTip;
        public String buttonText;
        public String qrCodeUrl;
        public int backgroundRes;
        public OnOneBtClickListener buttonListener;

        public Builder setTitle(String title) {
            this.title = title;
            return this;
        }

        public Builder setContent(String content) {
            this.content = content;
            return this;
        }

        /**
         * Writes the same content field as setContent, so whichever of the two is called last
         * wins.
         */
        public Builder setFirstTip(String tip) {
            this.content = tip;
            return this;
        }

        public Builder setSecondTip(String tip) {
            this.secondTip = tip;
            return this;
        }

        public Builder setButtonText(String buttonText) {
            this.buttonText = buttonText;
            return this;
        }

        public Builder setQrCodeUrl(String qrCodeUrl) {
            this.qrCodeUrl = qrCodeUrl;
            return this;
        }

        public Builder setBackgroundRes(int backgroundRes) {
            this.backgroundRes = backgroundRes;
            return this;
        }

        public Builder setOnButtonClickListener(OnOneBtClickListener buttonListener) {
            this.buttonListener = buttonListener;
            return this;
        }

        public DialogCurrency build() {
            DialogCurrency dialog = new DialogCurrency(context, listener);
            if (title != null) {
                dialog.setTitle(title);
            }
            if (content != null) {
                dialog.setContent(content);
            }
            if (secondTip != null) {
                dialog.setSecondTip(secondTip);
            }
            if (buttonText != null) {
                dialog.setButtonText(buttonText);
            }
            if (qrCodeUrl != null) {
                dialog.setQrCodeUrl(qrCodeUrl);
            }
            // 0 means unset, since 0 is never a valid resource id.
            if (backgroundRes != 0) {
                dialog.setBackgroundRes(backgroundRes);
            }
            // Applied last because it replaces the confirm handler the constructor set and hides
            // cancel.
            if (buttonListener != null) {
                dialog.setOnButtonClickListener(buttonListener);
            }
            return dialog;
        }
    }
}
