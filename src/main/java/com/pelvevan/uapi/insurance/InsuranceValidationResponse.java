package com.pelvevan.uapi.insurance;

import com.pelvevan.uapi.base.BaseResponse;
import com.pelvevan.uapi.common.Traveller;

import java.util.List;

/**
 * commission and fee are boxed and stay null until set.
 */
public class InsuranceValidationResponse extends BaseResponse {
	Double commission, fee;

	List<Traveller> passengers;

	/**
	 * @return the commission
	 */
	public Double getCommission() {
		return commission;
	}

	/**
	 * @return the fee
	 */
	public Double getFee() {
		return fee;
	}

	/**
	 * @return the passengers
	 */
	public List<Traveller> getPassengers() {
		return passengers;
	}

	/**
	 * @param commission the commission to set
	 */
	public void setCommission(Double commission) {
		this.commission = commission;
	}

	/**
	 * @param fee the fee to set
	 */
	public void setFee(Double fee) {
		this.fee = fee;
	}

	/**
	 * @param passengers the passengers to set
	 */
	public void setPassengers(List<Traveller> passengers) {
		this.passengers = passengers;
	}

}
