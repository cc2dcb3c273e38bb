/*
 * Keeps the last orientation seen and, on broadcasts with the matching action, calls
 * onOrientationChanged only when the current orientation differs, so repeated broadcasts without a
 * rotation do nothing.
 */
package com.prirovia;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

public class AdConfigurationBroadcastReceiver extends BroadcastReceiver {

	private int orientation;
	private AdDisplayController displayController;

	public AdConfigurationBroadcastReceiver(AdDisplayController displayController) {
		this.displayController = displayController;
		// Seeded here so the first broadcast fires only if the orientation changed after
		// construction.
		orientation = this.displayController.getOrientation();
	}

	@Override
	public void onReceive(Context context, Intent intent) {
		if (intent.getAction().equals(AdJSInterface.decode(""))) {
			int newOrientation = displayController.getOrientation();
			if (newOrientation != orientation) {
				orientation = newOrientation;
				displayController.onOrientationChanged(orientation);
			}
		}
	}
}
