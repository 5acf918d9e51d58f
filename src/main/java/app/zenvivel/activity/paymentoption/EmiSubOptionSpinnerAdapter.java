package app.zenvivel.activity.paymentoption;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.TextView;

import app.util.Util;
import app.via.library.R;
import app.zenvivel.B2CIndiaApp;

import com.pelvevan.uapi.payment.EMIData;

import java.util.List;

public class EmiSubOptionSpinnerAdapter extends ArrayAdapter<EMIData>{

    private Context context;
    private BookingPaymentOptionActivity activity;

    public EmiSubOptionSpinnerAdapter(BookingPaymentOptionActivity activity, int resource, List<EMIData> emiList) {
        // The superclass gets the application context, so getContext() and the inflation below use
        // it instead of the activity. The activity is kept for strings, the amount and the
        // currency.
        super(activity.getApplicationContext(), resource, emiList);
        this.activity = activity;
    }
    @Override
    public View getView(int position, View view, ViewGroup parent) {
        // Get the data item for this position
        EMIData emiData = getItem(position);
        // The holder type is EmiBankSpinnerAdapter's, so the tag read back from a recycled view
        // must be that class or the cast fails.
        EmiBankSpinnerAdapter.ViewHolder viewHolder;
        // Check if an existing view is being reused, otherwise inflate the view
        if (view == null) {
            LayoutInflater inflater = (LayoutInflater) getContext().getSystemService(Context.LAYOUT_INFLATER_SERVICE);
            view = inflater.inflate(R.layout.bank_spinner_item, null);
            viewHolder = new EmiBankSpinnerAdapter.ViewHolder(view);
            view.setTag(viewHolder);
        }else {
            viewHolder = (EmiBankSpinnerAdapter.ViewHolder) view.getTag();
        }
        // Lookup view for data population

        viewHolder.tvEmiText.setText(getText(emiData.getTenure(), emiData.getInterest()));
        viewHolder.tvEmiText.setTextSize(15f);
        viewHolder.bankIcon.setVisibility(View.GONE);

        // Return the completed view to render on screen
        return view;
    }

    @Override
    public View getDropDownView(int position, View view, ViewGroup parent) {
        // Get the data item for this position
        EMIData emiData = getItem(position);
        EmiBankSpinnerAdapter.ViewHolder viewHolder;
        // Check if an existing view is being reused, otherwise inflate the view
        if (view == null) {
            LayoutInflater inflater = (LayoutInflater) getContext().getSystemService(Context.LAYOUT_INFLATER_SERVICE);
            view = inflater.inflate(R.layout.bank_spinner_item, null);
            viewHolder = new EmiBankSpinnerAdapter.ViewHolder(view);
            view.setTag(viewHolder);
        }else {
            viewHolder = (EmiBankSpinnerAdapter.ViewHolder) view.getTag();
        }
        // Lookup view for data population

        viewHolder.tvEmiText.setText(getText(emiData.getTenure(), emiData.getInterest()));
        viewHolder.tvEmiText.setTextSize(15f);
        viewHolder.bankIcon.setVisibility(View.GONE);

        // Return the completed view to render on screen
        return view;
    }


    // View lookup cache
    public static class ViewHolder {
        TextView tvEmiText;
        TextView bankIcon;

        public ViewHolder(View view) {
            bindViews(view);
        }

        private void bindViews(View view) {
            tvEmiText = view.findViewById(R.id.tvEmiText);
            bankIcon = view.findViewById(R.id.bankIcon);
        }
    }

    private String getText(int tenure, double interest){
        int monthlyEMI = 0;

        // Zero tenure with zero interest marks the placeholder row, which shows the selection
        // prompt.
        if(interest == 0 && tenure == 0){
            return activity.getString(R.string.select_emi_option);
        } else {
            double EMI = 0.0;

            // Throws if activity.remainingAmount is null or not numeric.
            Double remainingAmount = Double.parseDouble(activity.remainingAmount);

            // Amortised EMI is P·r·(1+r)^n / ((1+r)^n − 1), with r as the monthly rate. For
            // example, 10000 at 12% over 3 months gives r = 0.01, temp = 1.030301 and EMI ≈
            // 3400.22, shown as 3400 because the cast truncates.
            if (interest > 0) {
                Double r = interest / (12 * 100); // one month interest
                Double temp = Math.pow((1 + r), tenure);
                EMI = ((remainingAmount * temp * r) / (temp - 1)); // formula to calculate EMI based on interest rate
                monthlyEMI = (int) EMI;
            } else {

                // An interest-free tenure splits the amount evenly and truncates the result, so
                // 10000 over 3 gives 3333.
                monthlyEMI = (int) (remainingAmount / tenure);

            }
            final String finalText = activity.getString(R.string.emi_spinner_text,
                    Util.formatPrice(monthlyEMI, activity.getCurrencyObject(), ((B2CIndiaApp) activity.getApplicationContext()).countryBit),
                    "" + tenure, interest + "%");
            return finalText;

        }
    }
}
