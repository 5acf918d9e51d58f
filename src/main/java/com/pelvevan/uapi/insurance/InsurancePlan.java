package com.pelvevan.uapi.insurance;

import com.google.gson.annotations.SerializedName;
import com.pelvevan.uapi.flight.review.PassportConditions;

import java.util.HashMap;

/**
 * Fields are serialized under the letter keys A to I. Changing a letter breaks any peer that reads
 * the old key.
 */
public class InsurancePlan {
	@SerializedName("A")
	private InsuranceCompanyTypes company;
	@SerializedName("B")
	private String name;
	@SerializedName("C")
	private String code;
	@SerializedName("D")
	private HashMap<String, String> url;

	@SerializedName("E")
	private Double amountPerPax;
	/**
	 * Boxed Boolean, so null (not set) is distinct from false.
	 */
	@SerializedName("F")
	private Boolean isDateOfReturnReq;
	@SerializedName("G")
	private Double commission;
	/**
	 * totalInsuranceAmt is stored on its own and is not computed from amountPerPax here.
	 */
	@SerializedName("H")
	private Double totalInsuranceAmt;
	@SerializedName("I")
	private PassportConditions passportConditions;

	/**
	 * @return the amountPerPax
	 */
	public Double getAmountPerPax() {
		return amountPerPax;
	}

	/**
	 * @return the code
	 */
	public String getCode() {
		return code;
	}

	/**
	 * @return the commission
	 */
	public Double getCommission() {
		return commission;
	}

	/**
	 * @return the company
	 */
	public InsuranceCompanyTypes getCompany() {
		return company;
	}

	/**
	 * @return the isDateOfReturnReq
	 */
	public Boolean getDateOfReturnReq() {
		return isDateOfReturnReq;
	}

	/**
	 * @return the name
	 */
	public String getName() {
		return name;
	}

	/**
	 * @return the passportConditions
	 */
	public PassportConditions getPassportConditions() {
		return passportConditions;
	}

	/**
	 * @return the totalInsuranceAmt
	 */
	public Double getTotalInsuranceAmt() {
		return totalInsuranceAmt;
	}

	/**
	 * @return the url
	 */
	public HashMap<String, String> getUrl() {
		return url;
	}

	/**
	 * @param amountPerPax the amountPerPax to set
	 */
	public void setAmountPerPax(Double amountPerPax) {
		this.amountPerPax = amountPerPax;
	}

	/**
	 * @param code the code to set
	 */
	public void setCode(String code) {
		this.code = code;
	}

	/**
	 * @param commission the commission to set
	 */
	public void setCommission(Double commission) {
		this.commission = commission;
	}

	/**
	 * @param company the company to set
	 */
	public void setCompany(InsuranceCompanyTypes company) {
		this.company = company;
	}

	/**
	 * @param isDateOfReturnReq the isDateOfReturnReq to set
	 */
	public void setDateOfReturnReq(Boolean isDateOfReturnReq) {
		this.isDateOfReturnReq = isDateOfReturnReq;
	}

	/**
	 * @param name the name to set
	 */
	public void setName(String name) {
		this.name = name;
	}

	/**
	 * @param passportConditions the passportConditions to set
	 */
	public void setPassportConditions(PassportConditions passportConditions) {
		this.passportConditions = passportConditions;
	}

	/**
	 * @param totalInsuranceAmt the totalInsuranceAmt to set
	 */
	public void setTotalInsuranceAmt(Double totalInsuranceAmt) {
		this.totalInsuranceAmt = totalInsuranceAmt;
	}

	/**
	 * @param url the url to set
	 */
	public void setUrl(HashMap<String, String> url) {
		this.url = url;
	}

}
