/*
 * Creates the concrete binding for bus_popup_layout. The public constructor calls mapBindings once
 * with a 40-slot array and the id-to-slot table. The private constructor casts each slot to its
 * view type and passes them to the parent in the parent's name-sorted order, keeping slot 0, the
 * root ViaRelativeLayout, for itself. With no variables and no observed fields, the rest is the
 * dirty-flag cycle: invalidateAll sets mDirtyFlags and requests a rebind, hasPendingBindings reads
 * it under the same lock, and executeBindings resets it to 0 without updating any view.
 */
package app.via.library.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import app.via.library.R;

public class BusPopupLayoutBindingImpl extends BusPopupLayoutBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds = new android.util.SparseIntArray();

    static {
        // Slots start at 1, with slot 0 left for the root. For example, popup is 1, llBusType to
        // llBusDropPointEven take 5 to 37, and btApply ends at 39.
        sViewsWithIds.put(R.id.popup, 1);
        sViewsWithIds.put(R.id.llReset, 2);
        sViewsWithIds.put(R.id.tvBusFilter, 3);
        sViewsWithIds.put(R.id.btBusReset, 4);
        sViewsWithIds.put(R.id.llBusType, 5);
        sViewsWithIds.put(R.id.llBusTypeFilter, 6);
        sViewsWithIds.put(R.id.cbBusAC, 7);
        sViewsWithIds.put(R.id.cbBusNonAC, 8);
        sViewsWithIds.put(R.id.cbBusSeater, 9);
        sViewsWithIds.put(R.id.cbBusSleeper, 10);
        sViewsWithIds.put(R.id.llBusTiming, 11);
        sViewsWithIds.put(R.id.llBusTimingFilter, 12);
        sViewsWithIds.put(R.id.before10BusTime, 13);
        sViewsWithIds.put(R.id.am3pmBusTime, 14);
        sViewsWithIds.put(R.id.pm8pmBusTime, 15);
        sViewsWithIds.put(R.id.after8pmBusTime, 16);
        sViewsWithIds.put(R.id.llPriceFilter, 17);
        sViewsWithIds.put(R.id.tvMinBusPrice, 18);
        sViewsWithIds.put(R.id.tvMaxBusPrice, 19);
        sViewsWithIds.put(R.id.tvBusOperator, 20);
        sViewsWithIds.put(R.id.tvOpraterName, 21);
        sViewsWithIds.put(R.id.icBusOperatorArrow, 22);
        sViewsWithIds.put(R.id.llBusOperator, 23);
        sViewsWithIds.put(R.id.llBusOperatorOdd, 24);
        sViewsWithIds.put(R.id.llBusOperatorEven, 25);
        sViewsWithIds.put(R.id.tvBusPickUpPoint, 26);
        sViewsWithIds.put(R.id.tvPickUPName, 27);
        sViewsWithIds.put(R.id.icBusPickUpPointArrow, 28);
        sViewsWithIds.put(R.id.llBusPickUpPoint, 29);
        sViewsWithIds.put(R.id.llBusPickUpPointOdd, 30);
        sViewsWithIds.put(R.id.llBusPickUpPointEven, 31);
        sViewsWithIds.put(R.id.tvBusDropPoint, 32);
        sViewsWithIds.put(R.id.tvDropPointName, 33);
        sViewsWithIds.put(R.id.icBusDropPointArrow, 34);
        sViewsWithIds.put(R.id.llBusDropPoint, 35);
        sViewsWithIds.put(R.id.llBusDropPointOdd, 36);
        sViewsWithIds.put(R.id.llBusDropPointEven, 37);
        sViewsWithIds.put(R.id.llApplyFilter, 38);
        sViewsWithIds.put(R.id.btApply, 39);
    }
    // views
    @NonNull
    private final app.zenvivel.views.ViaRelativeLayout mboundView0;

    public BusPopupLayoutBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 40 equals the root plus the 39 ids in the table, so every index put there fits in the
        // array.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 40, sIncludes, sViewsWithIds));
    }

    private BusPopupLayoutBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments follow the parent's name-sorted parameter list, not slot order:
        // after8pmBusTime comes from bindings[16], am3pmBusTime from [14], and before10BusTime
        // from [13].
        super(bindingComponent, root, 0
                , (app.zenvivel.views.IconCheckBox) bindings[16]
                , (app.zenvivel.views.IconCheckBox) bindings[14]
                , (app.zenvivel.views.IconCheckBox) bindings[13]
                , (app.zenvivel.views.ViaCTAButton) bindings[39]
                , (app.zenvivel.views.ViaTextViewRegular) bindings[4]
                , (app.zenvivel.views.IconCheckBox) bindings[7]
                , (app.zenvivel.views.IconCheckBox) bindings[8]
                , (app.zenvivel.views.IconCheckBox) bindings[9]
                , (app.zenvivel.views.IconCheckBox) bindings[10]
                , (app.zenvivel.views.IconTextView) bindings[34]
                , (app.zenvivel.views.IconTextView) bindings[22]
                , (app.zenvivel.views.IconTextView) bindings[28]
                , (app.zenvivel.views.ViaLinearLayout) bindings[38]
                , (app.zenvivel.views.ViaLinearLayout) bindings[35]
                , (app.zenvivel.views.ViaLinearLayout) bindings[37]
                , (app.zenvivel.views.ViaLinearLayout) bindings[36]
                , (app.zenvivel.views.ViaLinearLayout) bindings[23]
                , (app.zenvivel.views.ViaLinearLayout) bindings[25]
                , (app.zenvivel.views.ViaLinearLayout) bindings[24]
                , (app.zenvivel.views.ViaLinearLayout) bindings[29]
                , (app.zenvivel.views.ViaLinearLayout) bindings[31]
                , (app.zenvivel.views.ViaLinearLayout) bindings[30]
                , (app.zenvivel.views.ViaLinearLayout) bindings[11]
                , (app.zenvivel.views.ViaLinearLayout) bindings[12]
                , (app.zenvivel.views.ViaLinearLayout) bindings[5]
                , (app.zenvivel.views.ViaLinearLayout) bindings[6]
                , (app.zenvivel.views.ViaLinearLayout) bindings[17]
                , (android.widget.RelativeLayout) bindings[2]
                , (app.zenvivel.views.IconCheckBox) bindings[15]
                , (app.zenvivel.views.ViaRelativeLayout) bindings[1]
                , (app.zenvivel.views.ViaLinearLayout) bindings[32]
                , (app.zenvivel.views.ViaTextViewBold) bindings[3]
                , (app.zenvivel.views.ViaLinearLayout) bindings[20]
                , (app.zenvivel.views.ViaLinearLayout) bindings[26]
                , (app.zenvivel.views.ViaTextViewLight) bindings[33]
                , (app.zenvivel.views.ViaTextViewRegular) bindings[19]
                , (app.zenvivel.views.ViaTextViewRegular) bindings[18]
                , (app.zenvivel.views.ViaTextViewLight) bindings[21]
                , (app.zenvivel.views.ViaTextViewLight) bindings[27]
        );
        // Slot 0 is the root view itself, a ViaRelativeLayout separate from popup in slot 1. Its
        // plain tag is cleared, and setRootTag attaches this binding to root.
        this.mboundView0 = (app.zenvivel.views.ViaRelativeLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Marks the binding dirty once every field is set, so the first executePendingBindings
        // pass has work to clear.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Only bit 0x1 is set; no other bit is read anywhere in this class, so one bit covers
            // the whole layout.
            mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // Reads under the same lock as the writers, so a call from another thread sees the
            // latest value. The initial all-ones value also counts as pending.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // The binding has no variable fields, so the value is ignored and true comes back for
        // every variableId.
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Always false, because the local field count is 0 and no observed object is registered.
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            // The whole bind pass is clearing the flag, since there is no expression to evaluate.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private long mDirtyFlags = 0xffffffffffffffffL;
}
