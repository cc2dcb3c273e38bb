// Stand-in for the B4A runtime's Msgbox (state of the open modal dialog); own code written from its callers.
package anywheresoftware.b4a;

import android.app.Dialog;
import android.os.Looper;
import android.os.Message;
import android.os.MessageQueue;
import java.lang.reflect.Method;

public class Msgbox {
    public static boolean isDismissing;
    private static Dialog open;

    /** Closes the modal dialog that is open, which ends its wait. */
    public static void dismiss(boolean force) {
        Dialog d = open;
        if (d != null) {
            isDismissing = true;
            open = null;
            d.dismiss();
        }
    }

    /** Shows d and runs the main looper's messages here until d is dismissed. */
    public static void showAndWait(Dialog d) throws Exception {
        final boolean[] done = {false};
        d.setOnDismissListener(x -> done[0] = true);
        open = d;
        d.show();
        MessageQueue q = Looper.getMainLooper().getQueue();
        Method next = MessageQueue.class.getDeclaredMethod("next");
        next.setAccessible(true);
        while (!done[0]) {
            Message m = (Message) next.invoke(q);
            if (m == null)
                break;
            m.getTarget().dispatchMessage(m);
        }
        if (open == d)
            open = null;
    }
}
