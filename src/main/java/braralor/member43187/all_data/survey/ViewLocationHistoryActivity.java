/*
 * Shows the device's past survey locations on a Google map. onCreate checks Play Services,
 * inflates the map layout with its save button hidden, takes the map from the fragment and starts
 * GETLocationTask. In the background the task reads the app id from VoterDao and the device id
 * from TelephonyManager, then asks NetworkUtil for the location history. onPostExecute runs on the
 * UI thread, puts one titled marker per entry on googleMap and centres the camera on the last
 * entry. googleMap is set in onCreate before the task starts and is read by the task afterwards.
 */
package braralor.member43187.all_data.survey;

import android.content.Context;
import android.location.Criteria;
import android.location.LocationManager;
import android.os.AsyncTask;
import android.os.Bundle;
import android.support.v4.app.FragmentActivity;
import android.telephony.TelephonyManager;
import android.view.View;
import android.widget.Button;
import android.widget.Toast;

import com.google.android.gms.common.ConnectionResult;
import com.google.android.gms.common.GooglePlayServicesUtil;
import com.google.android.gms.maps.CameraUpdateFactory;
import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.SupportMapFragment;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.Marker;
import com.google.android.gms.maps.model.MarkerOptions;

import braralor.member43187.all_data.R;
import braralor.member43187.all_data.db.VoterDao;
import braralor.member43187.all_data.model.AppInfoBean;
import braralor.member43187.all_data.net.NetworkUtil;
import braralor.member43187.all_data.net.SurveyLocations;

public class ViewLocationHistoryActivity extends FragmentActivity {

	/**
	 * Assigned from the map fragment in onCreate before the task is started; onPostExecute draws
	 * on it.
	 */
	GoogleMap googleMap;
	private Button btnSave;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		// Check if Google Play Service is available
		if (!isGooglePlayServicesAvailable()) {
			finish();
		}

		setContentView(R.layout.activity_map);
		btnSave = (Button) findViewById(R.id.btnSave);
		// The save button from the shared map layout is hidden here, but the task still writes
		// status text into it.
		btnSave.setVisibility(View.GONE);
		SupportMapFragment supportMapFragment = (SupportMapFragment) getSupportFragmentManager()
				.findFragmentById(R.id.googleMap);
		googleMap = supportMapFragment.getMap();

		LocationManager locationManager = (LocationManager) this.getSystemService(LOCATION_SERVICE);
		// Creating a criteria object to retrieve provider
		Criteria criteria = new Criteria();
		// Getting the name of the best provider
		locationManager.getBestProvider(criteria, true);

		GETLocationTask t = new GETLocationTask();

		// The string argument reaches doInBackground, which ignores it. The request is built from
		// the stored app info and the device id instead.
		t.execute("");
	}

	public class GETLocationTask extends AsyncTask<String, String, SurveyLocations[]> {

		int number;
		String response = "";

		@Override
		protected void onPreExecute() {
			btnSave.setText("Sending to server ... ");
		}

		@Override
		protected SurveyLocations[] doInBackground(String... urls) {
			// making a request to url and getting response
			SurveyLocations[] locationHistoryJson = null;
			// Any failure from the database, telephony or network is printed and leaves the result
			// null. onPostExecute reports a null result as a connectivity toast.
			try {
				VoterDao dao = new VoterDao(ViewLocationHistoryActivity.this.getApplicationContext());
				AppInfoBean appInfo = dao.getApplicationInformation();

				TelephonyManager tm = (TelephonyManager) ViewLocationHistoryActivity.this
						.getSystemService(Context.TELEPHONY_SERVICE);
				String imei = tm.getDeviceId();

				NetworkUtil networkUtil = new NetworkUtil();
				locationHistoryJson = networkUtil.getLocationHistoryJson(appInfo.getAppId(), imei);
			} catch (Exception ex) {
				ex.printStackTrace();
			}
			return locationHistoryJson;

		}

		@Override
		protected void onPostExecute(SurveyLocations[] locationHistoryJson) {
			try {
				if (locationHistoryJson == null) {
					Toast.makeText(getApplicationContext(), "Please Check Your Internet", Toast.LENGTH_SHORT).show();
				} else {
					// Each marker has its own try, so one bad entry does not stop the rest. The
					// title is the entry's update time, and each marker's info window is opened.
					for (SurveyLocations entry : locationHistoryJson) {
						try {
							LatLng latLng = new LatLng(entry.latitude, entry.longitude);
							Marker marker = googleMap.addMarker(new MarkerOptions().position(latLng).title(
									entry.updated_datetime));
							marker.showInfoWindow();
						} catch (Exception ex) {
							ex.printStackTrace();
						}
					}
					// Centres on the array's last element, then zooms to level 16. An empty array
					// throws here, the outer catch swallows it, and the map is left unmoved.
					LatLng lastlatLng = new LatLng(locationHistoryJson[locationHistoryJson.length-1].latitude, locationHistoryJson[locationHistoryJson.length-1].longitude);
					googleMap.moveCamera(CameraUpdateFactory.newLatLng(lastlatLng));
					googleMap.animateCamera(CameraUpdateFactory.zoomTo(16));

				}
			} catch (Exception ex) {
				ex.printStackTrace();
			}

		}
	}

	/**
	 * Returns true only on ConnectionResult.SUCCESS. Otherwise it shows the Play Services error
	 * dialog and returns false.
	 */
	private boolean isGooglePlayServicesAvailable() {
		boolean retval = false;
		int status = GooglePlayServicesUtil.isGooglePlayServicesAvailable(this);
		if (status == ConnectionResult.SUCCESS) {
			retval = true;
		} else {
			GooglePlayServicesUtil.getErrorDialog(status, this, 0).show();
		}
		return retval;
	}

}
