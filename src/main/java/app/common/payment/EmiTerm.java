/*
 * Plain data holder that pairs a bank name, an interest rate, a month count and a PaymentSubType;
 * nothing here validates or derives values.
 */
package app.common.payment;

public class EmiTerm {
    private String bankName;

    /**
     * Stored as given with no unit conversion; a new instance reports 0.0 until it is set.
     */
    private double interestRate;

    /**
     * A count that defaults to 0; the setter accepts any int, including zero or negative values.
     */
    private int month;

    /**
     * Null until setPaymentSubType is called.
     */
    private PaymentSubType paymentSubType;

    /**
     * Getter @getPaymentSubType
     */
    public PaymentSubType getPaymentSubType() {
        return paymentSubType;
    }

    /**
     * Getter @getMonth
     */
    public int getMonth() {
        return month;
    }

    /**
     * Getter @getInterestRate
     */
    public double getInterestRate() {
        return interestRate;
    }

    /**
     * Getter @getBankName
     */
    public String getBankName() {
        return bankName;
    }

    /**
     * Setter @setPaymentSubType
     *
     * @param paymentSubType
     */
    public void setPaymentSubType(PaymentSubType paymentSubType) {
        this.paymentSubType = paymentSubType;
    }

    /**
     * Setter @setMonth
     *
     * @param month
     */
    public void setMonth(int month) {
        this.month = month;
    }

    /**
     * Setter @setInterestRate
     *
     * @param interestRate
     */
    public void setInterestRate(double interestRate) {
        this.interestRate = interestRate;
    }

    /**
     * Setter @setBankName
     *
     * @param bankName
     */
    public void setBankName(String bankName) {
        this.bankName = bankName;
    }
}
