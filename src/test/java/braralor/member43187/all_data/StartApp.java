/*
 * Drives the app from the launcher intent in a loop until it goes quiet, printing every screen it
 * builds. On each pass the main looper is idled and at most one event is handled, in this order: a
 * new permission request is allowed, a started service is created and run, or a started activity
 * is built with show(). Any handled event restarts the quiet timer. The loop ends once the current
 * activity is not finishing and 4000 ms have passed since the last event.
 */
package braralor.member43187.all_data;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.app.Service;
import android.content.Intent;
import android.os.Looper;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;

/**
 * Starts the app as a user does, with the server stand-in running: from the launcher activity the
 * manifest declares, tapping Allow on each permission asked, running the screens' tasks and the
 * services they start. Prints each screen it reaches. Run: mvn test -Dtest=StartApp
 */
@RunWith(RobolectricTestRunner.class)
public class StartApp {
	@Test
	public void start() throws Exception {
		System.out.println("Server stand-in at " + TestSupport.startServer().baseUrl());
		TestSupport.device();
		Application app = (Application) TestSupport.context();
		Intent launch = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
		Activity activity = show(launch);
		// The last request stays readable after it is answered, so it is remembered here to avoid
		// allowing the same request twice.
		ShadowActivity.PermissionsRequest answered = null;
		long quietSince = System.currentTimeMillis();
		// A finishing activity keeps the loop running regardless of the timer, because the screen
		// that replaces it has not been started yet.
		while (activity.isFinishing() || System.currentTimeMillis() - quietSince < 4000) {
			shadowOf(Looper.getMainLooper()).idle();
			ShadowActivity.PermissionsRequest asked = shadowOf(activity).getLastRequestedPermission();
			Intent next = shadowOf(app).getNextStartedActivity();
			Intent service = shadowOf(app).getNextStartedService();
			// Requests are compared by identity: a new request object counts as a new question
			// even if it asks for the same permission.
			if (asked != null && asked != answered) {
				System.out.println("Allow " + asked.requestedPermissions[0]);
				answered = asked;
				TestSupport.allow(activity, asked);
			} else if (service != null) {
				System.out.println("Service " + service.getComponent().getClassName());
				// The service is created and then given one start command, with flags 0 and start
				// id 1.
				Robolectric.buildService(Class.forName(service.getComponent().getClassName()).asSubclass(Service.class),
						service).create().startCommand(0, 1);
			} else if (next != null && next.getComponent() != null) {
				activity = show(next);
			} else if (next == null) {
				// Nothing was queued, so the loop waits 100 ms and the timer keeps running.
				Thread.sleep(100);
				continue;
			}
			quietSince = System.currentTimeMillis();
		}
		System.out.println("Stopped at " + activity.getClass().getName());
	}

	private Activity show(Intent intent) throws Exception {
		// The screen class is loaded by name from the intent's component.
		Activity activity = Robolectric.buildActivity(
				Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class), intent).setup().get();
		System.out.println("Screen: " + activity.getClass().getName());
		for (String text : TestSupport.texts(activity))
			System.out.println("  " + text);
		return activity;
	}
}
