/*
 * Describes one top-up coupon: id, amount, the points and referral count needed to redeem it, a
 * description, and a test flag. No field carries a key annotation, so any name-based mapper uses
 * the Java field names as they are.
 */
package app.renvirix;

import app.common.response.ApiBaseResponseObject;

public class TopupCouponType extends ApiBaseResponseObject {

	private int		id;

	/**
	 * An int, so any fractional amount cannot be held here.
	 */
	private int		couponAmount;

	private int		redemptionPoints;

	private int		referralCount;

	private String	couponDescription;

	/**
	 * It starts as false, so a coupon counts as live unless setTest(true) is called or the source
	 * sets it.
	 */
	private boolean	isTest	= false;


	public TopupCouponType() {
		super();
	}


	public int getCouponAmount() {
		return couponAmount;
	}

	public String getCouponDescription() {
		return couponDescription;
	}

	public int getId() {
		return id;
	}

	public int getRedemptionPoints() {
		return redemptionPoints;
	}

	public int getReferralCount() {
		return referralCount;
	}

	public boolean isTest() {
		return isTest;
	}

	public void setCouponAmount(int couponAmount) {
		this.couponAmount = couponAmount;
	}

	public void setCouponDescription(String couponDescription) {
		this.couponDescription = couponDescription;
	}

	public void setId(int id) {
		this.id = id;
	}

	public void setRedemptionPoints(int redemptionPoints) {
		this.redemptionPoints = redemptionPoints;
	}

	public void setReferralCount(int referralCount) {
		this.referralCount = referralCount;
	}

	public void setTest(boolean isTest) {
		this.isTest = isTest;
	}
}
