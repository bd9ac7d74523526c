/*
 * Stand-in for Google Play services maps (com.google.android.gms), which can not run here: only the
 * members ViewLocationHistoryActivity calls. It keeps the markers and camera moves and shows the
 * markers plainly, each title with its position.
 */
package com.google.android.gms.maps;

import com.google.android.gms.maps.model.LatLng;

/** A move to target (null when it only zooms) at zoom (0 when it only moves). */
public class CameraUpdate {
	public final LatLng target;
	public final float zoom;

	CameraUpdate(LatLng target, float zoom) {
		this.target = target;
		this.zoom = zoom;
	}
}
