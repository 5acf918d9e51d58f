/*
 * Turns the biller response's parameter list into read-only label and value rows for the bill
 * screen. The constructor keeps a reference to that list, so getCount follows its size. getItem
 * and getItemId return fixed placeholders, leaving the position as the only handle on a row. Each
 * row shows the parameter name with a capitalised first letter and its value, converting the
 * amount from paise. Rows for bill period, reference id and bill number are hidden.
 */
package app.zenvivel.activity.paymentoption;

import android.content.Context;
import android.text.Html;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.EditText;
import android.widget.TextView;

import app.billpayment.BillPaymentAppResponse;
import app.billpayment.BillerResponseKeyValueData;
import app.via.library.R;

import java.util.ArrayList;

public class ShowBillAdapter extends BaseAdapter {


    private Context myContext;
    private ArrayList<BillerResponseKeyValueData> showBillDataList;

    private BillPaymentAppResponse billPaymentAppResponse;

    public ShowBillAdapter(Context mContext, BillPaymentAppResponse billPaymentAppResponse) {
        super();
        this.myContext = mContext;
        this.billPaymentAppResponse = billPaymentAppResponse;
        createShowBillDataList();
    }

    private void createShowBillDataList() {
        // Keeps a reference to the response's own list, which ShowBillActivity also indexes when
        // it looks up the amount.
        showBillDataList = billPaymentAppResponse.getBillerResponse().getBillerResponseList();
    }

    @Override
    public int getCount() {
        return showBillDataList.size();
    }

    @Override
    public Object getItem(int position) {
        // Returns null, so callers cannot get row data through the adapter.
        return null;
    }

    @Override
    public long getItemId(int position) {
        return 0;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        LayoutInflater layoutInflater =
                (LayoutInflater) myContext.getSystemService(Context.LAYOUT_INFLATER_SERVICE);

        // A fresh row is inflated on every call and convertView is ignored. Because the root is
        // null, the layout parameters on the row's root element are not applied.
        View singleView = layoutInflater.inflate(R.layout.single_bbps_dynamic_utility_row2, null);
        if (singleView != null) {
            try {
                if (showBillDataList != null) {
                    TextView txtLableByBillerResponseList = singleView.findViewById(R.id.txtlableUtility_singleview4);
                    EditText edtByBillerResponseList = singleView.findViewById(R.id.edtutility_singleview4);

                    // Capitalises only the first character, so "customerName" becomes
                    // "CustomerName". Html.fromHtml then interprets any markup in the name. An
                    // empty name throws StringIndexOutOfBoundsException, which the catch below
                    // swallows.
                    txtLableByBillerResponseList.setText(Html.fromHtml(
                            showBillDataList.get(position).getParamName().substring(0, 1).toUpperCase()
                                    + showBillDataList.get(position).getParamName().substring(1,
                                    showBillDataList.get(position).getParamName().length())));

                    // Disabling the field makes the value display-only.
                    edtByBillerResponseList.setEnabled(false);

                    // amount is sent in paise
                    if (showBillDataList.get(position).getParamName().equalsIgnoreCase("amount")) {

                        // A value of "50000" displays as "Rs. 500.0". A non-numeric value throws,
                        // and the catch leaves the value field empty.
                        edtByBillerResponseList.setText("Rs. " + Float.parseFloat(showBillDataList.get(position).getParamValue()) / 100);
                    } else {
                        edtByBillerResponseList.setText(showBillDataList.get(position).getParamValue());
                    }


                    // Matching is case-insensitive. A hidden row still takes its position in the
                    // list, with both views set to GONE so it takes no space.
                    if (showBillDataList.get(position).getParamName().equalsIgnoreCase("billPeriod") ||
                            showBillDataList.get(position).getParamName().equalsIgnoreCase("refId") ||
                            showBillDataList.get(position).getParamName().equalsIgnoreCase("billNumber")
                    ) {
                        txtLableByBillerResponseList.setVisibility(View.GONE);
                        edtByBillerResponseList.setVisibility(View.GONE);
                    }
                }
            } catch (Exception e) {
                // malformed row data is ignored and the row is shown as inflated
            }
        }
        return singleView;
    }


}
