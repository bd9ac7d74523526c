/*
 * Copies the app's database to a timestamped backup on external storage. backUp reads the name
 * typed by the user and runs BackupTask. The task shows a spinner dialog and calls
 * DBConnectionForBackup.backup off the UI thread. It then reports either the resulting path or
 * "Backup Failed" in the status text.
 */
package braralor.member43187.all_data.data;

import android.annotation.SuppressLint;
import android.app.ProgressDialog;
import android.content.res.Configuration;
import android.os.AsyncTask;
import android.os.Bundle;
import android.os.Environment;
import android.util.Log;
import android.view.View;
import android.widget.ArrayAdapter;
import android.widget.EditText;
import android.widget.TextView;

import java.io.File;
import java.text.Format;
import java.text.SimpleDateFormat;
import java.util.Calendar;

import braralor.member43187.all_data.BaseActivity;
import braralor.member43187.all_data.R;
import braralor.member43187.all_data.db.DBConnectionForBackup;

@SuppressLint("SimpleDateFormat")
public class BackupActivity extends BaseActivity {
	private ProgressDialog mProgressDialog;
	private TextView backupAnalysis;
	private EditText backupName;
	ArrayAdapter<String> adapter;
	
	@Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_backup);
        setTypeFace();
        setActionBarTitle(braralorLabels.get("backup"), R.layout.titleview);
        backupName=(EditText)findViewById(R.id.backupName);
        backupAnalysis=(TextView)findViewById(R.id.txtStatus);
        
        // Created once per activity and shared by the task, which shows it before the work and
        // dismisses it afterwards.
        mProgressDialog = new ProgressDialog(this);
        mProgressDialog.setMessage("Wait ...");
        mProgressDialog.setIndeterminate(true);
        mProgressDialog.setMax(100);
        mProgressDialog.setProgressStyle(ProgressDialog.STYLE_SPINNER);
    }
	
	public void backUp(View view)
	{
		// The entered text gets a "Backup_" prefix, so an empty field still gives the name
		// "Backup_" before the timestamp is added.
		new BackupTask().execute("Backup_"+backupName.getText().toString());
	}
	
	
	/**
	 * bname and homedir are set in doInBackground and joined into the returned path.
	 */
	private class BackupTask extends AsyncTask<String, Void, String> 
	{
		private String bname;
		private String homedir;
		protected String doInBackground(String... backupName) 
		{
			try 
			{
				DBConnectionForBackup con = new DBConnectionForBackup(getApplicationContext());
				// The pattern gives the day name, day, month, year and 12-hour time with an AM/PM
				// marker, joined by underscores, so names differ down to the second.
				Format formatter = new SimpleDateFormat("E_dd_MM_yyyy_hh_mm_ss_a");
				Calendar now = Calendar.getInstance();
				 bname=backupName[0]+"_"+formatter.format(now.getTime());
				// The target folder is <external storage>/election/backup; mkdirs creates any
				// missing parents and leaves an existing folder alone.
				homedir =Environment.getExternalStorageDirectory()+ "/election/backup";
				new File(homedir).mkdirs();
				con.backup(homedir+"/"+bname);

			} catch (Exception e) {
				e.printStackTrace();
				// Returning null signals failure to onPostExecute.
				return null;
			} 
			return homedir+"/"+bname;

		}
		 protected void onPreExecute() 
		 {
		        // Unavailable or read-only storage is only logged; the task still runs.
		        if(!isExternalStorageAvailable() || isExternalStorageReadOnly())
		        {
		        	Log.e("", "Storage not available or read only");
		        }
		        mProgressDialog.show();
		 }
		 protected void onPostExecute(String result) 
		 {
			 // Runs on the UI thread with the path built in doInBackground, or null when it failed.
			 mProgressDialog.dismiss();
			 if (result == null)
				 backupAnalysis.setText("Backup Failed");
			 else
				 backupAnalysis.setText("Backup Completed Successfully\nLocation : "+result);
		 }
		
	}
	
	 /* Checks if external storage is mounted read-only */
	 public static boolean isExternalStorageReadOnly() 
	 {
		    // True only for the read-only mounted state; unmounted storage gives false.
		    String extStorageState = Environment.getExternalStorageState();
		    if (Environment.MEDIA_MOUNTED_READ_ONLY.equals(extStorageState)) {
		        return true;
		    }
		    return false;
		}
  
	    /* Checks if external storage is mounted for read and write */
	    public static boolean isExternalStorageAvailable() 
	    {
	    	    // True only when storage is mounted read-write.
	    	    String extStorageState = Environment.getExternalStorageState();
	    	    if (Environment.MEDIA_MOUNTED.equals(extStorageState)) {
	    	        return true;
	    	    }
	    	    return false;
	    	}
	    

		 public void onConfigurationChanged(Configuration newConfig) {
			    super.onConfigurationChanged(newConfig);
			}
}
