/*
 * Shows the party name and symbol from the app information as two labelled lines, with the labels
 * in the selected language.
 */
package braralor.member43187.all_data.settings;

import android.os.Bundle;
import android.widget.TextView;

import braralor.member43187.all_data.BaseActivity;
import braralor.member43187.all_data.R;
import braralor.member43187.all_data.db.VoterDao;

/**
 * The party name and symbol of the app info.
 */
public class NishaniActivity extends BaseActivity {

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_text);
		setTypeFace();
		// Loaded before the text is built, since the text reads appInfo's party name and symbol.
		appInfo = new VoterDao(getApplicationContext()).getApplicationInformation();
		setActionBarTitle(braralorLabels.get("symbol"), R.layout.titleview);
		((TextView) findViewById(R.id.text)).setText(braralorLabels.get("party_name") + " : " + appInfo.getPartyname()
				+ "\n" + braralorLabels.get("symbol") + " : " + appInfo.getSymbol());
	}
}
