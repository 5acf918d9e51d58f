/*
 * Records one money-transfer transaction: bank RRN, receipt id, service charge and transfer
 * amount. The amounts are primitive doubles, so an absent value reads as 0.0 rather than null.
 */
package com.pelvevan.uapi.order;

public class MoneyTransferTransactionDetail extends BaseOrderItemsData {
	
	private String bankRRN;
    private String recieptId;
    /**
     * Kept apart from transferAmount; nothing here sums the two.
     */
    private double serviceCharge;
    private double transferAmount;
    
    public String getBankRRN() {
		return bankRRN;
	}

	public String getRecieptId() {
		return recieptId;
	}

	public double getServiceCharge() {
		return serviceCharge;
	}

	public double getTransferAmount() {
		return transferAmount;
	}

	public void setBankRRN(String bankRRN) {
		this.bankRRN = bankRRN;
	}

	public void setRecieptId(String recieptId) {
		this.recieptId = recieptId;
	}

	public void setServiceCharge(double serviceCharge) {
		this.serviceCharge = serviceCharge;
	}

	public void setTransferAmount(double transferAmount) {
		this.transferAmount = transferAmount;
	}

}
