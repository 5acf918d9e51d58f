/*
 * Adapts industry_list records into text rows, reusing the country_item layout and putting each
 * record's getIndustry value in its txtName view. Every getView call inflates a fresh row, and the
 * recycled view argument is ignored.
 */
package com.bravano.itzswipe.Adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.bravano.itzswipe.R;
import com.bravano.itzswipe.model.industry_list;

import java.util.ArrayList;

public class IndustryAdapter extends BaseAdapter {

    private Context context;
    private ArrayList<industry_list>industryListArrayList;

    public IndustryAdapter(Context context, ArrayList<industry_list>industryListArrayList){

        this.context=context;
        this.industryListArrayList=industryListArrayList;
    }

    @Override
    public int getCount() {
        return this.industryListArrayList.size();
    }

    @Override
    public Object getItem(int i) {
        return null;
    }

    @Override
    public long getItemId(int i) {
        return this.industryListArrayList.size();
    }

    @Override
    public View getView(int i, View view, ViewGroup viewGroup) {

        LayoutInflater inflater = (LayoutInflater) context.getSystemService(context.LAYOUT_INFLATER_SERVICE);
        // With attachToRoot false, the row gets layout params from the parent but is added to the
        // list by the list, not by the inflater.
        View vi = inflater.inflate(R.layout.country_item, viewGroup, false);

        final TextView text = (TextView)vi.findViewById(R.id.txtName);
        text.setText(this.industryListArrayList.get(i).getIndustry());

        return vi;
    }
}
