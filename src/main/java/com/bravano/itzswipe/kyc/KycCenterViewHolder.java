/*
 * Caches the name, distance, address, call and map views of one agent_list_item row. The lookups
 * happen once when the row is inflated, and KycCenterRecyclerAdapter fills these public fields on
 * each bind.
 */
package com.bravano.itzswipe.kyc;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.bravano.itzswipe.R;

public class KycCenterViewHolder extends RecyclerView.ViewHolder {
    public TextView name, distance, address;
    public Button map, call;

    public KycCenterViewHolder(View itemView) {
        super(itemView);
        name = itemView.findViewById(R.id.tv_name);
        distance = itemView.findViewById(R.id.tv_distance);
        call = itemView.findViewById(R.id.bt_call);
        map = itemView.findViewById(R.id.bt_map);
        address = itemView.findViewById(R.id.address);
    }
}
