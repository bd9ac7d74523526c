/*
 * Shows a multiple-choice list of SMS content options and keeps each option's checked state in
 * stored boolean settings. The key array and the displayed text array share one order, so a row
 * position serves as the index into both. loadSettings restores the checks once the adapter is
 * set, and each tap writes the new state back through saveSetting.
 */
package braralor.member43187.all_data.settings;

import android.content.res.Configuration;
import android.os.Bundle;
import android.util.SparseBooleanArray;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.ListView;

import braralor.member43187.all_data.BaseActivity;
import braralor.member43187.all_data.R;

public class SMSSettingsActivity extends BaseActivity {
	private ListView settingsListView;

	ArrayAdapter<String> adapter;
	/**
	 * Preference keys in row order; an entry added here needs a matching display string at the
	 * same index in onCreate.
	 */
	String[] settigs_label = { "sms_description", "sms_middle_name",
			"sms_voting_Center", "sms_Nishani", "sms_Party",
			"sms_Candidate_Name", "sms_assembly_name", "split_sms" };

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_sms_settings);

		setTypeFace();
		setActionBarTitle(
				braralorLabels.get("sms_settings"), R.layout.titleview);

		settingsListView = (ListView) findViewById(R.id.settings_ListView);

		String[] sms_settings_values = {
				"Description",
				braralorLabels.get("middle_name"),
				braralorLabels.get("boothaddress"),
				braralorLabels.get("symbol"),
				braralorLabels.get("party_name"),
				braralorLabels.get("candidate_info"),
				braralorLabels.get("assembly") + " " + braralorLabels.get("name"),
				"split sms if more than 3 pages" };

		adapter = new ArrayAdapter<String>(this,
				android.R.layout.simple_list_item_multiple_choice,
				sms_settings_values);
		// Multiple choice mode lets setItemChecked and getCheckedItemPositions track each row on
		// its own.
		settingsListView.setChoiceMode(ListView.CHOICE_MODE_MULTIPLE);
		settingsListView.setAdapter(adapter);
		settingsListView.setOnItemClickListener(new AdapterView.OnItemClickListener() {

			@Override
			public void onItemClick(android.widget.AdapterView<?> adapterView,
					View view, int position, long id) {
				SparseBooleanArray checked = settingsListView
						.getCheckedItemPositions();

				saveSetting(settigs_label[position], checked.valueAt(position));

			}
		});
		loadSettings();

	}

	// Assembly name and SMS splitting are off by default, the rest on
	private void loadSettings() {
		for (int i = 0; i < settigs_label.length; i++) {
			// A stored value wins over the default; with none stored, i = 0 gives !(false) = true
			// and i = 7 gives !(true) = false.
			settingsListView.setItemChecked(i, settings.getBoolean(
					settigs_label[i], !(i == 6 || i == 7)));
		}
	}

	@Override
	public void onConfigurationChanged(Configuration newConfig) {
		super.onConfigurationChanged(newConfig);

	}
	
}
