/*
 * Binds the KYC centre list layout through an array of four slots: the public constructor has
 * mapBindings fill slot 0 with the root and slots 1 to 3 with the views listed in sViewsWithIds.
 * The private constructor hands slots 1 to 3 to the superclass fields and keeps the root.
 * mDirtyFlags records whether a binding pass is pending, and because nothing is bound, each pass
 * only resets it.
 */
package com.bravano.itzswipe.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

import com.bravano.itzswipe.R;

/**
 * Binds the fragment_kyc_center layout: the empty text, the progress bar and the list of KYC
 * centres under a root found by its tag. No variables, so a binding pass only clears the pending
 * flag.
 */
public class FragmentKycCenterBindingImpl extends FragmentKycCenterBinding {

    @Nullable
    private static final IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;

    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        // The numbers are slot positions in the array mapBindings fills, and the private
        // constructor casts bindings[1], [2] and [3] by these same positions, so the two must stay
        // in step.
        sViewsWithIds.put(R.id.indeterminateBar, 1);
        sViewsWithIds.put(R.id.rv_kyc_center, 2);
        sViewsWithIds.put(R.id.empty, 3);
    }

    @NonNull
    private final android.view.ViewGroup mboundView0;

    public FragmentKycCenterBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 4 is the slot count: the root plus the three ids above.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }

    private FragmentKycCenterBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
                , (android.widget.TextView) bindings[3]
                , (android.widget.ProgressBar) bindings[1]
                , (androidx.recyclerview.widget.RecyclerView) bindings[2]
        );
        this.mboundView0 = (android.view.ViewGroup) bindings[0];
        // Clears the tag mapBindings used to find the root.
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Sets the dirty flag and requests a rebind so that the first binding pass runs.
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
            return mDirtyFlags != 0;
        }
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // Every variable id is accepted and ignored, since the layout has none.
        return true;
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

    /**
     * Starts at -1, which is nonzero, so hasPendingBindings reports true until a binding pass
     * clears it.
     */
    private long mDirtyFlags = -1L;
}
