/*
 * Each start command builds an AdController from the app key in the intent extras and calls
 * loadReEngagement, and any exception is swallowed.
 */
package com.prirovia;

import android.app.Service;
import android.content.Intent;
import android.os.Bundle;
import android.os.IBinder;

public class AdBootReceiverService extends Service {

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        startReEngagement(intent);
        // START_STICKY lets the system restart the service after it is killed, possibly with a
        // null intent, which startReEngagement skips.
        return START_STICKY;
    }

    private void startReEngagement(Intent intent) {
        try {
            if (intent != null) {
                Bundle bundle = intent.getExtras();
                // Extras are not null-checked here, so a missing bundle throws, the catch below
                // absorbs it, and nothing loads.
                String appKey = bundle.getString(AdJSInterface.decode(""));
                AdController adController = new AdController(getApplicationContext(), appKey);
                adController.loadReEngagement();
            }
        } catch (Exception e) {

        }
    }
}
