/*
 * Stand-in for androidx.renderscript (AndroidX RenderScript support library), written for this
 * project: that library is not served here. It delegates to android.renderscript, which has the
 * same API. Only the members the project calls are here.
 */
package androidx.renderscript;

import android.content.Context;

public class RenderScript {

    final android.renderscript.RenderScript rs;

    private RenderScript(android.renderscript.RenderScript rs) {
        this.rs = rs;
    }

    public static RenderScript create(Context ctx) {
        return new RenderScript(android.renderscript.RenderScript.create(ctx));
    }

    public void destroy() {
        rs.destroy();
    }
}
