/*
 * Shows bill-payment categories as a searchable list and routes a tap to the matching flow. The
 * constructor takes the category names and the full biller list. onBindViewHolder gives each row a
 * title and an icon, and a click listener that opens either the prepaid recharge screen or the
 * sub-category screen with that category's billers. ItemFilter replaces filteredData with the rows
 * that match a search string, and getItemCount follows that replacement. utilityArrayList stays
 * the unfiltered source for every search.
 */
package app.zenvivel.categories.billpayment;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Filter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import app.billpayment.BillPaymentBillerDetails;
import app.billpayment.BillPaymentBillerDetailsObject;
import app.util.Util;
import app.zenvivel.activity.base.BaseDefaultActivity;
import app.zenvivel.views.IconTextViewBBPS;

import com.bravano.itzswipe.R;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class BillPaymentCategoryAdapter extends RecyclerView.Adapter<BillPaymentCategoryAdapter.ViewHolder> {

    private Context context;
    private ArrayList<BillPaymentBillerDetails> billPaymentBillerDetails;
    /**
     * Resource ids only; the colors are resolved by whatever reads them.
     */
    private static final int[] colors = new int[]{
            R.color.violet_ebix, R.color.pink_ebix, R.color.orange_ebix, R.color.yellow_ebix,
            R.color.sky_ebix, R.color.light_green_ebix, R.color.light_blue_ebix, R.color.blue_ebix};

    /**
     * Rows currently shown. It starts as the same list object as utilityArrayList and is swapped
     * for a new list whenever a non-empty search runs.
     */
    private ArrayList<String> filteredData = null;
    private ItemFilter mFilter = new ItemFilter();
    private ArrayList<String> utilityArrayList;

    /**
     * Maps category names to icon drawables. Lookup is exact and case-sensitive, unlike the
     * case-insensitive title checks in onBindViewHolder.
     */
    private static Map<String, Integer> iconMap = new HashMap<>();

    static {
        iconMap.put("Prepaid Mobile", app.via.library.R.drawable.mobile_prepaid_20);
        iconMap.put("Broadband Postpaid", app.via.library.R.drawable.broadband_postpaid_1);
        iconMap.put("Cable TV", app.via.library.R.drawable.cable_tv_2);
        iconMap.put("Clubs and Associations", app.via.library.R.drawable.clubs_and_associations_3);
        iconMap.put("Credit Card", app.via.library.R.drawable.credit_card_4);
        iconMap.put("DTH", app.via.library.R.drawable.dht_5);
        iconMap.put("Donation", app.via.library.R.drawable.donation_7);
        iconMap.put("Education Fees", app.via.library.R.drawable.education_fees_6);
        iconMap.put("Electricity", app.via.library.R.drawable.electricity_7);
        iconMap.put("Fastag", app.via.library.R.drawable.fastag_8);
        iconMap.put("Gas", app.via.library.R.drawable.gas_9);
        iconMap.put("Health Insurance", app.via.library.R.drawable.health_insurance_10);
        iconMap.put("Hospital", app.via.library.R.drawable.hospital_11);
        iconMap.put("Hospital and Pathology", app.via.library.R.drawable.hospital_and_pathology_12);
        iconMap.put("Housing Society", app.via.library.R.drawable.housing_society_13);
        iconMap.put("Insurance", app.via.library.R.drawable.insurance_14);
        iconMap.put("LPG Gas", app.via.library.R.drawable.lpg_gas_15);
        iconMap.put("Landline Postpaid", app.via.library.R.drawable.landline_postpaid_16);
        iconMap.put("Life Insurance", app.via.library.R.drawable.life_insurance_17);
        iconMap.put("Loan Repayment", app.via.library.R.drawable.loan_repayment_18);
        iconMap.put("Mobile Postpaid", app.via.library.R.drawable.mobile_postpaid_19);
        iconMap.put("Municipal Services", app.via.library.R.drawable.municipal_services_21);
        iconMap.put("Municipal Taxes", app.via.library.R.drawable.municipal_taxes_22);
        iconMap.put("NCMC Recharge", app.via.library.R.drawable.ncmc_recharge);
        iconMap.put("Recurring Deposit", app.via.library.R.drawable.recurring_deposit_23);
        iconMap.put("Rental", app.via.library.R.drawable.rental_24);
        iconMap.put("Subscription", app.via.library.R.drawable.subscription_25);
        iconMap.put("Water", app.via.library.R.drawable.water_26);
    }

    /**
     * The context is later cast to BaseDefaultActivity when "Prepaid Mobile" is tapped, so an
     * activity of that type must be passed in. bpList is the full biller list that taps narrow
     * down by category.
     */
    public BillPaymentCategoryAdapter(Context context, ArrayList<String> categoryList, ArrayList<BillPaymentBillerDetails> bpList) {
        this.context = context;
        this.filteredData = categoryList;
        this.utilityArrayList = categoryList;
        this.billPaymentBillerDetails = bpList;
    }

    @Override
    public BillPaymentCategoryAdapter.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).
                inflate(app.via.library.R.layout.bill_payment_cell, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, final int position) {
        try {
            // Two categories get a friendlier label instead of their raw name. "gas" in any letter
            // case shows "Piped Gas Bill", and "LPG Gas" shows "Book Gas Cylinder". Every other
            // name is shown as is.
            if (filteredData.get(position).equalsIgnoreCase("Gas")) {
                holder.title.setText("Piped Gas Bill");
            } else if (filteredData.get(position).equalsIgnoreCase("LPG Gas")) {
                holder.title.setText("Book Gas Cylinder");
            } else {
                holder.title.setText(filteredData.get(position));
            }
            holder.operatorImage.setVisibility(View.VISIBLE);
            // Unboxes the map entry, so a name with no icon throws here. The catch below then
            // absorbs it, and the title set above stays in place.
            holder.operatorImage.setImageResource(iconMap.get(filteredData.get(position)));
        } catch (Exception e) {
            // ignore
        }
        // The listener reads filteredData at the position captured during this bind.
        holder.llBill.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (filteredData.get(position).equalsIgnoreCase("Prepaid Mobile")) {
                    BillPaymentFragmentHandler.startPrepaidMobileRechargeActivity((BaseDefaultActivity) context);
                } else {
                    // Any other category gets the billers that belong to it, serialised to JSON
                    // under "operators" with the category name under "utilityName".
                    // BillPaymentSubcategoryActivty is then started with both.
                    ArrayList<BillPaymentBillerDetails> subBillerDetails = BillPaymentBillerDetailsObject.getBillPaymentSubBillerDetailsList(billPaymentBillerDetails, filteredData.get(position));
                    Intent intent = new Intent(context, BillPaymentSubcategoryActivty.class);
                    Bundle bundle = new Bundle();
                    bundle.putSerializable("operators", Util.getJSON(subBillerDetails));
                    bundle.putSerializable("utilityName", filteredData.get(position));
                    intent.putExtras(bundle);
                    context.startActivity(intent);
                }
            }
        });
    }

    @Override
    public int getItemCount() {
        return filteredData.size();
    }

    public Filter getFilter() {
        return mFilter;
    }

    /**
     * Android runs performFiltering on a worker thread and publishResults on the main thread, so
     * the list is swapped and redrawn only on the main thread.
     */
    private class ItemFilter extends Filter {
        @Override
        protected Filter.FilterResults performFiltering(CharSequence constraint) {
            // Matching is a lower-cased substring test on the stored category names, not on the
            // substitute titles shown for the gas rows. For example, "gas" keeps both "Gas" and
            // "LPG Gas".
            String filterString = constraint.toString().toLowerCase();
            FilterResults results = new FilterResults();
            final List<String> list = utilityArrayList;
            int count = list.size();
            final ArrayList<String> nList = new ArrayList<String>(count);
            String filterableString;
            // An empty search returns the original list object itself, which puts all categories
            // back on screen.
            if (!filterString.equals("")) {
                for (String line : list) {
                    if (!filterString.equals("")) {
                        filterableString = line;
                        // A null entry in the source list is skipped rather than matched.
                        if (filterableString != null && filterableString.toLowerCase().contains(filterString)) {
                            nList.add(line);
                        }
                    } else {
                        nList.add(line);
                    }
                }
                results.values = nList;
                results.count = nList.size();
            } else {
                results.values = utilityArrayList;
                results.count = utilityArrayList.size();
            }
            return results;
        }

        @SuppressWarnings("unchecked")
        @Override
        protected void publishResults(CharSequence constraint, FilterResults results) {
            // The cast holds because performFiltering always stores an ArrayList<String> in
            // values.
            filteredData = (ArrayList<String>) results.values;
            notifyDataSetChanged();
        }
    }

    /**
     * Caches the row's views once so that rebinding does not search the layout again.
     */
    static class ViewHolder extends RecyclerView.ViewHolder {
        TextView title;
        TextView subTitle;
        IconTextViewBBPS iconTextView;
        ImageView operatorImage;
        LinearLayout llBill;

        public ViewHolder(View itemView) {
            super(itemView);
            title = (TextView) itemView.findViewById(app.via.library.R.id.tvTitle);
            subTitle = (TextView) itemView.findViewById(app.via.library.R.id.tvSubTitle);
            iconTextView = (IconTextViewBBPS) itemView.findViewById(app.via.library.R.id.vasIcon);
            operatorImage = itemView.findViewById(app.via.library.R.id.operatorImage);
            llBill = itemView.findViewById(app.via.library.R.id.llBill);
        }
    }
}
