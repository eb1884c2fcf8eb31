package com.client.ytkorean.netschool.widget.component;

import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import com.client.ytkorean.library_base.widgets.guideview.Component;

/**
 * The guide's hint on the first class of the net school's my-courses page.
 */
public class TwoComponent implements Component {

    @Override
    public View getView(LayoutInflater inflater) {
        TextView hint = new TextView(inflater.getContext());
        hint.setText("点击进入班级课程开始学习");
        hint.setTextColor(Color.WHITE);
        hint.setTextSize(16);
        return hint;
    }
}
