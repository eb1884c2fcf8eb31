/*
 * A LinearLayout that acts as one radio group over every RadioButton among its descendants,
 * however deeply nested. After inflation, bindButtons walks the tree and routes each button's
 * check changes to onButtonChecked. That method records the checked id, unchecks the other buttons
 * through uncheckOthers and tells the listener.
 */
package com.veldarex.client.widgets;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CompoundButton;
import android.widget.LinearLayout;
import android.widget.RadioButton;

/**
 * A radio group whose RadioButtons may sit inside nested layouts: checking one unchecks the
 * others and reports the checked id.
 */
public class XRadioGroup extends LinearLayout {

    public interface OnCheckedChangeListener {
        void onCheckedChanged(XRadioGroup group, int checkedId);
    }

    public OnCheckedChangeListener onCheckedChangeListener;
    /**
     * Id of the button last checked; View.NO_ID until one is.
     */
    public int checkedId = View.NO_ID;

    public XRadioGroup(Context context) {
        super(context);
    }

    public XRadioGroup(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setOnCheckedChangeListener(OnCheckedChangeListener listener) {
        onCheckedChangeListener = listener;
    }

    public int getCheckedRadioButtonId() {
        return checkedId;
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        // Only the buttons present when inflation finishes are bound here.
        bindButtons(this);
    }

    public final void bindButtons(ViewGroup parent) {
        for (int i = 0; i < parent.getChildCount(); i++) {
            View child = parent.getChildAt(i);
            if (child instanceof RadioButton) {
                ((RadioButton) child).setOnCheckedChangeListener(this::onButtonChecked);
            } else if (child instanceof ViewGroup) {
                bindButtons((ViewGroup) child);
            }
        }
    }

    public final void onButtonChecked(CompoundButton button, boolean isChecked) {
        // Unchecks made by uncheckOthers come back here with isChecked false and stop at once, as
        // does checking the current button again. The listener therefore hears each change once.
        if (!isChecked || button.getId() == checkedId) {
            return;
        }
        checkedId = button.getId();
        uncheckOthers(this, button);
        if (onCheckedChangeListener != null) {
            onCheckedChangeListener.onCheckedChanged(this, checkedId);
        }
    }

    public final void uncheckOthers(ViewGroup parent, CompoundButton checked) {
        for (int i = 0; i < parent.getChildCount(); i++) {
            View child = parent.getChildAt(i);
            // The checked button itself is skipped, and since a RadioButton is not a ViewGroup,
            // the else branch never reaches it.
            if (child instanceof RadioButton && child != checked) {
                ((RadioButton) child).setChecked(false);
            } else if (child instanceof ViewGroup) {
                uncheckOthers((ViewGroup) child, checked);
            }
        }
    }
}
