/*
 * Fetches a photo for every entry of VoterDao.getPhotoDownloadList(). A tap starts PhotoTask,
 * which shows a wait message and then does the database reads and downloads off the main thread.
 * It reports how many files were saved; entries whose download fails are skipped and not counted.
 */
package braralor.member43187.all_data.settings;

import android.os.AsyncTask;
import android.os.Bundle;
import android.os.Environment;
import android.view.View;
import android.widget.TextView;

import java.io.File;

import braralor.member43187.all_data.BaseActivity;
import braralor.member43187.all_data.R;
import braralor.member43187.all_data.db.VoterDao;
import braralor.member43187.all_data.model.PhotoDownloadBean;
import braralor.member43187.all_data.net.NetworkUtil;

/**
 * Downloads the photos of the downloaded parts' voters into election/photos, under the names
 * VoterArrayAdapter reads. A photo the server lacks is skipped.
 */
public class PhotosActivity extends BaseActivity {
	private TextView txtStatus;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_photos);
		setTypeFace();
		setActionBarTitle(braralorLabels.get("photo"), R.layout.titleview);
		txtStatus = (TextView) findViewById(R.id.txtStatus);
	}

	public void downloadPhotos(View view) {
		new PhotoTask().execute();
	}

	private class PhotoTask extends AsyncTask<String, Void, Integer> {

		@Override
		protected void onPreExecute() {
			txtStatus.setText("Wait ...");
		}

		@Override
		protected Integer doInBackground(String... params) {
			VoterDao voterDao = new VoterDao(getApplicationContext());
			String photoServer = voterDao.getApplicationInformation().getPhotoServerUrl();
			String photosHome = Environment.getExternalStorageDirectory() + "/election/photos";
			NetworkUtil networkUtil = new NetworkUtil();
			int downloaded = 0;
			for (PhotoDownloadBean photo : voterDao.getPhotoDownloadList()) {
				String folder = "/" + photo.getAssemblyNo() + "_" + photo.getPartNo();
				// Example: assembly 12, part 3 and card id "AB/45" give folder /12_3 and name
				// /v_AB_45.jpg. The slash is replaced so the name does not create a subfolder. An
				// empty card id falls back to the assembly mapping.
				String name = "/v_" + (photo.getVcardid().isEmpty() ? photo.getAssemblyMapping() : photo.getVcardid())
						.replace('/', '_') + ".jpg";
				// Makes the part folder before the download writes into it. mkdirs returns false
				// when the folder already exists, and that result is ignored.
				new File(photosHome + folder).mkdirs();
				// The server path mirrors the local one; in the example it is photoServer +
				// /12_3/v_AB_45.jpg.
				if (networkUtil.downloadFile(photoServer + folder + name, new File(photosHome + folder + name)))
					downloaded++;
			}
			return downloaded;
		}

		@Override
		protected void onPostExecute(Integer downloaded) {
			txtStatus.setText(downloaded + " photos downloaded");
		}
	}
}
