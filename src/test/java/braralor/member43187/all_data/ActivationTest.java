/*
 * Robolectric tests of activation and the screens around it. They cover the form's checks and
 * terms link, and a correct key storing the details, reporting them to a local test server and
 * opening the home screen. They also cover routing when the app is already activated, SMS-blocked
 * or blocked, as well as re-activation, block and unblock by SMS, and the crash report flow.
 * TestSupport prepares the database (true for an already activated app, as the routing tests
 * expect), the device and the server. Results are read back through VoterDao, preferences, started
 * intents and toasts.
 */
package braralor.member43187.all_data;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.content.SharedPreferences;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.TextView;

import java.io.ByteArrayOutputStream;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import braralor.member43187.all_data.activation.Activation;
import braralor.member43187.all_data.activation.Blocked;
import braralor.member43187.all_data.activation.TermsCondition;
import braralor.member43187.all_data.crashreport.ExceptionHandler;
import braralor.member43187.all_data.crashreport.SendCrashedReportActivity;
import braralor.member43187.all_data.db.DBConnection;
import braralor.member43187.all_data.db.VoterDao;
import vendor.VendorServer;

@RunWith(RobolectricTestRunner.class)
public class ActivationTest {
	Application app = (Application) TestSupport.context();

	/** Fills the form and taps Activate; gives the message shown. */
	static String activate(Activation form, String user, String mobile, String candidate, String key, boolean terms) {
		((EditText) form.findViewById(R.id.username)).setText(user);
		((EditText) form.findViewById(R.id.contact_no)).setText(mobile);
		((EditText) form.findViewById(R.id.candidate_name)).setText(candidate);
		((EditText) form.findViewById(R.id.activation_key)).setText(key);
		((CheckBox) form.findViewById(R.id.checkBoxTerms)).setChecked(terms);
		// The tests call the click handler directly, with a null View.
		form.activateApp(null);
		// Reads the message the form wrote into msg. Each call overwrites it, so each assert sees
		// only its own check.
		return ((TextView) form.findViewById(R.id.msg)).getText().toString();
	}

	void storeKey() {
		// There is no where clause, so every activation row gets the key KEY-7, which the form
		// compares against.
		new DBConnection(app).openDataBase().execSQL("update activation set key = ?", new Object[] { "KEY-7" });
	}

	@Test
	public void formShowsEachCheckAndTermsOpensThem() {
		TestSupport.database(false);
		storeKey();
		Activation form = Robolectric.buildActivity(Activation.class).setup().get();
		// Each call changes one input from an otherwise valid set, so each assert pins one check.
		// Here the empty mobile number gives the generic missing-field message.
		assertEquals("Please Fill All Information", activate(form, "worker01", "", "Candidate", "KEY-7", true));
		assertEquals("Invalid Name - Special Chars Not Allowed", activate(form, "worker#1", "5550100002", "C", "KEY-7", true));
		// "555010" has six digits and is rejected as a mobile number. "work" on the next line has
		// four characters, under the six a user name needs.
		assertEquals("Invalid Mobile Number", activate(form, "worker01", "555010", "C", "KEY-7", true));
		assertEquals("Please Enter User Name - Min 6 Characters", activate(form, "work", "5550100002", "C", "KEY-7", true));
		assertEquals("Enter Key", activate(form, "worker01", "5550100002", "C", "", true));
		assertEquals("Please accept terms and conditions", activate(form, "worker01", "5550100002", "C", "KEY-7", false));
		// KEY-8 differs from the stored KEY-7. The next test's lower-case key-7 is accepted, so
		// the key match ignores case.
		assertEquals("Wrong Key", activate(form, "worker01", "5550100002", "C", "KEY-8", true));
		// None of the failed attempts may activate the app.
		assertFalse(new VoterDao(app).getActivationInfo().isActivated());
		form.showTerms(null);
		// The terms link starts TermsCondition. That intent is fed back into Robolectric to build
		// the screen and check its text.
		Intent terms = shadowOf(form).getNextStartedActivity();
		TextView text = (TextView) Robolectric.buildActivity(TermsCondition.class, terms).setup().get().findViewById(R.id.text);
		assertTrue(text.getText().toString().startsWith("Terms and Conditions"));
	}

	@Test
	public void theRightKeyStoresAndReportsTheDetailsAndOpensTheHome() throws Exception {
		VendorServer server = TestSupport.startServer();
		TestSupport.device();
		VoterDao voterDao = TestSupport.database(false);
		storeKey();
		Activation form = Robolectric.buildActivity(Activation.class).setup().get();
		// A lower-case key still activates against the stored KEY-7.
		activate(form, "worker01", "5550100002", "Candidate", "key-7", true);
		// Runs the pending background work, including the report to the server, before the asserts
		// read its effects.
		TestSupport.finishTasks();
		assertTrue(voterDao.getActivationInfo().isActivated());
		// The first AppDownloadsEntry request the server received carries the entered contact
		// number as contactNo.
		assertEquals("5550100002", server.received("AppDownloadsEntry").get(0).get("contactNo"));
		// updated is true once the report has reached the server.
		assertTrue(voterDao.getActivationDetails().isUpdated());
		// The home screen is built from the intent the form started, and it must show the
		// activated user name.
		MainActivity home = Robolectric.buildActivity(MainActivity.class, shadowOf(form).getNextStartedActivity()).setup().get();
		assertTrue(TestSupport.texts(home).contains("Activated For : worker01"));
		server.stop();
	}

