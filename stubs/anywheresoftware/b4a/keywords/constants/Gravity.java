// Stand-in for the B4A runtime's keywords.constants.Gravity; own code written from its callers.
package anywheresoftware.b4a.keywords.constants;

public class Gravity {
    public static final int FILL = android.view.Gravity.FILL;
}
