/*
 * Holds what a worker entered when activating the app (device, user name, e-mail, contact number
 * and candidate name) plus a flag for whether the server has received them. It is a plain holder
 * with getters and setters and no checks. A new instance starts with every string null and updated
 * false.
 */
package braralor.member43187.all_data.model;

/**
 * The details entered at activation. updated is true once the server has them.
 */
public class ActivationDetails {

	private String deviceid;
	private String username;
	private String emailId;
	private String contactno;
	private String candidateName;
	private boolean updated;

	public String getDeviceid() {
		return deviceid;
	}

	public void setDeviceid(String deviceid) {
		this.deviceid = deviceid;
	}

	public String getUsername() {
		return username;
	}

	public void setUsername(String username) {
		this.username = username;
	}

	public String getEmailId() {
		return emailId;
	}

	public void setEmailId(String emailId) {
		this.emailId = emailId;
	}

	public String getContactno() {
		return contactno;
	}

	public void setContactno(String contactno) {
		this.contactno = contactno;
	}

	public String getCandidateName() {
		return candidateName;
	}

	public void setCandidateName(String candidateName) {
		this.candidateName = candidateName;
	}

	public boolean isUpdated() {
		return updated;
	}

	public void setUpdated(boolean updated) {
		this.updated = updated;
	}

}
