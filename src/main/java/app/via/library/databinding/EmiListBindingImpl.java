/*
 * Concrete binding for the emi_list layout, which has a root, two mapped text views and no
 * variables. A single dirty flag, guarded by the instance lock, tracks whether a rebind is
 * pending.
 */
package app.via.library.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import app.via.library.R;

public class EmiListBindingImpl extends EmiListBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * tvPaymentName goes to slot 1 and tvTermLength to slot 2, matching the order the parent
     * constructor expects, with slot 0 for the root.
     */
    @NonNull
    private static final android.util.SparseIntArray sViewsWithIds = new android.util.SparseIntArray();

    static {
        sViewsWithIds.put(R.id.tvPaymentName, 1);
        sViewsWithIds.put(R.id.tvTermLength, 2);
    }

    // views
    @NonNull
    private final app.zenvivel.views.ViaLinearLayout mboundView0;
    // directly create and bind the source tree.
    public EmiListBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Three slots: the root plus two mapped views.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    private EmiListBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (app.zenvivel.views.ViaTextViewRegular) bindings[1]
            , (app.zenvivel.views.ViaTextViewRegular) bindings[2]
            );
        this.mboundView0 = (app.zenvivel.views.ViaLinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        // Records this binding on the root view so it can be looked up from that view later.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Setting the flag to 1 and then calling requestRebind schedules executeBindings,
                // which clears the flag back to 0.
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
        // There are no variable fields, so every id is reported as set.
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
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
