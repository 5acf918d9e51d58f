/*
 * Builds the flight search result binding from an inflated view tree. mapBindings fills a 39-slot
 * array: slots 3 to 38 come from the id table and go to the parent constructor, and slots 0 to 2
 * are kept privately. No variables or observed fields exist, so binding work reduces to a dirty
 * flag that invalidateAll sets and executeBindings clears.
 */
package app.via.library.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import app.via.library.R;

public class FlightSearchResultBindingImpl extends FlightSearchResultBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        // Ids take slots 3 to 38. Slot 0 is the root, and slots 1 and 2 hold the two layouts kept
        // as mboundView1 and mboundView2, which have no id entry here. For example,
        // R.id.bFlightBookingFSR maps to slot 38, which becomes the first argument passed to the
        // parent.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.flightSearchResultOnwardEmpty, 3);
        sViewsWithIds.put(R.id.flightSearchResultReturnEmpty, 4);
        sViewsWithIds.put(R.id.rtFareView, 5);
        sViewsWithIds.put(R.id.llRT, 6);
        sViewsWithIds.put(R.id.llAllFlights, 7);
        sViewsWithIds.put(R.id.navigateFlightsLayout, 8);
        sViewsWithIds.put(R.id.ivPrevious, 9);
        sViewsWithIds.put(R.id.ivNext, 10);
        sViewsWithIds.put(R.id.topflightradiogroup, 11);
        sViewsWithIds.put(R.id.rbOnwardItineray, 12);
        sViewsWithIds.put(R.id.rbReturnItinerary, 13);
        sViewsWithIds.put(R.id.tvNoFlteredFlight, 14);
        sViewsWithIds.put(R.id.rlOnwardFlight, 15);
        sViewsWithIds.put(R.id.flightSearchResultOnwardLayout, 16);
        sViewsWithIds.put(R.id.rlFlightOnward, 17);
        sViewsWithIds.put(R.id.sFilterFlightOnward, 18);
        sViewsWithIds.put(R.id.rgflightSearchHeader, 19);
        sViewsWithIds.put(R.id.rbOnwardTimeSorting, 20);
        sViewsWithIds.put(R.id.rbOnwardDurationSorting, 21);
        sViewsWithIds.put(R.id.rbOnwardPriceSorting, 22);
        sViewsWithIds.put(R.id.lvFlightSearchResultOnward, 23);
        sViewsWithIds.put(R.id.viewOnwardAndReturnFlights, 24);
        sViewsWithIds.put(R.id.flightSearchResultReturnLayout, 25);
        sViewsWithIds.put(R.id.rlFlightReturn, 26);
        sViewsWithIds.put(R.id.sFilterFlightReturn, 27);
        sViewsWithIds.put(R.id.rgFlightSearchHeaderReturn, 28);
        sViewsWithIds.put(R.id.rbReturnTimeSorting, 29);
        sViewsWithIds.put(R.id.rbReturnDurationSorting, 30);
        sViewsWithIds.put(R.id.rbReturnPriceSorting, 31);
        sViewsWithIds.put(R.id.lvFlightSearchResultReturn, 32);
        sViewsWithIds.put(R.id.tvNoResult, 33);
        sViewsWithIds.put(R.id.priceBookingLayout, 34);
        sViewsWithIds.put(R.id.tvItinerayTotalPriceActual, 35);
        sViewsWithIds.put(R.id.tvItinerayTotalPrice, 36);
        sViewsWithIds.put(R.id.llbFlightBookingFSR, 37);
        sViewsWithIds.put(R.id.bFlightBookingFSR, 38);
    }

    // views
    @NonNull
    private final android.widget.RelativeLayout mboundView0;
    /**
     * Kept only in this class; the parent exposes no field for this layout or for mboundView2.
     */
    @NonNull
    private final app.zenvivel.views.ViaLinearLayout mboundView1;
    @NonNull
    private final app.zenvivel.views.ViaLinearLayout mboundView2;

    public FlightSearchResultBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 39 slots cover the root, the two layouts without ids and the 36 mapped ids. The size
        // must be at least 39 because the highest slot is 38.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 39, sIncludes, sViewsWithIds));
    }
    private FlightSearchResultBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Casts follow the parent constructor's parameter order, not slot order, so slot 38 comes
        // first and slot 3 second. Each cast must match the view class in the layout, or
        // construction throws ClassCastException.
        super(bindingComponent, root, 0
            , (app.zenvivel.views.ViaCTAButton) bindings[38]
            , (android.view.View) bindings[3]
            , (android.widget.RelativeLayout) bindings[16]
            , (android.view.View) bindings[4]
            , (android.widget.RelativeLayout) bindings[25]
            , (app.zenvivel.views.IconTextView) bindings[10]
            , (app.zenvivel.views.IconTextView) bindings[9]
            , (android.widget.LinearLayout) bindings[7]
            , (android.widget.LinearLayout) bindings[6]
            , (android.widget.LinearLayout) bindings[37]
            , (android.widget.ListView) bindings[23]
            , (android.widget.ListView) bindings[32]
            , (android.widget.RelativeLayout) bindings[8]
            , (android.widget.LinearLayout) bindings[34]
            , (android.widget.RadioButton) bindings[21]
            , (android.widget.RadioButton) bindings[12]
            , (android.widget.RadioButton) bindings[22]
            , (android.widget.RadioButton) bindings[20]
            , (android.widget.RadioButton) bindings[30]
            , (android.widget.RadioButton) bindings[13]
            , (android.widget.RadioButton) bindings[31]
            , (android.widget.RadioButton) bindings[29]
            , (android.widget.RadioGroup) bindings[28]
            , (android.widget.RadioGroup) bindings[19]
            , (android.widget.RelativeLayout) bindings[17]
            , (android.widget.RelativeLayout) bindings[26]
            , (android.widget.LinearLayout) bindings[15]
            , (android.widget.HorizontalScrollView) bindings[5]
            , (app.zenvivel.activity.flightsearchresult.ViaSpinner) bindings[18]
            , (app.zenvivel.activity.flightsearchresult.ViaSpinner) bindings[27]
            , (android.widget.RadioGroup) bindings[11]
            , (app.zenvivel.views.ViaTextViewBold) bindings[36]
            , (app.zenvivel.views.ViaTextViewRegular) bindings[35]
            , (app.zenvivel.views.ViaTextViewRegular) bindings[14]
            , (app.zenvivel.views.ViaTextViewRegular) bindings[33]
            , (android.view.View) bindings[24]
            );
        this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
        // Each of the three privately kept views has its tag cleared once mapping is done.
        this.mboundView0.setTag(null);
        this.mboundView1 = (app.zenvivel.views.ViaLinearLayout) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (app.zenvivel.views.ViaLinearLayout) bindings[2];
        this.mboundView2.setTag(null);
        // Registers this binding on the root so DataBindingUtil can return it for that view.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 1 is the only flag and marks the whole layout for rebind. requestRebind then
                // schedules executeBindings.
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any nonzero flag counts as pending, including the all-ones initial value.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    /**
     * No variables are declared, so nothing is stored and true comes back for any id.
     */
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // With zero local fields nothing is observed, so no field change ever triggers a rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // There are no expressions to evaluate, so binding only clears the flag, under the
            // same lock used by invalidateAll and hasPendingBindings.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
