/*
 * Request body describing a user for login, serialized by Gson under the snake_case keys given in
 * SerializedName. One constructor fills a social profile, another fills credentials, and the empty
 * one leaves every field to the setters. The login type is stored as the enum constant's text
 * rather than as the enum itself.
 */
package app.user;

import app.common.request.ApiBaseRequestObject;

import com.google.gson.annotations.SerializedName;

public class UserInformation extends ApiBaseRequestObject {
	/**
	 * Login sources; a constant's name becomes the login_type string.
	 */
	public enum LOGIN_TYPE {
		FACEBOOK,
		GOOGLE,
        VIA,
		OTHERS,
		NONE
	}
	
	@SerializedName(value = "first_name")
	private String firstName;
	@SerializedName(value = "last_name")
	private String lastName;
	@SerializedName(value = "email_id")
	private String emailId;
	@SerializedName(value = "photo_url")
	private String photoUrl;
	@SerializedName(value = "gender")
	private String gender;
	@SerializedName(value = "account_id")
	private String accountId;
	@SerializedName(value = "password")
	private String password;
	@SerializedName(value = "login_type")
	private String loginType;
    @SerializedName(value = "via_user_id")
    private long via_user_id;

	/**
	 * toString is called on loginType, so a null login type throws NullPointerException before the
	 * device id is set; the device id goes through the inherited setDevice_id.
	 */
	public UserInformation(final String firstName, final String lastName,
						   final String emailId, final String photoUrl,
						   final String gender, final String accountId,
						   final LOGIN_TYPE loginType, final String deviceId) {
		super();
		setFirstName(firstName);
		setLastName(lastName);
		setEmailId(emailId);
		setPhotoUrl(photoUrl);
		setGender(gender);
		setAccountId(accountId);
		setLoginType(loginType.toString());
		setDevice_id(deviceId);
	}

	/**
	 * The email is stored as the account id, not as the email id, so email_id stays null for
	 * credential logins.
	 */
	public UserInformation(final String emailId, final String password,
						   final LOGIN_TYPE loginType, final String deviceId) {
		super();
		setAccountId(emailId);
		setLoginPassWd(password);
		setLoginType(loginType.name());
		setDevice_id(deviceId);
	}

    public UserInformation() {
        super();
    }

    /**
     * Joins with one space and no null checks, so a missing part shows as the text null: first
     * name Ann with no last name gives "Ann null".
     */
    public String getFullName() {
		return getFirstName() + " " + getLastName();
	}
	
	public String getAccountId() {
		return accountId;
	}
	
	public String getEmailId() {
		return emailId;
	}
	
	public String getFirstName() {
		return firstName;
	}
	
	public String getGender() {
		return gender;
	}
	
	public String getLastName() {
		return lastName;
	}
	
	public String getLoginPassWd() {
		return password;
	}
	
	public String getLoginType() {
		return loginType;
	}

	public String getPhotoUrl() {
		return photoUrl;
	}

    public long getViaUserId() {
        return via_user_id;
    }
	
	public void setAccountId(final String accountId) {
		this.accountId = accountId;
	}
	
	public void setEmailId(final String emailId) {
		this.emailId = emailId;
	}
	
	public void setFirstName(final String firstName) {
		this.firstName = firstName;
	}
	
	public void setGender(final String gender) {
		this.gender = gender;
	}
	
	public void setLastName(final String lastName) {
		this.lastName = lastName;
	}
	
	public void setLoginPassWd(final String loginPassWd) {
		this.password = loginPassWd;
	}
	
	public void setLoginType(final String loginType) {
		this.loginType = loginType;
	}

	public void setPhotoUrl(final String photoUrl) {
		this.photoUrl = photoUrl;
	}

    public void setViaUserId(long user_id) {
        this.via_user_id = user_id;
    }
}
