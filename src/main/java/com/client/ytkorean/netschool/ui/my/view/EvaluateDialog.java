package com.client.ytkorean.netschool.ui.my.view;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.widget.EditText;
import android.widget.RatingBar;
import android.widget.Toast;

import androidx.annotation.NonNull;

import com.client.ytkorean.netschool.R;

/**
 * Evaluating a lesson: stars and a few words. Submitting hands both to the listener (the stars as
 * a whole number in text); with no stars it only asks for them.
 */
public class EvaluateDialog extends Dialog {

    public interface OnEvaluateDialogClickListener {
        void onSubmit(String rate, String content);
    }

    public OnEvaluateDialogClickListener listener;
    public RatingBar ratingBar;
    public EditText etContent;

    public EvaluateDialog(@NonNull Context context) {
        super(context);
    }

    public void setOnEvaluateDialogClickListener(OnEvaluateDialogClickListener listener) {
        this.listener = listener;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_evaluate);
        ratingBar = findViewById(R.id.rb_evaluate);
        etContent = findViewById(R.id.et_evaluate);
        findViewById(R.id.bt_close).setOnClickListener(v -> dismiss());
        findViewById(R.id.bt_submit).setOnClickListener(v -> {
            int rate = (int) ratingBar.getRating();
            String content = etContent.getText().toString().trim();
            if (rate <= 0) {
                Toast.makeText(getContext(), R.string.evaluate_no_star, Toast.LENGTH_SHORT).show();
                return;
            }
            if (listener != null) {
                listener.onSubmit(String.valueOf(rate), content);
            }
        });
    }

    /** Clears the stars and words of an earlier evaluation before the dialog shows again. */
    public void reset() {
        create();
        ratingBar.setRating(0);
        etContent.setText("");
    }
}
