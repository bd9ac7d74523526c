/*
 * One saved point from GetLocationHistoryJson; updated_datetime stays as unparsed text.
 */
package braralor.member43187.all_data.net;

public class SurveyLocations {
	public double latitude;
	public double longitude;
	public String updated_datetime;
}
