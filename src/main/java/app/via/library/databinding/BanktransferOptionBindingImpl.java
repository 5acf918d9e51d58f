/*
 * Supplies the concrete binding for banktransfer_option. mapBindings collects the root and three
 * id'd views into a four-slot array, which the private constructor casts and forwards to the
 * parent. Having no variables, it keeps only the dirty flag, which invalidateAll sets and
 * executeBindings clears.
 */
package app.via.library.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import app.via.library.R;

public class BanktransferOptionBindingImpl extends BanktransferOptionBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds = new android.util.SparseIntArray();

    static {
        // Slot numbers start at 1 because slot 0 is the root LinearLayout. tvBankTransferIcon
        // takes slot 3 even though it is the second constructor argument.
        sViewsWithIds.put(R.id.llSelectTransferBank, 1);
        sViewsWithIds.put(R.id.tvSelectTransferBank, 2);
        sViewsWithIds.put(R.id.tvBankTransferIcon, 3);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;

    public BanktransferOptionBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 4 slots: the root plus the three ids.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }

    private BanktransferOptionBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
                , (app.zenvivel.views.ViaLinearLayout) bindings[1]
                , (app.zenvivel.views.IconTextView) bindings[3]
                , (app.zenvivel.views.ViaTextViewRegular) bindings[2]
        );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Replaces the all-ones start value with 1 and requests a rebind.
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
        // The local field count is 0, so no observable is registered and no change can mark the
        // binding dirty.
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
