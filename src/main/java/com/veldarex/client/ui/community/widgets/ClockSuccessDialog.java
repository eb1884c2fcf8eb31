/*
 * Keeps the day count in clockDays so it can be set before or after the dialog's views exist, and
 * writes it into tv_days through the clock_success_days format string.
 */
package com.veldarex.client.ui.community.widgets;

import android.app.Dialog;
import android.os.Bundle;
import android.widget.TextView;

import com.client.ytkorean.library_base.base.activity.BaseActivity;
import com.veldarex.client.R;

/**
 * Shown after the server accepts a clock-in: the days clocked in so far, and a button that closes
 * it.
 */
public class ClockSuccessDialog extends Dialog {

    public TextView tvDays;
    public int clockDays;

    public ClockSuccessDialog(BaseActivity activity) {
        super(activity, R.style.transparentFrameWindowStyle);
        setCanceledOnTouchOutside(true);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_clock_success);
        tvDays = findViewById(R.id.tv_days);
        findViewById(R.id.tv_confirm).setOnClickListener(v -> dismiss());
        setClockDays(clockDays);
    }

    /**
     * Before onCreate tvDays is null, so only the count is stored and onCreate applies it later.
     * Example: setClockDays(7) before show() stores 7, and the text appears once the layout is
     * inflated.
     */
    public void setClockDays(int days) {
        clockDays = days;
        if (tvDays != null) {
            tvDays.setText(getContext().getString(R.string.clock_success_days, days));
        }
    }
}
