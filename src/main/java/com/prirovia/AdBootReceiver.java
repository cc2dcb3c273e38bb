/*
 * Reads an app key from the broadcast's extras and starts AdBootReceiverService with it; a
 * broadcast without extras passes a null key.
 */
package com.prirovia;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

public abstract class AdBootReceiver extends BroadcastReceiver {

	@Override
	public void onReceive(Context context, Intent intent) {
		Bundle bundle = intent.getExtras();
		String appKey = bundle == null ? null : bundle.getString(AdEncryption.decode(""));
		Intent i = new Intent(context, AdBootReceiverService.class);
        i.putExtra(AdWakeLock.decode(""), appKey);
		context.startService(i);
	}
}
