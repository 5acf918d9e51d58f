/*
 * Wires the EMI option layout's views into its binding and keeps a dirty flag for a layout that
 * binds no variables and observes no fields. The constructor has mapBindings fill a 12-slot array,
 * passes slots 1 to 11 to the parent and keeps slot 0 as the root. invalidateAll marks the flag,
 * and executeBindings, when the library runs it, only clears it.
 */
package app.via.library.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import app.via.library.R;

public class EmiOptionBindingImpl extends EmiOptionBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        // Maps each view id to its slot in the bindings array. The root takes slot 0, so the ids
        // use slots 1 to 11; for example, R.id.etEMICardNo lands in slot 5 and is passed on as a
        // ViaEditText.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.cvEMISelectBank, 1);
        sViewsWithIds.put(R.id.emiBankSpinner, 2);
        sViewsWithIds.put(R.id.emiSubOptionsSpinner, 3);
        sViewsWithIds.put(R.id.ll_card_layout, 4);
        sViewsWithIds.put(R.id.etEMICardNo, 5);
        sViewsWithIds.put(R.id.emi_ic_cardLogo, 6);
        sViewsWithIds.put(R.id.etEMINameOfCardHoler, 7);
        sViewsWithIds.put(R.id.etEMIExpiryMonth, 8);
        sViewsWithIds.put(R.id.etEMIExpiryYear, 9);
        sViewsWithIds.put(R.id.llCVV, 10);
        sViewsWithIds.put(R.id.etEMICVV, 11);
    }

    // views
    @NonNull
    private final app.zenvivel.views.ViaLinearLayout mboundView0;

    public EmiOptionBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // The size 12 must cover the root plus the eleven mapped ids, since the highest slot is
        // 11. sIncludes is null because the layout includes no other layouts.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 12, sIncludes, sViewsWithIds));
    }
    private EmiOptionBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (androidx.cardview.widget.CardView) bindings[1]
            , (android.widget.Spinner) bindings[2]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[6]
            , (android.widget.Spinner) bindings[3]
            , (app.zenvivel.views.ViaEditText) bindings[11]
            , (app.zenvivel.views.ViaEditText) bindings[5]
            , (android.widget.EditText) bindings[8]
            , (android.widget.EditText) bindings[9]
            , (app.zenvivel.views.AlphabetOnlyEditText) bindings[7]
            , (app.zenvivel.views.ViaLinearLayout) bindings[10]
            , (app.zenvivel.views.ViaLinearLayout) bindings[4]
            );
        this.mboundView0 = (app.zenvivel.views.ViaLinearLayout) bindings[0];
        // Clears the root's tag once mapBindings has used it to find the view.
        this.mboundView0.setTag(null);
        // Stores this binding on the root view so it can be looked up from that view later.
        setRootTag(root);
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

    public boolean setVariable(int variableId, @Nullable Object variable)  {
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
