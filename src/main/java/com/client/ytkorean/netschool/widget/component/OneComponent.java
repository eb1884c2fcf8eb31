package com.client.ytkorean.netschool.widget.component;

import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import com.client.ytkorean.library_base.widgets.guideview.Component;

/**
 * The guide's hint on the WeChat entry of the My tab's menu.
 */
public class OneComponent implements Component {

    @Override
    public View getView(LayoutInflater inflater) {
        TextView hint = new TextView(inflater.getContext());
        hint.setText("关注公众号，领取学习资料");
        hint.setTextColor(Color.WHITE);
        hint.setTextSize(16);
        return hint;
    }
}
