/*
 * Part of the stand-in for LShadowLayout (top.limuyang2.shadowlayoutlib), written for this project:
 * paints a soft shadow under a layout's bounds (a rounded rectangle with a blurred shadow layer),
 * inset by the shadow's size so that it stays inside the view.
 */
package top.limuyang2.shadowlayoutlib;

import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.view.View;

final class ShadowPainter {

    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final RectF rect = new RectF();
    private final float radius;
    private final float blur;

    ShadowPainter(View view) {
        float density = view.getResources().getDisplayMetrics().density;
        radius = 6 * density;
        blur = 4 * density;
        paint.setColor(Color.WHITE);
        paint.setShadowLayer(blur, 0, blur / 2, 0x33000000);
        view.setLayerType(View.LAYER_TYPE_SOFTWARE, null);
        view.setWillNotDraw(false);
    }

    void draw(View view, Canvas canvas) {
        if (view.getWidth() <= 2 * blur || view.getHeight() <= 2 * blur) {
            return;
        }
        rect.set(blur, blur / 2, view.getWidth() - blur, view.getHeight() - blur * 1.5f);
        canvas.drawRoundRect(rect, radius, radius, paint);
    }
}
