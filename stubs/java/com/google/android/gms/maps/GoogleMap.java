/*
 * Stand-in for Google Play services maps (com.google.android.gms), which can not run here: only the
 * members ViewLocationHistoryActivity calls. It keeps the markers and camera moves and shows the
 * markers plainly, each title with its position.
 */
package com.google.android.gms.maps;

import android.widget.TextView;

import java.util.ArrayList;
import java.util.List;

import com.google.android.gms.maps.model.Marker;
import com.google.android.gms.maps.model.MarkerOptions;

public class GoogleMap {
	private List<MarkerOptions> markers = new ArrayList<MarkerOptions>();
	private List<CameraUpdate> cameraMoves = new ArrayList<CameraUpdate>();
	TextView view;

	public Marker addMarker(MarkerOptions options) {
		markers.add(options);
		if (view != null)
			view.append(options.getTitle() + " " + options.getPosition() + "\n");
		return new Marker();
	}

	public void moveCamera(CameraUpdate update) {
		cameraMoves.add(update);
	}

	public void animateCamera(CameraUpdate update) {
		cameraMoves.add(update);
	}

	public List<MarkerOptions> getMarkers() {
		return markers;
	}

	public List<CameraUpdate> getCameraMoves() {
		return cameraMoves;
	}
}
