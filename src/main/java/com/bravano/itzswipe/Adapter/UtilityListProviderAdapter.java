/*
 * Shows utility categories as tappable cards in a RecyclerView. addList supplies the list, a
 * context and the selection callback. Until it is called, getItemCount reports zero, and binding
 * and clicks depend on it having run. Each card shows a remote image when the entry's image URL is
 * not blank; otherwise it shows an icon glyph looked up by name and tinted with a colour chosen by
 * position. The card is tagged with its position, UtilityViewHolder reports taps through
 * ProviderCallBack, and clickCallBack turns the tag back into the entry and position for
 * ProviderCallback.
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
import com.bravano.itzswipe.Utils.ImageUtil;
import com.bravano.itzswipe.object.ObjUtility;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

public class UtilityListProviderAdapter extends RecyclerView.Adapter<UtilityViewHolder> implements UtilityViewHolder.ProviderCallBack {

    /**
     * This stays null until addList runs, which is why getItemCount checks for null.
     */
    private ArrayList<ObjUtility> utilityArrayList = null;
    private ProviderCallback listner;
    private Context context;

    //Color can be set here
    private static final int[] colors = {
            R.color.violet_ebix,
            R.color.pink_ebix,
            R.color.orange_ebix,
            R.color.yellow_ebix,
            R.color.sky_ebix,
            R.color.light_green_ebix,
            R.color.light_blue_ebix,
            R.color.blue_ebix};

    //Icon can be set here
    private static Map<String, Integer> iconMap = new HashMap<>();

    static {
        // Keys must equal getName() exactly, including case and spaces. Names not listed here fall
        // back to a default glyph during binding.
        iconMap.put("Broadband Postpaid", R.string.icon_ebix_broadband_postpaid);
        iconMap.put("Cable TV", R.string.icon_ebix_cable_tv);
        iconMap.put("Clubs and Associations", R.string.icon_ebix_clubs);
        iconMap.put("Credit Card", R.string.icon_ebix_credit_card);
        iconMap.put("DTH", R.string.icon_ebix_dth);
        iconMap.put("Education Fees", R.string.icon_ebix_education_fees);
        iconMap.put("Electricity", R.string.icon_ebix_electricity);
        iconMap.put("Fastag", R.string.icon_ebix_fasttag);
        iconMap.put("Gas", R.string.icon_ebix_gas);
        iconMap.put("Health Insurance", R.string.icon_ebix_health_insurance);
        iconMap.put("Hospital and Pathology", R.string.icon_ebix_hospital);
        iconMap.put("Housing Society", R.string.icon_ebix_housing_society);
        iconMap.put("Insurance", R.string.icon_ebix_insurance);
        iconMap.put("LPG Gas", R.string.icon_ebix_lpg_gas);
        iconMap.put("Landline Postpaid", R.string.icon_ebix_landline_postpaid);
        iconMap.put("Life Insurance", R.string.icon_ebix_life_insurance);
        iconMap.put("Loan Repayment", R.string.icon_ebix_loan_repayment);
        iconMap.put("Mobile Postpaid", R.string.icon_ebix_mobile_postpaid);
        iconMap.put("Mobile Prepaid", R.string.icon_ebix_mobile_prepaid);
        iconMap.put("Municipal Services", R.string.icon_ebix_municipal_services);
        iconMap.put("Municipal Taxes", R.string.icon_ebix_municipal_taxes);
        iconMap.put("Recurring Deposit", R.string.icon_ebix_recurring_deposit);
        iconMap.put("Subscription", R.string.icon_ebix_subscription);
        iconMap.put("Water", R.string.icon_ebix_water);
    }

    @NonNull
    @Override
    public UtilityViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int i) {
        // The adapter passes itself as the holder's callback, so card taps arrive in
        // clickCallBack.
        return new UtilityViewHolder(LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.custom_vas_tab, viewGroup, false), this);
    }

    @Override
    public void onBindViewHolder(@NonNull UtilityViewHolder utilityViewHolder, int i) {
        // Both views are hidden first so that a recycled holder shows only the one chosen below.
        utilityViewHolder.imageView.setVisibility(View.GONE);
        utilityViewHolder.iconTextView.setVisibility(View.GONE);

        // trim() sends a whitespace-only URL to the icon branch, just like an empty one.
        if (!utilityArrayList.get(i).getImgUrl().trim().isEmpty()) {
            utilityViewHolder.imageView.setVisibility(View.VISIBLE);
            ImageUtil.setImageUsingGlide(context.getApplicationContext(), utilityArrayList.get(i).getImgUrl(), R.drawable.no_image, utilityViewHolder.imageView);
        } else {
            utilityViewHolder.iconTextView.setVisibility(View.VISIBLE);
            // A name missing from iconMap makes get() return null, and the landline postpaid glyph
            // is used instead.
            utilityViewHolder.iconTextView.setIconText(context.getApplicationContext().getResources().getString(iconMap.get(utilityArrayList.get(i).getName()) != null ? iconMap.get(utilityArrayList.get(i).getName()) : R.string.icon_ebix_landline_postpaid));
            // The colour cycles through the array by position. For example, position 9 gives 9 % 8
            // = 1, which is the second colour.
            utilityViewHolder.iconTextView.setTextColor(ContextCompat.getColor(context.getApplicationContext(), colors[i % colors.length]));
        }

        utilityViewHolder.textView.setText(utilityArrayList.get(i).getName().toUpperCase());
        // The position at bind time is stored on the card, and clickCallBack reads it back.
        utilityViewHolder.cardView.setTag(i);
    }

    public void addList(ArrayList<ObjUtility> utilityArrayList, Context context, ProviderCallback listner) {
        this.utilityArrayList = utilityArrayList;
        this.context = context;
        this.listner = listner;
        // The whole list is redrawn because the previous list is replaced outright.
        this.notifyDataSetChanged();
    }

    @Override
    public int getItemCount() {
        return utilityArrayList != null ? utilityArrayList.size() : 0;
    }

    @Override
    public void clickCallBack(View v) {
        // The tag is read at tap time, so the list must still contain that index.
        listner.whichProviderSelected(utilityArrayList.get((Integer) v.getTag()), (Integer) v.getTag());
    }

    /**
     * The screen hosting the list implements this to receive the chosen entry and its position.
     */
    public interface ProviderCallback {
        void whichProviderSelected(ObjUtility utility, int pos);
    }
}
