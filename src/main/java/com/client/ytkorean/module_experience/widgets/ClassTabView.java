/*
 * Rebuilds a horizontal row of centred labels from the titles of a supervise view each time data
 * is set.
 */
package com.client.ytkorean.module_experience.widgets;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.client.ytkorean.module_experience.module.ClassListInfoBean;

import java.util.List;

/**
 * The supervise card's row of steps: one label per heading of the course (its title), in order.
 */
public class ClassTabView extends LinearLayout {

    public ClassTabView(Context context) {
        super(context);
        setOrientation(HORIZONTAL);
    }

    public ClassTabView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(HORIZONTAL);
    }

    public void setData(ClassListInfoBean.DataBean.CurriculumViewsBean.SuperviseViewBean superviseView) {
        // Clears the old labels first, so repeated calls replace the row rather than append to it;
        // a null title list leaves the row empty, while a null superviseView throws.
        removeAllViews();
        List<ClassListInfoBean.DataBean.CurriculumViewsBean.SuperviseViewBean.TitleDomainListBean> titles = superviseView.getTitleDomainList();
        if (titles == null) return;
        for (ClassListInfoBean.DataBean.CurriculumViewsBean.SuperviseViewBean.TitleDomainListBean title : titles) {
            TextView label = new TextView(getContext());
            label.setGravity(Gravity.CENTER);
            label.setText(title.getTitle());
            // Zero width with weight 1 makes the labels share the width equally; with four titles
            // each takes a quarter.
            addView(label, new LayoutParams(0, LayoutParams.WRAP_CONTENT, 1));
        }
    }
}
