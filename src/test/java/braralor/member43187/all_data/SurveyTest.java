/*
 * Checks the survey options against a VendorServer started before each test and stopped after it.
 * setUp builds the options list that tapOption() clicks, and each click drains background tasks.
 * at() sets the GPS last known location that sending reads. One test sends two locations and reads
 * them back as the history map's markers, and another checks that nothing is sent when no location
 * is known. The last lists the survey files named by the server's app info.
 */
package braralor.member43187.all_data;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Context;
import android.location.Location;
import android.location.LocationManager;
import android.widget.ListView;

import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.SupportMapFragment;

import java.util.Arrays;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

import braralor.member43187.all_data.db.VoterDao;
import braralor.member43187.all_data.net.NetworkUtil;
import braralor.member43187.all_data.survey.SurveyOptionsActivity;
import braralor.member43187.all_data.survey.ViewLocationHistoryActivity;
import vendor.VendorServer;

@RunWith(RobolectricTestRunner.class)
public class SurveyTest {
	Application app = (Application) TestSupport.context();
	VendorServer server;
	ListView options;

	@Before
	public void setUp() throws Exception {
		server = TestSupport.startServer();
		TestSupport.device();
		TestSupport.database(true);
		// Built after the database reset, so the options screen reads the fresh app info.
		options = (ListView) Robolectric.buildActivity(SurveyOptionsActivity.class).setup().get().findViewById(R.id.listsListView);
	}

	@After
	public void tearDown() {
		server.stop();
	}

	void tapOption(int position) throws Exception {
		shadowOf(options).performItemClick(position);
		TestSupport.finishTasks();
	}

	void at(double latitude, double longitude) {
		Location location = new Location(LocationManager.GPS_PROVIDER);
		location.setLatitude(latitude);
		location.setLongitude(longitude);
		// Setting this through the shadow LocationManager gives the GPS provider a last known fix.
		shadowOf((LocationManager) app.getSystemService(Context.LOCATION_SERVICE))
				.setLastKnownLocation(LocationManager.GPS_PROVIDER, location);
	}

	@Test
	public void sentLocationsComeBackAsTheHistoryMapsMarkersWithTheCameraOnTheLast() throws Exception {
		at(18.52, 73.85);
		// Option 0 sends the current location, and option 1 opens the history map.
		tapOption(0);
		assertEquals("Location Sent", ShadowToast.getTextOfLatestToast());
		at(18.53, 73.86);
		tapOption(0);
		tapOption(1);
		ViewLocationHistoryActivity history = Robolectric.buildActivity(ViewLocationHistoryActivity.class,
				shadowOf(app).getNextStartedActivity()).setup().get();
		// Drained after the screen is built, so the history fetch has filled the map before it is
		// inspected.
		TestSupport.finishTasks();
		GoogleMap map = ((SupportMapFragment) history.getSupportFragmentManager().findFragmentById(R.id.googleMap)).getMap();
		assertEquals(2, map.getMarkers().size());
		// Markers keep the order in which locations were sent, so the first holds the first
		// latitude, 18.52.
		assertEquals(18.52, map.getMarkers().get(0).getPosition().latitude, 0);
		// The first camera move targets the last location sent, longitude 73.86, and the second
		// sets zoom 16.
		assertEquals(73.86, map.getCameraMoves().get(0).target.longitude, 0);
		assertEquals(16, map.getCameraMoves().get(1).zoom, 0);
	}

	@Test
	public void noKnownLocationSendsNothing() throws Exception {
		tapOption(0);
		assertEquals("Location not known yet", ShadowToast.getTextOfLatestToast());
		// With no location set, the toast appears and the server records no SaveSurveyLocation
		// request.
		assertTrue(server.received("SaveSurveyLocation").isEmpty());
	}

	@Test
	public void surveyFilesOfTheSurveyServerAreListed() throws Exception {
		VoterDao voterDao = new VoterDao(app);
		voterDao.updateAppInfo(new NetworkUtil().getAppInfoFromServer("43187", "356938035643809", false),
				voterDao.getApplicationInformation(), false);
		// The options list is rebuilt because the one from setUp was built before the new app info
		// was stored.
		options = (ListView) Robolectric.buildActivity(SurveyOptionsActivity.class).setup().get().findViewById(R.id.listsListView);
		tapOption(2);
		// The file names come back from the server in this order.
		assertEquals(Arrays.asList("booth_list.txt", "ward12_form.txt"),
				Arrays.asList(shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getItems()));
	}
}
