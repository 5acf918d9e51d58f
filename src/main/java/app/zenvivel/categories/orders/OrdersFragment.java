/*
 * Fragment that lists the user's orders. onCreateView inflates the layout, sets up the action bar
 * and reads the "isauthorize" argument. onActivityCreated then builds a FetchOrdersHandler with
 * that flag and this fragment, sets the default filter, and initialises sorters, pager and the
 * order list, in that order. The filterBy value is read and written by OrderFilterDialogHandler.
 * loadFromFireBase reads a form definition once from the formOrderSearch node of the Firebase
 * Realtime Database and builds its fields into the search_order_form layout.
 */
package app.zenvivel.categories.orders;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import app.dynamicform.DynamicForm;
import app.dynamicform.DynamicFormField;
import app.dynamicform.DynamicFormHandler;
import app.via.library.R;
import app.zenvivel.activity.base.BaseDefaultActivity;
import app.zenvivel.activity.orderlist.FetchOrdersHandler;
import app.zenvivel.categories.CategoryActivity;
import app.zenvivel.categories.DefaultFragment;
import app.zenvivel.categories.NavDrawerItem;
import app.zenvivel.util.UIUtilities;

import com.google.firebase.database.DataSnapshot;
import com.google.firebase.database.DatabaseError;
import com.google.firebase.database.DatabaseReference;
import com.google.firebase.database.FirebaseDatabase;
import com.google.firebase.database.ValueEventListener;

public class OrdersFragment extends DefaultFragment{

    private FetchOrdersHandler orderHandler;
    /**
     * Comes from the "isauthorize" argument and stays false when no arguments are passed. It is
     * read in onActivityCreated, which runs after onCreateView has set it.
     */
    private boolean isUnAuthorizeOrder;
    private View mView;
    /**
     * Holds one of the dialog's item labels, and the dialog needs it to be non-null.
     */
    private String filterBy;
    private DynamicFormHandler dynamicFormHandler;
    /**
     * Child key under the database root that holds the search form definition.
     */
    private String whichForm = "formOrderSearch";

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        mView = inflater.inflate(R.layout.activity_orders, container, false);
        UIUtilities.showActionBar(getBaseDefaultActivity());
        UIUtilities.setActionBarTitle(getBaseDefaultActivity(),R.string.orders);
        CategoryActivity categoryActivity = (CategoryActivity)getActivity();
        UIUtilities.setActionBarMaterial(categoryActivity);
        // The toolbar is looked up in the activity's view tree, not in this fragment's layout.
        UIUtilities.setBackGround(getActivity(),getActivity().findViewById(R.id.toolbar), R.drawable.action_bar_custom);
        Menu menu = categoryActivity.actionMenu;

        Bundle bundle = getArguments();
        if(bundle != null) {
            isUnAuthorizeOrder = bundle.getBoolean("isauthorize", false);
        }

        return mView;
    }


    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);

        orderHandler = new FetchOrdersHandler((BaseDefaultActivity) getActivity(), mView,isUnAuthorizeOrder,this);
        // "Product Type" matches position 0 in the filter dialog, so the first selection is the
        // dialog's default.
        filterBy = "Product Type";

        orderHandler.initializeSorters();
        orderHandler.initializePager();
        orderHandler.showOrders();
    }

    public enum OrderType{
        BOOKED, BLOCKED
    }

    @Override
   public NavDrawerItem.DRAWER_ACTON getDisplayNavDrawer() {
        return NavDrawerItem.DRAWER_ACTON.MY_TRIPS;
    }

    public String getFilterBy() {
        return filterBy;
    }

    public void setFilterBy(String filterBy) {
        this.filterBy = filterBy;
    }

    public FetchOrdersHandler getOrderHandler() {
        return orderHandler;
    }

    public void loadFromFireBase(){
        DatabaseReference databaseReference = FirebaseDatabase.getInstance().getReference().child(whichForm);
        // The listener below uses this handler, so the listener only works once this method has
        // created it.
        dynamicFormHandler = new DynamicFormHandler(this);
        dynamicFormHandler.showProgressDialog("Loading Form...");
        // A single-value listener fires once and is then removed. keepSynced keeps a local copy of
        // the node current for later reads.
        databaseReference.addListenerForSingleValueEvent(fieldsListener);
        databaseReference.keepSynced(true);
    }

    /**
     * Both outcomes hide the progress dialog opened in loadFromFireBase.
     */
    ValueEventListener fieldsListener = new ValueEventListener() {
        @Override
        public void onDataChange(DataSnapshot dataSnapshot) {
            // getValue returns null when the node holds no data. updateUI then returns early, but
            // the progress dialog is still hidden.
            DynamicForm dynamicForm = dataSnapshot.getValue(DynamicForm.class);
            updateUI(dynamicForm);
            dynamicFormHandler.hideProgressDialog();
        }

        @Override
        public void onCancelled(DatabaseError databaseError) {
            dynamicFormHandler.hideProgressDialog();
        }

    };

    private void updateUI(DynamicForm dynamicForm){
        if(dynamicForm == null){
            return;
        }
        LinearLayout formLayout = (LinearLayout)mView.findViewById(R.id.search_order_form);
        // Clearing first keeps a repeated load from adding a second copy of the fields.
        formLayout.removeAllViews();
        UIUtilities.setActionBarTitle(getBaseDefaultActivity(),dynamicForm.getFormTitle());

        dynamicFormHandler.setFormHeader(formLayout,dynamicForm.getHeader());

        // Field views are added in the form's list order, and the submit button is always placed
        // after them.
        for (DynamicFormField field : dynamicForm.getFields()) {
            View view = dynamicFormHandler.getViewFromFormField(field);
            formLayout.addView(view);
        }

        View submitBtn = dynamicFormHandler.getSubmitButton(formLayout);
        formLayout.addView(submitBtn);
        dynamicFormHandler.createSubmitData();

    }
}
