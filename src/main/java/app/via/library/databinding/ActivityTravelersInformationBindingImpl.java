/*
 * Wires the traveler-information layout into ActivityTravelersInformationBinding. Static tables
 * let mapBindings place every view in one of 38 slots, and the constructor passes them to the
 * parent class in its parameter order. The included passenger-details binding is registered as
 * local field 0. invalidateAll, onFieldChange and executeBindings share mDirtyFlags under the
 * object's lock, with flag 0 set by a change in the include and flag 1 set by a full invalidation.
 * A rebind updates no views of its own and only runs the include's pending bindings.
 */
package app.via.library.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import app.via.library.BR;
import app.via.library.R;

public class ActivityTravelersInformationBindingImpl extends ActivityTravelersInformationBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Sized to the same 38 slots given to mapBindings; the include placed inside slot 2
        // (mboundView2) is bound into slot 6.
        sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(38);
        sIncludes.setIncludes(2, 
            new String[] {"single_passenger_details_layout"},
            new int[] {6},
            new int[] {R.layout.single_passenger_details_layout});
        // Slots 4, 5 and 7 to 37 are found by id, slots 0 to 3 by tag, and slot 6 holds the
        // include. For example, bBook's id maps to slot 37, which is cast and passed as the
        // constructor's third view argument.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.iToolBar, 4);
        sViewsWithIds.put(R.id.gst_info_alert_layout, 5);
        sViewsWithIds.put(R.id.svSinglePassengerDetail, 7);
        sViewsWithIds.put(R.id.rlSingleAdult, 8);
        sViewsWithIds.put(R.id.tvAdult, 9);
        sViewsWithIds.put(R.id.tvHideDetail, 10);
        sViewsWithIds.put(R.id.btDone, 11);
        sViewsWithIds.put(R.id.adultsLinearLayout, 12);
        sViewsWithIds.put(R.id.childrenLinearLayout, 13);
        sViewsWithIds.put(R.id.infantsLinearLayout, 14);
        sViewsWithIds.put(R.id.llDepId, 15);
        sViewsWithIds.put(R.id.spinnerDepartment, 16);
        sViewsWithIds.put(R.id.llBookingReason, 17);
        sViewsWithIds.put(R.id.etBookingReason, 18);
        sViewsWithIds.put(R.id.llMissedSaving, 19);
        sViewsWithIds.put(R.id.etMissedSaving, 20);
        sViewsWithIds.put(R.id.emailIdLinearLayout, 21);
        sViewsWithIds.put(R.id.etEmailIdPassenger, 22);
        sViewsWithIds.put(R.id.mobileLinearLayout, 23);
        sViewsWithIds.put(R.id.etCountryCode, 24);
        sViewsWithIds.put(R.id.etMobilePassenger, 25);
        sViewsWithIds.put(R.id.pickFromContacts, 26);
        sViewsWithIds.put(R.id.rlGstInfo, 27);
        sViewsWithIds.put(R.id.tvAddGstDetails, 28);
        sViewsWithIds.put(R.id.gstOptional, 29);
        sViewsWithIds.put(R.id.ssrLayout, 30);
        sViewsWithIds.put(R.id.ssr, 31);
        sViewsWithIds.put(R.id.ssrAdditionalText, 32);
        sViewsWithIds.put(R.id.llButtonLayout, 33);
        sViewsWithIds.put(R.id.bBookTicket, 34);
        sViewsWithIds.put(R.id.llBlockAndBookLayout, 35);
        sViewsWithIds.put(R.id.bBlock, 36);
        sViewsWithIds.put(R.id.bBook, 37);
    }
    // views
    @NonNull
    private final android.widget.RelativeLayout mboundView0;
    @NonNull
    private final android.widget.LinearLayout mboundView2;

    public ActivityTravelersInformationBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks root once and fills the 38-element array that the private constructor
        // reads by index.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 38, sIncludes, sViewsWithIds));
    }
    private ActivityTravelersInformationBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // A local field count of 1 reserves local field 0 for the include. The casts must match
        // the parent's parameter order, since many neighbours share a type and a slip would still
        // compile.
        super(bindingComponent, root, 1
            , (android.widget.LinearLayout) bindings[12]
            , (app.zenvivel.views.ViaCTAButton) bindings[36]
            , (app.zenvivel.views.ViaCTAButton) bindings[37]
            , (app.zenvivel.views.ViaCTAButton) bindings[34]
            , (app.zenvivel.views.ViaButton) bindings[11]
            , (android.widget.LinearLayout) bindings[13]
            , (android.widget.LinearLayout) bindings[21]
            , (app.zenvivel.views.ViaEditText) bindings[18]
            , (app.zenvivel.views.ViaEditText) bindings[24]
            , (android.widget.AutoCompleteTextView) bindings[22]
            , (app.zenvivel.views.ViaEditText) bindings[20]
            , (app.zenvivel.common.edittext.MobileEditText) bindings[25]
            , (android.view.View) bindings[5]
            , (app.zenvivel.views.ViaTextViewLight) bindings[29]
            , (android.view.View) bindings[4]
            , (android.widget.LinearLayout) bindings[14]
            , (app.zenvivel.views.ViaLinearLayout) bindings[35]
            , (app.zenvivel.views.ViaLinearLayout) bindings[17]
            , (app.zenvivel.views.ViaLinearLayout) bindings[33]
            , (app.zenvivel.views.ViaLinearLayout) bindings[15]
            , (app.zenvivel.views.ViaLinearLayout) bindings[3]
            , (app.zenvivel.views.ViaLinearLayout) bindings[19]
            , (android.widget.LinearLayout) bindings[23]
            , (app.zenvivel.views.IconTextView) bindings[26]
            , (app.zenvivel.views.ViaLinearLayout) bindings[27]
            , (app.zenvivel.views.ViaRelativeLayout) bindings[8]
            , (app.via.library.databinding.SinglePassengerDetailsLayoutBinding) bindings[6]
            , (android.widget.Spinner) bindings[16]
            , (app.zenvivel.views.ViaTextViewRegular) bindings[31]
            , (app.zenvivel.views.ViaTextViewRegular) bindings[32]
            , (android.widget.LinearLayout) bindings[30]
            , (android.widget.ScrollView) bindings[7]
            , (app.zenvivel.views.ViaLinearLayout) bindings[1]
            , (app.zenvivel.views.ViaTextViewBold) bindings[28]
            , (app.zenvivel.views.ViaTextViewRegular) bindings[9]
            , (app.zenvivel.views.ViaTextViewRegular) bindings[10]
            );
        // Slots 0 to 3 were matched by tag, so their tags are cleared on llGst, both private views
        // and travelerInformationLinearLayout.
        this.llGst.setTag(null);
        this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
        this.mboundView0.setTag(null);
        // Slot 2 wraps the include and has no public field; it is kept here so its tag can be
        // cleared.
        this.mboundView2 = (android.widget.LinearLayout) bindings[2];
        this.mboundView2.setTag(null);
        // Registers the include so its notifications arrive in onFieldChange as local field 0.
        setContainedBinding(this.singlePassengerDetailsLayout);
        this.travelerInformationLinearLayout.setTag(null);
        setRootTag(root);
        // Runs after the field initializer, so the all-ones starting value becomes 0x2 and a first
        // rebind is scheduled.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x2L;
        }
        // Invalidates the include as well, so the next rebind refreshes its views too.
        singlePassengerDetailsLayout.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Work pending in the include counts as pending here, even with this binding's own flags
        // at zero.
        if (singlePassengerDetailsLayout.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // No variables are declared, so every id and value is accepted, nothing is stored, and the
        // result is always true.
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    public void setLifecycleOwner(androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // The include gets the same owner, so both observe with one lifecycle.
        singlePassengerDetailsLayout.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeSinglePassengerDetailsLayout((app.via.library.databinding.SinglePassengerDetailsLayoutBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeSinglePassengerDetailsLayout(app.via.library.databinding.SinglePassengerDetailsLayoutBinding SinglePassengerDetailsLayout, int fieldId) {
        // Only BR._all sets flag 0 and returns true, which lets the base class schedule a rebind.
        // Other field ids return false and leave the flags untouched.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // Flags are cleared before the include runs, so a change raised during its bindings
            // sets a new bit rather than being lost.
            mDirtyFlags = 0;
        }
        executeBindingsOn(singlePassengerDetailsLayout);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): singlePassengerDetailsLayout
        flag 1 (0x2L): null
    flag mapping end*/
}
