/*
 * Puts a full-window MaskLayout on the activity's decor view, adds each builder component's view
 * centred on it, and removes it on a tap. The mask paints the dim colour and then clears a padded
 * oval or rounded rectangle around the builder's targetView, so the target shows through. show
 * tells the builder's visibility listener after attaching, and dismiss tells it after removing.
 */
package com.client.ytkorean.library_base.widgets.guideview;

import android.app.Activity;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.graphics.RectF;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

/**
 * The guide GuideBuilder made: shown over an activity's window, gone at a tap.
 */
public class Guide {

    /**
     * Settings are read from the builder at each draw rather than copied, so the mask uses the
     * builder's current values.
     */
    final GuideBuilder builder;
    FrameLayout layer;

    Guide(GuideBuilder builder) {
        this.builder = builder;
    }

    public void show(Activity activity) {
        ViewGroup decor = (ViewGroup) activity.getWindow().getDecorView();
        // Each show builds a fresh layer and hint views from the components.
        layer = new MaskLayout(activity);
        LayoutInflater inflater = LayoutInflater.from(activity);
        for (Component component : builder.components) {
            View hint = component.getView(inflater);
            layer.addView(hint, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.CENTER));
        }
        // A tap on the layer that no hint view handles dismisses the guide.
        layer.setOnClickListener(v -> dismiss());
        decor.addView(layer, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        if (builder.onVisibilityChangedListener != null) {
            builder.onVisibilityChangedListener.onShown();
        }
    }

    public void dismiss() {
        // The listener is told only when the layer was actually attached, so a second dismiss does
        // nothing but clear the field.
        if (layer != null && layer.getParent() != null) {
            ((ViewGroup) layer.getParent()).removeView(layer);
            if (builder.onVisibilityChangedListener != null) {
                builder.onVisibilityChangedListener.onDismiss();
            }
        }
        layer = null;
    }

    /** The dimmed layer with the target's place cut out. */
    class MaskLayout extends FrameLayout {
        final Paint clear = new Paint(Paint.ANTI_ALIAS_FLAG);

        MaskLayout(Context context) {
            super(context);
            // Without this, a FrameLayout with no background skips onDraw and the mask would never
            // paint.
            setWillNotDraw(false);
            // The software layer gives the view its own bitmap, so CLEAR turns pixels transparent
            // and the window below shows through.
            setLayerType(LAYER_TYPE_SOFTWARE, null);
            clear.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.CLEAR));
        }

        @Override
        protected void onDraw(Canvas canvas) {
            canvas.drawColor(Color.argb(builder.alpha, 0, 0, 0));
            View target = builder.targetView;
            if (target == null) {
                return;
            }
            int[] at = new int[2];
            int[] own = new int[2];
            // Both positions are in window coordinates, and subtracting the layer's own gives
            // layer-local ones.
            target.getLocationInWindow(at);
            getLocationInWindow(own);
            int pad = builder.highTargetPadding;
            // Target at window (100,300) sized 200x80, layer at (0,0), pad 10: the rect is 90,290
            // to 310,390.
            RectF rect = new RectF(at[0] - own[0] - pad, at[1] - own[1] - pad,
                    at[0] - own[0] + target.getWidth() + pad, at[1] - own[1] + target.getHeight() + pad);
            // Any style other than 1 draws the rounded rectangle; a corner of 0 gives square
            // corners.
            if (builder.highTargetGraphStyle == 1) {
                canvas.drawOval(rect, clear);
            } else {
                canvas.drawRoundRect(rect, builder.highlightCorner, builder.highlightCorner, clear);
            }
        }
    }
}
