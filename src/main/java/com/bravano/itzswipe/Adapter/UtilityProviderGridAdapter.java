/*
 * Shows provider logos in a RecyclerView grid and loads each one with Glide from a fixed base
 * address plus the provider's image path, using a fallback drawable on error. Each image view is
 * tagged with its position. ProviderGridViewHolder passes taps back through
 * IMyViewItemOnClickLister, and the adapter forwards the tagged position to IOnItemClickListner.
 */
package com.bravano.itzswipe.Adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.bravano.itzswipe.R;
import com.bravano.itzswipe.object.ObjUtilityProvider;
import com.bumptech.glide.Glide;

import java.util.ArrayList;

public class UtilityProviderGridAdapter extends RecyclerView.Adapter<ProviderGridViewHolder> implements ProviderGridViewHolder.IMyViewItemOnClickLister {

    private Context mContext;
    private IOnItemClickListner listner;
    private ArrayList<ObjUtilityProvider> marrayUtilityProviders;

    public UtilityProviderGridAdapter(Context mContext, ArrayList<ObjUtilityProvider> arrayUtilityProviders, IOnItemClickListner listner) {
        this.mContext = mContext;
        this.marrayUtilityProviders = arrayUtilityProviders;
        this.listner = listner;
    }

    @NonNull
    @Override
    public ProviderGridViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int i) {
        return new ProviderGridViewHolder(LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.single_utility_grid_view, viewGroup, false), this);
    }

    @Override
    public void onBindViewHolder(@NonNull ProviderGridViewHolder providerGridViewHolder, int i) {

        // The image path is appended to the base address exactly as given. A null image field
        // would be concatenated as the text "null".
        Glide.with(mContext)
                .load("https://account.provider.example" + marrayUtilityProviders.get(i).image)
                .error(ContextCompat.getDrawable(mContext.getApplicationContext(), R.drawable.no_image))
                .into(providerGridViewHolder.imageView);
        // The tag carries the bound position so that onItemClickListner can report it.
        providerGridViewHolder.imageView.setTag(i);
    }

    @Override
    public int getItemCount() {
        return marrayUtilityProviders == null ? 0 : marrayUtilityProviders.size();
    }

    @Override
    public void onItemClickListner(View v) {
        // The view received is the tagged image view, so its tag is the position at bind time.
        listner.onProviderItemClicked((Integer) v.getTag());
    }

    public interface IOnItemClickListner {
        void onProviderItemClicked(int pos);
    }
}
