/*
 * Reports whether the running package name ends in "blank".
 */
package braralor.member43187.all_data.util;

import android.content.Context;

public class MyUtility {

	public static boolean isBlankApk(Context applicationContext) {
		// Starts as true, so an exception while reading the package name also yields true.
		boolean retval = true;
		try {
			String s = applicationContext.getApplicationContext()
					.getPackageName();
			if(s.endsWith("blank")){
				retval = true;
			} else {
				retval = false;
			}
		} catch (Exception ex) {
			//ignore
		}
		return retval;
	}

}
