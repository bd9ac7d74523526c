/*
 * Launch screen. It shows an optional custom splash image, requests six runtime permissions one at
 * a time, and then hands over to activation. A background task sleeps two seconds and then polls
 * every 100 ms until every permission is granted. Only then, back on the UI thread, does it create
 * the database, initialize language and labels, and start Activation. Denying any permission exits
 * the app.
 */
package braralor.member43187.all_data;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.drawable.Drawable;
import android.os.AsyncTask;
import android.os.Bundle;
import android.os.Environment;
import android.support.v4.app.ActivityCompat;
import android.support.v4.content.ContextCompat;
import android.widget.LinearLayout;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;

import braralor.member43187.all_data.activation.Activation;
import braralor.member43187.all_data.crashreport.ExceptionHandler;
import braralor.member43187.all_data.db.DBConnection;
import braralor.member43187.all_data.db.VoterDao;

public class SplashScreen extends Activity {
	private static final int MY_PERMISSIONS_REQUEST = 1;
	/**
	 * Minimum splash time in milliseconds, before the permission polling starts.
	 */
	private static int SPLASH_TIME_OUT = 2000;
	private LinearLayout splashlayout;
    DBConnection con;
	VoterDao voterDao;
    /**
     * Checked in this order by requestPermissions and isPermissionsGranted; adding a name here
     * makes it required both for the wait loop and for startup.
     */
    String[] permisionsRequired={
            "android.permission.READ_CONTACTS",
            "android.permission.WRITE_CONTACTS",
            "android.permission.READ_EXTERNAL_STORAGE",
            "android.permission.WRITE_EXTERNAL_STORAGE",
            "android.permission.READ_PHONE_STATE",
            "android.permission.ACCESS_FINE_LOCATION"
    };
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_splash_screen);

		Thread.setDefaultUncaughtExceptionHandler(new ExceptionHandler(this));

		splashlayout=(LinearLayout)findViewById(R.id.splashlayout);
		try {
            voterDao = new VoterDao(getApplicationContext());
			// Load the image as a file object 
			File file = new File( Environment.getExternalStorageDirectory()+ 
					"/election/."+ voterDao.getApplicationInformation().getAppId()+"/splash.png"); 
			// The image path is built from the app id in the database; for example, app id 7 gives
			// /election/.7/splash.png under the external storage root. With no such file the
			// layout keeps its default background.
			if(file.exists()) {
				FileInputStream in = new FileInputStream(file);
				Drawable d = Drawable.createFromStream(in, null); 
				in.close();
				splashlayout.setBackground(d);
			}
		}
		catch (Exception e) {
			// without a custom splash image the layout keeps its default background
		}
        // Requests start before the timer task, so the dialogs can be answered while the task
        // sleeps.
        requestPermissions();
		new AsyncTaskRunner().execute("");
	}

	private class AsyncTaskRunner extends AsyncTask<String,String,String> {
		private String resp;
		@Override
		protected String doInBackground(String... params) {
			// set timer for splash
			try {
				// Runs on a worker thread, so sleeping here does not block the permission dialogs.
				Thread.sleep(SPLASH_TIME_OUT);
                while (!isPermissionsGranted()) {
                    System.out.println("Not Granted : Sleeping....");
                    Thread.sleep(100);
                }
            }
            catch (Exception e) {
				e.printStackTrace();
			}

			return resp;

		}
		@Override
		protected void onPostExecute(String result) {
			// Runs on the UI thread only after the wait ends; the database is set up before
			// VoterDao initializes languages and labels.
			try
            {
				// setup DB
				setupDB();

                voterDao = new VoterDao(getApplicationContext());
                voterDao.initializeLanguageAndLable();
                Intent i = new Intent(SplashScreen.this, Activation.class);
                startActivity(i);
                // Finishing removes the splash from the back stack, so Back from Activation does
                // not return here.
                finish();
			}
			catch (Exception ex)
			{
				ex.printStackTrace();
			}
		}

		@Override
		protected void onPreExecute() {
		}
	}

    /**
     * Stops at the first permission not granted; if an exception occurs, it is logged and the
     * result computed so far is returned.
     */
    protected boolean isPermissionsGranted() {
        boolean permissionsGranted=true;
        try {

            for (String per:permisionsRequired) {
                if (ContextCompat.checkSelfPermission(getApplicationContext(), per) != PackageManager.PERMISSION_GRANTED) {
                    permissionsGranted=false;
                    break;
                }
            }

        }
        catch (Exception ex) {
            ex.printStackTrace();
        }

        return permissionsGranted;

    }


    /**
     * Requests only the first missing permission. onRequestPermissionsResult calls this again
     * after each answer, so the user sees one dialog at a time until none are missing.
     */
    protected void requestPermissions() {

        try {


            for (String per:permisionsRequired) {
                if (ContextCompat.checkSelfPermission(getApplicationContext(), per) != PackageManager.PERMISSION_GRANTED) {
                    ActivityCompat.requestPermissions(this,
                            new String[]{per},
                            MY_PERMISSIONS_REQUEST);


                    break;
                }
            }

        }
        catch (Exception ex) {
            ex.printStackTrace();
        }

    }

    @Override
    @SuppressLint("Override")
    public void onRequestPermissionsResult(int requestCode,String permissions[], int[] grantResults) {
        switch (requestCode) {
            case MY_PERMISSIONS_REQUEST: {
                // If request is cancelled, the result arrays are empty.
                try {
                    // Any denial ends the process, so the app never runs without all six. A
                    // cancelled request, with empty result arrays, asks again.
                    if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_DENIED ) {
                        finish();
                        System.exit(0);
                    }

                    // After a grant, asks for the next missing permission, if any.
                    requestPermissions();

                }
                catch (Exception ex) {
                    ex.printStackTrace();
                }

            }
        }

    }

	/**
	 * An IOException from createDataBase is only logged, and startup continues into VoterDao.
	 */
	private void setupDB()
	{
		try {
			con=new DBConnection(getApplicationContext());
			con.createDataBase();
		} catch (IOException e) {
			e.printStackTrace();
		}
	}
	/**
	 * Back does nothing here, so the splash cannot be dismissed during the wait.
	 */
	@Override
	public void onBackPressed() {
		System.out.println("Back Pressed");

	}

}
