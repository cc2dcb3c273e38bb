/*
 * Keeps one shared static wake lock that holds the screen on. acquire replaces any lock already
 * held with a new full wake lock that also turns the screen on, and release drops it. decode
 * reverses a two-key character XOR.
 */
package com.prirovia;

import android.content.Context;
import android.os.PowerManager;

public abstract class AdWakeLock {

    private static PowerManager.WakeLock wakeLock;

    public static void acquire(Context ctx) {
        AdLog.d("LBAdController", AdEncryption.decode(""));

        // Releasing the old lock first means repeated acquire calls never stack more than one
        // lock.
        if (wakeLock != null) {
            wakeLock.release();
            wakeLock = null;
        }

        try {
            String s = AdDefines.decode("");
            AdLog.d("LBAdController", s);
            PowerManager pm = (PowerManager) ctx.getSystemService(AdEncryption.decode(""));
            wakeLock = pm.newWakeLock(
                    PowerManager.FULL_WAKE_LOCK | PowerManager.ACQUIRE_CAUSES_WAKEUP | PowerManager.ON_AFTER_RELEASE,
                    AdDefines.decode(""));
            wakeLock.acquire();
        } catch (Exception e) {
            AdLog.e("LBAdController", AdEncryption.decode("") + e.getMessage());
            AdLog.printStackTrace("LBAdController", e);
        }
    }

    public static void release() {
        AdLog.d("LBAdController", AdDefines.decode(""));

        try {
            if (wakeLock != null) {
                wakeLock.release();
            }
            wakeLock = null;
        } catch (Exception e) {
            AdLog.e("LBAdController", AdEncryption.decode("") + e.getMessage());
            AdLog.printStackTrace("LBAdController", e);
            // Cleared on failure too, so a later acquire never tries to release a stale lock.
            wakeLock = null;
        }

    }

    // XORs the characters from the last one backwards, alternating between the two key values.
    public static String decode(String encoded) {
        char k[] = {0x48, 0x76};
        int ksize = k.length;
        char data[] = encoded.toCharArray();
        int datasize = data.length;
        int pos = datasize - 1;

        char out[] = new char[datasize];

        // With three characters, index 2 is XORed with 0x48, index 1 with 0x76 and index 0 with
        // 0x48, and the break ends the inner loop after index 0. XOR undoes itself, so decoding
        // twice returns the input.
        while (pos >= 0) {
            int i = 0;
            for (i = 0; i < ksize; i++) {
                out[pos] = (char) (data[pos] ^ k[i]);
                pos--;
                if (pos < 0) {
                    break;
                }
            }
        }

        return new String(out);
    }

}
