package com.pelvevan.uapi.common;

import java.io.Serializable;
import java.util.Date;

/**
 * All fields are Date or String, which are both serializable. No serialVersionUID is declared, so
 * changing the fields changes the computed one.
 */
public class Passport implements Serializable {

	/**
	 * The setters store the given Dates and the getters return those same mutable objects.
	 */
	Date expiryDate;
	Date issuanceDate;
	String nationality;
	String number;

	/**
	 * @return the expiryDate
	 */
	public Date getExpiryDate() {
		return this.expiryDate;
	}

	/**
	 * @return the issuanceDate
	 */
	public Date getIssuanceDate() {
		return this.issuanceDate;
	}

	/**
	 * @return the nationality
	 */
	public String getNationality() {
		return this.nationality;
	}

	/**
	 * @return the number
	 */
	public String getNumber() {
		return this.number;
	}

	/**
	 * @param expiryDate
	 *            the expiryDate to set
	 */
	public void setExpiryDate(final Date expiryDate) {
		this.expiryDate = expiryDate;
	}

	/**
	 * @param issuanceDate
	 *            the issuanceDate to set
	 */
	public void setIssuanceDate(final Date issuanceDate) {
		this.issuanceDate = issuanceDate;
	}

	/**
	 * @param nationality
	 *            the nationality to set
	 */
	public void setNationality(final String nationality) {
		this.nationality = nationality;
	}

	/**
	 * @param number
	 *            the number to set
	 */
	public void setNumber(final String number) {
		this.number = number;
	}
}
