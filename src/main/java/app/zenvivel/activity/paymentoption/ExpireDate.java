/*
 * Lets the user pick a card expiry year or month from a bottom-sheet list and passes the pick to
 * the payment handler given at construction. Each of the two methods builds its own adapter and
 * dialog and shows it. The click callback then checks the handler's type: it calls the credit-card
 * setter for CreditCardOptionHandler or the EMI setter for EMIPaymentOptionHandler, and drops the
 * pick for any other handler type. The two pickers are independent and may be called in any order.
 */
package app.zenvivel.activity.paymentoption;

import android.app.Activity;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;

import app.customviews.BottomSheetListViewDialog;
import app.via.library.R;

import java.util.Calendar;

public class ExpireDate {

    private IPaymentHandler iPaymentHandler;
    private int year;
    private int month;
    boolean firstTime = true;
    private Activity activity;


    public ExpireDate(Activity activity, IPaymentHandler iPaymentHandler) {
        this.activity = activity;
        this.iPaymentHandler = iPaymentHandler;
    }


    /**
     * Offers 35 consecutive years starting at the current calendar year, so if the current year is
     * Y the list runs from Y to Y+34. The chosen entry is parsed back to an int before it reaches
     * the handler.
     */
    public void getExpiryYear(){
        String[] yearArray = new String[35];
        int currentYear = Calendar.getInstance().get(Calendar.YEAR);
        for(int i = 0; i < 35; i++){
            yearArray[i] = currentYear + "";
            currentYear++;
        }
        final ArrayAdapter<String> arrayAdapter = new ArrayAdapter<String>(activity ,android.R.layout.select_dialog_item, yearArray);
        BottomSheetListViewDialog bottomSheetDialog = new BottomSheetListViewDialog(activity, activity.getString(R.string.select_year));
        bottomSheetDialog.setAdapter(arrayAdapter, new AdapterView.OnItemClickListener(){

            @Override
            public void onItemClick(AdapterView<?> adapterView, View view, int which, long l) {
                if(iPaymentHandler instanceof CreditCardOptionHandler) {
                    ((CreditCardOptionHandler)iPaymentHandler).setCDExpiryYear(Integer.parseInt(arrayAdapter.getItem(which)));
                }else if(iPaymentHandler instanceof EMIPaymentOptionHandler){
                    ((EMIPaymentOptionHandler)iPaymentHandler).setEMIExpiryYear(Integer.parseInt(arrayAdapter.getItem(which)));
                }
            }
        });
        bottomSheetDialog.show();
    }
    public void getExpiryMonth(){
        final String[] items = { "01-Jan", "02-Feb", "03-Mar", "04-Apr", "05-May", "06-Jun", "07-Jul", "08-Aug", "09-Sep", "10-Oct", "11-Nov", "12-Dec" };
        final ArrayAdapter<String> arrayAdapter = new ArrayAdapter<String>(activity, android.R.layout.select_dialog_item, items);
        BottomSheetListViewDialog bottomSheetDialog = new BottomSheetListViewDialog(activity, activity.getString(R.string.select_month));
        bottomSheetDialog.setAdapter(arrayAdapter, new AdapterView.OnItemClickListener(){

            @Override
            public void onItemClick(AdapterView<?> adapterView, View view, int which, long l) {
                // The position is zero-based, so which+1 gives the month number 1 to 12, which is
                // passed together with its label; picking 03-Mar at position 2 sends 3 and
                // "03-Mar".
                if(iPaymentHandler instanceof CreditCardOptionHandler) {
                    ((CreditCardOptionHandler)iPaymentHandler).setCDExpiryMonth(which+1 ,arrayAdapter.getItem(which));
                }else if(iPaymentHandler instanceof EMIPaymentOptionHandler){
                    ((EMIPaymentOptionHandler)iPaymentHandler).setEMIExpiryMonth(which+1 ,arrayAdapter.getItem(which));
                }
            }
        });
        bottomSheetDialog.show();
    }
}
