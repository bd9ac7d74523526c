/*
 * Home screen. It reads application info from the local database, picks one of three layouts and
 * grid adapters by brand name, and fills footer texts with the developer, marketer, election,
 * assembly and activated user. A grid of menu entries launches the search, lists, survey, charts
 * or settings screens, opens a language picker, or starts a label download. Both the language
 * change and the label sync end by starting a fresh MainActivity and finishing this one, so the
 * grid and titles are rebuilt from the new labels.
 */
package braralor.member43187.all_data;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.res.Configuration;
import android.database.sqlite.SQLiteDatabase;
import android.os.AsyncTask;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.TextView;

import java.util.ArrayList;

import braralor.member43187.all_data.adapters.MainGridAdapter;
import braralor.member43187.all_data.adapters.MainGridAdapterMinister;
import braralor.member43187.all_data.adapters.MainGridAdapterSattadhish;
import braralor.member43187.all_data.chart.ChartMainActivity;
import braralor.member43187.all_data.crashreport.ExceptionHandler;
import braralor.member43187.all_data.db.DBConnection;
import braralor.member43187.all_data.db.VoterDao;
import braralor.member43187.all_data.lists.ListsTypesActivity;
import braralor.member43187.all_data.model.LanguageBean;
import braralor.member43187.all_data.net.Labels;
import braralor.member43187.all_data.net.NetworkUtil;
import braralor.member43187.all_data.searchvoter.SearchVoterActivity;
import braralor.member43187.all_data.settings.SettingsActivity;
import braralor.member43187.all_data.survey.SurveyOptionsActivity;
import braralor.member43187.all_data.util.MyUtility;
import braralor.member43187.all_data.views.ExpandableHeightGridView;

public class MainActivity extends BaseActivity {
	
	private ExpandableHeightGridView gridView;
	private ArrayList<String> gridValues;
    /**
     * Application context kept statically so the language dialog and SyncLabelsTask can build the
     * restart Intent.
     */
    private static Context context;
    DBConnection con;
    VoterDao voterDao;
	    @Override
	    protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

	        // Installed first, so any crash after this point, on any thread, goes to
	        // ExceptionHandler.
	        Thread.setDefaultUncaughtExceptionHandler(new ExceptionHandler(this));
	        context=getApplicationContext();
            voterDao = new VoterDao(getApplicationContext());

            // Stored in the static BaseActivity field that other screens read. The brand checks
            // below need it non-null, with a non-null brand name.
            appInfo = voterDao.getApplicationInformation();
	        // Two brand names get their own layout and every other brand uses activity_main.
	        // setupGrid repeats the same three-way choice for the adapter, so the two checks must
	        // stay in step.
	        if(appInfo.getBrandname().equals("Minister")) {
                setContentView(R.layout.activity_main_minister);
            }
	        else if(appInfo.getBrandname().equals("Sattadhish")) {
                setContentView(R.layout.activity_main_sattadhish);
            }
            else {
                setContentView(R.layout.activity_main);
            }

            // Must run before anything calls getTypeface, which returns null until then.
            setTypeFace();
	        setActionBarTitle(appInfo.getMember1name(),R.layout.titleview);
	        setupGrid();
	        TextView tvdevelopeddy=(TextView)findViewById(R.id.developed_by);
	        // A developer name from the database takes priority. Otherwise the text is built from
	        // the brand: brand "Election" gives "Election Software", a brand Foo gives "Foo
	        // Election", and one fixed brand gets a fixed credit line.
	        if(appInfo.getDevelopedBy() != null && !appInfo.getDevelopedBy().isEmpty()) {
                tvdevelopeddy.setText(appInfo.getDevelopedBy());
            }
	        else {
	            if(appInfo.getBrandname().equals("BjpITCell"))
                    tvdevelopeddy.setText("Campaign Tech Desk, Example Town");
	            else
                    tvdevelopeddy.setText(appInfo.getBrandname() + ((appInfo.getBrandname().equals("Election")) ? " Software" : " Election"));
            }
            TextView tvmarketedby=(TextView)findViewById(R.id.marketed_by);
            // A blank or whitespace-only marketer hides the view instead of showing an empty line.
            if(appInfo.getMarketedBy() != null && !appInfo.getMarketedBy().trim().isEmpty())
                tvmarketedby.setText(appInfo.getMarketedBy());
            else
                tvmarketedby.setVisibility(View.GONE);

