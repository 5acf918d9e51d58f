/*
 * Holds one payment option label in a single string, read from and written to JSON under the key
 * payment_option.
 */
package app.common.payment;

import app.common.response.BaseResponseObject;

import com.google.gson.annotations.SerializedName;

public class PaymentSpinnerItem extends BaseResponseObject {

        @SerializedName("payment_option")
        private String paymentOptions;

        /**
         * Leaves the label null until the setter or Gson fills it.
         */
        public PaymentSpinnerItem() {
        }

        public PaymentSpinnerItem(String paymentOptions) {
                this.paymentOptions = paymentOptions;
        }

        public String getPaymentOptions() {
                return paymentOptions;
        }

        public void setPaymentOptions(String paymentOptions) {
                this.paymentOptions = paymentOptions;
        }
    }
