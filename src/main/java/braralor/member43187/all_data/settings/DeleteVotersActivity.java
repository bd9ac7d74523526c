/*
 * Lets a worker remove a downloaded part. The list holds VoterDao.getDownloadedAssemblyParts(),
 * shown through AssemblyPartBean.toString. Tapping a row asks for confirmation. Yes deletes the
 * part through VoterDao.deleteVoters and then reloads the list from the database, so the removed
 * part drops out.
 */
package braralor.member43187.all_data.settings;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.ListView;

import java.util.ArrayList;

import braralor.member43187.all_data.BaseActivity;
import braralor.member43187.all_data.R;
import braralor.member43187.all_data.db.VoterDao;
import braralor.member43187.all_data.model.AssemblyPartBean;

/**
 * Lists the downloaded parts. A chosen part, once confirmed, loses its voters and its record.
 */
public class DeleteVotersActivity extends BaseActivity {
	private ListView listsListView;
	private VoterDao voterDao;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_lists);
		setTypeFace();
		setActionBarTitle(braralorLabels.get("Delete Voters"), R.layout.titleview);
		voterDao = new VoterDao(getApplicationContext());
		listsListView = (ListView) findViewById(R.id.listsListView);
		listsListView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
			@Override
			public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
				// The adapter holds AssemblyPartBean items, so the cast matches what showParts put
				// there.
				confirmDelete((AssemblyPartBean) parent.getItemAtPosition(position));
			}
		});
		showParts();
	}

	private void showParts() {
		ArrayList<AssemblyPartBean> parts = voterDao.getDownloadedAssemblyParts();
		listsListView.setAdapter(new ArrayAdapter<AssemblyPartBean>(this, R.layout.lists_view, parts));
	}

	private void confirmDelete(final AssemblyPartBean part) {
		// part is final, so the Yes handler, which runs later, deletes the part that was tapped.
		new AlertDialog.Builder(this).setMessage("Delete the voters of " + part + " ?")
				.setPositiveButton("Yes", new DialogInterface.OnClickListener() {
					@Override
					public void onClick(DialogInterface dialog, int which) {
						voterDao.deleteVoters(part);
						showToast("Voters Deleted");
						// The list is rebuilt from the database rather than by removing one row,
						// so it reflects what deleteVoters left stored.
						showParts();
					}
				}).setNegativeButton("No", null).show();
	}
}