            TextView tvelectionname=(TextView)findViewById(R.id.election_name);
            tvelectionname.setText(appInfo.getPrabhagno());

            TextView tvassemblyname=(TextView)findViewById(R.id.assembly_name);
            // Assembly name followed by the "assembly" label in the current language.
            tvassemblyname.setText(appInfo.getAssemblyname()+" "+braralorLabels.get("assembly"));

            TextView tvactivatedfor=(TextView)findViewById(R.id.activated_for);
            SharedPreferences settings = getSharedPreferences("settings",MODE_PRIVATE);
            // Empty when no userName has been saved; the suffix marks builds that
            // MyUtility.isBlankApk reports as blank.
            String username=settings.getString("userName","");
            tvactivatedfor.setText("Activated For : "+username
                    +((MyUtility.isBlankApk(getApplicationContext()))?" - blank-data-apk":""));
	    }

	    
	    /**
	     * Entries are display labels in the current language, not ids. The chart entry is left out
	     * for the two special brands, so positions shift; that is why clicks are matched by text
	     * rather than by index.
	     */
	    private void setupGrid()
	    {
		
		gridValues=new ArrayList<String>();
		gridValues.add(braralorLabels.get("search"));
		gridValues.add(braralorLabels.get("lists"));
		gridValues.add(braralorLabels.get("survey"));
        if(!appInfo.getBrandname().equals("Minister") && !appInfo.getBrandname().equals("Sattadhish"))
		    gridValues.add(braralorLabels.get("charts"));
		gridValues.add(braralorLabels.get("other"));
		gridValues.add(braralorLabels.get("language"));
		// A literal rather than a label, so matching the sync entry does not depend on the
		// selected language.
		gridValues.add("synclabels");
		gridView=(ExpandableHeightGridView)findViewById(R.id.homeGridView);
        gridView.setExpanded(true);
		if(appInfo.getBrandname().equals("Minister")) {
            gridView.setAdapter(new MainGridAdapterMinister(this, gridValues, appInfo));
        }
        else if(appInfo.getBrandname().equals("Sattadhish")) {
            gridView.setAdapter(new MainGridAdapterSattadhish(this, gridValues, appInfo));
        }
        else {
            gridView.setAdapter(new MainGridAdapter(this, gridValues, appInfo));
        }
	
		gridView.setOnItemClickListener(new AdapterView.OnItemClickListener() { 
	            @Override
	            public void onItemClick(AdapterView<?> parent, View v, int position, long id)
	            {
	                Intent i=null;
					// The static field is reloaded if null, so SyncLabelsTask can read the app id.
					if(appInfo==null)
						appInfo=voterDao.getApplicationInformation();
	                // Branches are tried in order against freshly looked-up labels; if two labels
	                // had the same text, the first matching branch wins.
	                if(gridValues.get(position).equals(braralorLabels.get("search")))
	                {
                        i=new Intent();
                        i.setClass(getApplicationContext(), SearchVoterActivity.class);
                        // Opens the search on the total list with survey mode off; both extras are
                        // passed as strings.
                        i.putExtra("listType",braralorLabels.get("total"));
                        i.putExtra("SurveyFlag", "false");
                        startActivity(i);
                        overridePendingTransition(R.anim.slide_out, R.anim.slide_in);
	                }
	                else if(gridValues.get(position).equals(braralorLabels.get("lists")))
	                {
	                	i=new Intent();
	    				i.setClass(getApplicationContext(), ListsTypesActivity.class);
	    				startActivity(i);
                        overridePendingTransition(R.anim.slide_out, R.anim.slide_in);
	                }
	                else if(gridValues.get(position).equals(braralorLabels.get("survey")))
	                {
	                	i=new Intent();
	    				i.setClass(getApplicationContext(), SurveyOptionsActivity.class);
	    				startActivity(i);
                        overridePendingTransition(R.anim.slide_out, R.anim.slide_in);
	                }

	                else if(gridValues.get(position).equals(braralorLabels.get("charts")))
	                {
	                	i=new Intent();
	    				i.setClass(getApplicationContext(), ChartMainActivity.class);
	    				startActivity(i);
                        overridePendingTransition(R.anim.slide_out, R.anim.slide_in);
	                }
	                
	                else if(gridValues.get(position).equals(braralorLabels.get("other")))
	                {
	    			i=new Intent();
	    				i.setClass(getApplicationContext(), SettingsActivity.class);
	    				startActivity(i);
                        overridePendingTransition(R.anim.slide_out, R.anim.slide_in);
	                }
	                
	                else if(gridValues.get(position).equals(braralorLabels.get("language")))
	                {
	    			changeLanguage();
	                }
                else if(gridValues.get(position).equals("synclabels"))
                {
                    syncLabels();
                }
	            }
	        });
	    }


    /**
     * Runs the download off the UI thread; the task restarts this activity when it finishes.
     */
    protected void syncLabels() {
        new SyncLabelsTask().execute();
    }

    protected void changeLanguage() {
    	
    	// The preselected row is the last language flagged as selected, or row 0 if none is. For
    	// example, flags false, true, false preselect row 1.
    	final ArrayList<LanguageBean> languages=voterDao.getLanguages();
    	String[] languagesForSelect=new String[languages.size()];
		int selectedLanguagePosition=0;
    	for (int i=0;i<languages.size();i++)
    	{
    		if (languages.get(i).isSelected())
    			selectedLanguagePosition=i;
    		languagesForSelect[i]=languages.get(i).getDescription();
    	}
    	   
		AlertDialog.Builder builder = new AlertDialog.Builder(this);
		builder.setTitle("Select Language");
		builder.setSingleChoiceItems(languagesForSelect, selectedLanguagePosition, new DialogInterface.OnClickListener() {
		    @Override
		    public void onClick(DialogInterface dialog, int pos) {
		    	// A tap acts at once, with no Ok button. The choice is saved, languages and labels
		    	// are reloaded, and the activity restarts so every label-based text and grid entry
		    	// is rebuilt.
		    	voterDao.selectlanguage(languages.get(pos));
		    	voterDao.initializeLanguageAndLable();
		    	Intent refresh = new Intent(context, MainActivity.class);
                startActivity(refresh);
                overridePendingTransition(R.anim.slide_out, R.anim.slide_in);
				// Finishing after starting the new instance keeps a single home screen on the back
				// stack.
				finish();
	        }
		});
		
		AlertDialog dialog = builder.create();
		dialog.show();
	}

	@Override
	    public void onConfigurationChanged(Configuration newConfig) {
		    super.onConfigurationChanged(newConfig);
	    }


    /**
     * Background task that downloads the labels from the server and replaces the local labels table
     * */
    private class SyncLabelsTask extends AsyncTask<String, Void, Boolean> {

        @Override
        protected Boolean doInBackground(String... arg0) {
            boolean updateAvailable = false;
            try {
                NetworkUtil networkUtil = new NetworkUtil();
                // A null response means nothing was fetched, and the existing labels table is left
                // as it is.
                Labels[] labels = networkUtil.getLabelsFromServer(appInfo.getAppId());
                if (labels == null)
                    return updateAvailable;
                DBConnection db = new DBConnection(getApplicationContext());
                SQLiteDatabase conn = db.openDataBase();
                // The table is emptied before inserting, so after a full run it holds exactly the
                // server's rows. Each row is stored as key, Marathi, Hindi, English.
                conn.execSQL("delete from labels");
                for(Labels x:labels) {
                    conn.execSQL("insert into labels values(?,?,?,?)",
                            new Object[]{x.key, x.name_marathi, x.name_hindi, x.name_english});
                    System.out.println(x.key);
                    // Reloads the language and labels through the DAO after each insert.
                    voterDao.initializeLanguageAndLable();
                }
                conn.close();
            }
            catch (Exception ex) {
                // Failures are only logged; the task still completes and onPostExecute restarts
                // the screen.
                ex.printStackTrace();
            }

            // onPostExecute does not read the returned flag.
            return updateAvailable;
        }

        /**
         * After completing background task
         **/
        @Override
        protected void onPostExecute(final Boolean result) {
            // Runs on the UI thread after the download, whether or not it succeeded, and rebuilds
            // the home screen with the labels now loaded.
            Intent refresh = new Intent(context, MainActivity.class);
            startActivity(refresh);
            overridePendingTransition(R.anim.slide_out, R.anim.slide_in);
            finish();
        }

    }
}
