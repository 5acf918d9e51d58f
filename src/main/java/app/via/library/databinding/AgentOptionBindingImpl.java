/*
 * Builds the concrete binding for agent_option. The public constructor walks the view tree once
 * through mapBindings, which fills a nine-slot array using the id-to-slot table, and the private
 * constructor passes those slots to the parent's fields. No variables or observed fields exist, so
 * the bind cycle reduces to mDirtyFlags: invalidateAll sets it and requests a rebind,
 * hasPendingBindings reports whether it is nonzero, and executeBindings clears it without changing
 * any view.
 */
package app.via.library.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import app.via.library.R;

public class AgentOptionBindingImpl extends AgentOptionBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds = new android.util.SparseIntArray();

    static {
        // Slot 0 holds the root, so ids start at 1; cbPayAgentTermsCond, for example, lands in
        // bindings[7].
        sViewsWithIds.put(R.id.payCustomerMessage, 1);
        sViewsWithIds.put(R.id.etArea, 2);
        sViewsWithIds.put(R.id.etCity, 3);
        sViewsWithIds.put(R.id.etPincode, 4);
        sViewsWithIds.put(R.id.etYourMobile, 5);
        sViewsWithIds.put(R.id.llPayAgentTermsCond, 6);
        sViewsWithIds.put(R.id.cbPayAgentTermsCond, 7);
        sViewsWithIds.put(R.id.tncPayAgentText, 8);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;

    public AgentOptionBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 9 is the root plus the eight ids in sViewsWithIds.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }

    private AgentOptionBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
                , (android.widget.CheckBox) bindings[7]
                , (app.zenvivel.views.ViaEditText) bindings[2]
                , (app.zenvivel.views.ViaEditText) bindings[3]
                , (app.zenvivel.views.ViaEditText) bindings[4]
                , (app.zenvivel.common.edittext.MobileEditText) bindings[5]
                , (app.zenvivel.views.ViaLinearLayout) bindings[6]
                , (app.zenvivel.views.ViaTextView) bindings[1]
                , (app.zenvivel.views.ViaTextViewLight) bindings[8]
        );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        // The root's plain tag is cleared, and setRootTag then records this binding on the root
        // view.
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Starts with pending work so the first bind pass runs and clears the flag.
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
        // Nothing is stored, and true is returned for every variableId.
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
