package braralor.member43187.all_data.model;

/**
 * One group of voters (a value of a voters column) and how many voters it holds.
 */
public class CountByBean {

	private String value;
	private int voterCount;

	public String getValue() {
		return value;
	}

	public void setValue(String value) {
		this.value = value;
	}

	public int getVoterCount() {
		return voterCount;
	}

	public void setVoterCount(int voterCount) {
		this.voterCount = voterCount;
	}

	/**
	 * Returns the text shown for the group.
	 */
	public String getDisplayValue() {
		return value;
	}

}
