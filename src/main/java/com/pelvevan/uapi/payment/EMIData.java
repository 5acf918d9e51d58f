/*
 * Holds one EMI option: tenure, interest, down payment, an id and its SubMedium. The constructor
 * sets all of them, and setters can change them later.
 */
package com.pelvevan.uapi.payment;

public class EMIData {
	private int tenure;
	private double interest;
	private double downPayment;
	private int id;
	private SubMedium subMedium;
	
	/**
	 * The constructor checks no value, so null, zero or negative figures are stored as given; the
	 * argument sub goes into subMedium.
	 */
	public EMIData(int tenure, double interest, double downPayment, int id, SubMedium sub) {
		super();
		this.tenure = tenure;
		this.interest = interest;
		this.downPayment = downPayment;
		this.id = id;
		subMedium = sub;
	}

	public double getDownPayment() {
		return downPayment;
	}

	public int getId() {
		return id;
	}

	public double getInterest() {
		return interest;
	}

	public SubMedium getSubMedium() {
		return subMedium;
	}

	public int getTenure() {
		return tenure;
	}

	public void setDownPayment(double downPayment) {
		this.downPayment = downPayment;
	}

	public void setId(int id) {
		this.id = id;
	}

	public void setInterest(double interest) {
		this.interest = interest;
	}

	public void setSubMedium(SubMedium subMedium) {
		this.subMedium = subMedium;
	}

	public void setTenure(int tenure) {
		this.tenure = tenure;
	}

	
}
