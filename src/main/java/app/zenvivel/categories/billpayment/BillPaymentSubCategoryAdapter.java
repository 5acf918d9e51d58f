/*
 * Shows the billers of one bill-payment category as a tappable RecyclerView list with a search
 * filter on the biller name. The adapter keeps two list references: the full list handed in by the
 * activity and the list currently shown, which starts as the same object and is swapped by the
 * filter. Each row loads the biller's image from a stored base URL. A tap on a row opens
 * BillPaymentInputDetailActivity with the biller's JSON. Counting and binding read only the shown
 * list, so each change to it must be followed by a notify call.
 */
package app.zenvivel.categories.billpayment;

import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Filter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.graphics.drawable.DrawableCompat;
import androidx.recyclerview.widget.RecyclerView;

import app.billpayment.BillPaymentBillerDetails;
import app.common.response.GKeyValueDatabase;
import app.via.library.R;
import app.zenvivel.activity.base.KeyValueDatabase;
import app.zenvivel.util.UIUtilities;

import com.bravano.itzswipe.Utils.ItzUtilities;

import java.util.ArrayList;
import java.util.List;

public class BillPaymentSubCategoryAdapter extends RecyclerView.Adapter<BillPaymentSubCategoryAdapter.ViewHolder> {

    /**
     * This is the same list object the activity fills. The activity refreshes it in place, so the
     * adapter sees new billers without being rebuilt.
     */
    ArrayList<BillPaymentBillerDetails> serviceSubCategoryList;
    Context context;
    /**
     * One filter instance is reused for every query, and getFilter returns it.
     */
    private ItemFilter mFilter = new ItemFilter();
    private ArrayList<BillPaymentBillerDetails> filteredData = null;
    private String imgURL;

    public BillPaymentSubCategoryAdapter(Context context, ArrayList<BillPaymentBillerDetails> services, BillPaymentSubcategoryActivty activty) {
        // The base URL is read once here. Each row image appends the biller id and ".jpg" to it.
        imgURL = KeyValueDatabase.getValueFor(context, GKeyValueDatabase.KEY.OPERATORIMGURL);
        this.serviceSubCategoryList = services;
        // The shown list begins as the very same object as the full list. Until a filter runs,
        // in-place changes to the full list are seen by getItemCount and onBindViewHolder.
        this.filteredData = services;
        // The activity, rather than the context argument, is kept here, and it is the context used
        // to start the detail screen.
        this.context = activty;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.bill_payment_cell, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        final BillPaymentBillerDetails bpbd = filteredData.get(position);

        holder.title.setText(bpbd.getName());
        holder.operatorImage.setVisibility(View.VISIBLE);
        // For a biller id of "B01", the loaded path is imgURL followed by "B01.jpg".
        UIUtilities.setCircularImageUsingGlide(imgURL + bpbd.getBillerId() + ".jpg", holder.operatorImage);

        holder.llBill.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                Intent intent = new Intent(context, BillPaymentInputDetailActivity.class);

                intent.putExtra("bp_detail_object", bpbd.getJSON());
                // This app-detail extra is the four-letter text "null", not a null reference, so
                // the receiving screen gets a non-null string.
                intent.putExtra("bp_app_detail_object", "null");
                context.startActivity(intent);
            }
        });

    }


    static class ViewHolder extends RecyclerView.ViewHolder {

        TextView title;
        TextView subTitle;

        LinearLayout llBill;
        ImageView operatorImage;

        public ViewHolder(View itemView) {
            super(itemView);
            bindViews(itemView);
        }

        private void bindViews(View v) {
            title = (TextView) v.findViewById(R.id.tvTitle);
            // Tint the right-hand compound drawable with the theme color
            Drawable drawable = title.getCompoundDrawables()[2];
            if (drawable != null) {
                // mutate gives this view its own drawable state, so the tint does not reach other
                // views that share the same resource.
                Drawable compatDrawable = DrawableCompat.wrap(drawable).mutate();
                DrawableCompat.setTint(compatDrawable, ItzUtilities.getThemeColor(title));
                title.setCompoundDrawablesWithIntrinsicBounds(null, null, compatDrawable, null);
            }

            subTitle = (TextView) v.findViewById(R.id.tvSubTitle);
            operatorImage = (ImageView) v.findViewById(R.id.operatorImage);
            llBill = (LinearLayout) v.findViewById(R.id.llBill);
        }
    }


    @Override
    public int getItemCount() {
        // This counts the shown list, so during a search only the matching billers are laid out.
        return filteredData.size();
    }



    private class ItemFilter extends Filter {
        @Override
        protected FilterResults performFiltering(CharSequence constraint) {

            // Both the query and each name are lower-cased, which makes the match
            // case-insensitive: the query "pow" matches "City Power".
            String filterString = constraint.toString().toLowerCase();

            FilterResults results = new FilterResults();

            // Filtering always starts from the full list, not from the previous result, so
            // deleting characters widens the match again.
            final List<BillPaymentBillerDetails> list = serviceSubCategoryList;

            int count = list.size();
            final ArrayList<BillPaymentBillerDetails> nlist = new ArrayList<BillPaymentBillerDetails>(count);

            // An empty query returns the full list object itself rather than a copy, which puts
            // the adapter back on the shared list.
            if (!filterString.equals("")) {

                String filterableString;

                for (BillPaymentBillerDetails serviceList : list) {
                    if (!filterString.equals("")) {
                        filterableString = serviceList.getName();
                        // A biller with a null name never matches a non-empty query.
                        if (filterableString != null && filterableString.toLowerCase().contains(filterString)) {
                            nlist.add(serviceList);
                        }
                    } else {
                        nlist.add(serviceList);
                    }

                }
                results.values = nlist;
                results.count = nlist.size();

            } else {
                results.values = serviceSubCategoryList;
                results.count = serviceSubCategoryList.size();
            }
            return results;
        }

        @Override
        protected void publishResults(CharSequence constraint, FilterResults results) {
            filteredData = (ArrayList<BillPaymentBillerDetails>) results.values;
            notifyDataSetChanged();
        }

    }

    public Filter getFilter() {
        return mFilter;
    }


}
