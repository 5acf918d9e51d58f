/*
 * Connects the views of the layout behind OtpverifyFragBinding to that base class and keeps its
 * included top header in step with it. The constructor maps the inflated tree into a nine-slot
 * array, hands the typed views to the base class, makes the header a contained binding and then
 * marks everything dirty. Bits in mDirtyFlags, read and written under synchronized blocks, decide
 * whether a rebind is requested, and invalidation, pending checks, lifecycle owner and
 * executeBindings are each passed on to the header binding as well.
 */
package com.bravano.itzswipe.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.bravano.itzswipe.BR;

public class OtpverifyFragBindingImpl extends OtpverifyFragBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Slot 0 is the root layout; its one include, the topheader layout, is bound into slot 1
        // of the nine-slot array, which is why the constructor casts bindings[1] to
        // TopheaderBinding.
        sIncludes = new ViewDataBinding.IncludedLayouts(9);
        sIncludes.setIncludes(0, 
            new String[] {"topheader"},
            new int[] {1},
            new int[] {com.bravano.itzswipe.R.layout.topheader});
        // Views with ids take slots 2 to 8, so together with the root (0) and the header (1) they
        // fill all nine slots that mapBindings is asked for.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(com.bravano.itzswipe.R.id.txtThankslabel, 2);
        sViewsWithIds.put(com.bravano.itzswipe.R.id.txtsentCodemsglabel, 3);
        sViewsWithIds.put(com.bravano.itzswipe.R.id.txtenteroptMsg, 4);
        sViewsWithIds.put(com.bravano.itzswipe.R.id.edtOTP_opt, 5);
        sViewsWithIds.put(com.bravano.itzswipe.R.id.txtdidntreciveOPTmsg, 6);
        sViewsWithIds.put(com.bravano.itzswipe.R.id.txtResendOPT_otp, 7);
        sViewsWithIds.put(com.bravano.itzswipe.R.id.imgverift_otp, 8);
    }
    @NonNull
    private final android.widget.LinearLayout mboundView0;

    public OtpverifyFragBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }
    private OtpverifyFragBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // One local field is reserved so the header can be observed as field 0. The casts follow
        // the base constructor's parameter order, not slot order: the EditText from slot 5 comes
        // first.
        super(bindingComponent, root, 1
            , (android.widget.EditText) bindings[5]
            , (com.bravano.itzswipe.databinding.TopheaderBinding) bindings[1]
            , (android.widget.Button) bindings[8]
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[3]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        // Clears the tag mapBindings used to find the root; setRootTag then records this binding
        // on root.
        this.mboundView0.setTag(null);
        // Makes the header a child of this binding, so its rebinds are driven from this binding's
        // executeBindings rather than on their own.
        setContainedBinding(this.header);
        setRootTag(root);
        // Overwrites the all-ones start value with bit 1, so the first pass performs a full bind.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 1 (0x2) stands for a full invalidation and replaces any earlier bits; the
                // header is invalidated too before the rebind is scheduled.
                mDirtyFlags = 0x2L;
        }
        header.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Work pending in the header counts as pending here, because executeBindings is what runs
        // it.
        if (header.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Nothing is stored; every id is reported as set.
        boolean variableSet = true;
            return variableSet;
    }

    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // Passes the owner on so the included header observes the same lifecycle.
        header.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Local field 0 is the header (flag bit 0); any other id leaves the flags alone and
        // returns false, so no rebind is asked for.
        switch (localFieldId) {
            case 0 :
                return onChangeHeader((com.bravano.itzswipe.databinding.TopheaderBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeHeader(com.bravano.itzswipe.databinding.TopheaderBinding Header, int fieldId) {
        // Only a whole-object change (BR._all) sets bit 0 (0x1) and returns true; a change to a
        // single header property is ignored here.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // Flags are cleared under the lock before the work starts, so a change arriving
            // meanwhile sets fresh bits and leads to another pass.
            mDirtyFlags = 0;
        }
        // The only binding work is running the header's pending bindings.
        executeBindingsOn(header);
    }
    // dirty flag
    private  long mDirtyFlags = -1L;
    /* flag mapping
        flag 0 (0x1L): header
        flag 1 (0x2L): null
    flag mapping end*/
}
