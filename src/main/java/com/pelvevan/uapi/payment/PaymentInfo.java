package com.pelvevan.uapi.payment;

import com.pelvevan.uapi.common.ProductType;

import java.util.Calendar;
import java.util.Map;

/**
 * 
 * This class models the data to represent a single transfer transaction.
 * 
 *
 */
public class PaymentInfo
{
	/**
	* Overall amount of the transaction.
	*/
	private double      amount;
	/**
	* Contains additional amount details like balance, total, TDS and markup.
	*/
	private Map<String,Double> amountDetails;
	
	/**
	 * Additional description about the transaction.
	 */
	private String      desc;
	
	/**
	 * Expiry date of the transaction.
	 */
	private Calendar    expiryDate;
	
	/**
	 * The mode of the transaction.
	 */
	private String      mode;
	private PaymentOperation   op;
	private ProductType    orderType;
	private String      referenceId;
	private PaymentStatus        status;
	
	/**
	 * Identifier of the payment transaction.
	 */
	private String      transactionId;
	
	/**
	 * Time of the transaction.
	 */
	private Calendar    transactionTime;
	
	private String      type;


	/**
	 * Reads the BALANCE entry of amountDetails. A missing map or key gives 0, so an absent value
	 * and a stored zero look the same. A key mapped to null throws NullPointerException on
	 * unboxing.
	 */
	public double getBalance() {
		if(this.amountDetails!=null && this.amountDetails.containsKey(ComponentType.BALANCE.name())) {
			return this.amountDetails.get(ComponentType.BALANCE.name());
		}
		return 0;
	}
	/**
	 * Reads the TOTAL entry from amountDetails, not the amount field. The two are set
	 * independently and need not agree.
	 */
	public double getTotal() {
		if(this.amountDetails!=null && this.amountDetails.containsKey(ComponentType.TOTAL.name())) {
			return this.amountDetails.get(ComponentType.TOTAL.name());
		}
		return 0;
	}
	
	
	/**
	 * Same defaulting and null-value rule as getBalance, for the TDS entry.
	 */
	public double getTds() {
		if(this.amountDetails!=null && this.amountDetails.containsKey(ComponentType.TDS.name())) {
			return this.amountDetails.get(ComponentType.TDS.name());
		}
		return 0;
	}
	
	/**
	 * Same defaulting and null-value rule as getBalance, for the MARKUP entry.
	 */
	public double getMarkup() {
		if(this.amountDetails!=null && this.amountDetails.containsKey(ComponentType.MARKUP.name())) {
			return this.amountDetails.get(ComponentType.MARKUP.name());
		}
		return 0;
	}
	
	/**
	 * @return the amount
	 */
	public double getAmount() {
		return amount;
	}
	/**
	 * @return the amountDetails
	 */
	public Map<String, Double> getAmountDetails() {
		return amountDetails;
	}
	/**
	 * @return the desc
	 */
	public String getDesc() {
		return desc;
	}
	/**
	 * @return the expiryDate
	 */
	public Calendar getExpiryDate() {
		return expiryDate;
	}
	/**
	 * @return the mode
	 */
	public String getMode() {
		return mode;
	}
	/**
	 * @return the op
	 */
	public PaymentOperation getOp() {
		return op;
	}
	/**
	 * @return the orderType
	 */
	public ProductType getOrderType() {
		return orderType;
	}
	/**
	 * @return the referenceId
	 */
	public String getReferenceId() {
		return referenceId;
	}
	/**
	 * @return the status
	 */
	public PaymentStatus getStatus() {
		return status;
	}
	/**
	 * @return the transactionId
	 */
	public String getTransactionId() {
		return transactionId;
	}
	/**
	 * @return the transactionTime
	 */
	public Calendar getTransactionTime() {
		return transactionTime;
	}
	/**
	 * @return the type
	 */
	public String getType() {
		return type;
	}
	/**
	 * @param amount the amount to set
	 */
	public void setAmount(double amount) {
		this.amount = amount;
	}
	/**
	 * @param amountDetails the amountDetails to set
	 */
	public void setAmountDetails(Map<String, Double> amountDetails) {
		this.amountDetails = amountDetails;
	}
	/**
	 * @param desc the desc to set
	 */
	public void setDesc(String desc) {
		this.desc = desc;
	}
	/**
	 * @param expiryDate the expiryDate to set
	 */
	public void setExpiryDate(Calendar expiryDate) {
		this.expiryDate = expiryDate;
	}
	/**
	 * @param mode the mode to set
	 */
	public void setMode(String mode) {
		this.mode = mode;
	}
	/**
	 * @param op the op to set
	 */
	public void setOp(PaymentOperation op) {
		this.op = op;
	}
	/**
	 * @param orderType the orderType to set
	 */
	public void setOrderType(ProductType orderType) {
		this.orderType = orderType;
	}
	/**
	 * @param referenceId the referenceId to set
	 */
	public void setReferenceId(String referenceId) {
		this.referenceId = referenceId;
	}
	/**
	 * @param status the status to set
	 */
	public void setStatus(PaymentStatus status) {
		this.status = status;
	}
	/**
	 * @param transactionId the transactionId to set
	 */
	public void setTransactionId(String transactionId) {
		this.transactionId = transactionId;
	}
	/**
	 * @param transactionTime the transactionTime to set
	 */
	public void setTransactionTime(Calendar transactionTime) {
		this.transactionTime = transactionTime;
	}
	/**
	 * @param type the type to set
	 */
	public void setType(String type) {
		this.type = type;
	}
	
	

}
