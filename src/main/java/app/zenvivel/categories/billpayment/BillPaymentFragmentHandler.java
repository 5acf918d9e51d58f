/*
 * Drives the bill-payment home screen. The constructor binds the views and the search box.
 * initialize() then fetches the category list, and onEndParsingResponse receives it. That callback
 * either builds the category list through BillPaymentCategoryAdapter and loads stored history, or
 * shows an alert that sends the user back. Taps on categories, sub-categories and history entries
 * open the recharge, sub-category or input-detail screens. responseItem and billUtilities hold the
 * fetched billers that those taps read. A footer button lets the user report a missing category as
 * a tracking event.
 */
package app.zenvivel.categories.billpayment;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.AdapterView;
import android.widget.AutoCompleteTextView;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ListView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.billpayment.BillPaymentBillerDetails;
import app.billpayment.BillPaymentBillerDetailsObject;
import app.billpayment.BillPaymentHistoryObject;
import app.common.HttpLinks;
import app.common.PreferenceKey;
import app.common.eventtracker.TrackBillPaymentCategoryNotFound;
import app.util.ListUtil;
import app.util.Util;
import app.via.library.R;
import app.zenvivel.ViaOkHttpClient;
import app.zenvivel.activity.base.BaseDefaultActivity;
import app.zenvivel.activity.base.ResponseParserListener;
import app.zenvivel.categories.controlpanel.ControlPanelPushPullActivity;
import app.zenvivel.tracker.TrackingEventHandler;
import app.zenvivel.util.PreferenceManagerHelper;
import app.zenvivel.util.UIUtilities;

import java.util.ArrayList;
import java.util.List;

public class BillPaymentFragmentHandler implements ResponseParserListener<BillPaymentBillerDetailsObject> {
    private BaseDefaultActivity activity;

    public Button btCanNotFind;
    private LinearLayout llNoHistory;
    private String planNotFoundMessage;
    private ListView lvBillPaymentHistory;
    /**
     * Latest parsed response. History taps look up billers in it, so it must be set before the
     * history list gets its click listener.
     */
    public BillPaymentBillerDetailsObject responseItem;
    public RecyclerView bpCategory;
    public ListView bpSubCategory;
    /**
     * Copy of the biller list used by categorySelectClickListener to narrow billers by category.
     */
    private ArrayList<BillPaymentBillerDetails> billUtilities;
    private AutoCompleteTextView etAutoCompleteSource;
    private BillPaymentCategoryAdapter categoryAdapter;

    /**
     * Used as the OK action of the "service down" alert, so dismissing it leaves the screen.
     */
    DialogInterface.OnClickListener backClickListner = new DialogInterface.OnClickListener() {
        @Override
        public void onClick(DialogInterface dialog, int which) {
            activity.onBackPressed();
        }
    };

    public BillPaymentFragmentHandler(BaseDefaultActivity activity) {
        this.activity = activity;

        bindviews();
    }

    private void bindviews() {
        bpCategory = activity.findViewById(R.id.lvBPCategory);
        bpSubCategory = activity.findViewById(R.id.lvBPSubCategory);
        btCanNotFind = activity.findViewById(R.id.btCannotFound);
        lvBillPaymentHistory = activity.findViewById(R.id.lvBill_payment_history);
        llNoHistory = activity.findViewById(R.id.llNoHistory);
        etAutoCompleteSource = activity.findViewById(R.id.etAutoCompleteSource);
        planNotFoundMessage = activity.getString(R.string.category_not_listed_here);
        addFooter();
        // Filters the categories on every keystroke. The null check covers typing before the
        // response has built the adapter.
        etAutoCompleteSource.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                if (categoryAdapter != null)
                    categoryAdapter.getFilter().filter(s.toString());
            }

