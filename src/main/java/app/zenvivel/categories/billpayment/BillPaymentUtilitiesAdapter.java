/*
 * Grid of bill-payment utility tiles built from a list of category names, where each tile shows a
 * drawable looked up by name, a tint and a label. addList supplies the names, the context and the
 * selection listener, and it must be called before any binding; getItemCount stays zero until
 * then. Each tile's view holder forwards its clicks here. The tile's tag holds its position, which
 * is turned back into the name and passed, together with the position, to the ProviderCallback.
 */
package app.zenvivel.categories.billpayment;

import android.content.Context;
import android.graphics.PorterDuff;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import app.zenvivel.util.UIUtilities;

import com.bravano.itzswipe.R;
import com.renrovel.theme.ViewUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

public class BillPaymentUtilitiesAdapter extends RecyclerView.Adapter<BillUtilityViewHolder> implements BillUtilityViewHolder.ProviderCallBack {
    private ArrayList<String> utilityArrayList = null;
    private Context context;
    private ProviderCallback listner;
    /**
     * This map is shared across all instances, and each new BillUtilityViewHolder overwrites it
     * with the text sizes of its own item view.
     */
    public static Map<TextView, Float> defaultTextSizes;
    private View view;
    /**
     * Tint palette for the light theme, cycled by position.
     */
    private static final int colors[] = new int[]{
            R.color.violet_ebix,
            R.color.pink_ebix,
            R.color.orange_ebix,
            R.color.yellow_ebix,
            R.color.sky_ebix,
            R.color.light_green_ebix,
            R.color.light_blue_ebix,
            R.color.blue_ebix
    };


    @Override
    public BillUtilityViewHolder onCreateViewHolder(ViewGroup viewGroup, int viewType) {
        view = LayoutInflater.from(viewGroup.getContext()).inflate(app.via.library.R.layout.custom_vas_tab, viewGroup, false);
        // The holder gets this adapter as its click callback, which links tile taps to
        // clickCallBack.
        return new BillUtilityViewHolder(LayoutInflater.from(viewGroup.getContext()).inflate(app.via.library.R.layout.custom_vas_tab, viewGroup, false), this);
    }

    @Override
    public void onBindViewHolder(BillUtilityViewHolder billUtilityViewHolder, int i) {
        // Re-applies the chosen font style to every text view in the tile on each bind.
        ViewUtils.setAllTextSize(context, billUtilityViewHolder.itemView, ViewUtils.fontStyle);
        billUtilityViewHolder.imageView.setVisibility(View.VISIBLE);
        billUtilityViewHolder.iconTextView.setVisibility(View.GONE);
        // The name must be an exact, case-sensitive key of iconMap. A missing key gives null,
        // which cannot be unboxed to the int this call takes, so it throws.
        billUtilityViewHolder.imageView.setImageResource(iconMap.get(utilityArrayList.get(i)));

        // The dark theme tints every icon white. Otherwise the tint follows the position: position
        // 10 gives 10 % 8 = 2, the orange entry.
        if (UIUtilities.isDarkTheme(context)) {
            billUtilityViewHolder.imageView.setColorFilter(ContextCompat.getColor(context, app.via.library.R.color.white), PorterDuff.Mode.SRC_IN);
        } else {
            int color = colors[i % colors.length];
            billUtilityViewHolder.imageView.setColorFilter(ContextCompat.getColor(context, color), PorterDuff.Mode.SRC_IN);
        }
        // These two names are matched ignoring case, unlike the icon lookup, and are shown with
        // different wording. All other names appear as given.
        if (utilityArrayList.get(i).equalsIgnoreCase("Gas")) {
            billUtilityViewHolder.textView.setText("Piped Gas Bill");
        } else if (utilityArrayList.get(i).equalsIgnoreCase("LPG Gas")) {
            billUtilityViewHolder.textView.setText("Book Gas Cylinder");
        } else {
            billUtilityViewHolder.textView.setText(utilityArrayList.get(i));
        }
        // Stores the position so that clickCallBack can recover which tile was tapped. The tag is
        // rewritten on each bind, so a recycled tile reports its current position.
        billUtilityViewHolder.llBillUtility.setTag(i);
    }

