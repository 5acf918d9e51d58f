/*
 * Concrete binding for the transaction row. mapBindings fills an 11-slot array from the root: slot
 * 0 is the ViaLinearLayout root, kept privately as mboundView0, and slots 1–10 are the text views
 * found by id. The constructor casts each slot to its view class and passes them to the superclass
 * in field order rather than slot order. No variables or observed fields exist, so one dirty bit
 * marks a pending rebind and executeBindings only clears it.
 */
package app.via.library.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import app.via.library.R;

public class TransactionListViewItemBindingImpl extends TransactionListViewItemBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Slot numbers follow the view order in the layout; the constructor reads them back by the
        // same numbers, for example tvAmount from slot 7.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.tvDayOfDeparture, 1);
        sViewsWithIds.put(R.id.tvDateOfDeparture, 2);
        sViewsWithIds.put(R.id.tvMonthOfDeparture, 3);
        sViewsWithIds.put(R.id.tvReference, 4);
        sViewsWithIds.put(R.id.tvDesc, 5);
        sViewsWithIds.put(R.id.tvTime, 6);
        sViewsWithIds.put(R.id.tvAmount, 7);
        sViewsWithIds.put(R.id.tvMedium, 8);
        sViewsWithIds.put(R.id.tvBalance, 9);
        sViewsWithIds.put(R.id.tvExtraPriceMap, 10);
    }
    // views
    @NonNull
    private final app.zenvivel.views.ViaLinearLayout mboundView0;

    public TransactionListViewItemBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The 11 is the root plus the ten id-mapped text views.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 11, sIncludes, sViewsWithIds));
    }
    private TransactionListViewItemBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The arguments follow the superclass parameter order: the first is tvAmount from
        // bindings[7], then tvBalance from bindings[9], and so on. Reordering slots or arguments
        // alone gives a field the wrong text view.
        super(bindingComponent, root, 0
            , (app.zenvivel.views.ViaTextViewBold) bindings[7]
            , (app.zenvivel.views.ViaTextViewRegular) bindings[9]
            , (app.zenvivel.views.ViaTextViewRegular) bindings[2]
            , (app.zenvivel.views.ViaTextViewBold) bindings[1]
            , (app.zenvivel.views.ViaTextViewRegular) bindings[5]
            , (app.zenvivel.views.ViaTextViewRegular) bindings[10]
            , (app.zenvivel.views.ViaTextViewRegular) bindings[8]
            , (app.zenvivel.views.ViaTextViewRegular) bindings[3]
            , (app.zenvivel.views.ViaTextViewBold) bindings[4]
            , (app.zenvivel.views.ViaTextViewRegular) bindings[6]
            );
        // The root has no id entry and no public field in the superclass, so it is kept only here.
        this.mboundView0 = (app.zenvivel.views.ViaLinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0 is the only flag; requestRebind then schedules executeBindings.
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Stays true from construction until the first executeBindings clears the bit.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
            // The layout declares no variables, so nothing is stored and any id reports true.
            return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): null
    flag mapping end*/

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // No values are bound to the ten text views, so a rebind only resets the flag.
            mDirtyFlags = 0;
        }
    }
}
