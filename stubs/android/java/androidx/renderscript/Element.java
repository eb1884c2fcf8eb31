/*
 * Stand-in for androidx.renderscript (AndroidX RenderScript support library), written for this
 * project: that library is not served here. It delegates to android.renderscript, which has the
 * same API. Only the members the project calls are here.
 */
package androidx.renderscript;

public class Element {

    final android.renderscript.Element element;

    private Element(android.renderscript.Element element) {
        this.element = element;
    }

    public static Element U8_4(RenderScript rs) {
        return new Element(android.renderscript.Element.U8_4(rs.rs));
    }
}
