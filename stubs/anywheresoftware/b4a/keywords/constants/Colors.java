// Stand-in for the B4A runtime's keywords.constants.Colors; own code written from its callers.
package anywheresoftware.b4a.keywords.constants;

public class Colors {
    public static int RGB(int r, int g, int b) {
        return android.graphics.Color.rgb(r, g, b);
    }
}
