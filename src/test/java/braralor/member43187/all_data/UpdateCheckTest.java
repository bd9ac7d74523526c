/*
 * Robolectric tests of the update check and the label sync, each run against a fresh local
 * VendorServer. setUp starts the server, sets the phone's device id and builds an activated
 * database through TestSupport. Each test then starts DataUpdateCheckService or calls
 * MainActivity.syncLabels. It waits with TestSupport.finishTasks and checks what changed: the
 * database, the settings preferences, files on external storage, the next started activity and the
 * calls the server recorded. tearDown stops the server after every test, so no test sees another's
 * recorded calls.
 */
package braralor.member43187.all_data;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.os.Environment;

import com.google.gson.JsonArray;

import java.io.File;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import braralor.member43187.all_data.activation.Activation;
import braralor.member43187.all_data.activation.Blocked;
import braralor.member43187.all_data.data.DataUpdateCheckService;
import braralor.member43187.all_data.data.UpdateMasterDataActivityOnline;
import braralor.member43187.all_data.db.DBConnection;
import braralor.member43187.all_data.db.VoterDao;
import braralor.member43187.all_data.model.AssemblyPartBean;
import vendor.VendorServer;

@RunWith(RobolectricTestRunner.class)
public class UpdateCheckTest {
	VendorServer server;
	VoterDao voterDao;
	Application app = (Application) TestSupport.context();

	@Before
	public void setUp() throws Exception {
		server = TestSupport.startServer();
		TestSupport.device();
		// true activates the app as worker01, the user name the first test expects the server to
		// receive with AppDownloadsEntry.
		voterDao = TestSupport.database(true);
	}

	@After
	public void tearDown() {
		server.stop();
	}

	/** Runs the service once, as Activation starts it, and gives what it opened. */
	Intent runService() throws Exception {
		Robolectric.buildService(DataUpdateCheckService.class).create().startCommand(0, 1);
		// finishTasks lets the work queued on AsyncTask's serial executor and the main looper end
		// before the opened activity is read. Robolectric's getNextStartedActivity gives null when
		// nothing was opened.
		TestSupport.finishTasks();
		return shadowOf(app).getNextStartedActivity();
	}

	@Test
	public void serviceReportsDetailsOnceUpdatesAppInfoAndOpensTheUpdateForANewerPart() throws Exception {
		AssemblyPartBean part = new AssemblyPartBean();
		part.setAssemblyno(101);
		part.setPartno(1);
		part.setDataversion(1);
		part.setDescription("");
		// Stores part 101/1 at data version 1 with no voters; the test expects this stored part to
		// make the service open UpdateMasterDataActivityOnline.
		voterDao.saveVoters(part, new JsonArray());
		Intent opened = runService();
		assertEquals(UpdateMasterDataActivityOnline.class.getName(), opened.getComponent().getClassName());
		assertEquals("worker01", server.received("AppDownloadsEntry").get(0).get("userName"));
		assertTrue(voterDao.getActivationDetails().isUpdated());
		assertEquals(server.baseUrl() + "/data", voterDao.getApplicationInformation().getDataServerUrl());
		assertTrue(app.getSharedPreferences("settings", 0).getBoolean("is_import_from_server", false));
		assertTrue(new File(Environment.getExternalStorageDirectory(), "election/.43187/splash.png").exists());
		// The second run checks that the download report is sent only once: the recorded
		// AppDownloadsEntry calls stay at one.
		runService();
		assertEquals(1, server.received("AppDownloadsEntry").size());
	}

	@Test
	public void labelSyncReplacesTheLabelsAndTheHomeShowsThemAfterItsRestart() throws Exception {
		voterDao.selectlanguage(voterDao.getLanguages().get(2));
		voterDao.initializeLanguageAndLable();
		Robolectric.buildActivity(MainActivity.class).setup().get().syncLabels();
		TestSupport.finishTasks();
		// The restart is built from the intent the sync started, so the new MainActivity reads the
		// labels the sync stored.
		MainActivity restarted = Robolectric.buildActivity(MainActivity.class, shadowOf(app).getNextStartedActivity()).setup().get();
		assertEquals("Find Voter", StartTest.tiles(restarted).get(0));
	}

	@Test
	public void noAnswerFromTheServerLeavesTheLocalDataAsItWas() throws Exception {
		// With the server stopped, every call the app makes fails to connect.
		server.stop();
		Robolectric.buildActivity(MainActivity.class).setup().get().syncLabels();
		TestSupport.finishTasks();
		voterDao.initializeLanguageAndLable();
		// The search label stays what initializeLanguageAndLable loaded from the local data.
		assertEquals("शोध", BaseActivity.braralorLabels.get("search"));
		runService();
		assertEquals("", voterDao.getApplicationInformation().getDataServerUrl());
		assertFalse(voterDao.getActivationDetails().isUpdated());
	}

	@Test
	public void aBlockedAnswerMakesTheNextStartShowBlocked() throws Exception {
		new DBConnection(app).openDataBase().execSQL("update app_info set app_id = ?", new Object[] { "99999" });
		runService();
		Activation activation = Robolectric.buildActivity(Activation.class).setup().get();
		assertTrue(activation.isFinishing());
		assertEquals(Blocked.class.getName(), shadowOf(app).getNextStartedActivity().getComponent().getClassName());
	}
}
