/*
 * Fetches this device's app information from the server in a background task, builds the list of
 * assembly parts the customer may download, and shows it; a tap runs DownloadTask, which fetches
 * that part's voters from the customer's data server and hands them to VoterDao.saveVoters.
 * voterDao, appInfo and mProgressDialog are set in onCreate before AppInfoTask starts.
 * appInfoFromServer is set only when that task completes, and both getPartsFromServer and
 * DownloadTask read it. Subclasses can override getTitleLabel and showParts.
 */
package braralor.member43187.all_data.data;

import android.app.ProgressDialog;
import android.content.Context;
import android.os.AsyncTask;
import android.os.Bundle;
import android.telephony.TelephonyManager;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.ListView;

import com.google.gson.JsonArray;

import java.util.ArrayList;

import braralor.member43187.all_data.BaseActivity;
import braralor.member43187.all_data.R;
import braralor.member43187.all_data.crashreport.ExceptionHandler;
import braralor.member43187.all_data.db.VoterDao;
import braralor.member43187.all_data.model.AssemblyPartBean;
import braralor.member43187.all_data.net.AppInfoFromServer;
import braralor.member43187.all_data.net.AssemblyPartFromServer;
import braralor.member43187.all_data.net.CustomerAssemblyFromServer;
import braralor.member43187.all_data.net.NetworkUtil;
import braralor.member43187.all_data.util.MyUtility;
import braralor.member43187.all_data.util.StringUtil;

/**
 * Lists the parts the server offers this customer. A chosen part's voters are downloaded from the
 * data server and replace those stored for it.
 */
public class MasterDataImportActivityOnline extends BaseActivity {
	protected VoterDao voterDao;
	protected AppInfoFromServer appInfoFromServer;
	private ListView listsListView;
	private ProgressDialog mProgressDialog;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// From here on, an uncaught exception on any thread goes to ExceptionHandler, which opens
		// the crash report.
		Thread.setDefaultUncaughtExceptionHandler(new ExceptionHandler(this));
		setContentView(R.layout.activity_lists);
		setTypeFace();
		setActionBarTitle(braralorLabels.get(getTitleLabel()), R.layout.titleview);
		voterDao = new VoterDao(getApplicationContext());
		// The app id in appInfo is what AppInfoTask sends to the server.
		appInfo = voterDao.getApplicationInformation();
		listsListView = (ListView) findViewById(R.id.listsListView);
		mProgressDialog = new ProgressDialog(this);
		mProgressDialog.setMessage("Wait ...");
		mProgressDialog.setIndeterminate(true);
		// The user can't dismiss it while a download writes to the database; DownloadTask
		// dismisses it when it finishes.
		mProgressDialog.setCancelable(false);
		new AppInfoTask().execute();
	}

	protected String getTitleLabel() {
		return "download_list";
	}

	/**
	 * Lists the parts; a tap downloads that part.
	 */
	protected void showParts(final ArrayList<AssemblyPartBean> parts) {
		listsListView.setAdapter(new ArrayAdapter<AssemblyPartBean>(this, R.layout.lists_view, parts));
		listsListView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
			@Override
			public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
				// parts is the same list the adapter shows, so position picks the tapped part, and
				// only that one is downloaded.
				new DownloadTask().execute(parts.get(position));
			}
		});
	}

	/**
	 * Every part of the customer's assemblies, with the versions and description the server gives
	 * for it.
	 */
	protected ArrayList<AssemblyPartBean> getPartsFromServer() {
		ArrayList<AssemblyPartBean> parts = new ArrayList<AssemblyPartBean>();
		for (CustomerAssemblyFromServer assembly : appInfoFromServer.customer_assembly) {
			// One bean per part number in the assembly's parts string, matched against the
			// assemblly_parts entry with the same assembly and part. With no match the versions
			// keep the bean's defaults and the description stays empty; if several match, the last
			// one wins.
			for (int partNo : StringUtil.GetPartsListFromPartsString(assembly.parts)) {
				AssemblyPartBean part = new AssemblyPartBean();
				part.setAssemblyno(Integer.parseInt(assembly.assembly_no));
				part.setPartno(partNo);
				part.setDescription("");
				for (AssemblyPartFromServer fromServer : appInfoFromServer.assemblly_parts) {
					if (fromServer.assembly_no == part.getAssemblyno() && fromServer.part_no == partNo) {
						part.setDataversion(fromServer.dataversion);
						part.setPhotoversion(fromServer.photoversion);
						// LANG_PREF "e" takes the e_ description; any other prefix takes the l_
						// one.
						part.setDescription(LANG_PREF.equals("e") ? fromServer.e_list_description : fromServer.l_list_description);
					}
				}
				parts.add(part);
			}
		}
		return parts;
	}

	private class AppInfoTask extends AsyncTask<String, Void, AppInfoFromServer> {

		@Override
		protected AppInfoFromServer doInBackground(String... params) {
			String imei = ((TelephonyManager) getSystemService(Context.TELEPHONY_SERVICE)).getDeviceId();
			return new NetworkUtil().getAppInfoFromServer(appInfo.getAppId(), imei,
					MyUtility.isBlankApk(getApplicationContext()));
		}

		@Override
		protected void onPostExecute(AppInfoFromServer result) {
			appInfoFromServer = result;
			// On null no list is shown and appInfoFromServer stays null, so no DownloadTask can
			// start from this screen.
			if (result == null)
				showToast("Please Check Your Internet");
			else
				showParts(getPartsFromServer());
		}
	}

	/**
	 * Downloads the parts one by one; the first that can't be had stops it.
	 */
	protected class DownloadTask extends AsyncTask<AssemblyPartBean, Void, String> {

		@Override
		protected void onPreExecute() {
			mProgressDialog.show();
		}

		@Override
		protected String doInBackground(AssemblyPartBean... parts) {
			NetworkUtil networkUtil = new NetworkUtil();
			for (AssemblyPartBean part : parts) {
				JsonArray voters = networkUtil.getVotersFromServer(appInfoFromServer.customer_info.data_server_url,
						part.getAssemblyno(), part.getPartno());
				// Parts saved before this one stay saved.
				if (voters == null)
					return "Please Check Your Internet";
				voterDao.saveVoters(part, voters);
			}
			return "Download Completed Successfully";
		}

		@Override
		protected void onPostExecute(String message) {
			mProgressDialog.dismiss();
			showToast(message);
		}
	}
}
