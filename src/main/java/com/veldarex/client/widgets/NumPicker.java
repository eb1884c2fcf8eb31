/*
 * A bottom dialog of full width that holds a wheel of whole numbers. setRange installs an adapter
 * over min to max-1. setValue and getValue convert between numbers and wheel indexes by the offset
 * min. Confirm passes getValue to its listener. setRange must come first: before it, min and max
 * are both 0, so setValue always selects index 0.
 */
package com.veldarex.client.widgets;

import android.app.Dialog;
import android.content.Context;
import android.view.Gravity;
import android.view.ViewGroup;
import android.view.Window;

import com.veldarex.client.R;
import com.veldarex.client.widgets.wheelview.WheelView;
import com.veldarex.client.widgets.wheelview.adapter.WheelAdapter;

/**
 * A bottom dialog picking a whole number on a WheelView (e.g. the age on the profile screen),
 * with cancel and confirm.
 */
public class NumPicker extends Dialog {

    public interface OnCancelClickListener {
        void onClick();
    }

    public interface onComfirmClickListener {
        void onConfirm(int num);
    }

    public final WheelView wheelView;
    public int min;
    public int max;
    public OnCancelClickListener onCancelClickListener;
    public onComfirmClickListener onComfirmClickListener;

    public NumPicker(Context context) {
        super(context);
        setContentView(R.layout.dialog_num_picker);
        wheelView = findViewById(R.id.wheel_num);
        // Neither button dismisses the dialog here; that is left to the listeners.
        findViewById(R.id.tv_cancel).setOnClickListener(v -> {
            if (onCancelClickListener != null) {
                onCancelClickListener.onClick();
            }
        });
        findViewById(R.id.tv_confirm).setOnClickListener(v -> {
            if (onComfirmClickListener != null) {
                onComfirmClickListener.onConfirm(getValue());
            }
        });
        // The window is placed at the bottom of the screen, spans its width and takes the layout's
        // height.
        Window window = getWindow();
        if (window != null) {
            window.setGravity(Gravity.BOTTOM);
            window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        }
    }

    public void setOnCancelClickListener(OnCancelClickListener listener) {
        this.onCancelClickListener = listener;
    }

    public void setOnComfirmClickListener(onComfirmClickListener listener) {
        this.onComfirmClickListener = listener;
    }

    /** The numbers from min to max, max left out. */
    public void setRange(int min, int max) {
        this.min = min;
        this.max = max;
        wheelView.setAdapter(new WheelAdapter<Integer>() {
            @Override
            public int getCount() {
                // setRange(10, 100) gives 90 items, 10 to 99. A max at or below min gives an empty
                // wheel.
                return Math.max(0, NumPicker.this.max - NumPicker.this.min);
            }

            @Override
            public Integer getItem(int index) {
                // The fields are read at call time, so index 0 is always the current min.
                return NumPicker.this.min + index;
            }
        });
    }

    public void setValue(int value) {
        // With range 10 to 100, setValue(25) selects index 15. setValue(5) is clamped to index 0
        // (value 10), and setValue(150) is clamped to index 89 (value 99).
        wheelView.setCurrentItem(Math.max(0, Math.min(max - min - 1, value - min)));
    }

    public int getValue() {
        // Index 15 with min 10 returns 25.
        return min + wheelView.getCurrentItem();
    }
}
