/*
 * Stand-in for DxLoadingButton's LoadingButton (JitPack only, not served here). Written for this
 * project from its caller (WelfrareActivity): a button that shows a loading, success or failure
 * state until reset. Only the members the app calls.
 */
package com.dx.dxloadingbutton.lib;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.TextView;

public class LoadingButton extends TextView {

    public static final int STATE_IDLE = 0;
    public static final int STATE_LOADING = 1;
    public static final int STATE_SUCCESS = 2;
    public static final int STATE_FAILED = 3;

    public int state = STATE_IDLE;
    public CharSequence idleText;

    public LoadingButton(Context context) {
        this(context, null);
    }

    public LoadingButton(Context context, AttributeSet attrs) {
        super(context, attrs);
        setGravity(Gravity.CENTER);
        idleText = getText();
    }

    public void startLoading() {
        setState(STATE_LOADING, "…");
    }

    public void loadingSuccessful() {
        setState(STATE_SUCCESS, "✓");
    }

    public void loadingFailed() {
        setState(STATE_FAILED, "✗");
    }

    public void reset() {
        setState(STATE_IDLE, idleText);
    }

    public int getState() {
        return state;
    }

    private void setState(int state, CharSequence text) {
        this.state = state;
        setText(text);
        setEnabled(state == STATE_IDLE);
    }
}
