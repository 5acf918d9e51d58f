/*
 * Holds a second set of payment-detail classes for EMI, debit card and credit card whose fields,
 * JSON keys, constructors and accessors match those in PaymentDetailInformation one for one. Both
 * outer classes sit in the same package and use the same nested names, so the import or qualified
 * name a caller writes decides which set it gets. The two sets are distinct types, and an object
 * of one cannot be assigned to a variable of the other. Here NetBankingInformation is nested
 * inside EMIOptions rather than beside it, so its full name is
 * PaymentDetailsInformation.EMIOptions.NetBankingInformation. Each class is built either whole,
 * through its field constructor, or empty and then filled by setters or Gson.
 */
package app.common.payment;

import app.common.response.BaseResponseObject;

import com.google.gson.annotations.SerializedName;

public class PaymentDetailsInformation {

   /**
    * EMI payment details: card number, CVV, holder name, expiry month and year as unchecked ints,
    * the bank subtype, and the instalment count stored as emiDurations under the JSON key of the
    * same name.
    */
   public static class  EMIOptions extends BaseResponseObject {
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
         * Arguments go in as strings first, then month, year, subtype and duration; swapping the
         * two int expiry arguments would compile and silently store month and year the wrong way
         * round.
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
         * Numeric fields start at 0 and the subtype at null, while the card strings stay null, so
         * 0 and null are what a reader sees for any value not yet set.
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

        /**
         * Being a static nested class, it keeps no reference to an enclosing EMIOptions and can be
         * created on its own as new
         * PaymentDetailsInformation.EMIOptions.NetBankingInformation(subType).
         */
        public static class  NetBankingInformation extends BaseResponseObject {
            @SerializedName("paymentSubTupe")
            private PaymentSubType paymentSubTupe;

            /**
             * Stores the given subtype as is; passing null gives the same state as the no-argument
             * constructor.
             */
            public NetBankingInformation(PaymentSubType paymentSubType) {
                paymentSubTupe = paymentSubType;
            }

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
    }
   /**
    * Debit-card details with the bank subtype, a numeric cardType and the saveccinfocheck flag
    * under its lower-case JSON key.
    */
   public static class  DebitCardInformation extends BaseResponseObject {
        @SerializedName("cardExpiryMonth")
        private int cardExpiryMonth;
        @SerializedName("cardExpiryYear")
        private int cardExpiryYear;
        @SerializedName("paymentBankSubType")
        private PaymentSubType paymentBankSubType;

        /**
         * cardType is set only through setCardType or JSON, since neither constructor takes it,
         * and it reads 0 otherwise.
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
         * The flag is forced to false before the card fields are copied, so saving must be
         * requested afterwards through setSaveccInfoCheck(true).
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
    * Credit-card details without any bank subtype; besides the card strings and expiry, only
    * cardType and the save flag are kept.
    */
   public static class  CreditCardInformation extends BaseResponseObject {
        @SerializedName("cardExpiryMonth")
        private int cardExpiryMonth;
        @SerializedName("cardExpiryYear")
        private int cardExpiryYear;

        @SerializedName("cardType")
        private int cardType;
        /**
         * Defaults to false, since the constructors here never assign it.
         */
        @SerializedName("saveccinfocheck")
        private boolean saveccinfocheck;
        @SerializedName("cardNumber")
        private String cardNumber;
        @SerializedName("cvvNumber")
        private String cvvNumber;
        @SerializedName("cardHolderName")
        private String cardHolderName;



        /**
         * Takes only the card strings and expiry; cardType stays 0 and the save flag false until
         * set.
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
         * Resets just the expiry ints; the card strings remain null.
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
