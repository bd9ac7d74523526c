/*
 * Listens for incoming SMS and joins the bodies of all parts of each message. When the sender
 * matches, it sets or clears the "smsblocked" flag in the "settings" preferences, which Activation
 * checks each time it starts.
 */
package braralor.member43187.all_data.activation;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.telephony.SmsMessage;
import android.util.Log;

import braralor.member43187.all_data.db.VoterDao;

public class MessageListener extends BroadcastReceiver {
	@Override
	public void onReceive(Context context, Intent intent) {
		try{
			final Bundle bundle = intent.getExtras();
			Log.w("DEBUG", "Message Received");
			String message = "";
			if(bundle!=null){
				// A long SMS arrives as several PDUs, and their bodies are joined in order so the
				// whole text is compared at once.
				Object []pdus = (Object [])bundle.get("pdus");
				SmsMessage []msgs = new SmsMessage[pdus.length];
				for(int i=0;i<msgs.length;i++){
					msgs[i]=SmsMessage.createFromPdu((byte[])pdus[i]);
					message += msgs[i].getMessageBody();
				}
				// The "+91" prefix is removed so that the sender compares as a 10-digit number.
				String sender = msgs[0].getOriginatingAddress().replace("+91", "");
				// Because && binds tighter than ||, the configured contact number is used only
				// when it is exactly 10 characters long.
				String contactno = new VoterDao(context).getApplicationInformation().getContactno();
				// Only the fixed owner number or the app's configured contact number may block/unblock
				if(sender.equals("5550100000") || contactno.length() == 10 && sender.equals(contactno)){
					SharedPreferences settings = context.getSharedPreferences("settings", Context.MODE_PRIVATE);
					SharedPreferences.Editor e  = settings.edit() ;
					// The body must be exactly "B" or "A", ignoring case; any other text leaves
					// the flag unchanged.
					if(message.equalsIgnoreCase("B")){
						e.putBoolean("smsblocked", true);
						e.commit();
					}else if(message.equalsIgnoreCase("A")){
						e.putBoolean("smsblocked", false);
						e.commit();
					}
				}
			}
		}catch(Exception e){e.printStackTrace();}
	}
	
	private boolean isValidNumber(){
		return true;
	}
}
