/*
 * Shows a one-line white hint, "book your own one-to-one teacher here", for the guide that points
 * at the net school's one-to-one tab.
 */
package com.client.ytkorean.netschool.widget.component;

import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import com.client.ytkorean.library_base.widgets.guideview.Component;

/**
 * The guide's hint on the net school's one-to-one tab.
 */
public class ThreeComponent implements Component {

    @Override
    public View getView(LayoutInflater inflater) {
        TextView hint = new TextView(inflater.getContext());
        hint.setText("在这里预约一对一专属老师");
        hint.setTextColor(Color.WHITE);
        // A bare size is read in sp, so the hint grows with the user's font setting.
        hint.setTextSize(16);
        return hint;
    }
}