	@Test
	public void blockedSmsBlockedAndActivatedStarts() {
		VoterDao voterDao = TestSupport.database(true);
		// When already activated, Activation finishes itself and starts MainActivity.
		assertEquals(MainActivity.class.getName(), startActivation().getComponent().getClassName());
		SharedPreferences settings = app.getSharedPreferences("settings", 0);
		settings.edit().putBoolean("smsblocked", true).commit();
		// With smsblocked set, nothing is started and a toast explains why.
		assertEquals(null, startActivation());
		assertEquals("Blocked By Owner !", ShadowToast.getTextOfLatestToast());
		// blocked = 1 in the database sends the user to Blocked, even with smsblocked still set.
		new DBConnection(app).openDataBase().execSQL("update activation set blocked = ?", new Object[] { 1 });
		assertEquals(Blocked.class.getName(), startActivation().getComponent().getClassName());
	}

	Intent startActivation() {
		Activation activation = Robolectric.buildActivity(Activation.class).setup().get();
		// Each routing case ends the Activation screen during setup. getNextStartedActivity then
		// gives the intent it started, or null when none was started.
		assertTrue(activation.isFinishing());
		return shadowOf(app).getNextStartedActivity();
	}

	@Test
	public void reactivateShowsTheFormAgainKeepingTheKey() {
		VoterDao voterDao = TestSupport.database(true);
		storeKey();
		// tapOther drives the home screen's re-activate action and returns the intent it started.
		Intent started = TestSupport.tapOther("re-activate");
		assertFalse(voterDao.getActivationInfo().isActivated());
		// Re-activation clears the activated state but keeps the stored key.
		assertEquals("KEY-7", voterDao.getActivationInfo().getKey());
		Activation form = Robolectric.buildActivity(Activation.class, started).setup().get();
		// The app is no longer activated, so the form stays open instead of routing away.
		assertFalse(form.isFinishing());
	}

	/** An SMS-DELIVER PDU from an international number, its text one GSM 7-bit character. */
	static byte[] pdu(String from, char text) {
		ByteArrayOutputStream pdu = new ByteArrayOutputStream();
		pdu.write(0); // no SMSC
		pdu.write(4); // SMS-DELIVER
		// The address length counts digits, not bytes: 12 for the numbers used here.
		pdu.write(from.length());
		pdu.write(0x91);
		// Digits are written in pairs with their order swapped in each byte, so "91" becomes 0x19.
		// An odd-length number would read past its end.
		for (int i = 0; i < from.length(); i += 2)
			pdu.write(Character.digit(from.charAt(i + 1), 16) << 4 | Character.digit(from.charAt(i), 16));
		// The char is cast to a byte, so only characters below 128 come through as written.
		pdu.write(new byte[] { 0, 0, 0x62, 0x21, 0x61, 0x21, 0, 0, 0, 1, (byte) text }, 0, 11);
		return pdu.toByteArray();
	}

	static void sms(String from, char text) {
		// The PDU goes in the pdus extra as an array of byte arrays, the form an SMS broadcast
		// carries.
		Intent sms = new Intent("android.provider.Telephony.SMS_RECEIVED").putExtra("pdus", new Object[] { pdu(from, text) });
		TestSupport.context().sendBroadcast(sms);
		// Idling the main looper runs the queued broadcast before the caller's asserts.
		shadowOf(android.os.Looper.getMainLooper()).idle();
	}

	@Test
	public void smsFromTheOwnerOrTheContactNumberBlocksAndUnblocks() {
		TestSupport.database(false);
		SharedPreferences settings = app.getSharedPreferences("settings", 0);
		// B from one number sets smsblocked and A from another clears it. B from a third number
		// then leaves it cleared.
		sms("915550100000", 'B');
		assertTrue(settings.getBoolean("smsblocked", false));
		sms("915550100001", 'A');
		// The default is the opposite of the expected value, so the assert passes only if false
		// was actually stored.
		assertFalse(settings.getBoolean("smsblocked", true));
		sms("915550199999", 'B');
		assertFalse(settings.getBoolean("smsblocked", true));
	}

	@Test
	public void anUncaughtExceptionOpensTheCrashReportWhichEmailsIt() {
		TestSupport.database(false);
		// Called directly with the app context, rather than by throwing the exception.
		new ExceptionHandler(app).uncaughtException(Thread.currentThread(), new IllegalStateException("no voters table"));
		Intent report = shadowOf(app).getNextStartedActivity();
		// The Error extra carries the exception's class name and message.
		assertTrue(report.getStringExtra("Error").contains("IllegalStateException: no voters table"));
		SendCrashedReportActivity screen = Robolectric.buildActivity(SendCrashedReportActivity.class, report).setup().get();
		assertTrue(TestSupport.texts(screen).contains(report.getStringExtra("Error")));
		screen.emailCrashReport(null);
		Intent mail = shadowOf(app).getNextStartedActivity();
		// The mail intent is a mailto link with the report as its text.
		assertEquals("mailto:support@mail.example", mail.getDataString());
		assertEquals(report.getStringExtra("Error"), mail.getStringExtra(Intent.EXTRA_TEXT));
	}
}
