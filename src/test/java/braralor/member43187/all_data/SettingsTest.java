/*
 * Checks settings that outlast a restart of the screen that set them: the home language, the print
 * and SMS field ticks, and the Other screen's symbol and help pages. chooseLanguage() taps the
 * home's sixth tile, picks a dialog item and builds the home that choice restarts. ticked() reads
 * which rows of a settings list are checked. Each test starts from a freshly reset database.
 */
package braralor.member43187.all_data;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Application;
import android.content.Intent;
import android.os.Looper;
import android.widget.GridView;
import android.widget.ListView;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;

import braralor.member43187.all_data.help.VoterHelpActivity;
import braralor.member43187.all_data.settings.NishaniActivity;
import braralor.member43187.all_data.settings.PrintSettingsActivity;
import braralor.member43187.all_data.settings.SMSSettingsActivity;

@RunWith(RobolectricTestRunner.class)
public class SettingsTest {
	Application app = (Application) TestSupport.context();

	@Before
	public void setUp() {
		TestSupport.database(true);
	}

	/** Picks a language from the home's language tile and gives the home it restarts. */
	MainActivity chooseLanguage(MainActivity home, int language) {
		// Position 5 is the language tile, the sixth label in each tile list.
		shadowOf((GridView) home.findViewById(R.id.homeGridView)).performItemClick(5);
		AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
		shadowOf(dialog).clickOnItem(language);
		// Idling the main looper runs the work the dialog click posted, so the restart intent is
		// queued before it is read.
		shadowOf(Looper.getMainLooper()).idle();
		return Robolectric.buildActivity(MainActivity.class, shadowOf(app).getNextStartedActivity()).setup().get();
	}

	@Test
	public void choosingHindiThenEnglishChangesTheHomesLabels() {
		MainActivity home = Robolectric.buildActivity(MainActivity.class).setup().get();
		// Dialog item 1 switches the labels to Hindi, and item 2 switches them back to English.
		MainActivity hindi = chooseLanguage(home, 1);
		assertEquals(Arrays.asList("खोज", "सूचियाँ", "सर्वेक्षण", "चार्ट", "अन्य", "भाषा", "synclabels"), StartTest.tiles(hindi));
		MainActivity english = chooseLanguage(hindi, 2);
		assertEquals(Arrays.asList("Search", "Lists", "Survey", "Charts", "Other", "Language", "synclabels"), StartTest.tiles(english));
		// The choice is also kept in BaseActivity's static fields, read here directly.
		assertEquals("e", BaseActivity.LANG_PREF);
		assertEquals("english", BaseActivity.LANG_NAME);
		assertTrue(TestSupport.texts(english).contains("Shirur Assembly"));
	}

	/** Which rows of a settings list are ticked. */
	static List<Integer> ticked(Activity screen) {
		ListView rows = (ListView) screen.findViewById(R.id.settings_ListView);
		List<Integer> ticked = new ArrayList<Integer>();
		for (int i = 0; i < rows.getCount(); i++)
			if (rows.isItemChecked(i))
				ticked.add(i);
		return ticked;
	}

	@Test
	public void printSettingsAreSavedAndReadBackAfterARestart() {
		PrintSettingsActivity print = Robolectric.buildActivity(PrintSettingsActivity.class).setup().get();
		// By default rows 0 to 6 are ticked and the rows after them are not.
		assertEquals(Arrays.asList(0, 1, 2, 3, 4, 5, 6), ticked(print));
		shadowOf((ListView) print.findViewById(R.id.settings_ListView)).performItemClick(8);
		shadowOf((ListView) print.findViewById(R.id.settings_ListView)).performItemClick(0);
		// A fresh screen reads back row 8 ticked and row 0 unticked. Each tap is therefore saved
		// at once, with no separate save step.
		assertEquals(Arrays.asList(1, 2, 3, 4, 5, 6, 8), ticked(Robolectric.buildActivity(PrintSettingsActivity.class).setup().get()));
	}

	@Test
	public void smsSettingsTickAllButAssemblyNameAndSplitAndATapSavesItsRow() {
		SMSSettingsActivity sms = Robolectric.buildActivity(SMSSettingsActivity.class).setup().get();
		// Six rows start ticked, and row 6 is not among them.
		assertEquals(Arrays.asList(0, 1, 2, 3, 4, 5), ticked(sms));
		shadowOf((ListView) sms.findViewById(R.id.settings_ListView)).performItemClick(6);
		// Ticking row 6 writes sms_assembly_name as true to the "settings" preferences.
		assertTrue(app.getSharedPreferences("settings", 0).getBoolean("sms_assembly_name", false));
	}

	/** Taps the Other screen's row with this label and opens the screen it starts. */
	<T extends Activity> T tapOther(String label, Class<T> screen) {
		Intent started = TestSupport.tapOther(label);
		// Checked first, so a tap that opens the wrong screen fails on the class name rather than
		// later on a missing view.
		assertEquals(screen.getName(), started.getComponent().getClassName());
		return Robolectric.buildActivity(screen, started).setup().get();
	}

	@Test
	public void symbolShowsThePartyAndSymbolAndHelpItsText() {
		TextView symbol = (TextView) tapOther("symbol", NishaniActivity.class).findViewById(R.id.text);
		// Party and symbol are shown as two lines in one text view.
		assertEquals("पक्ष : उदाहरण पक्ष\nनिशाणी : दिवा", symbol.getText().toString());
		TextView help = (TextView) tapOther("help", VoterHelpActivity.class).findViewById(R.id.text);
		assertTrue(help.getText().toString().startsWith("Help"));
	}
}
