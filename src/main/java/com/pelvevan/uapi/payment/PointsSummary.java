package com.pelvevan.uapi.payment;

import java.util.Date;

/**
 * Point counts and balances are whole ints. The operator's one-character code converts through
 * PointsType.getOperatorType.
 */
public class PointsSummary
{
	/**
	 * The reference that points are associated with.
	 */
	public String      referenceId;
	
	public int points;
	
	/**
	 * The operator i.e. earned, redeemed, refunded, reversed.
	 */
	public PointsType operator;
	
	/**
	 * The opening balance of the points.
	 */
	public int openingBalance;
	
	/**
	 * Closing balance of points.
	 */
	public int closingBalance;
	
	/**
	 * The remaining points.
	 */
	public int remainingPoints;
	
	/**
	 * Time when the points were generated.
	 */
	public Date generationTime;
	
	/**
	 * Expiry date of the points.
	 */
	public Date expiryDate;
	
	
}
