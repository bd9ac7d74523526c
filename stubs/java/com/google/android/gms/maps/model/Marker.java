/*
 * Stand-in for Google Play services maps (com.google.android.gms), which can not run here: only the
 * members ViewLocationHistoryActivity calls. It keeps the markers and camera moves and shows the
 * markers plainly, each title with its position.
 */
package com.google.android.gms.maps.model;

public class Marker {
	/** Every marker's title is always shown here. */
	public void showInfoWindow() {
	}
}
