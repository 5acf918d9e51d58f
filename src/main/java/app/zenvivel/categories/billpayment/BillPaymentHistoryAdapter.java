/*
 * Lists saved bill-payment and top-up history entries, showing each entry's biller name and
 * display text in one row. getView reuses recycled rows through a ViewHolder stored in the view's
 * tag, and setUIElement fills both text views.
 */
package app.zenvivel.categories.billpayment;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.TextView;

import app.billpayment.BillPaymentHistoryObject;
import app.via.library.R;

import java.util.List;

public class BillPaymentHistoryAdapter extends ArrayAdapter<BillPaymentHistoryObject> {

    /**
     * Rows come from getView, which inflates bill_payment_drawer_layout itself whatever resource
     * id is passed here.
     */
    public BillPaymentHistoryAdapter(Context context, int textViewResourceId, List<BillPaymentHistoryObject> objects) {
        super(context, textViewResourceId, objects);

    }

    public static class ViewHolder {
        TextView tvCategoryName;
        TextView tvHistory;

        public ViewHolder(View view) {
            bindViews(view);
        }

        private void bindViews(View view) {
            this.tvHistory = view.findViewById(R.id.tvHistory);
            this.tvCategoryName = view.findViewById(R.id.tvCategoryName);
        }
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        View v = convertView;
        ViewHolder viewHolder = null;
        // A new row is inflated without a parent, gets its holder attached as the tag and is bound
        // before it is returned. A recycled row reuses its tag holder and is bound below.
        if (v == null) {
            View view;
            LayoutInflater vi = (LayoutInflater) getContext().getSystemService(Context.LAYOUT_INFLATER_SERVICE);
            view = vi.inflate(R.layout.bill_payment_drawer_layout, null);

            viewHolder = new ViewHolder(view);
            view.setTag(viewHolder);
            setUIElement(viewHolder, getItem(position));
            return view;
        } else {
            viewHolder = (ViewHolder) v.getTag();
        }
        setUIElement(viewHolder, getItem(position));
        return v;
    }

    public void setUIElement(ViewHolder viewHolder, BillPaymentHistoryObject object) {
        // Any exception while filling the texts is swallowed, leaving the row with whatever text
        // it already had.
        try {
            viewHolder.tvCategoryName.setText(object.getBillerName());
            viewHolder.tvHistory.setText(object.getDisplayData());
        } catch (Exception e) {
        }
    }
}
