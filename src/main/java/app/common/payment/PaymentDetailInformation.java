/*
 * Groups holders for net-banking, EMI, debit-card and credit-card payment details as static nested
 * classes, each a BaseResponseObject whose fields map to JSON under the keys in their
 * @SerializedName annotations. The outer class has no fields and serves only as a namespace, so
 * callers write names such as PaymentDetailInformation.DebitCardInformation. Each nested class is
 * built either whole, through its field constructor, or empty, through its no-argument
 * constructor, and is then filled by setters or by Gson. The three card classes share the card
 * number, CVV, holder name and expiry fields. EMI and debit card also carry a PaymentSubType for
 * the bank, while net banking carries only that subtype.
 */
package app.common.payment;

import app.common.response.BaseResponseObject;

import com.google.gson.annotations.SerializedName;

public class PaymentDetailInformation {

    /**
     * Carries only the chosen PaymentSubType for a net-banking payment; the field, its accessors
     * and its JSON key are all spelled paymentSubTupe, so any payload must use that exact key for
     * the value to be read.
     */
    public static class NetBankingInformation extends BaseResponseObject {
        @SerializedName("paymentSubTupe")
        private PaymentSubType paymentSubTupe;

        public NetBankingInformation(PaymentSubType paymentSubType) {
            paymentSubTupe = paymentSubType;
        }

        /**
         * An instance built this way returns null from getPaymentSubTupe() until the setter or
         * Gson supplies a subtype.
         */
        public NetBankingInformation() {
            paymentSubTupe = null;
        }

        public PaymentSubType getPaymentSubTupe() {
            return paymentSubTupe;
        }

        public void setPaymentSubTupe(PaymentSubType paymentSubTupe) {
            this.paymentSubTupe = paymentSubTupe;
        }
    }

    /**
     * Card details plus a bank subtype and an instalment count for an EMI payment. Expiry month
     * and year are plain ints stored without any range check, so 0 stands for unset and a value
     * such as 13 is kept as given.
     */
    public static class EMIOptions extends BaseResponseObject {
        @SerializedName("cardExpiryMonth")
        private int cardExpiryMonth;
        @SerializedName("cardExpiryYear")
        private int cardExpiryYear;
        @SerializedName("paymentBankSubType")
        private PaymentSubType paymentBankSubType;
        @SerializedName("emiDurations")
        private int emiDurations;

        @SerializedName("cardNumber")
        private String cardNumber;
        @SerializedName("cvvNumber")
        private String cvvNumber;
        @SerializedName("cardHolderName")
        private String cardHolderName;



        /**
         * Copies all seven arguments straight into fields. The parameter order is the three
         * strings, then month, year, subtype and emiDuration, and that last value is stored in the
         * plural field emiDurations.
         */
        public EMIOptions(String cardNumber, String cvvNumber,
                          String cardHolderName, int cardExpiryMonth, int cardExpiryYear ,
                          PaymentSubType subType , int emiDuration) {

            this.cardNumber = cardNumber;
            this.cvvNumber = cvvNumber;
            this.cardHolderName = cardHolderName;
            this.cardExpiryMonth =  cardExpiryMonth;
            this.cardExpiryYear = cardExpiryYear;
            this.paymentBankSubType = subType;
            this.emiDurations = emiDuration;
        }

        /**
         * Zeroes the numeric fields and nulls the subtype; the three strings stay null by Java
         * default, so a caller must set them before using the card data.
         */
        public EMIOptions() {
            cardExpiryMonth = 0;
            cardExpiryYear = 0;
            paymentBankSubType = null;
            emiDurations = 0;
        }


        public int getCardExpiryMonth() {
            return cardExpiryMonth;
        }

        public void setCardExpiryMonth(int cardExpiryMonth) {
            this.cardExpiryMonth = cardExpiryMonth;
        }

        public int getCardExpiryYear() {
            return cardExpiryYear;
        }

        public void setCardExpiryYear(int cardExpiryYear) {
            this.cardExpiryYear = cardExpiryYear;
        }

        public PaymentSubType getPaymentBankSubType() {
            return paymentBankSubType;
        }

        public void setPaymentBankSubType(PaymentSubType paymentBankSubType) {
            this.paymentBankSubType = paymentBankSubType;
        }

        public int getEmiDurations() {
            return emiDurations;
        }

        public void setEmiDurations(int emiDurations) {
            this.emiDurations = emiDurations;
        }

        public String getCardNumber() {
            return cardNumber;
        }

        public void setCardNumber(String cardNumber) {
            this.cardNumber = cardNumber;
        }

        public String getCvvNumber() {
            return cvvNumber;
        }

        public void setCvvNumber(String cvvNumber) {
            this.cvvNumber = cvvNumber;
        }

        public String getCardHolderName() {
            return cardHolderName;
        }

        public void setCardHolderName(String cardHolderName) {
            this.cardHolderName = cardHolderName;
        }
    }

    /**
     * Debit-card details with a bank subtype, a numeric cardType and the saveccinfocheck flag,
     * which JSON carries under that all-lower-case key.
     */
    public static class DebitCardInformation extends BaseResponseObject {
        @SerializedName("cardExpiryMonth")
        private int cardExpiryMonth;
        @SerializedName("cardExpiryYear")
        private int cardExpiryYear;
        @SerializedName("paymentBankSubType")
        private PaymentSubType paymentBankSubType;

