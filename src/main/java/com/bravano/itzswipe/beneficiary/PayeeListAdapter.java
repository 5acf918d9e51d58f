/*
 * RecyclerView adapter that shows beneficiary rows with a radio button, name and account number,
 * and keeps at most one row checked. A row tap records its adapter position in selectedPosition
 * and passes the row's id, account, IFSC, name and status to the PayeeListner. That listener is
 * expected to refresh the adapter so that every row rebinds against the new selectedPosition.
 * Checking a radio also writes a SEND_MONEY preference.
 */
package com.bravano.itzswipe.beneficiary;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CompoundButton;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import app.common.PreferenceKey;
import app.zenvivel.util.PreferenceManagerHelper;

import com.bravano.itzswipe.R;
import com.bravano.itzswipe.beneficiary.response.P2abene;

import java.util.List;

public class PayeeListAdapter extends RecyclerView.Adapter<PayeeListAdapter.ViewHolder> {
    /**
     * Adapter position of the checked row; -1 means no row is checked. onBindViewHolder compares
     * each position against it, so after a data refresh only the matching row stays checked.
     */
    int selectedPosition=-1;

    private Context context;
    private PayeeListner payeeListner;

    private List<P2abene> payeeList;

    public PayeeListAdapter(FragmentActivity activity, List<P2abene> payeeList, PayeeListner payeeListner) {
        this.context = activity;
        this.payeeList = payeeList;
        this.payeeListner = payeeListner;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        LayoutInflater inflater = LayoutInflater.from(parent.getContext());
        View view = inflater.inflate(R.layout.payee_list_row, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        final P2abene payee = payeeList.get(position);
        // The primary theme colour tints every payee name.
        int color = ContextCompat.getColor(context, com.renrovel.theme.R.color.colorPrimary);
        String colorBranch= String.format("#%06X", (0xFFFFFF & color));
        holder.txtName.setText(payee.getName());
        holder.txtName.setTextColor(color);
        holder.txtAccount.setText(payee.getAccountno());
        // Rebinding sets the check state from selectedPosition rather than from the recycled view,
        // so a reused holder does not keep an old row's tick.
        holder.rdPayee.setChecked(position == selectedPosition);
        holder.payeeLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Checks the tapped radio straight away; the other rows only clear once the
                // listener triggers a full rebind.
                holder.rdPayee.setChecked(position == holder.getAdapterPosition());
                selectedPosition = holder.getAdapterPosition();
                // Hands the tapped row's fields to the host. PayeeListFragment stores them and
                // posts notifyDataSetChanged.
                payeeListner.getPayee(payee.getId(),payee.getAccountno(),payee.getIfsc(),payee.getName(),payee.getStatus());
            }
        });
        // Fires on any change to a checked state, including those made by setChecked during
        // binding, and records "second" under SEND_MONEY whenever a radio becomes checked.
        holder.rdPayee.setOnCheckedChangeListener (new CompoundButton.OnCheckedChangeListener (){
            @Override
            public void onCheckedChanged (CompoundButton buttonView,boolean isChecked){
                if(isChecked){
                    PreferenceManagerHelper.putString(context, PreferenceKey.SEND_MONEY,"second");
                }
            }
        });
    }

    @Override
    public int getItemCount() {
        return payeeList.size();
    }

    public class ViewHolder extends RecyclerView.ViewHolder {
        private RadioButton rdPayee;
        private TextView txtName, txtAccount;
        private LinearLayout payeeLayout;

        public ViewHolder(View itemView) {
            super(itemView);
            rdPayee = itemView.findViewById(R.id.rdPayee);
            txtName = itemView.findViewById(R.id.txtName);
            txtAccount = itemView.findViewById(R.id.txtAccount);
            payeeLayout = itemView.findViewById(R.id.payeeLayout);
        }
    }


}
