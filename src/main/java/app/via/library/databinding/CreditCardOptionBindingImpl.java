/*
 * Concrete binding for the credit card layout. On construction it walks the inflated tree once,
 * collects the root and fifteen id-bearing views into a sixteen-slot array, and passes them to the
 * parent in the parent's parameter order. It has no variables and no observed fields, so binding
 * state is a single dirty flag. invalidateAll sets the flag and requests a rebind, executeBindings
 * clears it, and hasPendingBindings reads it, all under the instance lock.
 */
package app.via.library.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import app.via.library.R;

public class CreditCardOptionBindingImpl extends CreditCardOptionBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Maps each view id to its slot in the bindings array, with slot 0 kept for the root. For
     * example, cbSaveCard lands in slot 15, and slot 15 is later cast to CheckBox and passed first
     * to the parent.
     */
    @NonNull
    private static final android.util.SparseIntArray sViewsWithIds = new android.util.SparseIntArray();

    static {
        sViewsWithIds.put(R.id.llChooseSavedCard, 1);
        sViewsWithIds.put(R.id.tvSavedCard, 2);
        sViewsWithIds.put(R.id.tvAmenetiesFilterIcon, 3);
        sViewsWithIds.put(R.id.etSavedCardMasked, 4);
        sViewsWithIds.put(R.id.etSavedCardCVV, 5);
        sViewsWithIds.put(R.id.ll_card_layout, 6);
        sViewsWithIds.put(R.id.etCDCardCardNo, 7);
        sViewsWithIds.put(R.id.icCardLogo, 8);
        sViewsWithIds.put(R.id.etCDCardNameOfCardHoler, 9);
        sViewsWithIds.put(R.id.tvCDCardExpiryMonth, 10);
        sViewsWithIds.put(R.id.tvCDCardExpiryYear, 11);
        sViewsWithIds.put(R.id.llCVV, 12);
        sViewsWithIds.put(R.id.etCDCardCVV, 13);
        sViewsWithIds.put(R.id.llSaveCard, 14);
        sViewsWithIds.put(R.id.cbSaveCard, 15);
    }

    // views
    @NonNull
    private final app.zenvivel.views.ViaLinearLayout mboundView0;
    // directly create and bind the source tree.
    public CreditCardOptionBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // The size 16 is one more than the largest slot used, which is 15.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 16, sIncludes, sViewsWithIds));
    }
    private CreditCardOptionBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.CheckBox) bindings[15]
            , (app.zenvivel.views.ViaEditText) bindings[13]
            , (app.zenvivel.views.ViaEditText) bindings[7]
            , (app.zenvivel.views.ViaEditText) bindings[9]
            , (app.zenvivel.views.ViaEditText) bindings[5]
            , (app.zenvivel.views.ViaTextViewRegular) bindings[4]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[8]
            , (app.zenvivel.views.ViaLinearLayout) bindings[12]
            , (app.zenvivel.views.ViaLinearLayout) bindings[6]
            , (app.zenvivel.views.ViaLinearLayout) bindings[1]
            , (app.zenvivel.views.ViaLinearLayout) bindings[14]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[3]
            , (android.widget.EditText) bindings[10]
            , (android.widget.EditText) bindings[11]
            , (app.zenvivel.views.ViaTextViewRegular) bindings[2]
            );
        this.mboundView0 = (app.zenvivel.views.ViaLinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        // Records this binding on the root view so it can later be found from that view.
        setRootTag(root);
        // Marks the binding dirty so executeBindings runs once after construction.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Any nonzero value counts as pending. The lock pairs with the read in
                // hasPendingBindings and the clear in executeBindings.
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Right after construction this is true, because the flag is 1, and it stays true
            // until executeBindings sets the flag to 0.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // There are no variable fields here, so nothing is stored and true is returned for any id.
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Returning false means no field change ever schedules a rebind, which fits the zero local
        // fields given to the parent.
        return false;
    }

    @Override
    protected void executeBindings() {
        // There are no binding expressions, so executing only clears the flag and
        // hasPendingBindings turns false.
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
