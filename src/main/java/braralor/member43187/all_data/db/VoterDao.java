/*
 * Maps the app's tables (app_info, activation, languages, labels, assembly_parts, voters) to beans
 * and back. Language-dependent columns are read through the l_ or e_ prefix in
 * BaseActivity.LANG_PREF, which initializeLanguageAndLable sets from the selected languages row,
 * so it must run before the reads that depend on the prefix. Downloaded data goes in through
 * saveVoters in one transaction, and getCountBy and searchVoters read it back.
 */
package braralor.member43187.all_data.db;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import braralor.member43187.all_data.BaseActivity;
import braralor.member43187.all_data.activation.ActivationBean;
import braralor.member43187.all_data.model.ActivationDetails;
import braralor.member43187.all_data.model.AppInfoBean;
import braralor.member43187.all_data.model.AssemblyPartBean;
import braralor.member43187.all_data.model.BaseVoterBean;
import braralor.member43187.all_data.model.BraralorLabels;
import braralor.member43187.all_data.model.CountByBean;
import braralor.member43187.all_data.model.LanguageBean;
import braralor.member43187.all_data.model.PhotoDownloadBean;
import braralor.member43187.all_data.net.AppInfoFromServer;
import braralor.member43187.all_data.net.CustomerInfoFromServer;

/**
 * Reads and writes the app's database. Each call opens its own connection and closes it before
 * returning.
 */
public class VoterDao {

	/** Voters columns kept once per language, as l_ and e_ columns. */
	private static final List<String> LANGUAGE_COLUMNS = Arrays.asList("last_name", "first_name", "middle_name", "village");

	private Context context;

	public VoterDao(Context context) {
		this.context = context;
	}

	/**
	 * A new helper for each call; the caller closes the connection it gets.
	 */
	private SQLiteDatabase open() {
		return new DBConnection(context).openDataBase();
	}

	/**
	 * The voters column for a field: names and village in the selected language (LANG_PREF),
	 * others as named.
	 */
	public static String column(String name) {
		// E.g. with LANG_PREF "e", "village" becomes "e_village" while "color" stays "color".
		return LANGUAGE_COLUMNS.contains(name) ? BaseActivity.LANG_PREF + "_" + name : name;
	}

	private static String text(Cursor c, String column) {
		// getColumnIndexOrThrow throws IllegalArgumentException when the result has no such
		// column, so a renamed column fails here instead of reading the wrong index.
		return c.getString(c.getColumnIndexOrThrow(column));
	}

	private static int number(Cursor c, String column) {
		return c.getInt(c.getColumnIndexOrThrow(column));
	}

	public AppInfoBean getApplicationInformation() {
		SQLiteDatabase db = open();
		Cursor c = db.rawQuery("select * from app_info", null);
		AppInfoBean appInfo = new AppInfoBean();
		// The prefix picks the language variant of the name, assembly name, party name and symbol.
		String lang = BaseActivity.LANG_PREF + "_";
		// With no app_info row, the bean comes back with its defaults.
		if (c.moveToFirst()) {
			appInfo.setAppId(text(c, "app_id"));
			appInfo.setBrandname(text(c, "brandname"));
			appInfo.setMember1name(text(c, lang + "name"));
			appInfo.setDevelopedBy(text(c, "developed_by"));
			appInfo.setMarketedBy(text(c, "marketed_by"));
			appInfo.setContactno(text(c, "contactno"));
			appInfo.setPrabhagno(text(c, "prabhagno"));
			appInfo.setAssemblyname(text(c, lang + "assemblyname"));
			appInfo.setPartyname(text(c, lang + "partyname"));
			appInfo.setSymbol(text(c, lang + "symbol"));
			// Flags are stored as integers; only 1 counts as true.
			appInfo.setPhotoAllowed(number(c, "is_photo_allowed") == 1);
			appInfo.setSurvey(number(c, "is_survey") == 1);
			appInfo.setSpecialSearch(number(c, "is_special_search") == 1);
			appInfo.setMiddleNameSeperator(text(c, "middle_name_seperator"));
			appInfo.setDataServerUrl(text(c, "data_server_url"));
			appInfo.setPhotoServerUrl(text(c, "photo_server_url"));
			appInfo.setSurveyServerUrl(text(c, "survey_server_url"));
		}
		c.close();
		db.close();
		return appInfo;
	}

