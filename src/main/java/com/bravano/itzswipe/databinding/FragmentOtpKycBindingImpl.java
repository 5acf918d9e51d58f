/*
 * Fills the FragmentOtpKycBinding fields from an inflated OTP layout. The id table places eight
 * view ids in slots 1 through 8, mapBindings collects the views into a nine-slot array, and the
 * constructor casts each slot into the superclass's parameter order while keeping the root
 * RelativeLayout from slot 0 for itself. Rebinding is bookkeeping only: invalidateAll sets the
 * dirty flag and executeBindings clears it, with no view updated in between.
 */
package com.bravano.itzswipe.databinding;

import android.view.View;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

import com.bravano.itzswipe.R;

public class FragmentOtpKycBindingImpl extends FragmentOtpKycBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray _sparseIntArray;

    /**
     * -1L marks everything dirty until executeBindings first runs.
     */
    private long _dirtyFlags = -1L;
    @NonNull
    private final RelativeLayout mboundView0;

    static {
        sIncludes = null;
        _sparseIntArray = new android.util.SparseIntArray();
        _sparseIntArray.put(R.id.ll_otp_aadhar, 1);
        _sparseIntArray.put(R.id.til_otp, 2);
        _sparseIntArray.put(R.id.et_otp, 3);
        _sparseIntArray.put(R.id.tv_resend, 4);
        _sparseIntArray.put(R.id.bt_otp_submit, 5);
        _sparseIntArray.put(R.id.bt_otp_cancel, 6);
        _sparseIntArray.put(R.id.ll_aadhar_done, 7);
        _sparseIntArray.put(R.id.tv_verify_aadhar, 8);
    }

    public FragmentOtpKycBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, _sparseIntArray));
    }

    private FragmentOtpKycBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Order follows the superclass, not the slot numbers: bt_otp_cancel sits at slot 6 but is
        // the first view passed, and bt_otp_submit at slot 5 is the second.
        super(bindingComponent, root, 0
                , (android.widget.Button) bindings[6]
                , (android.widget.Button) bindings[5]
                , (android.widget.EditText) bindings[3]
                , (android.widget.LinearLayout) bindings[7]
                , (android.widget.LinearLayout) bindings[1]
                , (com.google.android.material.textfield.TextInputLayout) bindings[2]
                , (android.widget.TextView) bindings[4]
                , (android.widget.TextView) bindings[8]
        );
        this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
        // Slot 0 has no id in the table, so the root is read from it here and its tag cleared.
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            _dirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (_dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // Returns true for any id without storing the value.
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
            _dirtyFlags = 0;
        }
    }
}
