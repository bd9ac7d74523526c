/*
 * Runs the activation screen and decides at start whether the user needs it at all. onCreate loads
 * the stored activation state and app info through VoterDao. It leaves at once when the database
 * marks the app blocked, when the "smsblocked" preference is set, or when the app is already
 * activated. Otherwise activateApp checks the form fields one at a time. When they all pass, it
 * saves the device id and user details to the database and to the "settings" preferences. It then
 * starts SendActivationTask to upload those details in the background and opens MainActivity.
 */
package braralor.member43187.all_data.activation;

import android.accounts.Account;
import android.accounts.AccountManager;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.res.Configuration;
import android.os.AsyncTask;
import android.os.Bundle;
import android.telephony.TelephonyManager;
import android.view.Gravity;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import java.util.regex.Pattern;

import braralor.member43187.all_data.BaseActivity;
import braralor.member43187.all_data.MainActivity;
import braralor.member43187.all_data.R;
import braralor.member43187.all_data.crashreport.ExceptionHandler;
import braralor.member43187.all_data.data.DataUpdateCheckService;
import braralor.member43187.all_data.db.VoterDao;
import braralor.member43187.all_data.model.ActivationDetails;
import braralor.member43187.all_data.model.AppInfoBean;
import braralor.member43187.all_data.net.NetworkUtil;
import braralor.member43187.all_data.util.MyUtility;

public class Activation extends BaseActivity {

	EditText userName, activationKey ;
	Boolean clicked ;
	TextView msg ;

	/**
	 * Loaded once in onCreate and read again by activateApp, so its key and type reflect the
	 * database as it was when the screen opened.
	 */
	ActivationBean activationBean ;
	private Context context ;
	private VoterDao voterDao;
	private SharedPreferences preferences ;
	private EditText contactNo, candidateName, emailId ;
	private CheckBox checkBoxTerms;
	AppInfoBean appInfo ;
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
	    // Set before the rest of setup so that an uncaught exception from any later step goes to
	    // ExceptionHandler.
	    Thread.setDefaultUncaughtExceptionHandler(new ExceptionHandler(this));
		setContentView(R.layout.activity_activation);
		context = getApplicationContext();
		voterDao = new VoterDao(context);
		activationBean = voterDao.getActivationInfo() ;
		appInfo = voterDao.getApplicationInformation();
		setActionBarTitle(appInfo.getMember1name(), R.layout.titleview) ;
		
		activationKey = (EditText)findViewById(R.id.activation_key);
		userName = (EditText)findViewById(R.id.username);
		contactNo = (EditText)findViewById(R.id.contact_no);
		emailId = (EditText)findViewById(R.id.email_id);
		candidateName = (EditText)findViewById(R.id.candidate_name);
		msg = (TextView)findViewById(R.id.msg);
		checkBoxTerms = (CheckBox)findViewById(R.id.checkBoxTerms);
		
		// The same "settings" file is written by MessageListener, which sets the "smsblocked" flag
		// checked below.
		preferences = getSharedPreferences("settings", Context.MODE_PRIVATE);
		// A failure to start the service is only printed, so the screen still opens.
		try{
			Intent intent = new Intent(getApplicationContext(), DataUpdateCheckService.class);
			startService(intent);
		}catch(Exception e){e.printStackTrace();}
		
		
		// A database block takes precedence over the SMS block, which takes precedence over
		// activation. finish() does not end onCreate, so the code below still runs for every
		// branch.
		if(activationBean.isBlocked()){
			startActivity(new Intent(getApplicationContext(), Blocked.class));
			finish();
		}else if(preferences.getBoolean("smsblocked", false)){
			Toast.makeText(getApplicationContext(), "Blocked By Owner !", Toast.LENGTH_LONG).show();
			finish();
		}else if(activationBean.isActivated()){
			startActivity(new Intent(getApplicationContext(), MainActivity.class));
			finish();
		}
		// With activation type 1 no key is needed: the field is hidden here and activateApp skips
		// both key checks for that type.
		if(activationBean.getActivationType()==1){
			activationKey.setVisibility(View.INVISIBLE);
		}
		
		// For this one app id the form is skipped and the app is activated with "NA" details. Any
		// exception, such as a failing device id lookup, is swallowed and leaves the form showing.
		if(appInfo.getAppId().equals("43118")){
			try{
			    TelephonyManager manager = (TelephonyManager)getSystemService(Context.TELEPHONY_SERVICE);
				String imei = manager.getDeviceId();
				voterDao.activateApp(imei,"NA","NA","NA","NA");
				SharedPreferences.Editor e = preferences.edit();
				e.putString("imei", imei);
				e.putString("userName", "NA");
				e.commit();
				new SendActivationTask().execute("") ;
				startActivity(new Intent(context, MainActivity.class));
				finish();
			}catch(Exception e){}
		}
		// Pre-fills the first Google account name. The field is disabled either way, so it stays
		// empty when there is no such account.
		String emailString = getEmail(getApplicationContext());
		if(emailString!=null){
			emailId.setText(emailString);
		}

