/*
 * Makes HTTP GET requests to the vendor API and to data and survey servers named by the caller,
 * reading each reply fully into memory through getBytes. JSON replies become model objects through
 * Gson, or a JsonArray for voters. Each method catches every exception and reports failure as
 * null, an empty string or false. On Android these calls must run off the main thread, where the
 * network call throws and the method just returns its failure value.
 */
package braralor.member43187.all_data.net;

import android.net.Uri;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonArray;
import com.google.gson.JsonParser;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;

import braralor.member43187.all_data.model.ActivationDetails;

public class NetworkUtil {
	
	/**
	 * Sent in the query by getAppInfoFromServer, sendActivationDetails,
	 * sendSurveyLocationToServer, getLocationHistoryJson and, as Key, getSurveyFilesFromServer;
	 * the labels, voters and download calls send no key.
	 */
	String key="YOUR_API_KEY";

	/**
	 * The vendor's address. The system property vendor.api points it at another server, such as
	 * the stand-in on this machine.
	 */
	String api=System.getProperty("vendor.api", "https://api.vendor.example");
	
	/**
	 * Returns the parsed app info, or null when the URL, the connection, an HTTP error status
	 * (getInputStream throws for 400 and up) or the JSON fails. appId and imei are inserted
	 * without encoding, so they must already be URL-safe.
	 */
	public AppInfoFromServer getAppInfoFromServer(String appId,String imei,boolean is_blank_apk){
		AppInfoFromServer appInfoFromServer = null;
		String urls = api+"/api/MobileService/ApplicationInfo?app_id="+appId+"&deviceid="+imei+"&key="+key+"&is_blank_apk="+is_blank_apk;
		try {
	        URL url = new URL(urls);
	            HttpURLConnection conn = (HttpURLConnection) url.openConnection();
	            conn.setRequestMethod("GET");
	            conn.setRequestProperty("Accept", "application/json");
	            ByteArrayOutputStream bos = getBytes(conn.getInputStream());
	            // Decoded as UTF-8 whatever charset the server declares.
	            String jsonString = new String(bos.toByteArray(), "UTF-8");
	            GsonBuilder gsonBuilder = new GsonBuilder();
        	    Gson gson = gsonBuilder.create();
        	    appInfoFromServer= gson.fromJson(jsonString,AppInfoFromServer.class);
	    } catch (Exception ex) {
	    	ex.printStackTrace();
	    	
	    }
		return appInfoFromServer;
	}
	
	/**
	 * Fetches the type=1 label list with no key; each element of the JSON array becomes one
	 * Labels, and any failure gives null.
	 */
	public  Labels[] getLabelsFromServer(String appId){
		Labels[] labels = null;
		String urls = api+"/api/MobileService/Labels?type=1";
		try {
	        URL url = new URL(urls);
	            HttpURLConnection conn = (HttpURLConnection) url.openConnection();
	            conn.setRequestMethod("GET");
	            conn.setRequestProperty("Accept", "application/json");
	            ByteArrayOutputStream bos = getBytes(conn.getInputStream());
	            String jsonString = new String(bos.toByteArray(), "UTF-8");
	            GsonBuilder gsonBuilder = new GsonBuilder();
        	    Gson gson = gsonBuilder.create();
        	    labels= gson.fromJson(jsonString,Labels[].class);
	    } catch (Exception ex) {
	    	ex.printStackTrace();
	    }
		return labels;
	}
	
	/**
	 * For any stream other than a ByteArrayInputStream, copies until read returns -1, in reads of
	 * up to 1024 bytes, so a 2500-byte reply may arrive as 1024, 1024 and 452. An IOException
	 * reaches the caller's catch.
	 */
	private ByteArrayOutputStream getBytes(InputStream is) throws IOException {
		int len;
		int size = 1024;
		byte[] buf;

		ByteArrayOutputStream bos = new ByteArrayOutputStream();
		if (!(is instanceof ByteArrayInputStream)) {
			buf = new byte[size];
			while ((len = is.read(buf, 0, size)) != -1)
				bos.write(buf, 0, len);
			buf = bos.toByteArray();
		} else {
			size = is.available();
			buf = new byte[size];
			is.read(buf, 0, size);
		}
		// The stream is closed here in both branches, so callers don't close it themselves.
		is.close();
		return bos;
	}
	
