/*
 * Shows the terms-and-conditions string resource in the shared text layout, under an action-bar
 * title taken from the "tc" label of the loaded language.
 */
package braralor.member43187.all_data.activation;

import android.os.Bundle;
import android.widget.TextView;

import braralor.member43187.all_data.BaseActivity;
import braralor.member43187.all_data.R;

public class TermsCondition extends BaseActivity {

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_text);
		setTypeFace();
		setActionBarTitle(braralorLabels.get("tc"), R.layout.titleview);
		((TextView) findViewById(R.id.text)).setText(R.string.terms_conditions);
	}
}
