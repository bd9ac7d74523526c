/*
 * Holds one profession name in three String forms behind plain accessors.
 */
package braralor.member43187.all_data.model;

public class ProfesionBean {
	private String  professionName;
	private String lProfessionName;
	private String eProfessionName;

	/**
	 * Returns only professionName, so string conversion, as in concatenation, shows that name and
	 * ignores the other two.
	 */
	@Override
	public String toString() {
		return professionName;
	}

	public String getProfessionName() {
		return professionName;
	}

	public void setProfessionName(String professionName) {
		this.professionName = professionName;
	}

	public String getlProfessionName() {
		return lProfessionName;
	}

	public void setlProfessionName(String lProfessionName) {
		this.lProfessionName = lProfessionName;
	}

	public String geteProfessionName() {
		return eProfessionName;
	}

	public void seteProfessionName(String eProfessionName) {
		this.eProfessionName = eProfessionName;
	}

	

}
