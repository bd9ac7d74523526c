/*
 * Presents a menu of labelled actions and opens the screen that matches the tapped row. Row texts
 * come from braralorLabels, and the click handler compares the tapped text against the same
 * lookups rather than using the position, so rows can be reordered without changing what each one
 * opens. The re-activate entry also resets activation through VoterDao and closes this screen.
 * authenticate separately asks for a key and opens the download screen only when it matches the
 * stored activation key.
 */
package braralor.member43187.all_data.settings;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.res.Configuration;
import android.os.Bundle;
import android.text.InputType;
import android.view.View;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.Toast;

import java.util.ArrayList;

import braralor.member43187.all_data.BaseActivity;
import braralor.member43187.all_data.R;
import braralor.member43187.all_data.activation.Activation;
import braralor.member43187.all_data.activation.ActivationBean;
import braralor.member43187.all_data.activation.TermsCondition;
import braralor.member43187.all_data.adapters.ListsArrayAdapter;
import braralor.member43187.all_data.data.BackupActivity;
import braralor.member43187.all_data.data.MasterDataImportActivityOnline;
import braralor.member43187.all_data.data.RestoreActivity;
import braralor.member43187.all_data.data.UpdateMasterDataActivityOnline;
import braralor.member43187.all_data.db.VoterDao;
import braralor.member43187.all_data.help.VoterHelpActivity;
import braralor.member43187.all_data.searchvoter.AdvanceSearchVoterActivity;

public class SettingsActivity extends BaseActivity {
	Boolean isInternetPresent = false;
	private ListView listsListView;
	VoterDao voterDao;
	 

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		setContentView(R.layout.activity_lists);

		setTypeFace();

		// The same DAO is used later by the re-activate entry and by authenticate.
		voterDao = new VoterDao(getApplicationContext());
		// Application information is read once here, before the menu is built.
		appInfo = voterDao.getApplicationInformation();

		setActionBarTitle( braralorLabels.get("other"),
				R.layout.titleview);
		listsListView = (ListView) findViewById(R.id.listsListView);
		

		// Final so the click listener can read it; each entry's text is also the value the
		// listener matches on, so a label added here and its test below must use the same key.
		final ArrayList<String> list = new ArrayList<String>();
		list.add(braralorLabels.get("advance_search"));
		list.add(braralorLabels.get("download_list"));
		list.add(braralorLabels.get("update_list"));
		list.add(braralorLabels.get("sms_settings"));
		list.add(braralorLabels.get("print_setting"));
		list.add(braralorLabels.get("photo"));
		// Looked up with its spaced key; the matching test at the end of the else-if chain uses
		// the same key.
		list.add(braralorLabels.get("Delete Voters"));
		list.add(braralorLabels.get("backup"));
		list.add(braralorLabels.get("restore"));
		list.add(braralorLabels.get("re-activate"));
		list.add(braralorLabels.get("tc"));
		list.add(braralorLabels.get("symbol"));
		list.add(braralorLabels.get("help"));
		

		ListsArrayAdapter adapter = new ListsArrayAdapter(
				getApplicationContext(), R.layout.lists_view, list);

		listsListView.setAdapter(adapter);

