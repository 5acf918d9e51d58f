package app.elvitia;

import app.common.response.ApiBaseResponseObject;
import app.util.CommonUtil;

import java.io.Serializable;

public class ElviTiaObject extends ApiBaseResponseObject implements Comparable, Serializable {

	private String amount, validity, details, offerType;
	private boolean isEnable;

	/**
	 * Orders by amount as a number, so "50" sorts before "100", unlike string order. Both sides
	 * pass the same second argument, 99999, to CommonUtil.parseInt. A non-ElviTiaObject
	 * argument throws ClassCastException.
	 */
	@Override
	public int compareTo(Object object) {
		ElviTiaObject elviTiaObject = (ElviTiaObject) object;
		return CommonUtil.parseInt(amount,  99999) - CommonUtil.parseInt(elviTiaObject.getAmount(), 99999);
	}

	public String getAmount() {
		return amount;
	}

	public String getDetails() {
		return details;
	}

	public String getOfferType() {
		return offerType;
	}

	public String getValidity() {
		return validity;
	}

	public boolean isEnable() {
		return isEnable;
	}


	public void setAmount(final String amount) {
		this.amount = amount;
	}

	public void setDetails(final String details) {
		this.details = details;
	}

	public void setEnable(boolean enable) {
		isEnable = enable;
	}

	public void setOfferType(final String offerType) {
		this.offerType = offerType;
	}

	public void setValidity(final String validity) {
		this.validity = validity;
	}
}
