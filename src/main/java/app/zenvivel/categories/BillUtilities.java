/*
 * Loads bill payment categories and shows their names in a four-column grid, then routes taps to
 * the matching screen. initialize stores the activity, finds the RecyclerView and starts
 * GetBillPaymentCategories with this object as the callback. updateUi receives the biller list,
 * keeps it and fills a BillPaymentUtilitiesAdapter with category names. The adapter reports taps
 * to whichProviderSelected, which uses the stored list to pick the sub-billers for a tapped name.
 * initialize must run first, because activity and recyclerView are only set there.
 */
package app.zenvivel.categories;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.billpayment.BillPaymentBillerDetails;
import app.billpayment.BillPaymentBillerDetailsObject;
import app.util.EnumFactory;
import app.util.ListUtil;
import app.util.Util;
import app.via.library.R;
import app.zenvivel.activity.base.BaseDefaultActivity;
import app.zenvivel.categories.billpayment.BillPaymentSubcategoryActivty;
import app.zenvivel.categories.billpayment.BillPaymentUtilitiesAdapter;
import app.zenvivel.categories.billpayment.GetBillPaymentCategories;
import app.zenvivel.categories.controlpanel.ControlPanelPushPullActivity;

import com.bravano.itzswipe.Api.RequestBalanceContract;
import com.bravano.itzswipe.room.IBaseDataBaseCallBack;
import com.bravano.itzswipe.room.OperatorEntity;

import java.util.ArrayList;
import java.util.List;

public class BillUtilities implements RequestBalanceContract, BillPaymentUtilitiesAdapter.ProviderCallback, IBaseDataBaseCallBack {
    private ArrayList<BillPaymentBillerDetails> billUtilities;
    private BillPaymentUtilitiesAdapter adapter = null;
    private RecyclerView recyclerView;
    private BaseDefaultActivity activity;

    public void initialize(BaseDefaultActivity activity) {
        this.activity = activity;
        recyclerView = (RecyclerView) activity.findViewById(R.id.rvBillUtilities);
        new GetBillPaymentCategories(activity,this).execute();
    }

    public boolean isActive() {
        return !activity.isFinishing();
    }

    @Override
    public void updateUi(Object object) {
        // Unchecked cast: the callback must deliver an ArrayList of BillPaymentBillerDetails. The
        // list is kept even when it is null or empty; in that case no adapter is set and the grid
        // keeps its current visibility.
        billUtilities = (ArrayList<BillPaymentBillerDetails>) object;
         ArrayList<String> billPaymentBillerCategories;
        if (!ListUtil.isEmpty(billUtilities)) {
            recyclerView.setVisibility(View.VISIBLE);

            // Four spans per row, so for example 10 categories lay out as rows of 4, 4 and 2.
            final GridLayoutManager layoutManager = new GridLayoutManager(activity, 4);
            recyclerView.setLayoutManager(layoutManager);
            recyclerView.setItemAnimator(new DefaultItemAnimator());
            // With nested scrolling off, the grid scrolls together with an enclosing scrolling
            // parent instead of on its own.
            recyclerView.setNestedScrollingEnabled(false);

            adapter = new BillPaymentUtilitiesAdapter();
            recyclerView.setAdapter(adapter);
            adapter.notifyDataSetChanged();
            billPaymentBillerCategories = BillPaymentBillerDetailsObject.getBillPaymentBillerCategoryList(billUtilities, 0);
            adapter.addList(billPaymentBillerCategories, activity, this);

        }

    }

    @Override
    public void whichProviderSelected(String providerName, int utilityId) {
        // Names are compared ignoring case, so "dth" takes the DTH branch. The prepaid branch
        // casts activity to CategoryActivity and sets and runs its PREPAID_RECHARGE drawer action,
        // so it only works when the grid is hosted there.
        if (providerName.equalsIgnoreCase("Prepaid Mobile")) {
            if (activity == null)
                activity = new CategoryActivity();
            ((CategoryActivity) activity).currentDrawerAction
                    = EnumFactory.<NavDrawerItem.DRAWER_ACTON>getEnumParse(NavDrawerItem.DRAWER_ACTON.PREPAID_RECHARGE.name(), NavDrawerItem.DRAWER_ACTON.class, null);

            ((CategoryActivity) activity).takeDrawerAction();

        } else if (providerName.equalsIgnoreCase("DTH")) {
            startDthRechargeActivity(activity);
        } else if(providerName.equalsIgnoreCase("See More")){
            // "See More" opens the full BillPaymentActivity, where the complete category list is
            // shown.
            Intent intent =new Intent(activity,BillPaymentActivity.class);
            activity.startActivity(intent);

        } else {
            // Any other name is treated as a category. Its billers are filtered from the list that
            // updateUi stored and sent as a JSON string under "operators", with the tapped name
            // under "utilityName".
            ArrayList<BillPaymentBillerDetails> billPaymentSubBillerDetailsList = BillPaymentBillerDetailsObject.getBillPaymentSubBillerDetailsList(billUtilities, providerName);
            Intent intent = new Intent(activity, BillPaymentSubcategoryActivty.class);
            Bundle bundle = new Bundle();
            bundle.putSerializable("operators", Util.getJSON(billPaymentSubBillerDetailsList));
            bundle.putSerializable("utilityName", providerName);
            intent.putExtras(bundle);
            activity.startActivity(intent);
        }
    }

    private void startDthRechargeActivity(BaseDefaultActivity activity) {
        // DTH opens a ControlPanelPushPullActivity that receives the form id and form title as
        // extras.
        Intent intent = new Intent(activity, ControlPanelPushPullActivity.class);
        intent.putExtra("form_id", "DTH_GET_OPERATORS");
        intent.putExtra("form_title", "DTH");
        activity.startActivity(intent);

    }

    public ArrayList<BillPaymentBillerDetails> getArrayListObjUtilities() {
        return billUtilities;
    }

    @Override
    public void updateLayout(List<OperatorEntity> operatorEntities) {

    }
}
