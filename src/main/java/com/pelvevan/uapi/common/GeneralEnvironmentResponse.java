/*
 * Holds environment and user settings: country, currency, current environment, role, language, and
 * device and CMS flags. It can be filled by the all-fields constructor or by the setters. Getters
 * and setters only read and write the fields, with no checks or defaults.
 */
package com.pelvevan.uapi.common;

public class GeneralEnvironmentResponse {
	private String domesticCountryId;
	private String currentEnv;
	/**
	 * This flag and the other two boxed Boolean flags stay null until set. Callers that unbox
	 * getIsB2CEnv, getIsMobile or getIsCmsEditable into boolean get a NullPointerException when
	 * the value was never set.
	 */
	private Boolean isB2CEnv;
	private String currencyCode;
	private String currencySymbol;
	private String countryCode;
	private String countryName;
	private String userRole;
	private Boolean isMobile;
	private String languageSelected;
	private Boolean isCmsEditable;


	/**
	 * Argument order matters because neighbouring parameters share the type String or Boolean.
	 * Swapping currencyCode and currencySymbol, for example, still compiles but stores each value
	 * in the other's field.
	 */
	public GeneralEnvironmentResponse(String domesticCountryId, String currentEnv, Boolean isB2CEnv, String currencyCode,
			String currencySymbol, String countryCode, String countryName, String userRole, Boolean isMobile,
			String languageSelected, Boolean isCmsEditable) {
		super();
		this.domesticCountryId = domesticCountryId;
		this.currentEnv = currentEnv;
		this.isB2CEnv = isB2CEnv;
		this.currencyCode = currencyCode;
		this.currencySymbol = currencySymbol;
		this.countryCode = countryCode;
		this.countryName = countryName;
		this.userRole = userRole;
		this.isMobile = isMobile;
		this.languageSelected = languageSelected;
		this.isCmsEditable = isCmsEditable;
	}

	/**
	 * Leaves every field null; callers then fill the object through the setters.
	 */
	public GeneralEnvironmentResponse() {
		super();
	}

	public String getCountryCode() {
		return countryCode;
	}

	public String getCountryName() {
		return countryName;
	}

	public String getCurrencyCode() {
		return currencyCode;
	}

	public String getCurrencySymbol() {
		return currencySymbol;
	}

	public String getCurrentEnv() {
		return currentEnv;
	}

	public String getDomesticCountryId() {
		return domesticCountryId;
	}

	/**
	 * Returns the boxed value, which may be null. The getter keeps the is prefix as getIsB2CEnv
	 * rather than isB2CEnv.
	 */
	public Boolean getIsB2CEnv() {
		return isB2CEnv;
	}

	public Boolean getIsCmsEditable() {
		return isCmsEditable;
	}

	public Boolean getIsMobile() {
		return isMobile;
	}

	public String getLanguageSelected() {
		return languageSelected;
	}

	public String getUserRole() {
		return userRole;
	}

	public void setCountryCode(String countryCode) {
		this.countryCode = countryCode;
	}

	public void setCountryName(String countryName) {
		this.countryName = countryName;
	}

	public void setCurrencyCode(String currencyCode) {
		this.currencyCode = currencyCode;
	}

	public void setCurrencySymbol(String currencySymbol) {
		this.currencySymbol = currencySymbol;
	}

	public void setCurrentEnv(String currentEnv) {
		this.currentEnv = currentEnv;
	}

	public void setDomesticCountryId(String domesticCountryId) {
		this.domesticCountryId = domesticCountryId;
	}

	public void setIsB2CEnv(Boolean isB2CEnv) {
		this.isB2CEnv = isB2CEnv;
	}

	public void setIsCmsEditable(Boolean isCmsEditable) {
		this.isCmsEditable = isCmsEditable;
	}

	public void setIsMobile(Boolean isMobile) {
		this.isMobile = isMobile;
	}

	public void setLanguageSelected(String languageSelected) {
		this.languageSelected = languageSelected;
	}

	public void setUserRole(String userRole) {
		this.userRole = userRole;
	}

}
