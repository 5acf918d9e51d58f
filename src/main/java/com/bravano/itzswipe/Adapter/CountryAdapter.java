/*
 * Adapts a list of country_list records to plain text rows, putting each record's getCountry value
 * in the txtName view of country_item. A new row is inflated on every getView call, and the
 * recycled view argument is not used.
 */
package com.bravano.itzswipe.Adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.bravano.itzswipe.R;
import com.bravano.itzswipe.model.country_list;

import java.util.ArrayList;

public class CountryAdapter extends BaseAdapter {

    private Context context;
    private ArrayList<country_list>countryListResponseArrayList;

    public CountryAdapter(Context context, ArrayList<country_list>countryListResponseArrayList){

        this.context=context;
        this.countryListResponseArrayList=countryListResponseArrayList;
    }

    @Override
    public int getCount() {
        return this.countryListResponseArrayList.size();
    }

    @Override
    public Object getItem(int i) {
        return null;
    }

    @Override
    public long getItemId(int i) {
        return this.countryListResponseArrayList.size();
    }

    @Override
    public View getView(int i, View view, ViewGroup viewGroup) {

        LayoutInflater inflater = (LayoutInflater) context.getSystemService(context.LAYOUT_INFLATER_SERVICE);
        // Passing the parent with attachToRoot false lets the inflated root take layout params
        // from the parent without being added to it, since the list adds the row itself.
        View vi = inflater.inflate(R.layout.country_item, viewGroup, false);

        final TextView text = (TextView)vi.findViewById(R.id.txtName);
        text.setText(this.countryListResponseArrayList.get(i).getCountry());

        return vi;
    }
}
