/*
 * Mutable voter record that adds personal, contact, address, booth and free-form fields to
 * BaseVoterBean, each a String behind a plain getter and setter. Nothing here parses, checks or
 * derives a value, so every field holds exactly the text last set and starts as null.
 */
package braralor.member43187.all_data.model;

public class VoterBean extends BaseVoterBean {

	private String sex;
	/**
	 * Held as text, so ordering is by characters, not by number: "9".compareTo("10") is positive
	 * because '9' comes after '1', which puts age 9 after age 10.
	 */
	private String age;
	private String houseNo;
	private String address;
	/**
	 * mobno1 and mobno2 are independent slots; setting one leaves the other as it was, and neither
	 * is trimmed or formatted.
	 */
	private String mobno1;
	private String familyid;
	private String boothAddress;
	/**
	 * A String rather than a boolean, so any marker the caller chooses is kept verbatim, and null
	 * means it was never set.
	 */
	private String voted;
	private String taluka;
	private String mobno2;
	
	/**
	 * neweaddress is separate from address; nothing copies one into the other.
	 */
	private String neweaddress;
	private String demands;
	/**
	 * No date format is enforced, so code that reads dob must parse it and cope with text that
	 * doesn't parse.
	 */
	private String dob;
	private String castName;
	private String professionName;

	/**
	 * Only a name as text; nothing in this class links it to a numeric assembly number.
	 */
	private String assemblyname;

	private String society;
	private String flatinfo;

	/**
	 * extrainfo1 to extrainfo5 and the two extracheck fields carry no fixed meaning here;
	 * extrainfo3 to extrainfo5 are declared further down.
	 */
	private String extrainfo1;
	private String extrainfo2;

	/**
	 * Stored as Strings, not booleans, so a checked state is whatever text the caller puts in.
	 */
	private String extracheck1;
	private String extracheck2;
	
	private String emailid;
	private String boothid;
	
	private String gat;
	private String gan;
	/**
	 * The accessors keep the lower-case e after get and set, as in geteLastName; JavaBeans
	 * introspection turns that back into the property name eLastName, so reflection-based mappers
	 * see the field's own name.
	 */
	private String eLastName;
	private String eFirstName;
	private String eMiddleName;
	private String extrainfo3;
	private String extrainfo4;
	private String extrainfo5;
	
	public String getSex() {
		return sex;
	}

	public void setSex(String sex) {
		this.sex = sex;
	}

	public String getAge() {
		return age;
	}

	public void setAge(String age) {
		this.age = age;
	}

	public String getHouseNo() {
		return houseNo;
	}

	public void setHouseNo(String houseNo) {
		this.houseNo = houseNo;
	}

	public String getAddress() {
		return address;
	}

	public void setAddress(String address) {
		this.address = address;
	}

	public String getMobno1() {
		return mobno1;
	}

	public void setMobno1(String mobno) {
		this.mobno1 = mobno;
	}

	public String getFamilyid() {
		return familyid;
	}

	public void setFamilyid(String familyid) {
		this.familyid = familyid;
	}

	public String getBoothAddress() {
		return boothAddress;
	}

	public void setBoothAddress(String boothAddress) {
		this.boothAddress = boothAddress;
	}

	public String getVoted() {
		return voted;
	}

	public void setVoted(String voted) {
		this.voted = voted;
	}

	public String getTaluka() {
		return taluka;
	}

	public void setTaluka(String taluka) {
		this.taluka = taluka;
	}

	public String getMobno2() {
		return mobno2;
	}

	public void setMobno2(String mobno2) {
		this.mobno2 = mobno2;
	}

	public String getNeweaddress() {
		return neweaddress;
	}

	public void setNeweaddress(String neweaddress) {
		this.neweaddress = neweaddress;
	}

	public String getDemands() {
		return demands;
	}

	public void setDemands(String demands) {
		this.demands = demands;
	}

	public String getDob() {
		return dob;
	}

	public void setDob(String dob) {
		this.dob = dob;
	}

	public String getCastName() {
		return castName;
	}

	public void setCastName(String castName) {
		this.castName = castName;
	}

	public String getProfessionName() {
		return professionName;
	}

	public void setProfessionName(String professionName) {
		this.professionName = professionName;
	}

	public String getAssemblyname() {
		return assemblyname;
	}

	public void setAssemblyname(String assemblyname) {
		this.assemblyname = assemblyname;
	}

	public String getSociety() {
		return society;
	}

	public void setSociety(String society) {
		this.society = society;
	}

	public String getFlatinfo() {
		return flatinfo;
	}

	public void setFlatinfo(String flatinfo) {
		this.flatinfo = flatinfo;
	}

	public String getExtrainfo1() {
		return extrainfo1;
	}

	public void setExtrainfo1(String extrainfo1) {
		this.extrainfo1 = extrainfo1;
	}

	public String getExtrainfo2() {
		return extrainfo2;
	}

	public void setExtrainfo2(String extrainfo2) {
		this.extrainfo2 = extrainfo2;
	}

	public String getExtracheck1() {
		return extracheck1;
	}

	public void setExtracheck1(String extracheck1) {
		this.extracheck1 = extracheck1;
	}

	public String getExtracheck2() {
		return extracheck2;
	}

	public void setExtracheck2(String extracheck2) {
		this.extracheck2 = extracheck2;
	}


	public String getEmailid() {
		return emailid;
	}

	public void setEmailid(String emailid) {
		this.emailid = emailid;
	}

	public String getBoothid() {
		return boothid;
	}

	public void setBoothid(String boothid) {
		this.boothid = boothid;
	}

	public String getGat() {
		return gat;
	}

	public void setGat(String gat) {
		this.gat = gat;
	}

	public String getGan() {
		return gan;
	}

	public void setGan(String gan) {
		this.gan = gan;
	}

	public String geteLastName() {
		return eLastName;
	}

	public void seteLastName(String eLastName) {
		this.eLastName = eLastName;
	}

	public String geteFirstName() {
		return eFirstName;
	}

	public void seteFirstName(String eFirstName) {
		this.eFirstName = eFirstName;
	}

	public String geteMiddleName() {
		return eMiddleName;
	}

	public void seteMiddleName(String eMiddleName) {
		this.eMiddleName = eMiddleName;
	}

	public String getExtrainfo3() {
		return extrainfo3;
	}

	public void setExtrainfo3(String extrainfo3) {
		this.extrainfo3 = extrainfo3;
	}

	public String getExtrainfo4() {
		return extrainfo4;
	}

	public void setExtrainfo4(String extrainfo4) {
		this.extrainfo4 = extrainfo4;
	}

	public String getExtrainfo5() {
		return extrainfo5;
	}

	public void setExtrainfo5( String extrainfo5 ) {
		this.extrainfo5 = extrainfo5;
	}

	

	
	
}
