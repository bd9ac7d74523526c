/*
 * One activity serves both levels, chosen by the listBy extra. Without it, it lists the translated
 * kind names and starts itself again with the tapped kind's column and name. With it, it lists
 * each value of that column with its voter count, most voters first, and a tap opens
 * SearchVoterActivity with a where clause and an argument that select that group's voters.
 */
package braralor.member43187.all_data.lists;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;

import java.util.ArrayList;

import braralor.member43187.all_data.BaseActivity;
import braralor.member43187.all_data.R;
import braralor.member43187.all_data.adapters.ListByArrayAdapter;
import braralor.member43187.all_data.adapters.ListsArrayAdapter;
import braralor.member43187.all_data.db.VoterDao;
import braralor.member43187.all_data.model.CountByBean;
import braralor.member43187.all_data.searchvoter.SearchVoterActivity;

/**
 * The kinds of list. A kind opens this screen again with extra listBy (a voters column), which
 * shows its groups with their counts; a group opens its voters.
 */
public class ListsTypesActivity extends BaseActivity {
	/**
	 * KINDS and KIND_LABELS are parallel: the tapped position indexes both, so they must keep the
	 * same order and length.
	 */
	private static final String[] KINDS = { "last_name", "color", "village", "part_no" };
	private static final String[] KIND_LABELS = { "by_last_name", "by_color", "by_village", "by_part" };
	private ListView listsListView;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_lists);
		setTypeFace();
		listsListView = (ListView) findViewById(R.id.listsListView);
		final String listBy = getIntent().getStringExtra("listBy");
		if (listBy == null) {
			setActionBarTitle(braralorLabels.get("lists"), R.layout.titleview);
			final ArrayList<String> kinds = new ArrayList<String>();
			for (String label : KIND_LABELS)
				kinds.add(braralorLabels.get(label));
			listsListView.setAdapter(new ListsArrayAdapter(getApplicationContext(), R.layout.lists_view, kinds));
			listsListView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
				@Override
				public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
					Intent i = new Intent(getApplicationContext(), ListsTypesActivity.class);
					i.putExtra("listBy", KINDS[position]);
					i.putExtra("title", kinds.get(position));
					startActivity(i);
					overridePendingTransition(R.anim.slide_out, R.anim.slide_in);
				}
			});
			// Stops here so the group list below is built only when listBy is set.
			return;
		}
		setActionBarTitle(getIntent().getStringExtra("title"), R.layout.titleview);
		final ListByArrayAdapter adapter = new ListByArrayAdapter(this, R.layout.list_by_view,
				new VoterDao(getApplicationContext()).getCountBy(listBy, "", false, true));
		listsListView.setAdapter(adapter);
		listsListView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
			@Override
			public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
				CountByBean group = adapter.getCountByBean(position);
				Intent i = new Intent(getApplicationContext(), SearchVoterActivity.class);
				i.putExtra("listType", group.getDisplayValue());
				i.putExtra("SurveyFlag", "false");
				// column resolves name and village columns to the selected language, the same
				// column getCountBy grouped by; e.g. listBy "village" with LANG_PREF "e" gives
				// "e_village = ?".
				i.putExtra("where", VoterDao.column(listBy) + " = ?");
				// The stored value fills the ?, not getDisplayValue, so it equals the grouped
				// value exactly.
				i.putExtra("args", new String[] { group.getValue() });
				startActivity(i);
				overridePendingTransition(R.anim.slide_out, R.anim.slide_in);
			}
		});
	}
}
