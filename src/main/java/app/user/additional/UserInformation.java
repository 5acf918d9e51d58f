/*
 * A fuller user request body that adds OTP, mobile number, role, referral and UTM fields, saved
 * card details and session tokens to the basic profile. Gson maps the annotated fields to
 * snake_case keys; userCode, referralCode, role, the card list, the desk-login flag and the tokens
 * carry no SerializedName key. The filling constructor sets profile, contact and login data in one
 * call, while referral code, user code, tokens and cards are set afterwards through setters.
 */
package app.user.additional;

import app.common.request.BaseRequestObject;
import app.util.StringUtil;

import com.google.gson.annotations.SerializedName;
import com.pelvevan.uapi.payment.ExpressCheckoutCardDetail;

import java.util.List;

public class UserInformation extends BaseRequestObject {
	/**
	 * Adds ITZ to the login sources of the basic request type; the constant's name text is what
	 * gets stored as the login type.
	 */
	public enum LOGIN_TYPE {
		FACEBOOK,
		GOOGLE,
        VIA,
		OTHERS,
		NONE,
        ITZ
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

    private String userCode;
	@SerializedName(value = "account_id")
	private String accountId;
	@SerializedName(value = "password")
	private String password;
	@SerializedName(value = "login_type")
	private String loginType;
	@SerializedName(value = "via_user_id")
	private long via_user_id;
	private String referralCode;
	@SerializedName(value = "utm_source")
	private String utm;
	@SerializedName(value = "otp")
	private String otp;
	@SerializedName(value = "mobile_number")
	private String mobile_number;
	private String role;
    /**
     * Public, so it can be read or replaced directly as well as through its getter and setter.
     */
    public List<ExpressCheckoutCardDetail> expressCheckoutCardDetails;
	private boolean isDeskLoggedIn;
     	private String accessToken, authClient;

	/**
	 * toString is called on loginType, so a null login type throws; every other argument may be
	 * null and is stored as given, and the device id goes to the inherited setDevice_id.
	 */
	public UserInformation(String firstName, String lastName, String emailId, String photoUrl,
							String 	gender, String accountId, LOGIN_TYPE loginType, String deviceId,
							String utm, String mobile_number, String otp, String role) {
		super();
		this.setFirstName(firstName);
		this.setLastName(lastName);
		this.setEmailId(emailId);
		this.setPhotoUrl(photoUrl);
		setGender(gender);
		setAccountId(accountId);
		setMobile_number(mobile_number);

		setOtp(otp);
		setLoginType(loginType.toString());
		setDevice_id(deviceId);
		setUtm(utm);
		setRole(role);
	}

	public UserInformation() {
		super();
	}

	/**
	 * Drops the space when the last name is null or empty per StringUtil.isNullOrEmpty: Ann with
	 * no last name gives "Ann", Ann and Lee gives "Ann Lee", and a null first name with Lee gives
	 * "null Lee".
	 */
	public String getFullName() {
         if (StringUtil.isNullOrEmpty(getLastName())){
		 return getFirstName();
	}else return getFirstName() + " " + getLastName();
	}

	public String getAccessToken() {
		return accessToken;
	}

	public String getAccountId() {
		return accountId;
	}

	public String getAuthClient() {
		return authClient;
	}


	public String getEmailId() {
		return emailId;
	}
     public List<ExpressCheckoutCardDetail> getExpressCheckoutCardDetails() {
    	 return expressCheckoutCardDetails;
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
	/**
	 * Returns the password field; the accessor pair uses the LoginPassWd name while the JSON key
	 * is password.
	 */
	public String getLoginPassWd() {
		return password;
	}
	public String getLoginType() {
		return loginType;
	}
	public String getMobile_number() {
		return mobile_number;
	}
	public String getOtp() {
		return otp;
	}
	public String getPhotoUrl() {
		return photoUrl;
	}
	public String getReferralCode() {
		return referralCode;
	}
	public String getRole() {
		return role;
	}
	public String getUserCode() {
		return userCode;
	}

	public String getUtm() {
		return utm;
	}
	 
	public long getViaUserId() {
        return via_user_id;
   }
	public boolean isDeskLoggedIn() {
		return isDeskLoggedIn;
	}
     public void setAccessToken(String accessToken) {
    	 this.accessToken = accessToken;
	 }
     public void setAccountId(final String accountId) {
    	 this.accountId = accountId;
	}
     public void setAuthClient(String authClient) {
    	 this.authClient = authClient;
	 }
     /**
      * The only place this class changes the flag that isDeskLoggedIn reports; it starts false.
      */
     public void setDeskLoggedIn(boolean deskLogin) {
		this.isDeskLoggedIn = deskLogin;
	}
     public void setEmailId(final String emailId) {
    	 this.emailId = emailId;
	}
	public void setExpressCheckoutCardDetails(List<ExpressCheckoutCardDetail> expressCheckoutCardDetails) {
        this.expressCheckoutCardDetails = expressCheckoutCardDetails;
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
	public void setMobile_number(String mobile_number) {
		this.mobile_number = mobile_number;
	}
	public void setOtp(String otp) {
		this.otp = otp;
	}
	public void setPhotoUrl(final String photoUrl) {
		this.photoUrl = photoUrl;
	}
	public void setRole(String role) {
		this.role = role;
	}
	public void setUserCode(String code) {
        this.userCode = code;
	}
	public void setUtm(String utmSource) {
		this.utm = utmSource;
	}
	/**
	 * Stored as a primitive long, so an id that was never set reads as 0 rather than null.
	 */
	public void setViaUserId(final long user_id) {
		this.via_user_id = user_id;
	} 
}
