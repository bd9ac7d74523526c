package braralor.member43187.all_data.searchvoter;

import android.os.Bundle;
import android.os.Environment;
import android.text.Editable;
import android.text.TextWatcher;
import android.widget.EditText;
import android.widget.ListView;

import braralor.member43187.all_data.BaseActivity;
import braralor.member43187.all_data.R;
import braralor.member43187.all_data.adapters.VoterArrayAdapter;
import braralor.member43187.all_data.crashreport.ExceptionHandler;
import braralor.member43187.all_data.db.VoterDao;

/**
 * A list of voters, titled with the list's name (extra listType), narrowed by the name typed. The
 * extras where and args (a condition on the voters columns, with ? for each arg) pick the voters
 * of a list; without them every voter is listed.
 */
public class SearchVoterActivity extends BaseActivity {
	private ListView voterListView;
	private VoterDao voterDao;
	private String where;
	private String[] args;
	private String photosHome;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		Thread.setDefaultUncaughtExceptionHandler(new ExceptionHandler(this));
		setContentView(R.layout.activity_search_voter);
		setTypeFace();
		voterDao = new VoterDao(getApplicationContext());
		appInfo = voterDao.getApplicationInformation();
		setActionBarTitle(getIntent().getStringExtra("listType"), R.layout.titleview);
		where = getIntent().hasExtra("where") ? getIntent().getStringExtra("where") : "";
		args = getIntent().getStringArrayExtra("args");
		photosHome = Environment.getExternalStorageDirectory() + "/election/photos";
		voterListView = (ListView) findViewById(R.id.voterListView);
		((EditText) findViewById(R.id.searchText)).addTextChangedListener(new TextWatcher() {

			@Override
			public void beforeTextChanged(CharSequence s, int start, int count, int after) {
			}

			@Override
			public void onTextChanged(CharSequence s, int start, int before, int count) {
			}

			@Override
			public void afterTextChanged(Editable s) {
				showVoters(s.toString().trim());
			}
		});
		showVoters("");
	}

	private void showVoters(String name) {
		voterListView.setAdapter(new VoterArrayAdapter(this, R.layout.voter_view,
				voterDao.searchVoters(where, args, name), photosHome, appInfo));
	}
}
