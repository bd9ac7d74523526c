/*
 * Shows crash text passed in the "Error" intent extra and lets the user send it by email. onCreate
 * stores the text in crashReport, and emailCrashReport later puts it in the message body before
 * closing the screen.
 */
package braralor.member43187.all_data.crashreport;

import android.content.Context;
import android.content.Intent;
import android.content.res.Configuration;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import braralor.member43187.all_data.BaseActivity;
import braralor.member43187.all_data.R;

public class SendCrashedReportActivity extends BaseActivity   {

	Context context;
	String crashReport;
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		 super.onCreate(savedInstanceState);
	        setContentView(R.layout.activity_send_error_fragment);
	        setActionBarTitle("Crash Report", R.layout.titleview);
	        
	        try {
	        	context=  getApplicationContext();
	           // Null when the starting intent carries no "Error" extra; the TextView then shows
	           // nothing.
	           crashReport= getIntent().getStringExtra("Error");
	           System.out.println(crashReport);
	           
	           TextView tv=(TextView)findViewById(R.id.textView2);
	           tv.setText(crashReport);
		} catch (Exception ex) {
			ex.printStackTrace();
		}
	       
	}

	 public void onConfigurationChanged(Configuration newConfig) {
		    super.onConfigurationChanged(newConfig);
		}

	public void emailCrashReport(View view)
	{
		 try {
			 // Opens a mailto URI with ACTION_VIEW so a mail app handles it, with the subject and
			 // report passed as extras; the activity finishes only when startActivity does not
			 // throw.
			 Intent intent=  new Intent(Intent.ACTION_VIEW, Uri.parse("mailto:support@mail.example"));
			 intent.putExtra(Intent.EXTRA_SUBJECT, "App Crash Report");
			 intent.putExtra(Intent.EXTRA_TEXT, crashReport);
			startActivity(intent);
			finish();
		} catch (Exception ex) {
			ex.printStackTrace();
		}
	}
}
