/*
 * Stand-in for top.limuyang2.shadowlayoutlib.ShadowLinearLayout (LShadowLayout), written for this
 * project from its callers: that library is not served here. A LinearLayout that paints a soft
 * shadow under its content.
 */
package top.limuyang2.shadowlayoutlib;

import android.content.Context;
import android.graphics.Canvas;
import android.util.AttributeSet;
import android.widget.LinearLayout;

public class ShadowLinearLayout extends LinearLayout {

    private final ShadowPainter shadow;

    public ShadowLinearLayout(Context context) {
        this(context, null);
    }

    public ShadowLinearLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        shadow = new ShadowPainter(this);
    }

    @Override
    public void draw(Canvas canvas) {
        shadow.draw(this, canvas);
        super.draw(canvas);
    }
}
