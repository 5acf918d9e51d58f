/*
 * Lists TransactionData records as freshly inflated rows and lets a Filter narrow them by
 * transaction ID. The full list and the shown list are held apart: getCount and getView read
 * filteredData. ItemFilter searches the full list and swaps filteredData in publishResults before
 * asking the list to redraw. Tapping a row opens a dialog with its details, where the ID line
 * depends on a saved wallet preference.
 */
package com.bravano.itzswipe.Adapter;

import android.app.Dialog;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.Filter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import app.common.PreferenceKey;
import app.zenvivel.util.PreferenceManagerHelper;

import com.bravano.itzswipe.R;
import com.bravano.itzswipe.model.TransactionData;

import java.util.ArrayList;
import java.util.List;

public class TransactionHistoryAdapterNew extends BaseAdapter {
    private Context mContext;
    /**
     * Full list given at construction; it is only read here and filtering never changes it.
     */
    private List<TransactionData> transactionHistoryResponses;
    /**
     * Starts as the same object as the full list, so every record shows until a filter runs; after
     * that it holds the matching records.
     */
    private List<TransactionData> filteredData = null;
    private ItemFilter mFilter = new ItemFilter();

    public TransactionHistoryAdapterNew(Context context, List<TransactionData> transactionHistoryResponses) {
        mContext = context;
        this.transactionHistoryResponses = transactionHistoryResponses;
        this.filteredData = transactionHistoryResponses;

    }

    public int getCount() {
        return filteredData.size();
    }


    public Object getItem(int arg0) {
        return null;
    }


    public long getItemId(int arg0) {
        return 0;
    }


    /**
     * A new row is inflated on every call and ctiView is ignored, so nothing carries over between
     * rows.
     */
    public View getView(int position, View ctiView, ViewGroup arg2) {
        final TransactionData historyResponse = filteredData.get(position);

        // Read once per bind, so the dialog uses the preference value from when the row was built,
        // not from the tap. Only "bbps", in any case, switches the dialog to the B-Connect ID.
        final String appStatus = PreferenceManagerHelper.getString(mContext, PreferenceKey.WALLET_CLICK, "");

        View rView = LayoutInflater.from(mContext).inflate(R.layout.transaction_history_row, arg2, false);
        TextView txtMerchantName = (TextView) rView.findViewById(R.id.txtMerchantName);
        TextView txtAmount = (TextView) rView.findViewById(R.id.txtTransactionAmount);
        TextView txtDate = (TextView) rView.findViewById(R.id.txtTransactionDate);
        TextView txtStatus = (TextView) rView.findViewById(R.id.txtTransactionStatus);
        TextView txtType = (TextView) rView.findViewById(R.id.txtTransactionType);
        LinearLayout layout = (LinearLayout) rView.findViewById(R.id.transactionLayout);

        // The row shows getAmount, while the dialog below shows getTransactionAmount.
        txtAmount.setText(String.valueOf(historyResponse.getAmount()));
        txtDate.setText(historyResponse.getTransactionDate());
        txtStatus.setText(historyResponse.getTransactionStatus());
        txtType.setText(historyResponse.getTransactionType());
        // An empty remark falls back to the merchant key description; a null remark throws here.
        if (historyResponse.getTransactionRemark().equalsIgnoreCase(""))
            txtMerchantName.setText(historyResponse.getMerchantKeyDesc());
        else
            txtMerchantName.setText(historyResponse.getTransactionRemark());

        layout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                final Dialog mImageDialogue = new Dialog(mContext);
                mImageDialogue.setContentView(R.layout.transaction_list_row);
                // Both outside touches and Back are disabled, so the cancel image is the only way
                // to close the dialog.
                mImageDialogue.setCanceledOnTouchOutside(false);
                mImageDialogue.setCancelable(false);
                mImageDialogue.getWindow().getDecorView().setBackgroundResource(android.R.color.transparent);

                TextView txtTransactionId=(TextView)mImageDialogue.findViewById(R.id.txtTransactionID);
                TextView txtTransactionStatus=(TextView)mImageDialogue.findViewById(R.id.txtTransactionStatus);
                TextView txtTransactionName=(TextView)mImageDialogue.findViewById(R.id.txtTransactionName);
                TextView txtTransactionDate=(TextView)mImageDialogue.findViewById(R.id.txtTransactionDate);
                TextView txtTransactionAmount=(TextView)mImageDialogue.findViewById(R.id.txtTransactionAmount);

                ImageView imgCancel=(ImageView) mImageDialogue.findViewById(R.id.imgCancel);
                imgCancel.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        mImageDialogue.dismiss();
                    }
                });

                if (appStatus.equalsIgnoreCase("bbps"))
                    txtTransactionId.setText("B-Connect Txn ID \n" + historyResponse.getBbpsTransactionId());
                else
                    txtTransactionId.setText("Transaction ID \n" + historyResponse.getTransactionId());

                txtTransactionStatus.setText("Status \n" + historyResponse.getTransactionStatus());
                txtTransactionName.setText(historyResponse.getMerchantName());
                txtTransactionDate.setText(historyResponse.getTransactionDate());
                txtTransactionAmount.setText(String.valueOf(historyResponse.getTransactionAmount()));
                mImageDialogue.show();
            }
        });

        return rView;
    }

    public Filter getFilter() {
        return mFilter;
    }

    private class ItemFilter extends Filter {

        @Override
        protected FilterResults performFiltering(CharSequence constraint) {
            // constraint must be non-null. Matching is a case-insensitive substring test on the
            // transaction ID, so "ab" matches an ID "XAB12".
            String filterString = constraint.toString().toLowerCase();

            FilterResults results = new FilterResults();

            final List<TransactionData> list = transactionHistoryResponses;

            int count = list.size();
            final ArrayList<TransactionData> nlist = new ArrayList<TransactionData>(count);

            String filterableString;

            // An empty query returns the full list object itself, not a copy. Records with a null
            // ID never match a non-empty query.
            if (!(filterString.equals(""))) {
                for (TransactionData req : list) {
                    if (!filterString.equals("")) {
                        filterableString = req.getTransactionId();
                        if (filterableString != null && filterableString.toLowerCase().contains(filterString)) {
                            nlist.add(req);
                        }
                    } else {
                        nlist.add(req);
                    }
                }
                results.values = nlist;
                results.count = nlist.size();
            } else {
                results.values = transactionHistoryResponses;
                results.count = transactionHistoryResponses.size();
            }
            return results;
        }

        @Override
        protected void publishResults(CharSequence constraint, FilterResults results) {
            // Runs on the UI thread after performFiltering. Assigning the result and then calling
            // notifyDataSetChanged makes getCount and getView use it.
            filteredData = (ArrayList<TransactionData>) results.values;
            notifyDataSetChanged();
        }

    }
}
