/*
 * A centred text cell for one checkpoint showing its name and its done/total count. select and
 * unselect switch it between two colour states, and it starts unselected.
 */
package com.veldarex.client.widgets.checkpoint;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.Gravity;

import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;

import com.veldarex.client.module.dialogue.PointMapBean;

/**
 * One checkpoint (chapter) on the map: its name and progress, highlighted while chosen.
 */
public class CheckPointView extends AppCompatTextView {

    public boolean selected = false;

    public CheckPointView(Context context) {
        this(context, null);
    }

    public CheckPointView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        setGravity(Gravity.CENTER);
        setTextSize(16);
        // 12 dp of padding on each side, converted to pixels with the screen density.
        int padding = (int) (12 * getResources().getDisplayMetrics().density);
        setPadding(padding, padding, padding, padding);
        unselect();
    }

    public void bind(PointMapBean.DataBean.PathsBean path) {
        // Two spaces separate the name from the count; a path with 3 of 10 done reads "name
        // 3/10".
        setText(path.getName() + "  " + path.getDone() + "/" + path.getTotal());
    }

    public void select() {
        // This flag only records which colours are showing; it is separate from the View's own
        // selected state.
        selected = true;
        setBackgroundColor(Color.parseColor("#4068FF"));
        setTextColor(Color.WHITE);
    }

    public void unselect() {
        selected = false;
        setBackgroundColor(Color.parseColor("#EEF1FF"));
        setTextColor(Color.parseColor("#100F18"));
    }
}