	/**
	 * Stores the server's app info in app_info and its is_blocked in the activation. Activation keys
	 * are never taken from the server, so updateActivationKey changes nothing.
	 */
	public void updateAppInfo(AppInfoFromServer appInfoFromServer, AppInfoBean appInfo, boolean updateActivationKey) {
		CustomerInfoFromServer info = appInfoFromServer.customer_info;
		SQLiteDatabase db = open();
		// Only the row with this app id changes; assemblyname and brandname keep their stored
		// values.
		db.execSQL("update app_info set e_name = ?, l_name = ?, developed_by = ?, marketed_by = ?, contactno = ?,"
				+ " prabhagno = ?, e_partyname = ?, l_partyname = ?, e_symbol = ?, l_symbol = ?, is_photo_allowed = ?,"
				+ " is_survey = ?, is_special_search = ?, middle_name_seperator = ?, data_server_url = ?,"
				+ " photo_server_url = ?, survey_server_url = ? where app_id = ?",
				new Object[] { info.e_name, info.l_name, info.developed_by, info.marketed_by, info.contactno,
						info.prabhagno, info.e_partyname, info.l_partyname, info.e_symbol, info.l_symbol,
						info.is_photo_allowed, info.is_survey, info.is_special_search, info.middle_name_seperator,
						info.data_server_url, info.photo_server_url, info.survey_server_url, appInfo.getAppId() });
		// There is no where clause, so every activation row gets the flag.
		db.execSQL("update activation set blocked = ?", new Object[] { info.is_blocked });
		db.close();
	}

	public ArrayList<LanguageBean> getLanguages() {
		SQLiteDatabase db = open();
		// Ordered by id, so the list order is the same on every call.
		Cursor c = db.rawQuery("select * from languages order by id", null);
		ArrayList<LanguageBean> languages = new ArrayList<LanguageBean>();
		while (c.moveToNext()) {
			LanguageBean language = new LanguageBean();
			language.setId(number(c, "id"));
			language.setDescription(text(c, "description"));
			language.setName(text(c, "name"));
			language.setPref(text(c, "pref"));
			language.setLabelColumn(text(c, "label_column"));
			language.setSelected(number(c, "selected") == 1);
			languages.add(language);
		}
		c.close();
		db.close();
		return languages;
	}

	public void selectlanguage(LanguageBean language) {
		SQLiteDatabase db = open();
		// (id = ?) evaluates to 1 for the chosen row and 0 for every other one, so one statement
		// leaves exactly one language selected when the id exists, and none when it doesn't.
		db.execSQL("update languages set selected = (id = ?)", new Object[] { language.getId() });
		db.close();
	}

	/**
	 * Sets the selected language's font name and column prefix in BaseActivity, and loads its
	 * labels.
	 */
	public void initializeLanguageAndLable() {
		SQLiteDatabase db = open();
		Cursor c = db.rawQuery("select name, pref, label_column from languages where selected = 1", null);
		// Used when no language is selected; LANG_NAME and LANG_PREF then keep their earlier
		// values.
		String labelColumn = "name_marathi";
		if (c.moveToFirst()) {
			BaseActivity.LANG_NAME = c.getString(0);
			BaseActivity.LANG_PREF = c.getString(1);
			labelColumn = c.getString(2);
		}
		c.close();
		BraralorLabels labels = new BraralorLabels();
		// The label column named in the languages row goes into the query text; each label is
		// stored under its key with the text in that language.
		c = db.rawQuery("select key, " + labelColumn + " from labels", null);
		while (c.moveToNext()) {
			labels.put(c.getString(0), c.getString(1));
		}
		c.close();
		db.close();
		// Swapped in only after every label is read, so readers see either the old map or the full
		// new one.
		BaseActivity.braralorLabels = labels;
	}

	public ActivationBean getActivationInfo() {
		SQLiteDatabase db = open();
		Cursor c = db.rawQuery("select * from activation", null);
		ActivationBean activation = new ActivationBean();
		// Only the first activation row is read.
		if (c.moveToFirst()) {
			activation.setActivated(number(c, "activated") == 1);
			activation.setKey(text(c, "key"));
			activation.setActivationType(number(c, "activation_type"));
			activation.setBlocked(number(c, "blocked") == 1);
		}
		c.close();
		db.close();
		return activation;
	}

	/**
	 * Marks the app activated and keeps the details, to be sent to the server.
	 */
	public void activateApp(String deviceid, String username, String contactno, String emailid, String candidatename) {
		SQLiteDatabase db = open();
		// updated = 0 marks the details as not yet sent; activationDetailsSent sets it to 1.
		db.execSQL("update activation set activated = 1, deviceid = ?, username = ?, contactno = ?, emailid = ?,"
				+ " candidatename = ?, updated = 0",
				new Object[] { deviceid, username, contactno, emailid, candidatename });
		db.close();
	}

