/*
 * Background service that, each time it is started, syncs with the server and checks for newer
 * voter data. UpdateCheckTask first sends the activation details once, then fetches app info for
 * the device. It stores the import flag, updates the local app info and compares each downloaded
 * assembly part's data version with the server's, then refreshes the splash image. If any part is
 * newer, it shows a toast and, when the server allows updates, opens
 * UpdateMasterDataActivityOnline. The fields loaded in onStartCommand, and the fetched
 * appInfoFromServer, are shared by the task and the helper methods.
 */
package braralor.member43187.all_data.data;

import android.app.Service;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.AsyncTask;
import android.os.Environment;
import android.os.IBinder;
import android.telephony.TelephonyManager;
import android.widget.Toast;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.MalformedURLException;
import java.net.URL;
import java.util.ArrayList;

import braralor.member43187.all_data.crashreport.ExceptionHandler;
import braralor.member43187.all_data.db.VoterDao;
import braralor.member43187.all_data.model.ActivationDetails;
import braralor.member43187.all_data.model.AppInfoBean;
import braralor.member43187.all_data.model.AssemblyPartBean;
import braralor.member43187.all_data.net.AppInfoFromServer;
import braralor.member43187.all_data.net.AssemblyPartFromServer;
import braralor.member43187.all_data.net.NetworkUtil;
import braralor.member43187.all_data.util.MyUtility;

public class DataUpdateCheckService extends Service {

	boolean mAllowRebind;
	int mStartMode;
	public int listType;
	public String updateType;
	IBinder mBinder;
	private VoterDao voterDao;
	private AppInfoBean appInfo;
	private String  splashImageHome;
	private AppInfoFromServer appInfoFromServer;
	  boolean is_blank_apk;
	
	@Override
	public void onCreate()
	{
		// Installs ExceptionHandler as the default handler for uncaught exceptions on all threads
		// of the process.
		Thread.setDefaultUncaughtExceptionHandler(new ExceptionHandler(this));
	}
	
	public int onStartCommand(Intent intent, int flags, int startId)
	{
		try{
			voterDao=new VoterDao(getApplicationContext());
			appInfo=voterDao.getApplicationInformation(); 
			// Splash images live in a hidden folder named "." plus the app id, under <external
			// storage>/election.
			splashImageHome=Environment.getExternalStorageDirectory()+"/election/."+appInfo.getAppId();
			is_blank_apk=MyUtility.isBlankApk(getApplicationContext());
			new UpdateCheckTask().execute();
			
		}
		catch(Exception ex)
		{
			ex.printStackTrace();
		}
		// mStartMode is not assigned in this class, so the int default 0 is returned.
		return mStartMode;
	}
	
	
	@Override
	public IBinder onBind(Intent intent)
	{
		// mBinder is not set in this class, so a bind request gets null.
		return mBinder;
	}
	
	@Override
	public boolean onUnbind(Intent intent)
	{
		return mAllowRebind;
	}
	
	@Override
	public void onRebind(Intent intent)
	{
		
	}
	
	@Override
	public void onDestroy()
	{
		
	}
	
	 private class UpdateCheckTask extends AsyncTask<String, Void, Boolean> {

		 

			@Override
			protected Boolean doInBackground(String... params) 
			{
				TelephonyManager telephonyManager;
				Boolean updateAvailable=false;
				try {
					// Activation details are sent only while not marked updated, and they are
					// marked only when the server replies exactly "true"; any error here is
					// ignored so the update check still runs.
					try
					{
						ActivationDetails activationDetails=voterDao.getActivationDetails();
						if(!activationDetails.isUpdated() )
						{
							NetworkUtil networkUtil= new 	NetworkUtil();
							String response= networkUtil.sendActivationDetails(activationDetails,appInfo.getAppId(),is_blank_apk);
							  if(response.equals("true"))
							  {
								  voterDao.activationDetailsSent();
							  }
						}
					}catch(Exception ex)
					{
						
					}

					telephonyManager = (TelephonyManager)getSystemService(Context.TELEPHONY_SERVICE);
					// getDeviceId needs phone-state permission; a SecurityException lands in the
					// outer catch and the task returns false.
					String imei = telephonyManager.getDeviceId();
					NetworkUtil networkUtil= new 	NetworkUtil();
					appInfoFromServer=networkUtil.getAppInfoFromServer(appInfo.getAppId(),imei,is_blank_apk);
					// With no server reply nothing is updated and the result stays false.
					if (appInfoFromServer != null) {

						try {
							SharedPreferences settings = getSharedPreferences("settings", MODE_PRIVATE);
							SharedPreferences.Editor editor = settings.edit();
							
							editor.putBoolean("is_import_from_server",appInfoFromServer.customer_info.is_import_from_server);
							// commit writes synchronously, which runs here on the background
							// thread.
							editor.commit();
							
						} catch (Exception ex) {
							ex.printStackTrace();
						}

						voterDao.updateAppInfo(appInfoFromServer, appInfo,false);
						

						ArrayList<AssemblyPartBean> assemblyPartsFromDb = voterDao.getDownloadedAssemblyParts();
						for (AssemblyPartBean assemblyPartBeanFromDb : assemblyPartsFromDb) {
							AssemblyPartFromServer assemblyPartFromServer = getAssemblyPartFromServer(assemblyPartBeanFromDb);
							// Parts missing from the server list are skipped, and the loop stops
							// at the first newer one, such as local version 3 against server
							// version 4.
							if (assemblyPartFromServer != null && (assemblyPartBeanFromDb.getDataversion() < assemblyPartFromServer.dataversion)) {
								updateAvailable = true;
								break;
							}
						}
						
						// Runs whether or not an update was found.
						processSplashFile(appInfoFromServer);
					}

				} catch (Exception ex) {
				
					ex.printStackTrace();

				}

				return updateAvailable;

			}

