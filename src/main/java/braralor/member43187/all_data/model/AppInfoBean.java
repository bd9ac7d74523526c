/*
 * Carries the application's configuration row: branding and contact text, the party and symbol
 * NishaniActivity shows, feature switches, and the base URLs the network screens build on. It is a
 * plain holder with no checks. Screens fill their appInfo from
 * VoterDao.getApplicationInformation() and read from it.
 */
package braralor.member43187.all_data.model;

/**
 * The app_info row. Names, assembly, party and symbol are read in the selected language (l_ or e_ columns).
 */
public class AppInfoBean {

	/**
	 * SurveyOptionsActivity sends this as the app id with both its location and its survey-file
	 * requests.
	 */
	private String appId;
	private String brandname;
	private String member1name;
	private String developedBy;
	private String marketedBy;
	private String contactno;
	private String prabhagno;
	private String assemblyname;
	/**
	 * partyname and symbol are what NishaniActivity prints, each after its label.
	 */
	private String partyname;
	private String symbol;
	/**
	 * Feature switches; each is false until its setter turns it on.
	 */
	private boolean photoAllowed;
	private boolean survey;
	private boolean specialSearch;
	private String middleNameSeperator;
	private String dataServerUrl;
	/**
	 * PhotosActivity uses this as a base and appends "/<assembly>_<part>/v_<id>.jpg". For assembly
	 * 12, part 3 and id 456 it fetches <url>/12_3/v_456.jpg.
	 */
	private String photoServerUrl;
	/**
	 * Passed whole to NetworkUtil.getSurveyFilesFromServer, together with the app id and the
	 * device id.
	 */
	private String surveyServerUrl;

	public String getAppId() {
		return appId;
	}

	public void setAppId(String appId) {
		this.appId = appId;
	}

	public String getBrandname() {
		return brandname;
	}

	public void setBrandname(String brandname) {
		this.brandname = brandname;
	}

	public String getMember1name() {
		return member1name;
	}

	public void setMember1name(String member1name) {
		this.member1name = member1name;
	}

	public String getDevelopedBy() {
		return developedBy;
	}

	public void setDevelopedBy(String developedBy) {
		this.developedBy = developedBy;
	}

	public String getMarketedBy() {
		return marketedBy;
	}

	public void setMarketedBy(String marketedBy) {
		this.marketedBy = marketedBy;
	}

	public String getContactno() {
		return contactno;
	}

	public void setContactno(String contactno) {
		this.contactno = contactno;
	}

	public String getPrabhagno() {
		return prabhagno;
	}

	public void setPrabhagno(String prabhagno) {
		this.prabhagno = prabhagno;
	}

	public String getAssemblyname() {
		return assemblyname;
	}

	public void setAssemblyname(String assemblyname) {
		this.assemblyname = assemblyname;
	}

	public String getPartyname() {
		return partyname;
	}

	public void setPartyname(String partyname) {
		this.partyname = partyname;
	}

	public String getSymbol() {
		return symbol;
	}

	public void setSymbol(String symbol) {
		this.symbol = symbol;
	}

	public boolean isPhotoAllowed() {
		return photoAllowed;
	}

	public void setPhotoAllowed(boolean photoAllowed) {
		this.photoAllowed = photoAllowed;
	}

	public boolean isSurvey() {
		return survey;
	}

	public void setSurvey(boolean survey) {
		this.survey = survey;
	}

	public boolean isSpecialSearch() {
		return specialSearch;
	}

	public void setSpecialSearch(boolean specialSearch) {
		this.specialSearch = specialSearch;
	}

	public String getMiddleNameSeperator() {
		return middleNameSeperator;
	}

	public void setMiddleNameSeperator(String middleNameSeperator) {
		this.middleNameSeperator = middleNameSeperator;
	}

	public String getDataServerUrl() {
		return dataServerUrl;
	}

	public void setDataServerUrl(String dataServerUrl) {
		this.dataServerUrl = dataServerUrl;
	}

	public String getPhotoServerUrl() {
		return photoServerUrl;
	}

	public void setPhotoServerUrl(String photoServerUrl) {
		this.photoServerUrl = photoServerUrl;
	}

	public String getSurveyServerUrl() {
		return surveyServerUrl;
	}

	public void setSurveyServerUrl(String surveyServerUrl) {
		this.surveyServerUrl = surveyServerUrl;
	}

}
