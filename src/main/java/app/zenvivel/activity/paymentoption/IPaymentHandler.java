/*
 * Contract a payment option handler implements so the payment screen can save, validate, build,
 * execute and reload a payment.
 */
package app.zenvivel.activity.paymentoption;

import com.pelvevan.uapi.payment.PaymentRequest;

public interface IPaymentHandler
{

	void savePaymentInformation();

	void executePayment();

	PaymentRequest getPaymentRequest();

	void reloadPaymentInformation();

	boolean checkPaymentDetail();

	void showInitialUI();

}
