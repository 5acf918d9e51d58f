/*
 * Plain holder for one referral record: when it was generated, the points it earned, the referred
 * email, and whether it has been used for a recharge. It has no serialization annotations.
 */
package app.renvirix;

import java.util.Date;

public class ReferralDetails {

	/**
	 * The Date is stored and returned as the same object, so changing it through either the
	 * setter's argument or the getter's result changes this record too.
	 */
	private Date		generationDate;
	private int			points;
	private String		referredEmail;
	private boolean		isUsedForRecharge;

	public ReferralDetails() {

	}

	public Date getGenerationDate() {
		return generationDate;
	}

	public int getPoints() {
		return points;
	}

	public String getReferredEmail() {
		return referredEmail;
	}

	public boolean isUsedForRecharge() {
		return isUsedForRecharge;
	}

	public void setGenerationDate(Date generationDate) {
		this.generationDate = generationDate;
	}

	public void setPoints(int points) {
		this.points = points;
	}

	public void setReferredEmail(String referredEmail) {
		this.referredEmail = referredEmail;
	}

	public void setUsedForRecharge(boolean isUsedForRecharge) {
		this.isUsedForRecharge = isUsedForRecharge;
	}

}
