/*
 * Holds the fields sent to the save-user-info endpoint. It is filled only through its constructors
 * and read through getters.
 */
package app.zenvivel.login.saveuserinfo;

public class SaveUserInfoRequest {
	private String deviceId;
	private String name;
	private String mobile;
	private String gender;
	private String emailId;
	private String passCode;
	private String accountId;

	public SaveUserInfoRequest(String deviceId, String name, String mobile, String gender, String emailId, String passCode, String accountId) {
		super();
		this.deviceId = deviceId;
		this.name = name;
		this.mobile = mobile;
		this.gender = gender;
		this.emailId = emailId;
		this.passCode = passCode;
		this.accountId = accountId;
	}

	/**
	 * Short form: name, mobile and gender stay null.
	 */
	public SaveUserInfoRequest(String deviceId, String emailId, String pass, String accountId) {
		super();
		this.deviceId = deviceId;
		this.emailId = emailId;
		this.passCode = pass;
		this.accountId = accountId;
	}

	/**
	 * Returns the passCode field.
	 */
	public String getAccessToken() {
		return passCode;
	}

	public String getAccountId() {
		return accountId;
	}

	public String getDeviceId() {
		return deviceId;
	}

	public String getEmailId() {
		return emailId;
	}

	public String getGender() {
		return gender;
	}

	public String getMobile() {
		return mobile;
	}

	public String getName() {
		return name;
	}
}
