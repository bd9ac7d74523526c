/*
 * Narrows showParts to server parts that match a stored part by assembly and part number: stored
 * dataversion 3 against server 4 qualifies, 4 against 4 doesn't. The parts it keeps are listed and
 * all go to one DownloadTask at once.
 */
package braralor.member43187.all_data.data;

import java.util.ArrayList;

import braralor.member43187.all_data.model.AssemblyPartBean;

/**
 * Downloads again the downloaded parts whose dataversion on the server is newer.
 */
public class UpdateMasterDataActivityOnline extends MasterDataImportActivityOnline {

	@Override
	protected String getTitleLabel() {
		return "update_list";
	}

	@Override
	protected void showParts(ArrayList<AssemblyPartBean> partsFromServer) {
		ArrayList<AssemblyPartBean> newer = new ArrayList<AssemblyPartBean>();
		for (AssemblyPartBean downloaded : voterDao.getDownloadedAssemblyParts()) {
			for (AssemblyPartBean part : partsFromServer) {
				if (part.getAssemblyno() == downloaded.getAssemblyno() && part.getPartno() == downloaded.getPartno()
						&& part.getDataversion() > downloaded.getDataversion())
					newer.add(part);
			}
		}
		// When no part is newer, nothing is listed or downloaded.
		if (newer.isEmpty()) {
			showToast("Data is up to date");
			return;
		}
		super.showParts(newer);
		new DownloadTask().execute(newer.toArray(new AssemblyPartBean[0]));
	}
}
