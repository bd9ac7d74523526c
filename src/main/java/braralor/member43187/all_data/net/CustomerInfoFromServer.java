/*
 * Settings block that Gson reads into AppInfoFromServer.customer_info, matching each JSON key to
 * the field with the same spelling. A key missing from the reply leaves its field at the Java
 * default: null for Strings, false for flags and 0 for election_type.
 */
package braralor.member43187.all_data.net;

public class CustomerInfoFromServer {
	public String app_id;
	public String e_name;
	public String l_name;
	public String developed_by;
	public String marketed_by;
	public String contactno;
	public int election_type;
	public String election_identifier;
	public String prabhagno;
	public String e_electionname;
	public String l_electionname;
	public String e_partyname;
	public String l_partyname;
	public String e_symbol;
	public String l_symbol;
	public boolean is_photo_allowed;
	public boolean is_bluetooth_printer;
	public boolean is_survey;
	public boolean is_blocked;
	public String e_messagestart;
	public String l_messagestart;
	public String e_messageend;
	public String l_messageend;
	public boolean is_expired;
	public boolean is_allowupdate;
	public boolean is_special_search;
	public boolean is_import_from_server;
	public boolean is_surname_available;
	/**
	 * Its spelling must stay as it is, since it is the JSON key Gson looks for.
	 */
	public String middle_name_seperator;
	public String data_server_url;
	public String photo_server_url;
	public String survey_server_url;
	public String splash_image_path;
	public String activationkey_desktop;
	public String activationkey_mobile;
	public boolean is_secure_download;
	public boolean is_blocked_single;
}