        /**
         * Neither constructor sets cardType, so it stays 0 unless setCardType is called or the
         * JSON supplies a value.
         */
        @SerializedName("cardType")
        private int cardType;
        @SerializedName("saveccinfocheck")
        private boolean saveccinfocheck;
        @SerializedName("cardNumber")
        private String cardNumber;
        @SerializedName("cvvNumber")
        private String cvvNumber;
        @SerializedName("cardHolderName")
        private String cardHolderName;



        /**
         * Sets saveccinfocheck to false explicitly, so a card built here is not flagged for saving
         * until setSaveccInfoCheck(true) is called.
         */
        public DebitCardInformation(String cardNumber, String cvvNumber,
                                   String cardHolderName, int cardExpiryMonth, int cardExpiryYear , PaymentSubType paymentsubtype) {
            this.saveccinfocheck = false;
            this.cardNumber = cardNumber;
            this.cvvNumber = cvvNumber;
            this.cardHolderName = cardHolderName;
            this.cardExpiryMonth = cardExpiryMonth;
            this.cardExpiryYear = cardExpiryYear;
            this.paymentBankSubType = paymentsubtype;
        }

        public DebitCardInformation() {
            cardExpiryMonth = 0;
            cardExpiryYear = 0;
            paymentBankSubType = null;
            saveccinfocheck = false;
        }


        public int getCardExpiryMonth() {
            return cardExpiryMonth;
        }

        public void setCardExpiryMonth(int cardExpiryMonth) {
            this.cardExpiryMonth = cardExpiryMonth;
        }

        public int getCardExpiryYear() {
            return cardExpiryYear;
        }

        public void setCardExpiryYear(int cardExpiryYear) {
            this.cardExpiryYear = cardExpiryYear;
        }

        public PaymentSubType getPaymentBankSubType() {
            return paymentBankSubType;
        }

        public void setPaymentBankSubType(PaymentSubType paymentBankSubType) {
            this.paymentBankSubType = paymentBankSubType;
        }
        public boolean isSaveccInfoCheck() {
            return saveccinfocheck;
        }

        public void setSaveccInfoCheck(boolean saveCCInfo) {
            this.saveccinfocheck = saveCCInfo;
        }


        public String getCardNumber() {
            return cardNumber;
        }

        public void setCardNumber(String cardNumber) {
            this.cardNumber = cardNumber;
        }

        public String getCvvNumber() {
            return cvvNumber;
        }

        public void setCvvNumber(String cvvNumber) {
            this.cvvNumber = cvvNumber;
        }

        public String getCardHolderName() {
            return cardHolderName;
        }

        public void setCardHolderName(String cardHolderName) {
            this.cardHolderName = cardHolderName;
        }


        public int getCardType() {
            return cardType;
        }

        public void setCardType(int cardType) {
            this.cardType = cardType;
        }
    }

    /**
     * Holds the same card fields as the debit-card class but no bank subtype, so a credit-card
     * detail built here names no PaymentSubType.
     */
    public static class CreditCardInformation extends BaseResponseObject {
        @SerializedName("cardExpiryMonth")
        private int cardExpiryMonth;
        @SerializedName("cardExpiryYear")
        private int cardExpiryYear;

        @SerializedName("cardType")
        private int cardType;
        @SerializedName("saveccinfocheck")
        private boolean saveccinfocheck;
        @SerializedName("cardNumber")
        private String cardNumber;
        @SerializedName("cvvNumber")
        private String cvvNumber;
        @SerializedName("cardHolderName")
        private String cardHolderName;



        /**
         * Neither saveccinfocheck nor cardType is a parameter, so they stay false and 0 by Java
         * default.
         */
        public CreditCardInformation(String cardNumber, String cvvNumber,
                                   String cardHolderName, int cardExpiryMonth, int cardExpiryYear) {

            this.cardNumber = cardNumber;
            this.cvvNumber = cvvNumber;
            this.cardHolderName = cardHolderName;
            this.cardExpiryMonth = cardExpiryMonth;
            this.cardExpiryYear = cardExpiryYear;
        }

        /**
         * Resets only the expiry fields; the strings stay null and the flag stays false.
         */
        public CreditCardInformation() {
            cardExpiryMonth = 0;
            cardExpiryYear = 0;

        }


        public int getCardExpiryMonth() {
            return cardExpiryMonth;
        }

        public void setCardExpiryMonth(int cardExpiryMonth) {
            this.cardExpiryMonth = cardExpiryMonth;
        }

        public int getCardExpiryYear() {
            return cardExpiryYear;
        }

        public void setCardExpiryYear(int cardExpiryYear) {
            this.cardExpiryYear = cardExpiryYear;
        }

        public boolean isSaveccInfoCheck() {
            return saveccinfocheck;
        }

        public void setSaveccInfoCheck(boolean saveCCInfo) {
            this.saveccinfocheck = saveCCInfo;
        }


        public String getCardNumber() {
            return cardNumber;
        }

        public void setCardNumber(String cardNumber) {
            this.cardNumber = cardNumber;
        }

        public String getCvvNumber() {
            return cvvNumber;
        }

        public void setCvvNumber(String cvvNumber) {
            this.cvvNumber = cvvNumber;
        }

        public String getCardHolderName() {
            return cardHolderName;
        }

        public void setCardHolderName(String cardHolderName) {
            this.cardHolderName = cardHolderName;
        }


        public int getCardType() {
            return cardType;
        }

        public void setCardType(int cardType) {
            this.cardType = cardType;
        }
    }



}