            @Override
            public void afterTextChanged(Editable s) {
            }
        });
    }

    /**
     * Shows a progress dialog and starts the category request with this object as listener.
     * onEndParsingResponse hides the dialog again.
     */
    public void initialize() {
        UIUtilities.showProgressDialog(activity, true);
        new ViaOkHttpClient<BillPaymentBillerDetailsObject>(activity, HttpLinks.LINK.EBIXCASH_BILL_PAYMENT_CATEGORIES_LIST, null, this, "",
                "", "").execute();
    }

    @Override
    public void onEndParsingResponse(BillPaymentBillerDetailsObject responseItem) {
        UIUtilities.showProgressDialog(activity, false);
        this.responseItem = responseItem;

        // A null response or an empty biller list shows the alert instead of a list.
        if (responseItem != null && !ListUtil.isEmpty(responseItem.getBillerDetailsList())) {
            expandCategories(responseItem.getBillerDetailsList());
        } else {
            UIUtilities.showConfirmationAlert(activity, R.string.bill_payment, R.string.vas_down, R.string.dialog_button_Ok,
                    backClickListner);
        }
    }

    private void expandCategories(ArrayList<BillPaymentBillerDetails> categories) {
        for (int i = 0; i < categories.size(); i++) {
            // Drops every "Mobile Prepaid" biller in place. The i-- re-checks the element that
            // moved into slot i after a removal, so adjacent matches are not skipped. For example,
            // with [A, MP, MP, B], removing slot 1 shifts the second MP into slot 1, which is then
            // tested again.
            if (categories.get(i).getCategory().equalsIgnoreCase("Mobile Prepaid")) {
                categories.remove(i);
                i--;
            }
        }

        // A fresh list is created on each response, and setList fills it before the adapter reads
        // it.
        billUtilities = new ArrayList<BillPaymentBillerDetails>();
        billUtilities.clear();

        setList(categories);
        categoryAdapter.notifyDataSetChanged();
        // Runs after responseItem is stored, so history taps can resolve billers.
        initializeDrawerHistory();
    }

    private void setList(ArrayList<BillPaymentBillerDetails> operators) {
        if (operators != null && operators.size() > 0) {
            // Only the first call builds the adapter, with category names derived from the billers
            // and the full biller list for later taps. Later calls only refill billUtilities and
            // redraw, so the adapter keeps the lists it was built with.
            if (categoryAdapter == null) {
                billUtilities.clear();
                billUtilities.addAll(operators);
                ArrayList<String> categoryList = BillPaymentBillerDetailsObject.getBillPaymentBillerCategoryList(billUtilities, 1);
                categoryAdapter = new BillPaymentCategoryAdapter(activity, categoryList, operators);
                this.bpCategory.setLayoutManager(new LinearLayoutManager(this.activity, LinearLayoutManager.VERTICAL, false));
                this.bpCategory.setAdapter(categoryAdapter);
                categoryAdapter.notifyDataSetChanged();
            } else {
                billUtilities.clear();
                billUtilities.addAll(operators);
                categoryAdapter.notifyDataSetChanged();
            }
        }
    }


    public static void startPrepaidMobileRechargeActivity(final BaseDefaultActivity activity) {
        activity.startActivity(new Intent(activity, PrepaidMobileRechargeActivity.class));
    }

    public static void startDthRechargeActivity(final BaseDefaultActivity activity) {
        Intent intent = new Intent(activity, ControlPanelPushPullActivity.class);
        intent.putExtra("form_id", "DTH_GET_OPERATORS");
        intent.putExtra("form_title", "DTH");
        activity.startActivity(intent);
    }

    /**
     * billId is null when the input screen is opened from the sub-category list, and holds the
     * earlier request's JSON when it is opened from history.
     */
    private void startActivity(String billerId, String billId) {
        Intent intent = new Intent(activity, BillPaymentInputDetailActivity.class);
        intent.putExtra("bp_detail_object", billerId);
        intent.putExtra("bp_app_detail_object", billId);
        activity.startActivity(intent);
    }

    /**
     * Returns from sub-category view to category view and restores the title and the "not listed"
     * message.
     */
    public void backPressed() {
        UIUtilities.setActionBarTitle(activity, R.string.bill_payments);
        planNotFoundMessage = activity.getString(R.string.category_not_listed_here);
        this.bpSubCategory.setVisibility(View.GONE);
        this.bpCategory.setVisibility(View.VISIBLE);
    }

    /**
     * Same routing as the category adapter's click handler, but it reads billers from
     * billUtilities and the item from the AdapterView.
     */
    AdapterView.OnItemClickListener categorySelectClickListener = new AdapterView.OnItemClickListener() {
        @Override
        public void onItemClick(AdapterView<?> l, View v, int position, long id) {
            String selectedUtility = (String) l.getItemAtPosition(position);
            if (selectedUtility.equalsIgnoreCase("Prepaid Mobile")) {
                startPrepaidMobileRechargeActivity(activity);
            } else {
                ArrayList<BillPaymentBillerDetails> subBillerDetails = BillPaymentBillerDetailsObject.getBillPaymentSubBillerDetailsList(billUtilities, selectedUtility);
                Intent intent = new Intent(activity, BillPaymentSubcategoryActivty.class);
                Bundle bundle = new Bundle();
                bundle.putSerializable("operators", Util.getJSON(subBillerDetails));
                bundle.putSerializable("utilityName", selectedUtility);
                intent.putExtras(bundle);
                activity.startActivity(intent);
            }
        }
    };

    AdapterView.OnItemClickListener subCategorySelectClickListener = new AdapterView.OnItemClickListener() {
        @Override
        public void onItemClick(AdapterView<?> l, View v, int position, long id) {
            BillPaymentBillerDetails signUp = (BillPaymentBillerDetails) l.getItemAtPosition(position);
            startActivity(signUp.getJSON(), null);
        }
    };

    AdapterView.OnItemClickListener billPaymentRequest = new AdapterView.OnItemClickListener() {
        @Override
        public void onItemClick(AdapterView<?> l, View v, int position, long id) {
            BillPaymentHistoryObject pastRequestObject = (BillPaymentHistoryObject) l.getItemAtPosition(position);
            billPaymentRequestFromHistory(pastRequestObject);
        }
    };

    private void addFooter() {
        // The empty string fills the format argument of the button label.
        btCanNotFind.setText(activity.getString(R.string.cant_find_bill_payment, ""));

        btCanNotFind.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                AlertDialog.Builder ad = new AlertDialog.Builder(activity);
                final EditText etOperatorName = new EditText(activity);
                ad.setTitle(activity.getString(R.string.we_are_trying_hard));
                ad.setMessage(activity.getString(R.string.please_let_us_know));
                ad.setView(etOperatorName);
                // Padding values are raw pixels, not dp.
                etOperatorName.setPadding(50, 70, 50, 15);

                ad.setPositiveButton(activity.getString(R.string.submit), new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int which) {
                        // Sends whatever text was entered, which may be empty, with the stored
                        // device id or null if none is saved. The button is then hidden so the
                        // request is not repeated from this view.
                        final String categoryName = etOperatorName.getText().toString();
                        final String deviceID = PreferenceManagerHelper.getString(activity, PreferenceKey.DEVICE_ID,
                                null);
                        final TrackBillPaymentCategoryNotFound trackingEvent = new TrackBillPaymentCategoryNotFound(categoryName, deviceID);
                        TrackingEventHandler.trackEvent(activity, trackingEvent.getEvent_primary_tracker(), trackingEvent.getEventMap());
                        btCanNotFind.setVisibility(View.GONE);
                        UIUtilities.showSnackBar(activity, R.string.request_taken);
                    }
                });

                // No action is needed, since the dialog dismisses itself when either button is
                // pressed.
                ad.setNegativeButton(activity.getString(R.string.dialog_button_Cancel), new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int which) {
                    }
                });

                ad.show();
            }
        });
    }

    /**
     * Loads history saved under "billpaymentandtopuphistory". An empty or missing list hides the
     * history list and leaves the "no history" view as it is. Otherwise the "no history" view is
     * hidden and the entries become tappable.
     */
    public void initializeDrawerHistory() {
        List<BillPaymentHistoryObject> history = PreferenceManagerHelper.getObjetList(activity, "billpaymentandtopuphistory", BillPaymentHistoryObject.class);
        if (ListUtil.isEmpty(history)) {
            lvBillPaymentHistory.setVisibility(View.GONE);
            return;
        }
        llNoHistory.setVisibility(View.GONE);
        BillPaymentHistoryAdapter adapter = new BillPaymentHistoryAdapter(activity, R.layout.bill_payment_drawer_layout, history);
        lvBillPaymentHistory.setAdapter(adapter);
        lvBillPaymentHistory.setOnItemClickListener(billPaymentRequest);
    }

    private void billPaymentRequestFromHistory(BillPaymentHistoryObject pastRequestObject) {
        // A saved bill-payment request is checked first. Its biller is looked up by id in the
        // fetched response, and both the biller and the old request are passed to the input screen
        // as JSON. A saved top-up request instead reopens payment options. An entry with neither
        // shows a prompt to book again.
        if (pastRequestObject.getBillPaymentAppRequest() != null) {
            BillPaymentBillerDetails details = BillPaymentBillerDetailsObject.getBillPaymentSubBillerDetailsObject(responseItem.getBillerDetailsList(), pastRequestObject.getBillPaymentAppRequest().getBillerId());
            startActivity(details.getJSON(), pastRequestObject.getBillPaymentAppRequest().getJSON());

        } else if (pastRequestObject.getTopUpRequestObject() != null) {
            PrepaidRechargePaymentHandler prepaidRechargePaymentHandler = new PrepaidRechargePaymentHandler(activity, pastRequestObject.getTopUpRequestObject());
            prepaidRechargePaymentHandler.openBookingPaymentOptionActivity();
        } else {
            UIUtilities.showSnackBar(activity, R.string.please_try_new_booking);
        }
    }
}
