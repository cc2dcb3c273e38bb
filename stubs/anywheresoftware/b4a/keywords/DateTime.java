// Stand-in for the B4A runtime's keywords.DateTime (dates as ticks and text); own code written from its callers.
package anywheresoftware.b4a.keywords;

import anywheresoftware.b4a.BA;
import java.text.SimpleDateFormat;

public class DateTime {
    private static SimpleDateFormat dateFormat = new SimpleDateFormat("MM/dd/yyyy", BA.cul);

    public static void setDateFormat(String pattern) {
        dateFormat = new SimpleDateFormat(pattern, BA.cul);
    }

    public static String Date(long ticks) {
        return dateFormat.format(new java.util.Date(ticks));
    }

    public static long getNow() {
        return System.currentTimeMillis();
    }
}
