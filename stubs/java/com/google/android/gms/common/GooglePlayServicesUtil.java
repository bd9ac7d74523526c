/*
 * Stand-in for Google Play services maps (com.google.android.gms), which can not run here: only the
 * members ViewLocationHistoryActivity calls. It keeps the markers and camera moves and shows the
 * markers plainly, each title with its position.
 */
package com.google.android.gms.common;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Context;

public class GooglePlayServicesUtil {

	/** The stand-in is always there. */
	public static int isGooglePlayServicesAvailable(Context context) {
		return ConnectionResult.SUCCESS;
	}

	public static Dialog getErrorDialog(int errorCode, Activity activity, int requestCode) {
		return new AlertDialog.Builder(activity).setMessage("Google Play services error " + errorCode).create();
	}
}
