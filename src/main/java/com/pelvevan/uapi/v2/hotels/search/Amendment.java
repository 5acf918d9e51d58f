/*
 * Records one amendment: its amount, comments, when it was generated, a payment id, a recharge
 * status and a type.
 */
package com.pelvevan.uapi.v2.hotels.search;

import java.util.Date;

/**
 * @Brief Represent the amendment details
 */
public class Amendment {
	private double amount;
	private String comments;
	private Date generationTime;
	private int paymentId;
	private String rechargeStatus;
	private String type;
}
