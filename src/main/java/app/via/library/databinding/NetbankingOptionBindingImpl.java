/*
 * Connects an inflated netbanking option row to its typed binding: the public constructor lets
 * mapBindings collect the root and four id'd views into a slot array, and the private one passes
 * slots 1 to 4 up and keeps slot 0 as the root. The layout has no variables, so the dirty flag is
 * the only state: invalidateAll sets it and requests a rebind, executeBindings clears it and
 * hasPendingBindings reads it, all under the instance lock.
 */
package app.via.library.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import app.via.library.R;

/**
 * Binds R.layout.netbanking_option. The layout declares no variables, so binding work only clears the dirty
 * flag.
 */
public class NetbankingOptionBindingImpl extends NetbankingOptionBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds = new android.util.SparseIntArray();

    static {
        // Slot 0 is the root; the id'd views follow in layout order.
        sViewsWithIds.put(R.id.commonPaymentMessage, 1);
        sViewsWithIds.put(R.id.llSelectBank, 2);
        sViewsWithIds.put(R.id.tvSelectBank, 3);
        sViewsWithIds.put(R.id.tvAmenetiesFilterIcon, 4);
    }
    // views
    @NonNull
    private final app.zenvivel.views.ViaLinearLayout mboundView0;

    public NetbankingOptionBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Count 5 is the root plus the four ids mapped above; adding an id needs a new map entry
        // and a larger count.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }

    private NetbankingOptionBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot 4 is passed before slot 3, so each cast follows the superclass parameter order, not
        // the slot number.
        super(bindingComponent, root, 0
                , (app.zenvivel.views.ViaTextViewRegular) bindings[1]
                , (app.zenvivel.views.ViaLinearLayout) bindings[2]
                , (app.zenvivel.views.IconTextView) bindings[4]
                , (app.zenvivel.views.ViaTextViewRegular) bindings[3]
        );
        this.mboundView0 = (app.zenvivel.views.ViaLinearLayout) bindings[0];
        // Clears the tag mapBindings matched on the root before setRootTag ties the root to this
        // binding.
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private long mDirtyFlags = 0xffffffffffffffffL;
}
