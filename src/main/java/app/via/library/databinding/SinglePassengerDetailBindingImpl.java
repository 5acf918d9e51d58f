/*
 * Concrete binding for the single-passenger row. mapBindings walks the root into a two-slot array:
 * slot 0 is the root LinearLayout, also exposed as singlePassengerDetail, and slot 1 is
 * tvPassenger, found by its id. With no variables or observed fields, a single dirty bit marks a
 * pending rebind; the constructor sets it through invalidateAll and executeBindings clears it.
 */
package app.via.library.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import app.via.library.R;

public class SinglePassengerDetailBindingImpl extends SinglePassengerDetailBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        // The root fills slot 0 by position, so it needs no entry; only tvPassenger is looked up
        // by id.
        sViewsWithIds.put(R.id.tvPassenger, 1);
    }

    public SinglePassengerDetailBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
    }
    private SinglePassengerDetailBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.LinearLayout) bindings[0]
            , (app.zenvivel.views.ViaTextViewRegular) bindings[1]
            );
        // Clears the layout tag on the root, the same view as singlePassengerDetail, before
        // setRootTag attaches this binding.
        this.singlePassengerDetail.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0 is the only flag, so 0x1 is the full "rebind everything" mark.
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // True from construction until the first executeBindings, since invalidateAll leaves
            // the bit set.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // The layout declares no variables, so nothing is stored and every id reports true.
        boolean variableSet = true;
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
            // Nothing is bound to the views, so a rebind only resets the flag to 0.
            mDirtyFlags = 0;
        }
    }
}
