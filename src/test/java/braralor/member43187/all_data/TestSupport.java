package braralor.member43187.all_data;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.AsyncTask;
import android.os.Looper;
import android.telephony.TelephonyManager;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.TextView;

import com.google.gson.JsonParser;

import java.nio.file.Files;
import java.nio.file.Paths;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;

import braralor.member43187.all_data.db.VoterDao;
import braralor.member43187.all_data.model.AssemblyPartBean;
import braralor.member43187.all_data.settings.SettingsActivity;
import vendor.VendorServer;

/**
 * What the tests and the start share: the server stand-in, the device, the app's own set-up steps,
 * waiting for background tasks and reading a screen.
 */
public class TestSupport {

	/** Starts the server stand-in and points NetworkUtil at it. */
	public static VendorServer startServer() throws Exception {
		VendorServer server = VendorServer.start(0);
		System.setProperty("vendor.api", server.baseUrl());
		return server;
	}

	public static Context context() {
		return RuntimeEnvironment.getApplication();
	}

	/** This device: its id, as the phone gives it. */
	public static void device() {
		shadowOf((TelephonyManager) context().getSystemService(Context.TELEPHONY_SERVICE)).setDeviceId("356938035643809");
	}

	/**
	 * The app as the splash leaves it (permissions allowed, labels loaded), optionally activated
	 * behind the check.
	 */
	public static VoterDao database(boolean activated) {
		shadowOf((Application) context()).grantPermissions("android.permission.READ_PHONE_STATE",
				"android.permission.ACCESS_FINE_LOCATION");
		VoterDao voterDao = new VoterDao(context());
		if (activated)
			voterDao.activateApp("356938035643809", "worker01", "5550100002", "", "Candidate");
		voterDao.initializeLanguageAndLable();
		return voterDao;
	}

	/** Answers a permission request as a user tapping Allow does. */
	public static void allow(Activity activity, ShadowActivity.PermissionsRequest asked) {
		shadowOf((Application) context()).grantPermissions(asked.requestedPermissions);
		Intent answer = new Intent().putExtra(PackageManager.EXTRA_REQUEST_PERMISSIONS_NAMES, asked.requestedPermissions)
				.putExtra(PackageManager.EXTRA_REQUEST_PERMISSIONS_RESULTS, new int[] { PackageManager.PERMISSION_GRANTED });
		shadowOf(activity).internalCallDispatchActivityResult("@android:requestPermissions:", asked.requestCode,
				Activity.RESULT_OK, answer);
	}

	/** Stores the server stand-in's two parts (101/1 and 101/2) as downloaded, through the app's own code. */
	public static void voters(VoterDao voterDao) throws Exception {
		for (int part = 1; part <= 2; part++) {
			AssemblyPartBean bean = new AssemblyPartBean();
			bean.setAssemblyno(101);
			bean.setPartno(part);
			bean.setDataversion(1);
			bean.setDescription("");
			voterDao.saveVoters(bean, JsonParser.parseString(new String(Files.readAllBytes(
					Paths.get("stubs/server/data/voters/101_" + part + ".json")), "UTF-8")).getAsJsonArray());
		}
	}

	/** Taps the Other screen's row with this label, as a user does, and gives what the tap starts. */
	public static Intent tapOther(String label) {
		ListView rows = (ListView) Robolectric.buildActivity(SettingsActivity.class).setup().get().findViewById(R.id.listsListView);
		for (int i = 0; i < rows.getCount(); i++)
			if (rows.getItemAtPosition(i).equals(BaseActivity.braralorLabels.get(label)))
				shadowOf(rows).performItemClick(i);
		return shadowOf((Application) context()).getNextStartedActivity();
	}

	/**
	 * Waits for the app's AsyncTasks, which run one at a time, to end, then runs on the main looper
	 * what they posted.
	 */
	public static void finishTasks() throws InterruptedException {
		CountDownLatch done = new CountDownLatch(1);
		AsyncTask.SERIAL_EXECUTOR.execute(done::countDown);
		if (!done.await(30, TimeUnit.SECONDS))
			throw new AssertionError("tasks still running");
		shadowOf(Looper.getMainLooper()).idle();
	}

	/** The texts the screen shows, its action bar's included. */
	public static List<String> texts(Activity activity) {
		List<String> texts = new ArrayList<String>();
		collect(activity.getWindow().getDecorView(), texts);
		return texts;
	}

	private static void collect(View view, List<String> texts) {
		if (view.getVisibility() != View.VISIBLE)
			return;
		if (view instanceof TextView && ((TextView) view).getText().length() > 0)
			texts.add(((TextView) view).getText().toString());
		if (view instanceof ViewGroup) {
			for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++)
				collect(((ViewGroup) view).getChildAt(i), texts);
		}
	}
}
