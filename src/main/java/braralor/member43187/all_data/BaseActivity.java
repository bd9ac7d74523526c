/*
 * Common base for the app's screens. It holds static state that every activity shares: the
 * application info, the label set, two typefaces and the "settings" preferences. It also provides
 * helpers that subclasses call. MainActivity calls setTypeFace and then setActionBarTitle in
 * onCreate. setActionBarTitle installs a custom title view, turns on the up arrow, and opens the
 * preferences editor that saveSetting writes through. Because these fields are static, a value set
 * by one activity is seen by every other.
 */
package braralor.member43187.all_data;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.SharedPreferences;
import android.content.res.Configuration;
import android.graphics.Typeface;
import android.support.v7.app.ActionBarActivity;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import braralor.member43187.all_data.model.AppInfoBean;
import braralor.member43187.all_data.model.BraralorLabels;
import braralor.member43187.all_data.views.KTBTextView;

public class BaseActivity extends ActionBarActivity{
	/**
	 * Assigned in setActionBarTitle; MainActivity reads the same "settings" file for userName.
	 */
	public static SharedPreferences settings;
	/**
	 * Editor for settings; it stays null until setActionBarTitle runs, so saveSetting only works
	 * after that call on the same instance.
	 */
	public SharedPreferences.Editor e;
	static Typeface tf,tf_braralor;
	public static AppInfoBean appInfo;
	/**
	 * Starts as an empty BraralorLabels and is replaced through setBraralorLabels; MainActivity
	 * looks up every grid and title string through it.
	 */
	public static BraralorLabels braralorLabels=new BraralorLabels();
	public static String LANG_PREF = "l";
	/**
	 * Compared with "local" in setTypeFace to choose which regular font asset loads.
	 */
	public static String LANG_NAME="local";

    public static AppInfoBean getAppInfo() {
        return appInfo;
    }

    public static void setAppInfo(AppInfoBean appInfo) {
        BaseActivity.appInfo = appInfo;
    }

    public void setBraralorLabels(BraralorLabels braralorLabels) {
		BaseActivity.braralorLabels = braralorLabels;
	}
	

	public void setTypeFace()
	{
		// The typefaces are stored statically, so getTypeface and getBraralorTypeface return null
		// until some activity has called this.
		if (LANG_NAME.equals("local"))
			tf=Typeface.createFromAsset(getApplicationContext().getAssets(), "fonts/robotoregular.ttf");
		else
			tf=Typeface.createFromAsset(getApplicationContext().getAssets(), "fonts/Roboto-Regular.ttf");
		
		// The second typeface always loads from its own asset, whatever LANG_NAME holds.
		tf_braralor= Typeface.createFromAsset(getApplicationContext().getAssets(), "fonts/braralor.ttf");
	}
	
	public static Typeface getTypeface()
	{
		return tf;
	}
	
	public static Typeface getBraralorTypeface()
	{
		return tf_braralor;
	}
	
	/**
	 * No item id is checked, so every menu item, including the up arrow enabled in
	 * setActionBarTitle, just closes the current activity.
	 */
	@Override
	public boolean onOptionsItemSelected(MenuItem item) {
		
		finish();
		return true;
	}
	
	/**
	 * titleviewWithSms is a layout resource id, and that layout must contain a TextView with id
	 * titleview to receive text. With the standard title hidden and custom display on, this view
	 * fills the whole bar.
	 */
	public void setActionBarTitle(String text,int titleviewWithSms) {
		
		getSupportActionBar().setDisplayShowHomeEnabled(true);		
		getSupportActionBar().setDisplayHomeAsUpEnabled(true);
		getSupportActionBar().setDisplayShowCustomEnabled(true);	
		getSupportActionBar().setDisplayShowTitleEnabled(false);
		LayoutInflater mInflater = (LayoutInflater) getSystemService(Context.LAYOUT_INFLATER_SERVICE);
	    View v=mInflater.inflate(titleviewWithSms,null);
		((TextView)v.findViewById(R.id.titleview)).setText(text);
		// Only activities whose class name ends with SearchVoterActivity get a tap handler, which
		// shows the full title as multi-line text in a dialog.
		if (getClass().getName().endsWith("SearchVoterActivity"))
		 ((TextView)v.findViewById(R.id.titleview)).setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View view) {
				showTitle(view);
				
			}
		});
		getSupportActionBar().setCustomView(v);
		// Opening the preferences here means every subclass that sets its title also has e ready
		// for saveSetting.
		settings = getSharedPreferences("settings", MODE_PRIVATE);
		e=settings.edit();
		
	}
	
	/**
	 * view must be the KTBTextView tapped in the title bar, because it is cast to that type. Its
	 * text is copied into a new multi-line KTBTextView, which sits in a vertical layout used as
	 * the dialog body.
	 */
	public void showTitle(View view)
	{
		  AlertDialog.Builder alertDialogBuilder = new AlertDialog.Builder(
				  this);
		  
		  LinearLayout ll=new LinearLayout(BaseActivity.this);
		  
		  ll.setOrientation(LinearLayout.VERTICAL);
		  ll.setLayoutParams(new ViewGroup.LayoutParams(
							ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.FILL_PARENT));
		  
		  
		 
		  KTBTextView tv=new KTBTextView(getApplicationContext());
		  tv.setText(((KTBTextView)view).getText().toString());
		  
		  tv.setSingleLine(false);
		 
				ll.addView(tv);

				// The handler is empty; pressing Ok only dismisses the dialog.
				alertDialogBuilder.setPositiveButton("Ok",
                        new DialogInterface.OnClickListener() {
					public void
                            onClick(DialogInterface dialog, int whichButton) {
					}
				});
				
			AlertDialog alertDialog = alertDialogBuilder.create();
			alertDialog.setView(ll);
			alertDialog.show();
	}
	

	 /**
	  * Both overloads commit synchronously, so the value is stored when the call returns; e must
	  * already have been set by setActionBarTitle.
	  */
	 protected void saveSetting(String key, boolean  value) {
			e.putBoolean(key, value);
			e.commit();
		  }

		 protected void saveSetting(String key, String value) {
			e.putString(key, value);
			e.commit();
		  }
		 
		 protected void print(String str)
		 {
		     System.out.println(str);
		 }
		 
		 @Override
		 public void onConfigurationChanged(Configuration newConfig) {
			 super.onConfigurationChanged(newConfig);
		 }
		 
		 
		 /**
		  * Builds a centered, short toast on the application context.
		  */
		 public void showToast(String msg) {
			    Toast toast = Toast.makeText(getApplicationContext(), msg,
			        Toast.LENGTH_SHORT);
			    toast.setGravity(Gravity.CENTER, 0, 0);
			    toast.show();
			}
	
}
