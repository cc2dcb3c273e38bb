// Stand-in for the B4A Network library's sockets (only the server socket's address queries and Close are used); own code written from its callers.
package anywheresoftware.b4a.objects;

import android.content.Context;
import android.net.wifi.WifiManager;
import anywheresoftware.b4a.BA;
import java.net.Inet4Address;
import java.net.InetAddress;
import java.net.NetworkInterface;
import java.net.SocketException;
import java.util.Collections;
import java.util.Enumeration;

public class SocketWrapper {
    /**
     * Unlike B4A's ServerSocket, which starts listening on the port, Initialize here opens no
     * socket and ignores port and eventName.
     */
    public static class ServerSocketWrapper {
        private Context context;

        /** Keeps the context for the address queries; no caller listens, so no socket is opened. */
        public void Initialize(BA ba, int port, String eventName) { context = ba.context.getApplicationContext(); }

        /** Nothing was opened here, so only the context is let go. */
        public void Close() { context = null; }

        /** First non-loopback IPv4 address of the device, else the wifi address, else "". */
        public String GetMyIP() throws SocketException {
            Enumeration<NetworkInterface> all = NetworkInterface.getNetworkInterfaces();
            if (all != null) for (NetworkInterface ni : Collections.list(all))
                for (InetAddress a : Collections.list(ni.getInetAddresses()))
                    if (a instanceof Inet4Address && !a.isLoopbackAddress()) return a.getHostAddress();
            return GetMyWifiIP();
        }

        public String GetMyWifiIP() {
            WifiManager wm = (WifiManager) context.getSystemService(Context.WIFI_SERVICE);
            int ip = wm == null ? 0 : wm.getConnectionInfo().getIpAddress();
            if (ip == 0) return "";
            return (ip & 255) + "." + (ip >> 8 & 255) + "." + (ip >> 16 & 255) + "." + (ip >>> 24);
        }
    }
}
