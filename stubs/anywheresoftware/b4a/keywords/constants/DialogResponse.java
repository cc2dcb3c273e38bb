// Stand-in for the B4A runtime's keywords.constants.DialogResponse (Msgbox2 results); own code written from its callers.
package anywheresoftware.b4a.keywords.constants;

public class DialogResponse {
    public static final int POSITIVE = -1, CANCEL = -3, NEGATIVE = -2;
}
