/*
 * Click listener contract with one extra step that runs after a payment fee.
 */
package app.zenvivel.activity.paymentoption;

import android.view.View;

public interface IFMNHandler extends View.OnClickListener
{

	public void executeAfterPaymentFee();

}