	        protected void onPreExecute() 
	        {
	        
	        }


			@Override
			protected void onPostExecute(Boolean param) {	
				try {
					System.out.println("updateAvailable : "+param);
				
				
					// param is never null, since doInBackground always returns the Boolean it
					// started with or set.
					if(param)
					{
						Toast.makeText(getApplicationContext(), "Update Available", Toast.LENGTH_SHORT).show();
						if(appInfoFromServer.customer_info.is_allowupdate )
						{
							Intent intent = new Intent(getApplicationContext(), UpdateMasterDataActivityOnline.class);
				            // Starting an activity from a service context requires
				            // FLAG_ACTIVITY_NEW_TASK.
				            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
				            startActivity(intent);
						}
					}
					
				} catch (Exception ex) {
					ex.printStackTrace();
				}
			}



	    }
	 
	 public AssemblyPartFromServer getAssemblyPartFromServer(AssemblyPartBean assemblyPartBeanFromDb) {
			try {
				// Linear search by assembly and part number; it returns null when no entry matches
				// or when the list cannot be read.
				for (AssemblyPartFromServer  assemblyPartFromServer : appInfoFromServer.assemblly_parts) {
					if(assemblyPartFromServer.assembly_no==assemblyPartBeanFromDb.getAssemblyno() && assemblyPartFromServer.part_no==assemblyPartBeanFromDb.getPartno())
					{
						return assemblyPartFromServer;
					}
				}
			} catch (Exception ex) {
				ex.printStackTrace();
			}
			return null;
		}
	 
	 public void processSplashFile(AppInfoFromServer appInfoFromServer)
		{
			try {
				
				File splashFile=new File(splashImageHome+"/splash.png");
				
				// A cleared server path removes any existing local splash.png.
				if((appInfoFromServer.customer_info.splash_image_path==null || 
						appInfoFromServer.customer_info.splash_image_path.isEmpty()) && splashFile.exists())
				{
					splashFile.delete();
				}
				if(!appInfoFromServer.customer_info.splash_image_path.isEmpty())
				{
				// The local file named after the server path's last segment marks that image as
				// downloaded. The image is downloaded to splash.png.part and then renamed to splash.png,
				// and the marker is created only after a successful download.
				File localFile = new File(splashImageHome+"/" + new File(appInfoFromServer.customer_info.splash_image_path).getName());
				
			
				if (!localFile.exists())  {
					new File(splashImageHome).mkdirs();
					File partFile = new File(splashImageHome+"/splash.png.part");
					// The rename runs only after a successful download, and the marker is made
					// only after both. A path ending in "banner_v2.png" gives the marker
					// <splashImageHome>/banner_v2.png, so a new server path triggers a fresh
					// download.
					boolean sucess =download_file(appInfoFromServer.customer_info.splash_image_path,partFile) && partFile.renameTo(splashFile); 
						if(sucess)
							localFile.createNewFile();
					}
				}
				
			} catch (Exception e) {

			}
			
		}
	 
	 /**
	  * Downloads with GET into save_to, copying in 10240-byte chunks; the streams and connection
	  * are closed in finally, and any exception, including a bad URL, returns false.
	  */
	 public boolean download_file(String inputurl,   File save_to) throws MalformedURLException 
		{
		  boolean success=true; 
			try {
				URL url = new URL(inputurl);
			
				HttpURLConnection connection = (HttpURLConnection) url.openConnection();
				connection.setRequestMethod("GET");
				InputStream in = connection.getInputStream();
				FileOutputStream out = new FileOutputStream(save_to);
				try {
					copy(in, out, 1024 * 10);
				} finally {
					out.close();
					in.close();
					connection.disconnect();
				}
				
			} catch (Exception ex) {
				ex.printStackTrace();
				success=false;
			}
			return success;
		}
	 public  void copy(InputStream input, OutputStream output, int bufferSize) throws IOException {
			byte[] buf = new byte[bufferSize];
			// read returns -1 at end of stream; a zero-length read writes nothing and loops again.
			int n = input.read(buf);
			while (n >= 0) {
				output.write(buf, 0, n);
				n = input.read(buf);
			}
			// Flushes but does not close; the caller owns both streams.
			output.flush();
		}
}