	public ActivationDetails getActivationDetails() {
		SQLiteDatabase db = open();
		Cursor c = db.rawQuery("select * from activation", null);
		ActivationDetails details = new ActivationDetails();
		if (c.moveToFirst()) {
			details.setDeviceid(text(c, "deviceid"));
			details.setUsername(text(c, "username"));
			details.setContactno(text(c, "contactno"));
			details.setEmailId(text(c, "emailid"));
			details.setCandidateName(text(c, "candidatename"));
			details.setUpdated(number(c, "updated") == 1);
		}
		c.close();
		db.close();
		return details;
	}

	public void activationDetailsSent() {
		SQLiteDatabase db = open();
		db.execSQL("update activation set updated = 1");
		db.close();
	}

	/**
	 * Makes the app ask for activation again. The key and the details stay.
	 */
	public void reactivate() {
		SQLiteDatabase db = open();
		db.execSQL("update activation set activated = 0");
		db.close();
	}

	public ArrayList<AssemblyPartBean> getDownloadedAssemblyParts() {
		SQLiteDatabase db = open();
		// Sorted by assembly, then part, so lists built from it follow that order.
		Cursor c = db.rawQuery("select * from assembly_parts order by assembly_no, part_no", null);
		ArrayList<AssemblyPartBean> parts = new ArrayList<AssemblyPartBean>();
		while (c.moveToNext()) {
			AssemblyPartBean part = new AssemblyPartBean();
			part.setAssemblyno(number(c, "assembly_no"));
			part.setPartno(number(c, "part_no"));
			part.setDataversion(number(c, "dataversion"));
			part.setPhotoversion(number(c, "photoversion"));
			part.setDescription(text(c, "description"));
			parts.add(part);
		}
		c.close();
		db.close();
		return parts;
	}

	/**
	 * Counts the voters by the values of a voters column. where is an extra condition ("" for
	 * none); the groups are ordered by their count or their value, ascending or descending.
	 */
	public ArrayList<CountByBean> getCountBy(String columnName, String where, boolean ascending, boolean orderByCount) {
		String column = column(columnName);
		SQLiteDatabase db = open();
		// E.g. columnName "village" with LANG_PREF "l", where "", orderByCount true and ascending
		// false gives: select l_village, count(*) as voter_count from voters group by l_village
		// order by voter_count desc.
		Cursor c = db.rawQuery("select " + column + ", count(*) as voter_count from voters"
				+ (where.isEmpty() ? "" : " where " + where) + " group by " + column
				+ " order by " + (orderByCount ? "voter_count" : column) + (ascending ? " asc" : " desc"), null);
		ArrayList<CountByBean> groups = new ArrayList<CountByBean>();
		while (c.moveToNext()) {
			CountByBean group = new CountByBean();
			// Column 0 is the grouped value and column 1 its count; voters with a null value form
			// one group whose value comes back as null.
			group.setValue(c.getString(0));
			group.setVoterCount(c.getInt(1));
			groups.add(group);
		}
		c.close();
		db.close();
		return groups;
	}

	/**
	 * The voters matching where (with ? for each of args; "" for all voters) whose name in the
	 * selected language contains name.
	 */
	public ArrayList<BaseVoterBean> searchVoters(String where, String[] args, String name) {
		// The args are copied so the name pattern can be added as the last parameter, matching the
		// final ? in the query; null args count as none.
		ArrayList<String> values = new ArrayList<String>(args == null ? new ArrayList<String>() : Arrays.asList(args));
		// E.g. name "ra" becomes "%ra%", so any full name containing ra matches; SQLite's like
		// ignores case for ASCII letters.
		values.add("%" + name + "%");
		String lang = BaseActivity.LANG_PREF + "_";
		SQLiteDatabase db = open();
		// The caller's condition is wrapped in parentheses so that an or inside it can't escape
		// the and with the name test.
		Cursor c = db.rawQuery("select * from voters where " + (where.isEmpty() ? "" : "(" + where + ") and ")
				+ "(" + lang + "last_name || ' ' || " + lang + "first_name || ' ' || " + lang + "middle_name) like ?"
				+ " order by assembly_no, part_no, srno", values.toArray(new String[0]));
		ArrayList<BaseVoterBean> voters = new ArrayList<BaseVoterBean>();
		while (c.moveToNext()) {
			BaseVoterBean voter = new BaseVoterBean();
			voter.setAssemblyno(number(c, "assembly_no"));
			voter.setPartNo(number(c, "part_no"));
			voter.setSrno(number(c, "srno"));
			voter.setSrnoWithFinal(text(c, "srno_with_final"));
			voter.setBoothno(number(c, "booth_no"));
			voter.setVcardid(text(c, "vcardid"));
			voter.setAssemblyMapping(text(c, "assembly_mapping"));
			voter.setLastName(text(c, lang + "last_name"));
			voter.setFirstName(text(c, lang + "first_name"));
			voter.setMiddleName(text(c, lang + "middle_name"));
			voter.setVillage(text(c, lang + "village"));
			voter.setColor(text(c, "color"));
			voter.setDead(text(c, "dead"));
			voter.setRepeated(text(c, "repeated"));
			voter.setImportant(text(c, "important"));
			voters.add(voter);
		}
		c.close();
		db.close();
		return voters;
	}

