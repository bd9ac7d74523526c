package braralor.member43187.all_data.net;

/**
 * A file on the survey server. Names match the JSON keys.
 */
public class SurveyFiles {
	public String file_name;
	public String file_url;
}