		listsListView.setOnItemClickListener(new AdapterView.OnItemClickListener() {

			@Override
			public void onItemClick(AdapterView<?> parent, View view,
					int position, long id) {

				// The advance_search and download_list tests are separate if statements, while the
				// rest form one else-if chain starting at update_list, so a text equal to one of
				// the first two labels is still checked against the chain.
				if (list.get(position).equals(
						braralorLabels.get("advance_search"))) {
					
					Intent i = new Intent();
					i.setClass(getApplicationContext(),
							AdvanceSearchVoterActivity.class);
					startActivity(i);
					// Replaces the default transition with the slide animations for this launch
					// only.
					overridePendingTransition(R.anim.slide_out,
							R.anim.slide_in);

				}
				if (list.get(position).equals(braralorLabels.get("download_list"))) {
					Intent i = new Intent(getApplicationContext(),
							MasterDataImportActivityOnline.class);
	                startActivity(i);

				}
				if (list.get(position).equals(braralorLabels.get("update_list"))) {
					startActivity(new Intent(getApplicationContext(),
							UpdateMasterDataActivityOnline.class));
				}
				else if (list.get(position).equals(braralorLabels.get("sms_settings"))) {
					startActivity(new Intent(getApplicationContext(),
							SMSSettingsActivity.class));
				} else if (list.get(position).equals(braralorLabels.get("print_setting"))) {
					startActivity(new Intent(getApplicationContext(),
							PrintSettingsActivity.class));
				} else if (list.get(position).equals(braralorLabels.get("photo"))) {

					startActivity(new Intent(getApplicationContext(),
							PhotosActivity.class));
				} else if (list.get(position).equals(braralorLabels.get("backup"))) {

					startActivity(new Intent(getApplicationContext(),
							BackupActivity.class));

				}
				else if (list.get(position).equals(braralorLabels.get("restore"))) {

					startActivity(new Intent(getApplicationContext(),
							RestoreActivity.class));

				}

				else if (list.get(position).equals(braralorLabels.get("symbol"))) {

					startActivity(new Intent(getApplicationContext(),
							NishaniActivity.class));

				} else if (list.get(position).equals(
						braralorLabels.get("re-activate"))) {

					// Resets activation before opening Activation; finish then removes this
					// screen, so going back from Activation does not return to this menu.
					voterDao.reactivate();
					startActivity(new Intent(getApplicationContext(),
							Activation.class));
					finish();

				} else if (list.get(position).equals(braralorLabels.get("tc"))) {

					startActivity(new Intent(getApplicationContext(),
							TermsCondition.class));

				} else if (list.get(position).equals(braralorLabels.get("help"))) {

					startActivity(new Intent(getApplicationContext(),
							VoterHelpActivity.class));

				}
				
				else if (list.get(position).equals(braralorLabels.get("Delete Voters"))) {

					startActivity(new Intent(getApplicationContext(),
							DeleteVotersActivity.class));

				}
				
			}

		});

	}

	/**
	 * Asks for a key in a masked text field and, on Ok, compares it case-insensitively with the
	 * key in the stored activation info. A match opens the online data import, and any other
	 * input, empty included, shows a toast. Cancel only dismisses the dialog.
	 */
	protected void authenticate() {

		AlertDialog.Builder alert = new AlertDialog.Builder(this);

		alert.setTitle("Enter Key For Download");

		// Set an EditText view to get user input
		final EditText key = new EditText(this);
		key.setInputType(InputType.TYPE_CLASS_TEXT
				| InputType.TYPE_TEXT_VARIATION_PASSWORD);
		alert.setView(key);

		alert.setPositiveButton("Ok", new DialogInterface.OnClickListener() {
			// Read from the DAO on each Ok press, so a key stored after the dialog opened is still
			// used.
			private ActivationBean activationBean;

			@Override
			public void onClick(DialogInterface dialog, int whichButton) {

				activationBean = voterDao.getActivationInfo();
				// For example, a stored key of abc12 accepts ABC12 typed in, since case is
				// ignored.
				if (activationBean.getKey().equalsIgnoreCase(
						key.getText().toString())) {
					Intent i = new Intent(getApplicationContext(),
							MasterDataImportActivityOnline.class);
	                startActivity(i);

				} else {
					Toast.makeText(getApplicationContext(), "Wrong Key !",
							Toast.LENGTH_LONG).show();
				}
			}

		});

		alert.setNegativeButton("Cancel",
				new DialogInterface.OnClickListener() {
					@Override
					public void onClick(DialogInterface dialog, int whichButton) {

						// Canceled.
					}
				});

		alert.show();

	}

	/**
	 * Only forwards to the base class; no layout or list is rebuilt here.
	 */
	@Override
	public void onConfigurationChanged(Configuration newConfig) {
		super.onConfigurationChanged(newConfig);

	}

}
