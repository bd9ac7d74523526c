/*
 * A form whose filled fields become an SQL condition on the voters table. onCreate labels each
 * EditText from braralorLabels through the parallel FIELDS and LABELS arrays. search reads the
 * same fields and joins one condition per non-empty field with "and". It adds sex if a radio
 * button is checked. It then hands the condition and its arguments to SearchVoterActivity as the
 * extras where and args.
 */
package braralor.member43187.all_data.searchvoter;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import java.util.ArrayList;

import braralor.member43187.all_data.BaseActivity;
import braralor.member43187.all_data.R;
import braralor.member43187.all_data.db.VoterDao;

/**
 * A form over the voter fields a worker searches by. Search opens the voters matching every field
 * filled in.
 */
public class AdvanceSearchVoterActivity extends BaseActivity {
	/**
	 * FIELDS, LABELS and the conditions array in search are matched by index, so a field added to
	 * one must go at the same place in all three.
	 */
	private static final int[] FIELDS = { R.id.lastName, R.id.firstName, R.id.middleName, R.id.village,
			R.id.partNo, R.id.ageFrom, R.id.ageTo };
	private static final String[] LABELS = { "last_name", "first_name", "middle_name", "village", "part_no",
			"age_from", "age_to" };

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_advance_search);
		setTypeFace();
		setActionBarTitle(braralorLabels.get("advance_search"), R.layout.titleview);
		for (int i = 0; i < FIELDS.length; i++) {
			((EditText) findViewById(FIELDS[i])).setHint(braralorLabels.get(LABELS[i]));
		}
		((RadioButton) findViewById(R.id.male)).setText(braralorLabels.get("male"));
		((RadioButton) findViewById(R.id.female)).setText(braralorLabels.get("female"));
	}

	public void search(View view) {
		// The condition each field adds, in the order of FIELDS. Names and village match from
		// their start.
		String[] conditions = { VoterDao.column("last_name") + " like ? || '%'",
				VoterDao.column("first_name") + " like ? || '%'", VoterDao.column("middle_name") + " like ? || '%'",
				VoterDao.column("village") + " like ? || '%'", "part_no = ?", "age >= ?", "age <= ?" };
		String where = "";
		ArrayList<String> args = new ArrayList<String>();
		for (int i = 0; i < FIELDS.length; i++) {
			String value = ((EditText) findViewById(FIELDS[i])).getText().toString().trim();
			// Blank fields add nothing. Example: last name "Pa" and age from "30" give "<last name
			// column> like ? || '%' and age >= ?" with args ["Pa", "30"]. SQLite's || binds before
			// like, so the pattern is Pa%. A % or _ the user types also works as a wildcard.
			if (!value.isEmpty()) {
				where += (where.isEmpty() ? "" : " and ") + conditions[i];
				args.add(value);
			}
		}
		// -1 means no sex was chosen. The male button gives M, and any other checked button gives
		// F.
		int sex = ((RadioGroup) findViewById(R.id.sex)).getCheckedRadioButtonId();
		if (sex != -1) {
			where += (where.isEmpty() ? "" : " and ") + "sex = ?";
			args.add(sex == R.id.male ? "M" : "F");
		}
		if (where.isEmpty()) {
			showToast("Please fill in what to search for");
			return;
		}
		Intent i = new Intent(getApplicationContext(), SearchVoterActivity.class);
		i.putExtra("listType", braralorLabels.get("advance_search"));
		i.putExtra("SurveyFlag", "false");
		i.putExtra("where", where);
		i.putExtra("args", args.toArray(new String[0]));
		startActivity(i);
		overridePendingTransition(R.anim.slide_out, R.anim.slide_in);
	}
}
