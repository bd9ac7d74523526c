/*
 * Expands comma-separated part lists that may hold inclusive ranges, either into a list of
 * integers or back into a comma string.
 */
package braralor.member43187.all_data.util;

import java.util.ArrayList;

public class StringUtil {

	/**
	 * For "1,3-5" this returns [1, 3, 4, 5]. A range whose lower end is above its higher end adds
	 * nothing. The first unparsable item ends parsing, and the numbers gathered so far are
	 * returned.
	 */
	public static ArrayList<Integer> GetPartsListFromPartsString(
			String partsString) {

		ArrayList<Integer> finalPartsList = new ArrayList<Integer>();
		// The split happens before the try, so a null string throws to the caller.
		String[] parts = partsString.split(",");
		try {
			for (String item : parts) {
				if (item.contains("-")) {
					String[] itemarr = item.split("-");
					int lower = Integer.parseInt(itemarr[0]);
					int higher = Integer.parseInt(itemarr[1]);
					for (int i = lower; i <= higher; i++) {
						finalPartsList.add(i);
					}
				} else {
					finalPartsList.add(Integer.parseInt(item));
				}
			}
		} catch (Exception ex) {
			ex.printStackTrace();
		}

		return finalPartsList;
	}

	public static String GetCommaPartsStringFromPartsString(String partsString) {

		String[] parts = partsString.split(",");
		String newPartString = "";
		try {
			for (String item : parts) {
				if (item.contains("-")) {
					String[] itemarr = item.split("-");
					int lower = Integer.parseInt(itemarr[0]);
					int higher = Integer.parseInt(itemarr[1]);
					for (int i = lower; i <= higher; i++) {
						// The first value starts the string and each later value is prefixed with
						// a comma, so there is no leading comma.
						if(newPartString.trim().equals("")){
							newPartString = "" + i;
						} else {
							newPartString = newPartString + "," + i;
						}
					}
				} else {
					// Single items are appended as written, not parsed, so "x,3-4" yields "x,3,4".
					if(newPartString.trim().equals("")){
						newPartString = item;
					} else {
						newPartString = newPartString + "," + item;
					}					
				}
			}
		} catch (Exception ex) {
			ex.printStackTrace();
		}

		return newPartString;
	}

}
