/*
 * RecyclerView adapter for the KYC centre list. It starts with an empty list; setList later swaps
 * in the server results together with the activity used to launch intents, and redraws the list.
 * onBindViewHolder fills each row's name, formatted distance and address. It also wires the call
 * and map buttons to open the dialer or a map through CommonIntents.
 */
package com.bravano.itzswipe.kyc;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import app.common.quertadmin.KycCenterResponse;
import app.util.CommonIntents;

import com.bravano.itzswipe.R;

import java.util.ArrayList;
import java.util.List;

public class KycCenterRecyclerAdapter extends RecyclerView.Adapter<KycCenterViewHolder> {

    /**
     * Holds the caller's list directly. setList assigns the reference instead of copying it.
     */
    private List<KycCenterResponse> kycCenterResponseList;
    /**
     * Activity used to launch the dialer and map intents. It stays null until setList is called.
     */
    private Activity context;

    public KycCenterRecyclerAdapter() {
        kycCenterResponseList = new ArrayList<>();
    }

    @Override
    public KycCenterViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View itemView = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.agent_list_item, parent, false);
        return new KycCenterViewHolder(itemView);
    }

    @Override
    public void onBindViewHolder(KycCenterViewHolder holder, int position) {
        KycCenterResponse kycCenterResponse = kycCenterResponseList.get(position);
        holder.name.setText(kycCenterResponse.getName());
        // Parses the distance string and rounds it to one decimal place, e.g. "3.456" becomes "3.5
        // KM". The decimal separator follows the default locale, and a non-numeric distance throws
        // NumberFormatException.
        holder.distance.setText(new StringBuilder().append(String.format("%.1f", Double.parseDouble(kycCenterResponse.getDistance()))).append(" KM").toString());
        holder.call.setOnClickListener(v -> CommonIntents.startDialerWithNumberFilled(context, kycCenterResponse.getNumber()));
        holder.address.setText(kycCenterResponse.getAddress());
        // Passes the centre's coordinates and name, so the map opens at that centre.
        holder.map.setOnClickListener(v -> CommonIntents.startMapWithLatLong(context, kycCenterResponse.getLat(), kycCenterResponse.getLng(), kycCenterResponse.getName()));
    }

    public void setList(Activity activity, List<KycCenterResponse> kycCenterResponseList) {
        this.context = activity;
        this.kycCenterResponseList = kycCenterResponseList;
        // Redraws every row, since the whole list may have changed.
        notifyDataSetChanged();
    }

    @Override
    public int getItemCount() {
        return kycCenterResponseList.size();
    }

}
