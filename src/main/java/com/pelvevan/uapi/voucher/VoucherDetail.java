/*
 * Holds one voucher's reference, status, amount, quantity, expiry date, earning and claiming order
 * references, and applicable products.
 */
package com.pelvevan.uapi.voucher;

import java.util.Date;
import java.util.List;

public class VoucherDetail {
	String voucherReferenceId;
	String status;
	String earnedOrderReferenceId;
	double amount;
	List<String> claimedOrderReferenceList;
	Date exipryDate;
	List<ProductDetail> applicableProductList;
	int quantity;
}
