/*
 * Screen opened when the stored activation state is blocked; it only shows the activity_blocked
 * layout.
 */
package braralor.member43187.all_data.activation;

import android.app.Activity;
import android.os.Bundle;

import braralor.member43187.all_data.R;

public class Blocked extends Activity {

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_blocked);
	}
}
