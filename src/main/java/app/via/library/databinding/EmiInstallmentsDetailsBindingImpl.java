/*
 * Concrete binding for the installments details layout. Its constructor gathers the root plus
 * eleven id-bearing views into a twelve-slot array and hands them to the parent constructor in the
 * parent's parameter order, which differs from slot order. Only a dirty flag is kept:
 * invalidateAll sets it and requests a rebind, executeBindings clears it, and hasPendingBindings
 * reports it, each under the instance lock.
 */
package app.via.library.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import app.via.library.R;

public class EmiInstallmentsDetailsBindingImpl extends EmiInstallmentsDetailsBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Slot numbers run from 1 to 11, and slot 0 is the root. For example, the button id
     * bEMICharges maps to slot 11, which is passed first to the parent.
     */
    @NonNull
    private static final android.util.SparseIntArray sViewsWithIds = new android.util.SparseIntArray();

    static {
        sViewsWithIds.put(R.id.tvEMITenorHeader, 1);
        sViewsWithIds.put(R.id.tvEMITenor, 2);
        sViewsWithIds.put(R.id.tvInterestRateHeader, 3);
        sViewsWithIds.put(R.id.tvInterestRate, 4);
        sViewsWithIds.put(R.id.tvEMIperMonthHeader, 5);
        sViewsWithIds.put(R.id.tvEMIperMonth, 6);
        sViewsWithIds.put(R.id.tvTotalInterestHeader, 7);
        sViewsWithIds.put(R.id.tvTotalInterest, 8);
        sViewsWithIds.put(R.id.tvTotalAmountEMIHeader, 9);
        sViewsWithIds.put(R.id.tvTotalAmountEMI, 10);
        sViewsWithIds.put(R.id.bEMICharges, 11);
    }

    // views
    @NonNull
    private final app.zenvivel.views.ViaLinearLayout mboundView0;
    // directly create and bind the source tree.
    public EmiInstallmentsDetailsBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Twelve slots: the root at 0 plus the eleven mapped views.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 12, sIncludes, sViewsWithIds));
    }
    private EmiInstallmentsDetailsBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (app.zenvivel.views.ViaButton) bindings[11]
            , (app.zenvivel.views.ViaTextViewRegular) bindings[2]
            , (app.zenvivel.views.ViaTextViewRegular) bindings[1]
            , (app.zenvivel.views.ViaTextViewRegular) bindings[6]
            , (app.zenvivel.views.ViaTextViewRegular) bindings[5]
            , (app.zenvivel.views.ViaTextViewRegular) bindings[4]
            , (app.zenvivel.views.ViaTextViewRegular) bindings[3]
            , (app.zenvivel.views.ViaTextViewBold) bindings[10]
            , (app.zenvivel.views.ViaTextViewBold) bindings[9]
            , (app.zenvivel.views.ViaTextViewRegular) bindings[8]
            , (app.zenvivel.views.ViaTextViewRegular) bindings[7]
            );
        // The root layout comes from slot 0. After its tag is cleared, setRootTag stores this
        // binding on the root view.
        this.mboundView0 = (app.zenvivel.views.ViaLinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Leaves the flag at 1, so hasPendingBindings is true until the first executeBindings.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Holds no variables, so any id is reported as set without anything being stored.
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No local fields are registered, and this reports that no rebind is needed.
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
