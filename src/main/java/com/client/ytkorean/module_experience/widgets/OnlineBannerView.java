/*
 * The constructor builds a tinted row with a status text on the left and a booking button on the
 * right; setState then sets visibility, the texts and which of the two views takes taps, all from
 * one state number.
 */
package com.client.ytkorean.module_experience.widgets;

import android.content.Context;
import android.graphics.Color;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.ytejapanese.client.module_experience.R;

/**
 * The live class banner above the public class videos. State 0 hides it, 1 shows the coming class
 * with its booking button, 2 the class on air (tapping the banner, id rl_all, enters it).
 */
public class OnlineBannerView extends LinearLayout {

    public RelativeLayout rlAll;
    public TextView tvState;
    public TextView tvOrder;
    public int state;

    public OnlineBannerView(Context context) {
        super(context);
        rlAll = new RelativeLayout(context);
        // Both taps reach the same listener, so these ids are how it tells the banner tap from the
        // button tap.
        rlAll.setId(R.id.rl_all);
        rlAll.setBackgroundColor(Color.parseColor("#FFF3E0"));
        tvState = new TextView(context);
        tvState.setPadding(30, 30, 30, 30);
        RelativeLayout.LayoutParams left = new RelativeLayout.LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
        left.addRule(RelativeLayout.CENTER_VERTICAL);
        rlAll.addView(tvState, left);
        tvOrder = new TextView(context);
        tvOrder.setId(R.id.tv_order);
        tvOrder.setGravity(Gravity.CENTER);
        tvOrder.setPadding(30, 15, 30, 15);
        tvOrder.setTextColor(Color.WHITE);
        tvOrder.setBackgroundColor(Color.parseColor("#FF7043"));
        RelativeLayout.LayoutParams right = new RelativeLayout.LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
        right.addRule(RelativeLayout.ALIGN_PARENT_END);
        right.addRule(RelativeLayout.CENTER_VERTICAL);
        rlAll.addView(tvOrder, right);
        addView(rlAll, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
    }

    public void setState(int state, OnClickListen listener) {
        this.state = state;
        setVisibility(state == 0 ? GONE : VISIBLE);
        // The method reference is built only in the branch that uses it, so a null listener is
        // fine for state 0 but throws for states 1 and 2.
        rlAll.setOnClickListener(state == 2 ? listener::onClick : null);
        // Set explicitly because giving a view a click listener makes it clickable, and passing
        // null afterwards does not undo that.
        rlAll.setClickable(state == 2);
        tvOrder.setOnClickListener(state == 1 ? listener::onClick : null);
        tvOrder.setVisibility(state == 1 ? VISIBLE : GONE);
        tvOrder.setText("预约");
        // State 0 also gets the coming-class text, but the banner is hidden then.
        tvState.setText(state == 2 ? "直播中，点击进入" : "直播课即将开始");
    }

    /**
     * Hears the taps on the banner (rl_all) and on its booking button.
     */
    public abstract static class OnClickListen {
        public abstract void onClick(View view);
    }
}
