/*
 * Stand-in for androidx.renderscript (AndroidX RenderScript support library), written for this
 * project: that library is not served here. It delegates to android.renderscript, which has the
 * same API. Only the members the project calls are here.
 */
package androidx.renderscript;

public class ScriptIntrinsicBlur {

    final android.renderscript.ScriptIntrinsicBlur script;

    private ScriptIntrinsicBlur(android.renderscript.ScriptIntrinsicBlur script) {
        this.script = script;
    }

    public static ScriptIntrinsicBlur create(RenderScript rs, Element e) {
        return new ScriptIntrinsicBlur(android.renderscript.ScriptIntrinsicBlur.create(rs.rs, e.element));
    }

    public void setRadius(float radius) {
        script.setRadius(radius);
    }

    public void setInput(Allocation ain) {
        script.setInput(ain.allocation);
    }

    public void forEach(Allocation aout) {
        script.forEach(aout.allocation);
    }

    public void destroy() {
        script.destroy();
    }
}
