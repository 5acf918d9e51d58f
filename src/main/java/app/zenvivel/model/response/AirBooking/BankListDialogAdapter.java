/*
 * Lists PaymentSubType items with one row each, showing only the item's name. A HolderView is
 * stored in each row's tag so recycled rows skip the view lookups.
 */
package app.zenvivel.model.response.AirBooking;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.TextView;

import app.common.payment.PaymentSubType;
import app.via.library.R;

import java.util.List;

public class BankListDialogAdapter extends ArrayAdapter<PaymentSubType> {

    private Context context;
    public BankListDialogAdapter(final Context context,
                                 int resourceId,
                                 List<PaymentSubType> bankNameList) {
        super(context, resourceId, bankNameList);
        this.context=context;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        final PaymentSubType bankName = getItem(position);
        HolderView holder;

        // A row is inflated only when the list offers no recycled view. Otherwise the holder saved
        // in the tag is reused and only its text changes.
        if (convertView == null) {
            // With a null parent the row is inflated without being attached. The list attaches it
            // when getView returns.
            convertView = View.inflate(context, R.layout.payment_list, null);
            holder = new HolderView(convertView);
            convertView.setTag(holder);
        } else {
            holder = (HolderView) convertView.getTag();
        }

        holder.bankName.setText(bankName.getName());

        return convertView;
    }

    /**
     * Keeps the name TextView so each bind costs one setText instead of a findViewById.
     */
    public static class HolderView {
        TextView bankName;

        public HolderView(View view) {
            this.bindViews(view);
        }

        private void bindViews(View view) {
            bankName = (TextView) view.findViewById(R.id.tvPaymentName);
        }
    }

}
