/*
 * Connects the activity_kyc layout to its binding. At construction it maps the layout's views into
 * a 7-slot array, hands slots 2 to 6 to the parent's public fields, and keeps the root
 * LinearLayout and a nested binding for the included topheader layout. This layout has no
 * expressions of its own. Rebinding therefore only clears the dirty flag and then has the nested
 * binding run its own bindings.
 */
package com.bravano.itzswipe.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.bravano.itzswipe.R;

public class ActivityKycBindingImpl extends ActivityKycBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // Slot 0 (the root) contains the include "topheader", whose binding is built from
        // R.layout.topheader and stored in slot 1; 7 is the same slot count later passed to
        // mapBindings.
        sIncludes = new ViewDataBinding.IncludedLayouts(7);
        sIncludes.setIncludes(0, 
            new String[] {"topheader"},
            new int[] {1},
            new int[] {R.layout.topheader});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.ll_kyc_radio, 2);
        sViewsWithIds.put(R.id.rg_kyc, 3);
        sViewsWithIds.put(R.id.rb_ekyc, 4);
        sViewsWithIds.put(R.id.rb_kyc_center, 5);
        sViewsWithIds.put(R.id.fl_kyc, 6);
    }
    @NonNull
    private final TopheaderBinding mboundView0;
    @NonNull
    private final android.widget.LinearLayout mboundView01;

    public ActivityKycBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Maps the view tree once, and the private constructor consumes the resulting array.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }
    private ActivityKycBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.FrameLayout) bindings[6]
            , (android.widget.LinearLayout) bindings[2]
            , (android.widget.RadioButton) bindings[4]
            , (android.widget.RadioButton) bindings[5]
            , (android.widget.RadioGroup) bindings[3]
            );
        this.mboundView0 = (TopheaderBinding) bindings[1];
        // Registering the nested binding ties its pending bindings and rebinds to this one.
        setContainedBinding(this.mboundView0);
        this.mboundView01 = (android.widget.LinearLayout) bindings[0];
        this.mboundView01.setTag(null);
        // Stores this binding as the root view's tag, so a later lookup on the root returns it
        // instead of creating another.
        setRootTag(root);
        // Must come after mboundView0 is assigned, because invalidateAll calls into it.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x1L;
        }
        // Forwards invalidation to the included layout so both rebind together.
        mboundView0.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Pending work in the included layout also counts, so this stays true until both bindings
        // have run.
        if (mboundView0.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
            // There are no variables to store, so the value is ignored and every id yields true.
            return variableSet;
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // Passes the owner to the included layout so that it follows the same lifecycle.
        mboundView0.setLifecycleOwner(lifecycleOwner);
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
        // Runs the nested binding's pending work now, as part of this pass.
        executeBindingsOn(mboundView0);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): null
    flagMapping end*/
}
