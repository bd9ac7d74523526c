/*
 * Turns a list of voter records into list rows. Each getView call reuses or inflates the row
 * layout, then fills the name, the serial-number line, a colour swatch and three marker texts.
 * When the app info allows photos, it also loads an image from a file under photosHome. The list
 * given to the constructor backs both the ArrayAdapter superclass and getVoterBean, and appInfo
 * decides the name layout and whether photos are read.
 */
package braralor.member43187.all_data.adapters;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.ImageView;

import java.io.File;
import java.io.FileInputStream;
import java.io.InputStream;
import java.util.List;

import braralor.member43187.all_data.BaseActivity;
import braralor.member43187.all_data.R;
import braralor.member43187.all_data.model.AppInfoBean;
import braralor.member43187.all_data.model.BaseVoterBean;
import braralor.member43187.all_data.views.KTBTextView;

public class VoterArrayAdapter extends ArrayAdapter<BaseVoterBean>{

	 /**
	  * The same list object passed to the superclass, so positions seen by the list view index it
	  * directly.
	  */
	 private List<BaseVoterBean> voters;
	    private Context context;
	    private  int id;
	    /**
	     * Root folder for photo files; getView builds paths as
	     * <photosHome>/<assemblyno>_<partNo>/v_....jpg.
	     */
	    private String photosHome;
	    AppInfoBean appInfo;
	public VoterArrayAdapter(Context context, int voterViewResourceId,
			List<BaseVoterBean> objects,String photosHome, AppInfoBean appInfo) {
		 // R.id.voterName is given to the base class as the text field id, but the overridden
		 // getView fills every field of the row itself.
		 super(context, voterViewResourceId,R.id.voterName, objects);
         this.context = context;
         this.id = voterViewResourceId;
         this.voters = objects;
         this.photosHome=photosHome;
         this.appInfo=appInfo;
	}
	
	
	   /**
	    * Returns the voter at pos from the backing list; an index outside 0..size-1 throws
	    * IndexOutOfBoundsException.
	    */
	   public BaseVoterBean getVoterBean(int pos)
	    {
	        return voters.get(pos);
	    }

	    //returns the view for a specific item on the list
	    @Override
	    public View getView(int position, View convertView, ViewGroup parent) {
	        View v = convertView;

	        // A recycled row from the list view is refilled as is; the layout is inflated, with no
	        // parent attached, only when none is offered.
	        if (v == null) {
	            LayoutInflater vi = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
	            v = vi.inflate(id, null);
	        }

	        BaseVoterBean voter = voters.get(position);

	        if (voter != null)
	        {
	        	KTBTextView voterName = (KTBTextView)v.findViewById(R.id.voterName);
	        	KTBTextView srn = (KTBTextView) v.findViewById(R.id.srn);
	        	ImageView photo = (ImageView) v.findViewById(R.id.photo);
	        	KTBTextView color = (KTBTextView) v.findViewById(R.id.color);
	        	KTBTextView mrut = (KTBTextView) v.findViewById(R.id.mrut);
	        	KTBTextView dubar = (KTBTextView) v.findViewById(R.id.dubar);
	        	KTBTextView star = (KTBTextView) v.findViewById(R.id.star);
	        	if(appInfo.isSpecialSearch())
	        	{
	        		voterName.setLines(2);
	        	}
	        	
	        	
	        	// Looks up a colour resource named by the voter's colour in lower case, so "Red"
	        	// finds R.color.red; getIdentifier gives 0 when no such resource exists, and the
	        	// try below paints white both then and if reading the colour throws.
	        	int id = context.getResources().getIdentifier(voter.getColor().toLowerCase(), "color",
	        	        context.getPackageName());
	        	 try {
	 	        	if( id != 0)
	 	            	color.setBackgroundColor(context.getResources().getColor(id));
	 	            else
	 	            	color.setBackgroundColor(context.getResources().getColor(R.color.white));
				} catch (Exception e) {
					color.setBackgroundColor(context.getResources().getColor(R.color.white));
				}	

        		mrut.setText(voter.getDead());
        		 dubar.setText(voter.getRepeated());
        		 star.setText(voter.getImportant());
        		 mrut.setTypeface(BaseActivity.getBraralorTypeface());
        		 dubar.setTypeface(BaseActivity.getBraralorTypeface());
	        	// Example: last "Rao", first "Asha", separator "," and middle "K" give "Rao Asha,
	        	// K".
	        	voterName.setText(voter.getLastName()+" "+voter.getFirstName()+ 
	        			appInfo.getMiddleNameSeperator()+" "+voter.getMiddleName());
	        			
	        	// Builds "<village label>-<village> (<part label> - <partNo>) : <serial>", with
	        	// the labels taken from the shared BaseActivity label map.
	        	srn.setText(BaseActivity.braralorLabels.get("village")+"-"+voter.getVillage()+" ("+BaseActivity.braralorLabels.get("part_no") +" - "+voter.getPartNo()+") : "+ voter.getSrnoWithFinal());
	        	if(appInfo.isPhotoAllowed())
	        	{
	        	try
	        	{
	        		// The photo file name uses the voter card id, or the assembly mapping when the
	        		// card id is empty, with each '/' turned into '_'; card id "AB/123" in
	        		// assembly 12, part 5 gives <photosHome>/12_5/v_AB_123.jpg.
	        		String photoName="/v_"+ (voter.getVcardid().isEmpty()?voter.getAssemblyMapping().replace('/', '_'):voter.getVcardid().replace('/', '_')) +".jpg";
	        		String imgUrl=photosHome+"/"+voter.getAssemblyno()+"_"+voter.getPartNo()+photoName;
	        		File imgFile =new  File(imgUrl);
	        		if(!imgFile.exists())
	        		{
	        			// Fallback name built from booth and serial numbers, so booth 7, serial 42
	        			// gives .../12_5/v_7_42.jpg.
	        			imgUrl=photosHome+"/"+voter.getAssemblyno()+"_"+voter.getPartNo()+"/v_"+voter.getBoothno()+"_"+voter.getSrno()+".jpg";
	        			imgFile =new  File(imgUrl);
	        		}
	        		
	        		// When neither file exists the image is cleared, so a recycled row does not
	        		// keep the photo of the voter it showed before.
	        		if(imgFile.exists())
	        		{
	        			InputStream ims = new FileInputStream(imgUrl);
	        			Drawable d = Drawable.createFromStream(ims, null);
	        			// close the input stream
	        			ims.close();
	        			// The stream is already closed here, since createFromStream has read it
	        			// fully into the drawable.
	        			photo.setImageDrawable(d);
	        		}
	        		else
	        			photo.setImageDrawable(null);
	        	}
	        	catch(Exception ex)
	        	{
	        		ex.printStackTrace();
	        		// Any read or decode error is printed and the row shows no photo.
	        		photo.setImageDrawable(null);
	        	}
	        	}
	        
	        }

	        return v;
	    }

}
