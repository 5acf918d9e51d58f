/*
 * Card payment details. Card number, CVV, the save flag and saved-card key are public fields.
 * Holder name, card type and expiry are package-private. Expiry month and year are taken as ints
 * and kept as strings, with zero mapped to null. EmiDetail extends this class through its first
 * full constructor.
 */
package com.pelvevan.uapi.payment.configurations;

public class CardDetail extends AbstractPaymentDetail {
    public String cvv;
	public String cardNumber;
    public boolean saveCard;
    public String savedCardKey;
	/**
	 * These are strings rather than ints so that a missing value can be null; see the setters
	 * below.
	 */
	String expiryMonth,expiryYear;
	String holderName;
	Integer cardType;

    public CardDetail(){};
	/**
	 * This is the only constructor that records cardType. The expiry values go through the setters
	 * so that the zero-to-null rule applies.
	 */
	public CardDetail(int cardType,String cardNumber, String holderName, int expiryMonth, int expiryYear,
					  String cvv, boolean saveCard, String savedCardKey) {
        this.cardType = cardType;
        this.cardNumber = cardNumber;
        this.holderName = holderName;
        this.cvv = cvv;
        this.saveCard = saveCard;
        this.savedCardKey = savedCardKey;
        setExpiryMonth(expiryMonth);
        setExpiryYear(expiryYear);
	}
    /**
     * Without a cardType argument the Integer field stays null.
     */
    public CardDetail(String cardNumber, String holderName, int expiryMonth, int expiryYear,
                      String cvv, boolean saveCard, String savedCardKey) {
        this.cardNumber = cardNumber;
        this.holderName = holderName;
        this.cvv = cvv;
        this.saveCard = saveCard;
        this.savedCardKey = savedCardKey;
        setExpiryMonth(expiryMonth);
        setExpiryYear(expiryYear);
    }

    public void setExpiryMonth(int expiryMonth) {
        // Zero means "absent" and becomes null. Any other value becomes its decimal text with no
        // padding, so 7 becomes "7", not "07".
        this.expiryMonth = expiryMonth==0?null:""+expiryMonth;
    }

    public void setExpiryYear(int expiryYear) {
        // Zero becomes null and any other year becomes its plain text, so 2031 becomes "2031".
        this.expiryYear = expiryYear==0?null:""+expiryYear;
    }
}
