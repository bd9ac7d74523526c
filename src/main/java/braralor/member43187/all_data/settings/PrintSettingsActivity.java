/*
 * Lets the user choose which fields appear on a printed voter slip. The rows are labels from
 * braralorLabels, matched by index to the preference keys in settigs_label. loadSettings checks
 * each row from its stored value. Each tap saves the row's new checked state under its key through
 * saveSetting.
 */
package braralor.member43187.all_data.settings;

import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.ListView;

import braralor.member43187.all_data.BaseActivity;
import braralor.member43187.all_data.R;

/**
 * The fields a printed voter slip carries, each row saved under its own key.
 */
public class PrintSettingsActivity extends BaseActivity {
	private ListView settingsListView;

	ArrayAdapter<String> adapter;
	/**
	 * Preference keys, one per row of print_settings_values and in the same order.
	 */
	String[] settigs_label = { "print_name", "print_middle_name", "print_village", "print_part_no",
			"print_age", "print_sex", "print_voting_Center", "print_Nishani", "print_Party",
			"print_Candidate_Name" };

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_sms_settings);

		setTypeFace();
		setActionBarTitle(braralorLabels.get("print_setting"), R.layout.titleview);

		settingsListView = (ListView) findViewById(R.id.settings_ListView);

		// Must stay in the order of settigs_label, because a row's position picks its key.
		String[] print_settings_values = { braralorLabels.get("name"), braralorLabels.get("middle_name"),
				braralorLabels.get("village"), braralorLabels.get("part_no"), braralorLabels.get("age"),
				braralorLabels.get("sex"), braralorLabels.get("boothaddress"), braralorLabels.get("symbol"),
				braralorLabels.get("party_name"), braralorLabels.get("candidate_info") };

		adapter = new ArrayAdapter<String>(this, android.R.layout.simple_list_item_multiple_choice,
				print_settings_values);
		// Multiple choice makes the list keep each row's checked state, which the click handler
		// reads back.
		settingsListView.setChoiceMode(ListView.CHOICE_MODE_MULTIPLE);
		settingsListView.setAdapter(adapter);
		settingsListView.setOnItemClickListener(new AdapterView.OnItemClickListener() {

			@Override
			public void onItemClick(AdapterView<?> adapterView, View view, int position, long id) {
				// By the time the click listener runs, the list has already toggled the row, so
				// this reads the state just chosen.
				saveSetting(settigs_label[position], settingsListView.getCheckedItemPositions().get(position));
			}
		});
		loadSettings();
	}

	// The voter's own details are printed by default; symbol, party and candidate are not
	private void loadSettings() {
		for (int i = 0; i < settigs_label.length; i++) {
			// i < 7 covers indexes 0 to 6, print_name through print_voting_Center. From
			// print_Nishani on, the default is unchecked. A stored value overrides either default.
			settingsListView.setItemChecked(i, settings.getBoolean(settigs_label[i], i < 7));
		}
	}
}
