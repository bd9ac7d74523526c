/*
 * Stand-in for Google Play services maps (com.google.android.gms), which can not run here: only the
 * members ViewLocationHistoryActivity calls. It keeps the markers and camera moves and shows the
 * markers plainly, each title with its position.
 */
package com.google.android.gms.common;

public class ConnectionResult {
	public static final int SUCCESS = 0;
}
