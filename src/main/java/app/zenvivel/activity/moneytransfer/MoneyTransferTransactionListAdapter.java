/*
 * Adapts a list of money transfer transaction details into list rows, one row for each item. Each
 * row shows a numbered title, bank RRN, receipt id, service charge and transfer amount. Views are
 * recycled through a ViewHolder stored in the row view's tag.
 */
package app.zenvivel.activity.moneytransfer;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.TextView;

import app.common.PreferenceKey;
import app.util.Util;
import app.via.library.R;
import app.zenvivel.util.PreferenceManagerHelper;

import com.pelvevan.uapi.order.MoneyTransferTransactionDetail;

import java.util.List;

public class MoneyTransferTransactionListAdapter extends ArrayAdapter<MoneyTransferTransactionDetail> {
    /**
     * Set from the constructor's layout id; getView falls back to the default row layout only when
     * this is null.
     */
    Integer resource = null;
    Context context;

    public MoneyTransferTransactionListAdapter(Context context, int resource, List<MoneyTransferTransactionDetail> objects) {
        super(context, resource, objects);
        this.resource = resource;
        this.context = context;
    }

    // ViewHolder Pattern
    public static class ViewHolder {
        TextView tvBankRRn, tvReceiptID, tvServiceCharge, tvTransferAmount, tvTransactionNo;

        /**
         * Looks up the row's text views once at creation, so recycled rows skip findViewById.
         */
        public ViewHolder(View v) {
            bindViews(v);
        }

        private void bindViews(View view) {
            tvBankRRn = (TextView) view.findViewById(R.id.tvBankRRN);
            tvReceiptID = (TextView) view.findViewById(R.id.tvReceiptID);
            tvServiceCharge = (TextView) view.findViewById(R.id.tvServiceCharge);
            tvTransferAmount = (TextView) view.findViewById(R.id.tvTransferAmount);
            tvTransactionNo = (TextView) view.findViewById(R.id.tvTransactionNo);
        }

    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {

        View v = convertView;
        ViewHolder tagHolder = null;

        // A new row is inflated and given a holder; a recycled row gets its holder back from its
        // tag, which this adapter always sets.
        if (v == null) {
            LayoutInflater vi;
            vi = (LayoutInflater) getContext().getSystemService(Context.LAYOUT_INFLATER_SERVICE);
            if (resource != null) {
                v = vi.inflate(resource, null);
            } else {
                v = vi.inflate(R.layout.money_transfer_transaction_list_item, null);
            }
            tagHolder = new ViewHolder(v);
            v.setTag(tagHolder);
        } else {
            tagHolder = (ViewHolder) v.getTag();
        }

        // Setting Data
        MoneyTransferTransactionDetail moneyTransferTransactionDetail = getItem(position);
        setUIElement(position, tagHolder, moneyTransferTransactionDetail);
        return v;
    }

    /**
     * The position is zero-based, so position 0 shows "Transaction 1:". RRN and receipt id are
     * shown as they are, with no "N/A" substitution. Amounts use the stored country code, which
     * defaults to 0. Any exception is ignored, which can leave a recycled row partly showing an
     * earlier item's values.
     */
    public void setUIElement(int position, ViewHolder tagHolder, MoneyTransferTransactionDetail moneyTransferTransactionDetail) {
        try {
            tagHolder.tvTransactionNo.setText("Transaction " + (position + 1) + ":");
            tagHolder.tvBankRRn.setText(moneyTransferTransactionDetail.getBankRRN());
            tagHolder.tvReceiptID.setText(moneyTransferTransactionDetail.getRecieptId());
            tagHolder.tvServiceCharge.setText(Util.formatPrice("" + moneyTransferTransactionDetail.getServiceCharge(), PreferenceManagerHelper.getInt(context, PreferenceKey.COUNTRY_CODE_BIT, 0).intValue()));
            tagHolder.tvTransferAmount.setText(Util.formatPrice("" + moneyTransferTransactionDetail.getTransferAmount(), PreferenceManagerHelper.getInt(context, PreferenceKey.COUNTRY_CODE_BIT, 0).intValue()));
        } catch (Exception e) {
        }
    }
}
