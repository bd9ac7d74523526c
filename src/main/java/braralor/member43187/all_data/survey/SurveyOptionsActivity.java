/*
 * Offers three survey actions on a list: send the last GPS fix, open ViewLocationHistoryActivity,
 * or fetch and show the survey file names. Both network calls run in AsyncTasks. They use appInfo,
 * loaded in onCreate, for the app id and survey server URL, together with the phone's device id.
 * Results come back on the main thread as toasts or a dialog.
 */
package braralor.member43187.all_data.survey;

import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.location.Location;
import android.location.LocationManager;
import android.os.AsyncTask;
import android.os.Bundle;
import android.telephony.TelephonyManager;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;

import java.util.ArrayList;

import braralor.member43187.all_data.BaseActivity;
import braralor.member43187.all_data.R;
import braralor.member43187.all_data.adapters.ListsArrayAdapter;
import braralor.member43187.all_data.crashreport.ExceptionHandler;
import braralor.member43187.all_data.db.VoterDao;
import braralor.member43187.all_data.net.NetworkUtil;
import braralor.member43187.all_data.net.SurveyFiles;

/**
 * The survey options: send this device's location, see its location history, list the survey
 * files.
 */
public class SurveyOptionsActivity extends BaseActivity {
	private ListView listsListView;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// From here on, uncaught exceptions go to ExceptionHandler, which ActivationTest shows
		// opening the crash report screen.
		Thread.setDefaultUncaughtExceptionHandler(new ExceptionHandler(this));
		setContentView(R.layout.activity_lists);
		setTypeFace();
		appInfo = new VoterDao(getApplicationContext()).getApplicationInformation();
		setActionBarTitle(braralorLabels.get("survey"), R.layout.titleview);
		listsListView = (ListView) findViewById(R.id.listsListView);

		final ArrayList<String> list = new ArrayList<String>();
		list.add(braralorLabels.get("send_location"));
		list.add(braralorLabels.get("location_history"));
		list.add(braralorLabels.get("survey_files"));
		listsListView.setAdapter(new ListsArrayAdapter(getApplicationContext(), R.layout.lists_view, list));
		listsListView.setOnItemClickListener(new AdapterView.OnItemClickListener() {

			@Override
			public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
				// Rows are told apart by comparing their text with the labels, not by position. If
				// two labels were equal, the first matching branch would win.
				if (list.get(position).equals(braralorLabels.get("send_location"))) {
					sendLocation();
				} else if (list.get(position).equals(braralorLabels.get("location_history"))) {
					startActivity(new Intent(getApplicationContext(), ViewLocationHistoryActivity.class));
				} else if (list.get(position).equals(braralorLabels.get("survey_files"))) {
					new SurveyFilesTask().execute();
				}
			}
		});
	}

	protected void sendLocation() {
		// Only the cached last GPS fix is used and no new fix is requested, so this is null on a
		// device that has none yet.
		Location location = ((LocationManager) getSystemService(LOCATION_SERVICE))
				.getLastKnownLocation(LocationManager.GPS_PROVIDER);
		if (location == null)
			showToast("Location not known yet");
		else
			new SendLocationTask().execute(location);
	}

	private String getImei() {
		return ((TelephonyManager) getSystemService(Context.TELEPHONY_SERVICE)).getDeviceId();
	}

	private class SendLocationTask extends AsyncTask<Location, Void, String> {

		@Override
		protected String doInBackground(Location... locations) {
			return new NetworkUtil().sendSurveyLocationToServer(appInfo.getAppId(), getImei(),
					locations[0].getLatitude(), locations[0].getLongitude());
		}

		@Override
		protected void onPostExecute(String response) {
			// Only the exact text "true" counts as sent; any other reply shows the internet
			// message.
			showToast(response.equals("true") ? "Location Sent" : "Please Check Your Internet");
		}
	}

	private class SurveyFilesTask extends AsyncTask<String, Void, SurveyFiles[]> {

		@Override
		protected SurveyFiles[] doInBackground(String... params) {
			return new NetworkUtil().getSurveyFilesFromServer(appInfo.getAppId(), getImei(),
					appInfo.getSurveyServerUrl());
		}

		@Override
		protected void onPostExecute(SurveyFiles[] files) {
			// A null array is treated as a failed request.
			if (files == null) {
				showToast("Please Check Your Internet");
				return;
			}
			String[] names = new String[files.length];
			for (int i = 0; i < files.length; i++)
				names[i] = files[i].file_name;
			// setItems has a null listener, so tapping a name only closes the dialog.
			new AlertDialog.Builder(SurveyOptionsActivity.this).setTitle(braralorLabels.get("survey_files"))
					.setItems(names, null).show();
		}
	}
}
