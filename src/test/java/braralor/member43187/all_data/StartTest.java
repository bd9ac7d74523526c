/*
 * Checks what a user sees on first start and on the home screen. The splash test answers each
 * permission request in turn, then checks that the activation form opens with its labels. The home
 * tests check the grid adapter and tile labels for the default brand name and for two others
 * written straight into app_info. tiles() reads the labels by asking the adapter for each cell.
 */
package braralor.member43187.all_data;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.GridView;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import braralor.member43187.all_data.activation.Activation;
import braralor.member43187.all_data.adapters.MainGridAdapter;
import braralor.member43187.all_data.adapters.MainGridAdapterMinister;
import braralor.member43187.all_data.adapters.MainGridAdapterSattadhish;
import braralor.member43187.all_data.db.DBConnection;

@RunWith(RobolectricTestRunner.class)
public class StartTest {

	@Test
	public void splashAsksEachPermissionThenOpensTheActivationFormInTheSeedsLanguage() throws Exception {
		Activity splash = Robolectric.buildActivity(SplashScreen.class).setup().get();
		List<String> asked = new ArrayList<String>();
		// Each allow makes the splash ask for the next permission, so six rounds collect every
		// request in order.
		for (int i = 0; i < 6; i++) {
			asked.add(shadowOf(splash).getLastRequestedPermission().requestedPermissions[0]);
			TestSupport.allow(splash, shadowOf(splash).getLastRequestedPermission());
		}
		// The order asked must equal the order of the screen's permisionsRequired array.
		assertEquals(Arrays.asList(((SplashScreen) splash).permisionsRequired), asked);
		TestSupport.finishTasks();
		// The next screen is started only after the splash's tasks finish.
		Intent next = shadowOf(splash).getNextStartedActivity();
		assertEquals(Activation.class.getName(), next.getComponent().getClassName());
		List<String> texts = TestSupport.texts(Robolectric.buildActivity(Activation.class, next).setup().get());
		// The texts are passed as the failure message, so a mismatch shows what the form actually
		// displayed.
		assertTrue(texts.toString(), texts.containsAll(Arrays.asList("वार्ड १२ प्रचार कार्यालय", "सक्रिय करा", "अटी व शर्ती")));
	}

	@Test
	public void homeShowsItsTilesCreditsNamesAndWhoItIsActivatedFor() {
		TestSupport.database(true);
		// The user name saved here is what the home shows after "Activated For :".
		TestSupport.context().getSharedPreferences("settings", 0).edit().putString("userName", "worker01").commit();
		MainActivity home = Robolectric.buildActivity(MainActivity.class).setup().get();
		assertEquals(MainGridAdapter.class, ((GridView) home.findViewById(R.id.homeGridView)).getAdapter().getClass());
		// The default brand shows seven tiles, including the charts tile.
		assertEquals(Arrays.asList("शोध", "याद्या", "सर्वेक्षण", "तक्ते", "इतर", "भाषा", "synclabels"), tiles(home));
		assertTrue(TestSupport.texts(home).containsAll(Arrays.asList("Ward 12", "शिरूर विधानसभा", "Campaign Election",
				"Activated For : worker01")));
	}

	@Test
	public void ministerAndSattadhishGetTheirOwnGridAndNoChartsTile() {
		TestSupport.database(true);
		String[] brands = { "Minister", "Sattadhish" };
		Class<?>[] adapters = { MainGridAdapterMinister.class, MainGridAdapterSattadhish.class };
		for (int i = 0; i < brands.length; i++) {
			// The brand name is rewritten before each home is built, because the home picks its
			// adapter during setup.
			new DBConnection(TestSupport.context()).openDataBase().execSQL("update app_info set brandname = ?",
					new Object[] { brands[i] });
			MainActivity home = Robolectric.buildActivity(MainActivity.class).setup().get();
			assertEquals(adapters[i], ((GridView) home.findViewById(R.id.homeGridView)).getAdapter().getClass());
			// Both brands show six tiles, the same labels without the charts tile.
			assertEquals(Arrays.asList("शोध", "याद्या", "सर्वेक्षण", "इतर", "भाषा", "synclabels"), tiles(home));
		}
	}

	/** The tiles' labels, each cell drawn in the one before it, as a scrolling grid recycles them. */
	static List<String> tiles(MainActivity home) {
		GridView grid = (GridView) home.findViewById(R.id.homeGridView);
		List<String> tiles = new ArrayList<String>();
		View cell = null;
		for (int i = 0; i < grid.getAdapter().getCount(); i++) {
			// A getView that does not relabel the view it is handed would show up here as a
			// repeated label.
			cell = grid.getAdapter().getView(i, cell, grid);
			tiles.add(((TextView) cell.findViewById(R.id.grid_item_label)).getText().toString());
		}
		return tiles;
	}
}