    /**
     * The list reference is stored rather than copied, so later changes made by the caller show
     * after the next notify.
     */
    public void addList(ArrayList<String> utilitesArray, Context mContext, ProviderCallback listner1) {
        this.utilityArrayList = utilitesArray;
        this.context = mContext;
        this.listner = listner1;
        notifyDataSetChanged();
    }

    @Override
    public int getItemCount() {
        if (utilityArrayList != null) {
            return utilityArrayList.size();
        }
        return 0;
    }

    @Override
    public void clickCallBack(View v) {
        // Reads the tag set in onBindViewHolder, so v must be the tile layout of a bound holder.
        // Both the name and its position are passed on.
        listner.whichProviderSelected(utilityArrayList.get((Integer) v.getTag()), (Integer) v.getTag());
    }

    /**
     * Keys are display names as they arrive in the utility list. Two keys, "Mobile Prepaid" and
     * "Prepaid Mobile", share one drawable.
     */
    private static Map<String, Integer> iconMap = new HashMap<>();

    static {
        iconMap.put("Broadband Postpaid", app.via.library.R.drawable.broadband_postpaid_1);
        iconMap.put("Cable TV", app.via.library.R.drawable.cable_tv_2);
        iconMap.put("Clubs and Associations", app.via.library.R.drawable.clubs_and_associations_3);
        iconMap.put("Credit Card", app.via.library.R.drawable.credit_card_4);
        iconMap.put("DTH", app.via.library.R.drawable.dth_out);
        iconMap.put("Education Fees", app.via.library.R.drawable.education_fees_6);
        iconMap.put("Electricity", app.via.library.R.drawable.electricity_out);
        iconMap.put("Fastag", app.via.library.R.drawable.fastag_8);
        iconMap.put("Gas", app.via.library.R.drawable.gas_out);
        iconMap.put("Health Insurance", app.via.library.R.drawable.health_insurance_10);
        iconMap.put("Hospital", app.via.library.R.drawable.hospital_11);
        iconMap.put("Hospital and Pathology", app.via.library.R.drawable.hospital_and_pathology_12);
        iconMap.put("Housing Society", app.via.library.R.drawable.housing_society_13);
        iconMap.put("Insurance", app.via.library.R.drawable.insurance_14);
        iconMap.put("LPG Gas", app.via.library.R.drawable.lpg_gas_15);
        iconMap.put("Landline Postpaid", app.via.library.R.drawable.landline_postpaid_out);
        iconMap.put("Life Insurance", app.via.library.R.drawable.life_insurance_17);
        iconMap.put("Loan Repayment", app.via.library.R.drawable.loan_repayment_18);
        iconMap.put("Mobile Postpaid", app.via.library.R.drawable.mobile_postpaid_out);
        iconMap.put("Mobile Prepaid", app.via.library.R.drawable.mobile_prepaid_out);
        iconMap.put("Municipal Services", app.via.library.R.drawable.municipal_services_21);
        iconMap.put("Municipal Taxes", app.via.library.R.drawable.municipal_taxes_22);
        iconMap.put("Recurring Deposit", app.via.library.R.drawable.recurring_deposit_23);
        iconMap.put("Rental", app.via.library.R.drawable.rental_24);
        iconMap.put("Subscription", app.via.library.R.drawable.subscription_25);
        iconMap.put("Water", app.via.library.R.drawable.water_26);
        iconMap.put("Prepaid Mobile", app.via.library.R.drawable.mobile_prepaid_out);
        iconMap.put("See More", app.via.library.R.drawable.see_more_out);
    }

    /**
     * Implemented by the screen that receives the chosen utility name and its position.
     */
    public interface ProviderCallback {
        void whichProviderSelected(String providerName, int pos);
    }


}
