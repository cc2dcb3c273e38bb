// Stand-in for the B4A runtime's objects.ServiceHelper (starter service support); own code written from its callers.
package anywheresoftware.b4a.objects;

import anywheresoftware.b4a.BA;

public class ServiceHelper {
    public static class StarterHelper {
        /** No starter service here: true, the calling activity schedules its layout wait itself. */
        public static boolean startFromActivity(BA ba, Runnable afterStart, boolean allowToStart) {
            return true;
        }
    }
}
