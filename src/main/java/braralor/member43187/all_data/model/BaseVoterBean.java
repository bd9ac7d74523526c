/*
 * One voter row as the list screens display it: the part it belongs to, its serial number, booth,
 * card id, names, village and flag values. It has no logic; every field is set and read through
 * its getter and setter. Ints default to 0 and strings to null until set.
 */
package braralor.member43187.all_data.model;

/**
 * A voter as the lists show it. Names and village are in the selected language.
 */
public class BaseVoterBean {

	/**
	 * assemblyno and partNo together name the voter's part, as in AssemblyPartBean.
	 */
	private int assemblyno;
	private int partNo;
	private int srno;
	/**
	 * Kept beside srno as text, so it can carry what the int cannot. The two are set
	 * independently, and nothing here keeps them in step.
	 */
	private String srnoWithFinal;
	private int boothno;
	private String vcardid;
	private String assemblyMapping;
	private String lastName;
	private String firstName;
	private String middleName;
	private String village;
	/**
	 * color, dead, repeated and important hold the stored values as strings, not booleans, so
	 * callers compare the text themselves.
	 */
	private String color;
	private String dead;
	private String repeated;
	private String important;

	public int getAssemblyno() {
		return assemblyno;
	}

	public void setAssemblyno(int assemblyno) {
		this.assemblyno = assemblyno;
	}

	public int getPartNo() {
		return partNo;
	}

	public void setPartNo(int partNo) {
		this.partNo = partNo;
	}

	public int getSrno() {
		return srno;
	}

	public void setSrno(int srno) {
		this.srno = srno;
	}

	public String getSrnoWithFinal() {
		return srnoWithFinal;
	}

	public void setSrnoWithFinal(String srnoWithFinal) {
		this.srnoWithFinal = srnoWithFinal;
	}

	public int getBoothno() {
		return boothno;
	}

	public void setBoothno(int boothno) {
		this.boothno = boothno;
	}

	public String getVcardid() {
		return vcardid;
	}

	public void setVcardid(String vcardid) {
		this.vcardid = vcardid;
	}

	public String getAssemblyMapping() {
		return assemblyMapping;
	}

	public void setAssemblyMapping(String assemblyMapping) {
		this.assemblyMapping = assemblyMapping;
	}

	public String getLastName() {
		return lastName;
	}

	public void setLastName(String lastName) {
		this.lastName = lastName;
	}

	public String getFirstName() {
		return firstName;
	}

	public void setFirstName(String firstName) {
		this.firstName = firstName;
	}

	public String getMiddleName() {
		return middleName;
	}

	public void setMiddleName(String middleName) {
		this.middleName = middleName;
	}

	public String getVillage() {
		return village;
	}

	public void setVillage(String village) {
		this.village = village;
	}

	public String getColor() {
		return color;
	}

	public void setColor(String color) {
		this.color = color;
	}

	public String getDead() {
		return dead;
	}

	public void setDead(String dead) {
		this.dead = dead;
	}

	public String getRepeated() {
		return repeated;
	}

	public void setRepeated(String repeated) {
		this.repeated = repeated;
	}

	public String getImportant() {
		return important;
	}

	public void setImportant(String important) {
		this.important = important;
	}

}
