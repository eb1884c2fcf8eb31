/*
 * Stand-in for cn.finalteam.galleryfinal.CoreConfig (GalleryFinal), written for this project: the
 * settings GalleryFinal.init takes. The stand-in gallery shows nothing, so only the context is kept
 * (the library's builder also takes an image loader and a theme, which have no use here).
 */
package cn.finalteam.galleryfinal;

import android.content.Context;

public final class CoreConfig {

    private final Context context;

    private CoreConfig(Builder builder) {
        this.context = builder.context;
    }

    public Context getContext() {
        return context;
    }

    public static final class Builder {
        private final Context context;

        public Builder(Context context) {
            this.context = context;
        }

        public CoreConfig build() {
            return new CoreConfig(this);
        }
    }
}
