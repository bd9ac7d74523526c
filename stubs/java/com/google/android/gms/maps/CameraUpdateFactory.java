/*
 * Stand-in for Google Play services maps (com.google.android.gms), which can not run here: only the
 * members ViewLocationHistoryActivity calls. It keeps the markers and camera moves and shows the
 * markers plainly, each title with its position.
 */
package com.google.android.gms.maps;

import com.google.android.gms.maps.model.LatLng;

public class CameraUpdateFactory {
	public static CameraUpdate newLatLng(LatLng latLng) {
		return new CameraUpdate(latLng, 0);
	}

	public static CameraUpdate zoomTo(float zoom) {
		return new CameraUpdate(null, zoom);
	}
}