	/**
	 * Returns the raw AppDownloadsEntry reply, or an empty string on failure, so an empty reply
	 * and an error look alike. Username, email, contact number and candidate name go through
	 * Uri.encode, while appId and the device id are inserted as given.
	 */
	public String  sendActivationDetails(ActivationDetails activationDetails,String appId,boolean is_blank_apk){
		String s="";
		
		String urls = api+"/api/MobileService/AppDownloadsEntry?key="+key+"&appId="+appId+"&deviceType=Mobile&deviceId="+activationDetails.getDeviceid()+"&userName="+Uri.encode(activationDetails.getUsername())+"&emailId="+Uri.encode(activationDetails.getEmailId())+"&contactNo="+Uri.encode(activationDetails.getContactno())+"&candidateName="+Uri.encode(activationDetails.getCandidateName())+"&is_blank_apk="+is_blank_apk;
		// Uri.encode already writes a space as %20, so the replace changes only spaces in the
		// values that were not encoded.
		try {
	        // The typed values are encoded, so an & or # in them stays part of the value.
	        URL url = new URL(urls.replace(" ", "%20"));
	             HttpURLConnection conn = (HttpURLConnection) url.openConnection();
	             conn.setRequestMethod("GET");
	             conn.setRequestProperty("Accept", "application/json");
	             ByteArrayOutputStream bos=getBytes(conn.getInputStream());
	             s= new String(bos.toByteArray(), "UTF-8");
	     } catch (Exception ex) {
	    	 ex.printStackTrace();
	    }
		return s;
	}


/**
 * Returns the raw SaveSurveyLocation reply, or an empty string on failure. The doubles pass
 * through Double.toString, e.g. 18.5204 stays 18.5204 but 0.0005 becomes 5.0E-4.
 */
public String sendSurveyLocationToServer(String appId,String deviceId,double latitude,double longitude){
	String s="";
	String urls = api+"/api/MobileService/SaveSurveyLocation?key="+key+"&appId="+appId+"&deviceId="+deviceId+"&latitude="+latitude+"&longitude="+longitude;
	try {
        URL url = new URL(urls.replace(" ", "%20"));
             HttpURLConnection conn = (HttpURLConnection) url.openConnection();
             conn.setRequestMethod("GET");
             conn.setRequestProperty("Accept", "application/json");
             ByteArrayOutputStream bos=getBytes(conn.getInputStream());
             s= new String(bos.toByteArray(), "UTF-8");
     } catch (Exception ex) {
    	 ex.printStackTrace();
    }
	return s;
}

/**
 * Returns one SurveyLocations per element of the GetLocationHistoryJson array, or null on any
 * failure.
 */
public SurveyLocations[] getLocationHistoryJson(String appId,String deviceId){
	SurveyLocations[] surveyLocations = null;
	String urls = api+"/api/MobileService/GetLocationHistoryJson?key="+key+"&appId="+appId+"&deviceId="+deviceId;
	try {
        URL url = new URL(urls.replace(" ", "%20"));
            HttpURLConnection conn = (HttpURLConnection) url.openConnection();
            conn.setRequestMethod("GET");
            conn.setRequestProperty("Accept", "application/json");
            ByteArrayOutputStream bos = getBytes(conn.getInputStream());
            String jsonString = new String(bos.toByteArray(), "UTF-8");
            GsonBuilder gsonBuilder = new GsonBuilder();
    	    Gson gson = gsonBuilder.create();
    	    surveyLocations= gson.fromJson(jsonString,SurveyLocations[].class);
    	    
	 } catch (Exception ex) {
		ex.printStackTrace();
    }
	return surveyLocations;
}

/**
 * Goes to the survey_server base given by the caller instead of api, with app_id and a capitalised
 * Key in the query; returns the parsed array, or null on failure.
 */
public SurveyFiles[] getSurveyFilesFromServer(String appId, String deviceId,
		String survey_server) {
	SurveyFiles[] files = null;
	String urls = survey_server+"/Survey/ListSurveyFile?app_id="+appId+"&Key="+key;
	try {
        URL url = new URL(urls);
            HttpURLConnection conn = (HttpURLConnection) url.openConnection();
            conn.setRequestMethod("GET");
            conn.setRequestProperty("Accept", "application/json");
            ByteArrayOutputStream bos = getBytes(conn.getInputStream());
            String jsonString = new String(bos.toByteArray(), "UTF-8");
            GsonBuilder gsonBuilder = new GsonBuilder();
    	    Gson gson = gsonBuilder.create();
    	    files= gson.fromJson(jsonString,SurveyFiles[].class);
    	    
	 } catch (Exception ex) {
		ex.printStackTrace();
    }
	return files;
}


/**
 * A part's voters from the data server, as a JSON array of objects keyed by the voters columns.
 */
public JsonArray getVotersFromServer(String data_server, int assemblyNo, int partNo) {
	JsonArray voters = null;
	// The assembly and part numbers are joined by an underscore, e.g. assembly 12, part 3 requests
	// data_server/12_3.json.
	String urls = data_server+"/"+assemblyNo+"_"+partNo+".json";
	try {
        URL url = new URL(urls);
            HttpURLConnection conn = (HttpURLConnection) url.openConnection();
            conn.setRequestMethod("GET");
            conn.setRequestProperty("Accept", "application/json");
            ByteArrayOutputStream bos = getBytes(conn.getInputStream());
            // getAsJsonArray throws IllegalStateException when the top-level value isn't an array,
            // and the catch below then leaves voters null.
            voters = JsonParser.parseString(new String(bos.toByteArray(), "UTF-8")).getAsJsonArray();
	 } catch (Exception ex) {
		ex.printStackTrace();
    }
	return voters;
}

/**
 * Saves the file at urls to save_to. False when it can't be had, and then nothing is written.
 */
public boolean downloadFile(String urls, File save_to) {
	try {
        URL url = new URL(urls);
            HttpURLConnection conn = (HttpURLConnection) url.openConnection();
            conn.setRequestMethod("GET");
            // The whole body is buffered in memory before save_to is opened, so memory use grows
            // with the file size.
            ByteArrayOutputStream bos = getBytes(conn.getInputStream());
            FileOutputStream out = new FileOutputStream(save_to);
            bos.writeTo(out);
            out.close();
            return true;
	 } catch (Exception ex) {
		// Unlike the other methods, this one doesn't print the failure.
		return false;
    }
}

}
