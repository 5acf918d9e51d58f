/*
 * Binds the saved-card row layout to typed view fields. A static table maps four view ids to slots
 * 1–4 of the array that mapBindings fills from the inflated root; slot 0 is the root LinearLayout.
 * The constructor casts those slots, hands the views to the superclass and then schedules a first
 * rebind. The layout has no variables or observed fields, so the dirty-flag word only records
 * whether a rebind is pending, and executeBindings just clears it.
 */
package app.via.library.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import app.via.library.R;

public class SavedCardDetailItemBindingImpl extends SavedCardDetailItemBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Each slot number here must match the bindings[] index cast in the private constructor;
        // for example, slot 4 is cast to ViaImageView, so changing one side alone puts the wrong
        // view in a field or fails the cast.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.tvSavedCardMasked, 1);
        sViewsWithIds.put(R.id.separator, 2);
        sViewsWithIds.put(R.id.icSavedCardIcon, 3);
        sViewsWithIds.put(R.id.ivDeleteSavedCarDetail, 4);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;

    public SavedCardDetailItemBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The 5 is the array size: the root plus the four id entries, with the highest slot being
        // 4.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private SavedCardDetailItemBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (androidx.appcompat.widget.AppCompatImageView) bindings[3]
            , (app.zenvivel.views.ViaImageView) bindings[4]
            , (android.view.View) bindings[2]
            , (app.zenvivel.views.ViaTextViewRegular) bindings[1]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        // Clears the tag the inflated root carried, before setRootTag stores this binding on it.
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Only flag 0 exists, so 0x1 means "rebind needed"; requestRebind then schedules
                // executeBindings.
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any nonzero value counts, including the all-ones starting value before the
            // constructor resets it.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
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
            // No expressions are bound, so clearing the flag is the whole rebind.
            mDirtyFlags = 0;
        }
    }
}
