/*
 * Exercises the data screens against a VendorServer started before each test and stopped after it:
 * downloading and updating parts, photos, deleting a part, and backup with restore. open() builds
 * a screen and drains its background tasks. tapRow() clicks a row of a screen's list and drains
 * again. stored() reduces the database to one string, so each step's effect is checked with a
 * single comparison. setUp runs in order: server, device, then a fresh database.
 */
package braralor.member43187.all_data;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Application;
import android.content.DialogInterface;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.List;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

import braralor.member43187.all_data.data.BackupActivity;
import braralor.member43187.all_data.data.MasterDataImportActivityOnline;
import braralor.member43187.all_data.data.RestoreActivity;
import braralor.member43187.all_data.data.UpdateMasterDataActivityOnline;
import braralor.member43187.all_data.db.VoterDao;
import braralor.member43187.all_data.model.AssemblyPartBean;
import braralor.member43187.all_data.net.NetworkUtil;
import braralor.member43187.all_data.searchvoter.SearchVoterActivity;
import braralor.member43187.all_data.settings.DeleteVotersActivity;
import braralor.member43187.all_data.settings.PhotosActivity;
import vendor.VendorServer;

@RunWith(RobolectricTestRunner.class)
public class DataTest {
	Application app = (Application) TestSupport.context();
	VendorServer server;
	VoterDao voterDao;

	@Before
	public void setUp() throws Exception {
		server = TestSupport.startServer();
		TestSupport.device();
		voterDao = TestSupport.database(true);
	}

	@After
	public void tearDown() {
		server.stop();
	}

	<T extends Activity> T open(Class<T> screen) throws Exception {
		T activity = Robolectric.buildActivity(screen).setup().get();
		// Called twice so that tasks queued while the first call runs also finish before the
		// screen is returned.
		TestSupport.finishTasks();
		TestSupport.finishTasks();
		return activity;
	}

	static void tapRow(Activity screen, int position) throws Exception {
		shadowOf((ListView) screen.findViewById(R.id.listsListView)).performItemClick(position);
		TestSupport.finishTasks();
	}

	/** Each downloaded part as "assembly/part v dataversion description", and the voters stored. */
	String stored() {
		List<String> parts = new ArrayList<String>();
		for (AssemblyPartBean part : voterDao.getDownloadedAssemblyParts())
			parts.add(part.getAssemblyno() + "/" + part.getPartno() + " v" + part.getDataversion() + " " + part.getDescription());
		// Example: "[101/1 v2 मालेगाव - जिल्हा परिषद शाळा] 4" means one part, assembly 101 part 1
		// at data version 2 with that description, plus a count of 4 from a search with empty
		// text.
		return parts + " " + voterDao.searchVoters("", null, "").size();
	}

	@Test
	public void downloadingAPartStoresItsVotersAndVersionsAndADownloadAgainReplacesThem() throws Exception {
		MasterDataImportActivityOnline download = open(MasterDataImportActivityOnline.class);
		// The server offers two parts, so the download list has two rows.
		assertEquals(2, ((ListView) download.findViewById(R.id.listsListView)).getCount());
		tapRow(download, 0);
		assertEquals("Download Completed Successfully", ShadowToast.getTextOfLatestToast());
		assertEquals("[101/1 v2 मालेगाव - जिल्हा परिषद शाळा] 4", stored());
		// A second download of the same part still gives 4 voters, not 8, so the download replaces
		// the part's voters instead of adding to them.
		tapRow(download, 0);
		assertEquals("[101/1 v2 मालेगाव - जिल्हा परिषद शाळा] 4", stored());
		// With the server stopped, opening the screen only shows the connectivity toast.
		server.stop();
		open(MasterDataImportActivityOnline.class);
		assertEquals("Please Check Your Internet", ShadowToast.getTextOfLatestToast());
	}

	@Test
	public void updateDownloadsAgainOnlyThePartsWithANewerDataversion() throws Exception {
		// The seeded voters hold parts 101/1 and 101/2, both at version 1.
		TestSupport.voters(voterDao);
		open(UpdateMasterDataActivityOnline.class);
		// Only 101/1 moves to v2 and gains its description, while 101/2 stays at v1 with no
		// description. The total of 7 voters is unchanged.
		assertEquals("[101/1 v2 मालेगाव - जिल्हा परिषद शाळा, 101/2 v1 ] 7", stored());
		open(UpdateMasterDataActivityOnline.class);
		// The second run finds no newer data version, so it reports that the data is up to date.
		assertEquals("Data is up to date", ShadowToast.getTextOfLatestToast());
	}

	@Test
	public void photosLandUnderTheNamesTheSearchRowsShow() throws Exception {
		voterDao.updateAppInfo(new NetworkUtil().getAppInfoFromServer("43187", "356938035643809", false),
				voterDao.getApplicationInformation(), false);
		TestSupport.voters(voterDao);
		PhotosActivity photos = open(PhotosActivity.class);
		photos.downloadPhotos(null);
		TestSupport.finishTasks();
		// The count matches the rows checked below: the first three search rows get a photo and
		// the fourth gets none.
		assertEquals("3 photos downloaded", ((TextView) photos.findViewById(R.id.txtStatus)).getText().toString());
		ListView rows = (ListView) open(SearchVoterActivity.class).findViewById(R.id.voterListView);
		for (int i = 0; i < 4; i++) {
			ImageView photo = (ImageView) rows.getAdapter().getView(i, null, rows).findViewById(R.id.photo);
			if (i < 3)
				assertNotNull(photo.getDrawable());
			else
				assertNull(photo.getDrawable());
		}
	}

	@Test
	public void deleteRemovesTheChosenPartOnly() throws Exception {
		TestSupport.voters(voterDao);
		// Row 0 is the first downloaded part, 101/1. The delete only happens after the dialog's
		// positive button is clicked.
		tapRow(open(DeleteVotersActivity.class), 0);
		AlertDialog confirm = ShadowAlertDialog.getLatestAlertDialog();
		confirm.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
		TestSupport.finishTasks();
		// Only 101/2 and its 3 voters remain, so the deleted part held the other 4 of the 7.
		assertEquals("[101/2 v1 ] 3", stored());
	}

	@Test
	public void aRestoredBackupBringsBackTheVotersDeletedAfterIt() throws Exception {
		TestSupport.voters(voterDao);
		BackupActivity backup = open(BackupActivity.class);
		backup.backUp(null);
		TestSupport.finishTasks();
		// With the name field empty, the backup file goes under /election/backup/ with a Backup_
		// prefix.
		assertTrue(((TextView) backup.findViewById(R.id.txtStatus)).getText().toString().contains("/election/backup/Backup_"));
		((EditText) backup.findViewById(R.id.backupName)).setText("ward/12");
		backup.backUp(null);
		TestSupport.finishTasks();
		assertEquals("Backup Failed", ((TextView) backup.findViewById(R.id.txtStatus)).getText().toString());
		// Voters are deleted after the backup, so only a restore can bring the count back to 7.
		voterDao.deleteVoters(voterDao.getDownloadedAssemblyParts().get(0));
		tapRow(open(RestoreActivity.class), 0);
		assertEquals("Restore Completed Successfully", ShadowToast.getTextOfLatestToast());
		// Both parts come back at version 1 with their full 7 voters, as they stood when the first
		// backup was taken.
		assertEquals("[101/1 v1 , 101/2 v1 ] 7", stored());
	}
}
