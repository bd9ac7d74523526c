/*
 * Label lookup over one static map shared by every instance; each constructor call replaces that
 * map, and get returns the key itself when nothing is mapped.
 */
package braralor.member43187.all_data.model;

import java.util.HashMap;

public class BraralorLabels {
	public static HashMap<String, String> braralorLabels;

	public BraralorLabels() {
		braralorLabels = new HashMap<>();
	}

	public void put(String key, String value) {
		braralorLabels.put(key, value);
	}

	public String get(String key) {
		return braralorLabels.get(key) != null ? braralorLabels.get(key) : key;
	}
}
