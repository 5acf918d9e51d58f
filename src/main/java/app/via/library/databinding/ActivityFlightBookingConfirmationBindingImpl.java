/*
 * Holds the views of the flight booking confirmation layout in one object, along with the
 * dirty-flag state that decides whether a rebind is pending. A table maps each view id to a slot
 * in the array that the base class fills while it walks the inflated tree. The private constructor
 * casts each slot to its view type, hands the views to the parent's fields, clears the root's tag
 * and schedules a first pass. The binding has no variables and no observed fields, so a binding
 * pass only clears the flags. The flag word is therefore the only state that changes after
 * construction.
 */
package app.via.library.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

/**
 * Concrete binding for this layout; callers reach it through the parent type, whose public fields
 * expose the views cast here.
 */
public class ActivityFlightBookingConfirmationBindingImpl
        extends ActivityFlightBookingConfirmationBinding {
    /**
     * Null because the layout has no included layouts, so mapBindings receives no include table.
     */
    @androidx.annotation.Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Maps each view resource id to its slot in the bindings array. Slot 0 is reserved for the
     * root view, so the ids take slots 1 through 49.
     */
    @androidx.annotation.Nullable
    private static final android.util.SparseIntArray sViewsWithIds;

    static {
        // Filled once at class load; after that it is only read, by mapBindings in the public
        // constructor.
        sViewsWithIds = new android.util.SparseIntArray();
        // Example: the view with id iToolBar lands in bindings[1], which the private constructor
        // passes to the parent as a plain View.
        sViewsWithIds.put(app.via.library.R.id.iToolBar, 1);
        sViewsWithIds.put(app.via.library.R.id.svItinerary, 2);
        sViewsWithIds.put(app.via.library.R.id.OnwardRouteDestinationLayout, 3);
        sViewsWithIds.put(app.via.library.R.id.tvOnwardRouteDestination, 4);
        sViewsWithIds.put(app.via.library.R.id.onwardFlightInformationLinearLayout, 5);
        sViewsWithIds.put(app.via.library.R.id.viewOnwardAndReturnFlightDivider, 6);
        sViewsWithIds.put(app.via.library.R.id.returnRouteDestinationLayout, 7);
        sViewsWithIds.put(app.via.library.R.id.tvRturnJournery, 8);
        sViewsWithIds.put(app.via.library.R.id.tvReturnRouteDestination, 9);
        sViewsWithIds.put(app.via.library.R.id.tvRturnJournerytriangle, 10);
        sViewsWithIds.put(app.via.library.R.id.returnFlightInformationLayout, 11);
        sViewsWithIds.put(app.via.library.R.id.viewFlightInformationAndPayment, 12);
        sViewsWithIds.put(app.via.library.R.id.travellerReviewLayout, 13);
        sViewsWithIds.put(app.via.library.R.id.llTravellerInformation, 14);
        sViewsWithIds.put(app.via.library.R.id.tvPassengerCountBC, 15);
        sViewsWithIds.put(app.via.library.R.id.llTravellerInsurance, 16);
        sViewsWithIds.put(app.via.library.R.id.cbInsurance, 17);
        sViewsWithIds.put(app.via.library.R.id.tvInsuranceTerm, 18);
        sViewsWithIds.put(app.via.library.R.id.tvInsuranceTitleSmall, 19);
        sViewsWithIds.put(app.via.library.R.id.fareBreakupLinearLayout, 20);
        sViewsWithIds.put(app.via.library.R.id.fareBasisHeaderLinearLayout, 21);
        sViewsWithIds.put(app.via.library.R.id.tvFareBreakUpTitleBC, 22);
        sViewsWithIds.put(app.via.library.R.id.fareBreakUpLayout, 23);
        sViewsWithIds.put(app.via.library.R.id.insuranceAmountLinearLayout, 24);
        sViewsWithIds.put(app.via.library.R.id.tvInsuranceTitle, 25);
        sViewsWithIds.put(app.via.library.R.id.tvInsuranceAmount, 26);
        sViewsWithIds.put(app.via.library.R.id.totalFareLinearLayout, 27);
        sViewsWithIds.put(app.via.library.R.id.tvCrossAmount, 28);
        sViewsWithIds.put(app.via.library.R.id.tvTotalAmountBC, 29);
        sViewsWithIds.put(app.via.library.R.id.ntaFareLinearLayout, 30);
        sViewsWithIds.put(app.via.library.R.id.tvntaPrice, 31);
        sViewsWithIds.put(app.via.library.R.id.markUpLinearLayout, 32);
        sViewsWithIds.put(app.via.library.R.id.tvMarkUpTitle, 33);
        sViewsWithIds.put(app.via.library.R.id.tvUpdateMarkUp, 34);
        sViewsWithIds.put(app.via.library.R.id.etMarkUpAmount, 35);
        sViewsWithIds.put(app.via.library.R.id.promoLayout, 36);
        sViewsWithIds.put(app.via.library.R.id.tvPromoApply, 37);
        sViewsWithIds.put(app.via.library.R.id.dealFlag, 38);
        sViewsWithIds.put(app.via.library.R.id.tvDeal, 39);
        sViewsWithIds.put(app.via.library.R.id.viewPaymentAndBookingButton, 40);
        sViewsWithIds.put(app.via.library.R.id.llButtonLayout, 41);
        sViewsWithIds.put(app.via.library.R.id.cbTermsCond, 42);
        sViewsWithIds.put(app.via.library.R.id.tncText, 43);
        sViewsWithIds.put(app.via.library.R.id.llBookButton, 44);
        sViewsWithIds.put(app.via.library.R.id.llConfirmationProgressBar, 45);
        sViewsWithIds.put(app.via.library.R.id.confirmationProgress, 46);
        sViewsWithIds.put(app.via.library.R.id.llsendEnquiry, 47);
        sViewsWithIds.put(app.via.library.R.id.sendEnquiry, 48);
        sViewsWithIds.put(app.via.library.R.id.bFlightBookingBC, 49);
    }

    /**
     * Root RelativeLayout taken from slot 0. It is kept here rather than in the parent and is only
     * touched to clear its tag.
     */
    @NonNull
    private final android.widget.RelativeLayout mboundView0;

    /**
     * Entry point: walks the inflated root once and collects 50 slots (the root plus 49 ids)
     * before delegating.
     */
    public ActivityFlightBookingConfirmationBindingImpl(
            @Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The 50 must equal the largest slot in sViewsWithIds plus one; a smaller size would leave
        // slot 49 out of range.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 50, sIncludes,
                sViewsWithIds));
    }

    /**
     * Receives the filled slot array and passes its views to the parent constructor. A local field
     * count of 0 means no observable objects are tracked.
     */
    private ActivityFlightBookingConfirmationBindingImpl(
            androidx.databinding.DataBindingComponent bindingComponent, View root,
            Object[] bindings) {
        // Arguments follow the parent's parameter order, not slot order, so each cast must match
        // the view stored at that slot. For example, bindings[3] (OnwardRouteDestinationLayout)
        // goes first and bindings[49] (bFlightBookingBC) goes second. A cast to the wrong type
        // throws ClassCastException at construction.
        super(bindingComponent, root, 0
                , (android.widget.LinearLayout) bindings[3]
                , (app.zenvivel.views.ViaCTAButton) bindings[49]
                , (android.widget.CheckBox) bindings[17]
                , (android.widget.CheckBox) bindings[42]
                , (app.zenvivel.views.progressbar.ViaDotsProgressBar) bindings[46]
                , (app.zenvivel.views.ViaLinearLayout) bindings[38]
                , (app.zenvivel.views.ViaEditText) bindings[35]
                , (android.widget.RelativeLayout) bindings[21]
                , (app.zenvivel.views.ViaLinearLayout) bindings[23]
                , (android.widget.LinearLayout) bindings[20]
                , (android.view.View) bindings[1]
                , (android.widget.RelativeLayout) bindings[24]
                , (android.widget.LinearLayout) bindings[44]
                , (android.widget.LinearLayout) bindings[41]
                , (app.zenvivel.views.ViaLinearLayout) bindings[45]
                , (app.zenvivel.views.ViaLinearLayout) bindings[14]
                , (app.zenvivel.views.ViaLinearLayout) bindings[16]
                , (app.zenvivel.views.ViaLinearLayout) bindings[47]
                , (android.widget.LinearLayout) bindings[32]
                , (android.widget.RelativeLayout) bindings[30]
                , (android.widget.LinearLayout) bindings[5]
                , (app.zenvivel.views.ViaRelativeLayout) bindings[36]
                , (android.widget.LinearLayout) bindings[11]
                , (android.widget.LinearLayout) bindings[7]
                , (app.zenvivel.views.ViaCTAButton) bindings[48]
                , (android.widget.ScrollView) bindings[2]
                , (app.zenvivel.views.ViaTextViewRegular) bindings[43]
                , (android.widget.LinearLayout) bindings[27]
                , (android.widget.LinearLayout) bindings[13]
                , (app.zenvivel.views.ViaTextViewBold) bindings[28]
                , (app.zenvivel.views.ViaTextViewRegular) bindings[39]
                , (app.zenvivel.views.ViaTextViewLight) bindings[22]
                , (app.zenvivel.views.ViaTextViewRegular) bindings[26]
                , (app.zenvivel.views.ViaTextViewLight) bindings[18]
                , (app.zenvivel.views.ViaTextViewLight) bindings[25]
                , (app.zenvivel.views.ViaTextViewLight) bindings[19]
                , (app.zenvivel.views.ViaTextViewLight) bindings[33]
                , (app.zenvivel.views.IconTextView) bindings[4]
                , (app.zenvivel.views.ViaTextViewRegular) bindings[15]
                , (app.zenvivel.views.ViaTextView) bindings[37]
                , (app.zenvivel.views.IconTextView) bindings[9]
                , (app.zenvivel.views.ViaTextViewLight) bindings[8]
                , (android.widget.LinearLayout) bindings[10]
                , (app.zenvivel.views.ViaTextViewBold) bindings[29]
                , (app.zenvivel.views.ViaTextView) bindings[34]
                , (app.zenvivel.views.ViaTextView) bindings[31]
                , (android.view.View) bindings[12]
                , (android.view.View) bindings[6]
                , (android.view.View) bindings[40]
        );
        this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
        // Clears the tag the root carried from the layout, so later code that reads the view's tag
        // sees null.
        this.mboundView0.setTag(null);
        // Stores this binding on the root view, so a later lookup of the binding for that view can
        // find this instance.
        setRootTag(root);
        // Marks the binding dirty so that a first pass is scheduled, even though nothing is bound.
        invalidateAll();
    }

    /**
     * Resets the flags to only the invalidate-all bit and asks for a pass. The lock keeps this
     * write from racing with executeBindings clearing the flags on another thread.
     */
    @Override
    public void invalidateAll() {
        synchronized (this) {
            // 0x1 is the only flag this binding uses; the flag mapping names it null, meaning the
            // whole binding.
            mDirtyFlags = 0x1L;
        }
        // Called outside the lock; it schedules a binding pass rather than running executeBindings
        // inline.
        requestRebind();
    }

    /**
     * True while any flag bit is set, from invalidateAll until executeBindings clears it. The flag
     * word starts as all ones, so even a fresh instance reports pending.
     */
    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    /**
     * Accepts any variable id and reports it as set, without storing the value.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        return variableSet;
    }


    /**
     * No field is observed here, so no local field id reaches this method; returning false tells
     * the base class that no rebind is needed.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    /**
     * The pass has nothing to push into the views, so it only clears the flags. After it runs,
     * hasPendingBindings returns false until invalidateAll is called again.
     */
    @Override
    protected void executeBindings() {
        synchronized (this) {
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): null
    flag mapping end*/
}
