/*
 * Holds the name, village and mobile number of one new voter for NewVotersArrayAdapter to show. It
 * has plain getters and setters, and nothing is validated.
 */
package braralor.member43187.all_data.model;

/**
 * A new voter as NewVotersArrayAdapter shows it.
 */
public class NewVoter {

	private String name;
	private String village;
	private String mobile_no;

	public String getName() {
		return name;
	}

	public void setName(String name) {
		this.name = name;
	}

	public String getVillage() {
		return village;
	}

	public void setVillage(String village) {
		this.village = village;
	}

	public String getMobile_no() {
		return mobile_no;
	}

	public void setMobile_no(String mobile_no) {
		this.mobile_no = mobile_no;
	}

}