	/**
	 * Replaces a part's voters with those downloaded (objects keyed by the voters columns) and
	 * stores the part with its versions.
	 */
	public void saveVoters(AssemblyPartBean part, JsonArray voters) {
		SQLiteDatabase db = open();
		// The delete, the inserts and the part's record commit together. An exception skips
		// setTransactionSuccessful, so endTransaction rolls everything back and the old voters
		// stay.
		db.beginTransaction();
		try {
			// Clearing first means a part downloaded again replaces its voters instead of adding
			// to them, and its old assembly_parts row is gone before the new one is inserted.
			deletePart(db, part);
			// An empty query is enough to get the column names of the voters table.
			Cursor c = db.rawQuery("select * from voters limit 0", null);
			String[] columns = c.getColumnNames();
			c.close();
			for (JsonElement voter : voters) {
				ContentValues values = new ContentValues();
				// Only JSON keys that name a voters column are copied, and others are ignored.
				// Absent or null keys leave that column at its default. getAsString passes each
				// value as text, and SQLite's column affinity decides how it is stored.
				for (String column : columns) {
					JsonElement value = voter.getAsJsonObject().get(column);
					if (value != null && !value.isJsonNull())
						values.put(column, value.getAsString());
				}
				// insert returns -1 instead of throwing when a row fails, so that row is left out
				// without ending the transaction.
				db.insert("voters", null, values);
			}
			// The values are positional in table column order: assembly, part, dataversion,
			// photoversion, description.
			db.execSQL("insert into assembly_parts values (?, ?, ?, ?, ?)", new Object[] { part.getAssemblyno(),
					part.getPartno(), part.getDataversion(), part.getPhotoversion(), part.getDescription() });
			db.setTransactionSuccessful();
		} finally {
			// Runs on success and on failure, so the connection is closed either way.
			db.endTransaction();
			db.close();
		}
	}

	/**
	 * Removes a downloaded part: its voters and its record.
	 */
	public void deleteVoters(AssemblyPartBean part) {
		SQLiteDatabase db = open();
		// With no transaction here, each of the two deletes commits on its own.
		deletePart(db, part);
		db.close();
	}

	private void deletePart(SQLiteDatabase db, AssemblyPartBean part) {
		Object[] key = { part.getAssemblyno(), part.getPartno() };
		// The voters go first, then the part's record; the same key pair selects both.
		db.execSQL("delete from voters where assembly_no = ? and part_no = ?", key);
		db.execSQL("delete from assembly_parts where assembly_no = ? and part_no = ?", key);
	}

	/**
	 * The voters of the downloaded parts, with what names their photos.
	 */
	public ArrayList<PhotoDownloadBean> getPhotoDownloadList() {
		SQLiteDatabase db = open();
		// Reads every stored voter across all parts, in assembly, part, srno order.
		Cursor c = db.rawQuery("select * from voters order by assembly_no, part_no, srno", null);
		ArrayList<PhotoDownloadBean> photos = new ArrayList<PhotoDownloadBean>();
		while (c.moveToNext()) {
			PhotoDownloadBean photo = new PhotoDownloadBean();
			photo.setAssemblyNo(number(c, "assembly_no"));
			photo.setPartNo(number(c, "part_no"));
			photo.setBoothno(number(c, "booth_no"));
			photo.setSrno(number(c, "srno"));
			photo.setVcardid(text(c, "vcardid"));
			photo.setAssemblyMapping(text(c, "assembly_mapping"));
			photos.add(photo);
		}
		c.close();
		db.close();
		return photos;
	}
}
