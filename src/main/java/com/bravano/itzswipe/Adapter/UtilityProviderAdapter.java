/*
 * Binds a list of utility providers to rows that show each provider's name and logo. Rows are
 * inflated once and then reused; each call to getView refills the name and replaces or clears the
 * logo.
 */
package com.bravano.itzswipe.Adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.bravano.itzswipe.R;
import com.bravano.itzswipe.object.ObjUtilityProvider;
import com.bumptech.glide.Glide;

import java.util.ArrayList;

/**
 * Rows of a utility's providers: logo and name.
 */
public class UtilityProviderAdapter extends BaseAdapter {

    private final Context context;
    private final ArrayList<ObjUtilityProvider> providers;

    public UtilityProviderAdapter(Context context, ArrayList<ObjUtilityProvider> providers) {
        this.context = context;
        this.providers = providers;
    }

    @Override
    public int getCount() {
        // A null list counts as empty, so the list shows no rows instead of failing.
        return providers == null ? 0 : providers.size();
    }

    @Override
    public Object getItem(int position) {
        return providers.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View view, ViewGroup parent) {
        if (view == null) {
            // Inflates only when the list offers no recycled row; otherwise the old row's views
            // are overwritten below.
            view = LayoutInflater.from(context).inflate(R.layout.single_lay, parent, false);
        }
        ObjUtilityProvider provider = providers.get(position);
        ((TextView) view.findViewById(R.id.txt)).setText(provider.name);
        ImageView image = view.findViewById(R.id.img);
        if (provider.image != null && !provider.image.isEmpty()) {
            Glide.with(context).load(provider.image).placeholder(R.drawable.no_image).into(image);
        } else {
            // Loading null into a reused ImageView replaces any earlier Glide request for that
            // view, so a previous provider's logo cannot arrive late. The placeholder is then set
            // directly.
            Glide.with(context).load((String) null).placeholder(R.drawable.no_image).into(image);
            image.setImageResource(R.drawable.no_image);
        }
        return view;
    }
}
