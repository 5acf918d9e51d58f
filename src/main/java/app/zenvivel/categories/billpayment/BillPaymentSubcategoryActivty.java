/*
 * Screen that lists the billers of the category named in the launching intent, with a search box
 * that filters them. onCreate reads the category, records it in CommonUtil and starts
 * GetBillerListByCategory, which later calls updateUi with the fetched billers. The first
 * non-empty list creates the adapter around the activity's own operators list, and later lists
 * replace that list's contents in place. Text typed in the search box is passed to the adapter's
 * filter once the adapter exists.
 */
package app.zenvivel.categories.billpayment;

import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.AdapterView;
import android.widget.AutoCompleteTextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.billpayment.BillPaymentBillerDetails;
import app.util.CommonUtil;
import app.via.library.R;
import app.zenvivel.activity.base.BaseDefaultActivity;
import app.zenvivel.util.UIUtilities;

import com.bravano.itzswipe.Utils.ItzUtilities;

import java.util.ArrayList;
import java.util.List;

public class BillPaymentSubcategoryActivty extends BaseDefaultActivity {

    private RecyclerView lvSubCategory;
    private BillPaymentSubCategoryAdapter subCategoryAdapter;
    private AutoCompleteTextView etAutoCompleteSource;
    private ArrayList<BillPaymentBillerDetails> operators;
    private String utilityName;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.bill_sub_categories);
        lvSubCategory = (RecyclerView) findViewById(R.id.operatorlist);
        etAutoCompleteSource = (AutoCompleteTextView) findViewById(R.id.etAutoCompleteSource);
        ItzUtilities.setDrawableRightImageColor(etAutoCompleteSource);
        // This must run before setActionBarTitle, because it sets the utilityName used as the
        // title.
        getDatafromIntent();
        UIUtilities.setToolBar(this);
        setStatusBarColor(com.bravano.itzswipe.R.color.pink_ebix);
        UIUtilities.setActionBarTitle(this, utilityName);

        etAutoCompleteSource.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Until the first biller list arrives there is no adapter, so typing does nothing.
                // Text typed before then is not applied when the adapter is created later.
                if (subCategoryAdapter != null) {
                    subCategoryAdapter.getFilter().filter(s.toString());
                }
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });

    }

    private void getDatafromIntent() {
        Intent intent = getIntent();
        utilityName = intent.getStringExtra("utilityName");
        // The category is stored before the request starts because GetBillerListByCategory reads
        // it from CommonUtil to build its URL.
        CommonUtil.setSelectedBBPSCategory(utilityName);
        operators = new ArrayList<>();
        operators.clear();
        new GetBillerListByCategory(this).execute();
    }


    AdapterView.OnItemClickListener subCategorySelectClickListener = new AdapterView.OnItemClickListener() {
        @Override
        public void onItemClick(AdapterView<?> adapterView, View view, int position, long id) {

            final BillPaymentBillerDetails bpbd = (BillPaymentBillerDetails) adapterView.getItemAtPosition(position);
            startActivity(bpbd.getJSON(), null);

        }

    };

    /**
     * Opens the input-detail screen and passes the biller JSON and the app-detail value through
     * unchanged as extras.
     */
    private void startActivity(String detailObject, String appDetailObject) {
        Intent intent = new Intent(this, BillPaymentInputDetailActivity.class);
        intent.putExtra("bp_detail_object", detailObject);
        intent.putExtra("bp_app_detail_object", appDetailObject);
        startActivity(intent);
    }

    /**
     * Network callbacks check this so that they stop touching the views once the screen is
     * finishing.
     */
    public boolean isActive() {
        if (isFinishing())
            return false;
        return true;
    }

    public void updateUi(ArrayList<BillPaymentBillerDetails> list) {
        // The notify below uses the adapter that setList creates on the first non-empty list.
        // GetBillerListByCategory calls this method only with a non-empty list.
        setList(list);
        subCategoryAdapter.notifyDataSetChanged();
    }

    private void setList(List<BillPaymentBillerDetails> list) {
        // A null or empty list is ignored, which leaves the current billers on screen.
        if (list != null && list.size() > 0)
            if (subCategoryAdapter == null) {
                // The adapter holds a reference to operators, so its contents are replaced rather
                // than a new list being assigned.
                operators.clear();
                operators.addAll(list);
                subCategoryAdapter = new BillPaymentSubCategoryAdapter(BillPaymentSubcategoryActivty.this, operators, this);
                lvSubCategory.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));
                lvSubCategory.setAdapter(subCategoryAdapter);
                subCategoryAdapter.notifyDataSetChanged();
            } else {
                // This refills the shared list in place. If a search is active, the adapter keeps
                // showing its filtered result until the query changes.
                operators.clear();
                operators.addAll(list);
                subCategoryAdapter.notifyDataSetChanged();
            }
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        super.onCreateOptionsMenu(menu);
        MenuItem menuItem = menu.findItem(R.id.bbps_logo);
        // findItem returns null when the menu has no bbps_logo item, so this depends on
        // super.onCreateOptionsMenu having added it.
        menuItem.setVisible(true);
        return true;
    }

}
