/*
 * Lists the file names in election/backup on external storage, sorted by name. The tapped file is
 * copied over the database, then the selected language and its labels are reloaded from the
 * restored data.
 */
package braralor.member43187.all_data.data;

import android.os.Bundle;
import android.os.Environment;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;

import java.io.File;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;

import braralor.member43187.all_data.BaseActivity;
import braralor.member43187.all_data.R;
import braralor.member43187.all_data.adapters.ListsArrayAdapter;
import braralor.member43187.all_data.db.DBConnectionForBackup;
import braralor.member43187.all_data.db.VoterDao;

/**
 * Lists the backups in election/backup. The chosen one replaces the database.
 */
public class RestoreActivity extends BaseActivity {

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_lists);
		setTypeFace();
		setActionBarTitle(braralorLabels.get("restore"), R.layout.titleview);
		final String backupHome = Environment.getExternalStorageDirectory() + "/election/backup";
		String[] names = new File(backupHome).list();
		// File.list returns null when the folder is missing or can't be read; the list is then
		// empty.
		final ArrayList<String> backups = new ArrayList<String>(Arrays.asList(names == null ? new String[0] : names));
		Collections.sort(backups);
		ListView listsListView = (ListView) findViewById(R.id.listsListView);
		listsListView.setAdapter(new ListsArrayAdapter(getApplicationContext(), R.layout.lists_view, backups));
		listsListView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
			@Override
			public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
				try {
					// Any exception, such as a failed copy, shows the failure message instead of
					// the success one.
					new DBConnectionForBackup(getApplicationContext()).restore(backupHome + "/" + backups.get(position));
					// Needed because the language settings and labels are static in BaseActivity
					// and would keep the values loaded before the restore.
					new VoterDao(getApplicationContext()).initializeLanguageAndLable();
					showToast("Restore Completed Successfully");
				} catch (Exception e) {
					e.printStackTrace();
					showToast("Restore Failed");
				}
			}
		});
	}
}
