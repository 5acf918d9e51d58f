/*
 * Fills a list with recent-recharge rows whose name, number, date and amount are fixed per
 * position inside getView. getCount always returns four, so only positions 0 to 3 are shown. The
 * categories list is stored, but no method here reads it. Both typefaces are loaded from assets
 * once in the constructor and applied to every row.
 */
package com.bravano.itzswipe.Adapter;

import android.content.Context;
import android.graphics.Typeface;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.bravano.itzswipe.R;

import java.util.ArrayList;

public class RecentTransactionAdapter extends BaseAdapter {
    Context context;
    ArrayList<String> itemsArray;
    /**
     * The first field holds Roboto-Regular, which is applied to the date. The second holds
     * Roboto-Light, which is applied to the name, number and price.
     */
    private final Typeface OpenSans, OpenSansLight;

    public RecentTransactionAdapter(Context c, ArrayList<String> categories) {
        context = c;
        this.itemsArray = categories;
        // createFromAsset throws if the font file is not in the assets, so a missing file makes
        // construction fail.
        OpenSans = Typeface.createFromAsset(c.getAssets(), "fonts/Roboto-Regular.ttf");
        OpenSansLight = Typeface.createFromAsset(context.getAssets(), "fonts/Roboto-Light.ttf");
    }

    @Override
    public int getCount() {
        // This count matches the four cases in getView's switch. Raising it without adding cases
        // would give extra rows that keep the layout's default text.
        return 4;
    }

    @Override
    public Object getItem(int id) {
        // Both the item and its id are simply the position passed in.
        return id;
    }

    @Override
    public long getItemId(int id) {
        return id;
    }

    public class ViewHolder {
        ImageView imageUrl;
        TextView mobileNo, lastUpdatedDate, price, username;
    }

    // Get a View that displays the data at the specified position
    @Override
    public View getView(final int position, View arg1, ViewGroup parent) {
        // A fresh row is inflated on every call and the recycled arg1 is ignored. No stale text
        // can carry over, but every call allocates a new view.
        View v = LayoutInflater.from(parent.getContext()).inflate(R.layout.single_recent_transaction, null);
        ImageView imageUrl = (ImageView) v.findViewById(R.id.image_url);
        TextView username = (TextView) v.findViewById(R.id.username);
        TextView mobileNo = (TextView) v.findViewById(R.id.mobile_no);
        TextView lastUpdatedDate = (TextView) v.findViewById(R.id.last_updated_date);
        TextView price = (TextView) v.findViewById(R.id.price);
        username.setTypeface(OpenSansLight);
        mobileNo.setTypeface(OpenSansLight);
        price.setTypeface(OpenSansLight);
        lastUpdatedDate.setTypeface(OpenSans);

        // Each position from 0 to 3 selects one hard-coded row. Any other position leaves the
        // inflated layout's own text unchanged.
        switch (position) {
            case 0:
                username.setText("Anita Rao");
                mobileNo.setText("9000000001");
                lastUpdatedDate.setText("Last recharge on 8 Jan 2017");
                price.setText("₹50");

                break;

            case 1:
                username.setText("Meera Joshi");
                mobileNo.setText("9000000002");
                lastUpdatedDate.setText("Last recharge on 10 Jan 2017");
                price.setText("₹100");
                break;

            case 2:
                username.setText("Ravi");
                mobileNo.setText("9000000003");
                lastUpdatedDate.setText("Last recharge on 12 Jan 2017");
                price.setText("₹120");
                break;

            case 3:
                username.setText("Anita");
                mobileNo.setText("9000000004");
                lastUpdatedDate.setText("Last recharge on 14 Jan 2017");
                price.setText("₹500");
                break;
        }

        return v;
    }
}