		emailId.setEnabled(false);
		
	}
	
	/**
	 * The checks run in order, and the first one that fails is shown in both msg and a toast, and
	 * the method stops there. For example, user name "ab cd" with a 10-character contact passes
	 * the character check because spaces are allowed, but fails the 6-character minimum with 5. An
	 * empty user name is caught by that length check, not by the first test.
	 */
	public void activateApp(View view){
		String userNameValue = userName.getText().toString().trim();
		if(contactNo.getText().toString().equals("") || candidateName.getText().toString().equals("")){
			msg.setText("Please Fill All Information");
			showToast("Please Fill All Information");
		}else if(Pattern.compile("[^a-zA-Z0-9 ]").matcher(userNameValue).find()){
			msg.setText("Invalid Name - Special Chars Not Allowed");
			showToast("Invalid Name - Special Chars Not Allowed");
		}
		else if(contactNo.getText().toString().length()!=10){
			msg.setText("Invalid Mobile Number");
			showToast("Invalid Mobile Number");
		}else if(userNameValue.length() < 6){
			msg.setText("Please Enter User Name - Min 6 Characters");
			showToast("Please Enter User Name - Min 6 Characters");
		}
		else if(activationKey.getText().toString().equals("") && activationBean.getActivationType()!=1){
			msg.setText("Enter Key");
			showToast("Enter Key");
		}
		else if(!checkBoxTerms.isChecked()){
			msg.setText("Please accept terms and conditions");
			showToast("Please accept terms and conditions");
		}
		else if(activationBean.getActivationType()!=1 && !activationBean.getKey().equalsIgnoreCase(activationKey.getText().toString())){
			msg.setText("Wrong Key");
			showToast("Wrong Key");
		}else{
			// The details are written to the database before SendActivationTask starts, because
			// the task reads them back through getActivationDetails.
			TelephonyManager manager = (TelephonyManager)getSystemService(Context.TELEPHONY_SERVICE);
			String imei = manager.getDeviceId();
			voterDao.activateApp(imei,userNameValue,contactNo.getText().toString(),emailId.getText().toString(),candidateName.getText().toString());
			SharedPreferences.Editor e = preferences.edit();
			e.putString("imei", imei);
			e.putString("userName", userNameValue);
			// commit writes synchronously, so imei and userName are stored before the activity
			// finishes.
			e.commit();
			new SendActivationTask().execute("") ;
			startActivity(new Intent(context, MainActivity.class));
			finish();
		}
	}
	
	@Override
	public void onConfigurationChanged(Configuration newConfig) {
		super.onConfigurationChanged(newConfig);
	}

	public void showTerms(View v){
		Intent i = new Intent(this, braralor.member43187.all_data.activation.TermsCondition.class);
		startActivity(i);
	}
	
	@Override
	public void showToast(String msg){
		Toast toast = Toast.makeText(getApplicationContext(), msg, Toast.LENGTH_SHORT);
		toast.setGravity(Gravity.CENTER_VERTICAL|Gravity.CENTER_HORIZONTAL, 0, 0);
		toast.show();
		
	}
	
	/**
	 * Returns the name of the first "com.google" account, or null when there is none.
	 */
	public String getEmail(Context context) {
		  AccountManager accountManager = AccountManager.get(context); 
		  Account account = getAccount(accountManager);
		  if (account == null) {
		    return null;
		  } else {
		    return account.name;
		  }
		}

		public static Account getAccount(AccountManager accountManager) {
		  Account[] accounts = accountManager.getAccountsByType("com.google");
		  Account account;
		  // An empty account array gives null rather than an index error.
		  if (accounts.length > 0) {
		    account = accounts[0];
		  } else {
		    account = null;
		  }
		  return account;
		}
	
	/**
	 * Uploads the activation details only while they are not yet marked updated. They are marked
	 * sent only when the server reply is exactly "true". Any other reply or exception leaves them
	 * unsent.
	 */
	private class SendActivationTask extends AsyncTask<String, Void, Boolean> {

		@Override
		protected Boolean doInBackground(String... params) {
			try{
				ActivationDetails activationDetails = voterDao.getActivationDetails();
				if(!activationDetails.isUpdated()){
					appInfo = voterDao.getApplicationInformation();
					NetworkUtil networkUtil = new NetworkUtil() ;
					String response = networkUtil.sendActivationDetails(activationDetails, appInfo.getAppId(), MyUtility.isBlankApk(getApplicationContext())) ;
					if(response.equals("true")){
						voterDao.activationDetailsSent();
					}
				}
			}catch(Exception e){
				e.printStackTrace();
			}

			// The result is always null and nothing reads it.
			return null;
		}
		
	}
	
	
}
