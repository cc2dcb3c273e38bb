// Stand-in for the B4A runtime's keywords.constants.KeyCodes; own code written from its callers.
package anywheresoftware.b4a.keywords.constants;

public class KeyCodes {
    public static final int KEYCODE_BACK = 4, KEYCODE_HOME = 3;
}
