/*
 * Stand-in for com.dasu.blur.BlurConfig (DBlur), written for this project from its one caller
 * (ShowPopWinowUtil): that library is not served here. What to blur (the screen of an Activity) and
 * where to put the result (an ImageView); a() on the built config draws the screen into a bitmap at
 * a quarter of its size, blurs it with a box blur and shows it in the ImageView, faded in when the
 * builder asked for it. The library's real member names are not known here: the members carry the
 * names the caller uses (builder a(ImageView) = target, a() = fade in, b() = build; config a() = blur).
 */
package com.dasu.blur;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;
import android.widget.ImageView;

public final class BlurConfig {

    private static final int SCALE = 4;
    private static final int RADIUS = 8;

    private final Context context;
    private final ImageView target;
    private final boolean fadeIn;

    private BlurConfig(Builder builder) {
        this.context = builder.context;
        this.target = builder.target;
        this.fadeIn = builder.fadeIn;
    }

    /** Blurs the screen into the target; does nothing when there is nothing drawn yet. */
    public Bitmap a() {
        Activity activity = findActivity(context);
        if (activity == null || target == null) {
            return null;
        }
        View source = activity.getWindow().getDecorView();
        int width = source.getWidth() / SCALE;
        int height = source.getHeight() / SCALE;
        if (width <= 0 || height <= 0) {
            return null;
        }
        Bitmap bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmap);
        canvas.scale(1f / SCALE, 1f / SCALE);
        source.draw(canvas);
        boxBlur(bitmap, RADIUS);
        target.setImageBitmap(bitmap);
        if (fadeIn) {
            target.setAlpha(0f);
            target.animate().alpha(1f).setDuration(300).start();
        }
        return bitmap;
    }

    private static Activity findActivity(Context context) {
        while (context instanceof ContextWrapper) {
            if (context instanceof Activity) {
                return (Activity) context;
            }
            context = ((ContextWrapper) context).getBaseContext();
        }
        return null;
    }

    /** Two passes (rows, then columns) of a running-sum box blur, in place. */
    static void boxBlur(Bitmap bitmap, int radius) {
        int w = bitmap.getWidth();
        int h = bitmap.getHeight();
        int[] pixels = new int[w * h];
        bitmap.getPixels(pixels, 0, w, 0, 0, w, h);
        int[] out = new int[w * h];
        blurPass(pixels, out, w, h, radius, w, 1);
        blurPass(out, pixels, h, w, radius, 1, w);
        bitmap.setPixels(pixels, 0, w, 0, 0, w, h);
    }

    /** Blurs lines of length len (step apart inside a line, lineStep apart between lines). */
    private static void blurPass(int[] in, int[] out, int len, int lines, int radius, int lineStep, int step) {
        int window = radius * 2 + 1;
        for (int line = 0; line < lines; line++) {
            int base = line * lineStep;
            int a = 0, r = 0, g = 0, b = 0;
            for (int i = -radius; i <= radius; i++) {
                int p = in[base + clamp(i, len) * step];
                a += p >>> 24; r += (p >> 16) & 0xff; g += (p >> 8) & 0xff; b += p & 0xff;
            }
            for (int i = 0; i < len; i++) {
                out[base + i * step] = ((a / window) << 24) | ((r / window) << 16) | ((g / window) << 8) | (b / window);
                int leave = in[base + clamp(i - radius, len) * step];
                int enter = in[base + clamp(i + radius + 1, len) * step];
                a += (enter >>> 24) - (leave >>> 24);
                r += ((enter >> 16) & 0xff) - ((leave >> 16) & 0xff);
                g += ((enter >> 8) & 0xff) - ((leave >> 8) & 0xff);
                b += (enter & 0xff) - (leave & 0xff);
            }
        }
    }

    private static int clamp(int i, int len) {
        return i < 0 ? 0 : (i >= len ? len - 1 : i);
    }

    public static final class Builder {
        private final Context context;
        private ImageView target;
        private boolean fadeIn;

        Builder(Context context) {
            this.context = context;
        }

        /** The ImageView the blurred picture goes into. */
        public Builder a(ImageView target) {
            this.target = target;
            return this;
        }

        /** Fades the blurred picture in. */
        public Builder a() {
            this.fadeIn = true;
            return this;
        }

        public BlurConfig b() {
            return new BlurConfig(this);
        }
    }
}
