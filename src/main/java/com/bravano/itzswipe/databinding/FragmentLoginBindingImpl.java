/*
 * Wires the login layout's views into the typed fields of FragmentLoginBinding. The static table
 * maps nineteen view ids to slots 2 through 20 of a 21-slot array, mapBindings fills that array
 * from the root view, and the private constructor passes the slots to the superclass in its
 * parameter order. No variable is ever stored, so _dirtyFlags is the only state: invalidateAll
 * sets it and schedules a rebind, and executeBindings just clears it.
 */
package com.bravano.itzswipe.databinding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

import com.bravano.itzswipe.R;

public class FragmentLoginBindingImpl extends FragmentLoginBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray _sparseIntArray;

    /**
     * Starts with every bit set, so hasPendingBindings reports true until the first
     * executeBindings runs.
     */
    private long _dirtyFlags = -1L;
    @NonNull
    private final LinearLayout mboundView0;

    static {
        sIncludes = null;
        _sparseIntArray = new android.util.SparseIntArray();
        _sparseIntArray.put(R.id.loginimglogo, 2);
        _sparseIntArray.put(R.id.linearLayoutLoginScreen, 3);
        _sparseIntArray.put(R.id.txtHeading, 4);
        _sparseIntArray.put(R.id.relUserAndPass, 5);
        _sparseIntArray.put(R.id.input_layout_email, 6);
        _sparseIntArray.put(R.id.edtUserName, 7);
        _sparseIntArray.put(R.id.inputLayoutPassword, 8);
        _sparseIntArray.put(R.id.edtPassword, 9);
        _sparseIntArray.put(R.id.txtshowpassword, 10);
        _sparseIntArray.put(R.id.txtForgotPwd, 11);
        _sparseIntArray.put(R.id.txtsignup, 12);
        _sparseIntArray.put(R.id.linearloginbutton, 13);
        _sparseIntArray.put(R.id.imgsecurelogin, 14);
        _sparseIntArray.put(R.id.btnlogin, 15);
        _sparseIntArray.put(R.id.register_layout_id, 16);
        _sparseIntArray.put(R.id.not_member_yet_id, 17);
        _sparseIntArray.put(R.id.sign_up_id, 18);
        _sparseIntArray.put(R.id.login_terms_conditions, 19);
        _sparseIntArray.put(R.id.skipLogin, 20);
    }

    public FragmentLoginBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // The 21 is the array length; slots 0 and 1 have no entry in the id table, so the root
        // LinearLayout comes from slot 0 and the superclass receives slot 1 as one of its
        // LinearLayouts.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 21, sIncludes, _sparseIntArray));
    }

    private FragmentLoginBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Casts must line up with the superclass parameters one for one; for example R.id.btnlogin
        // was put at slot 15, so bindings[15] is passed first, typed as a TextView, and a wrong
        // cast here fails with ClassCastException at construction.
        super(bindingComponent, root, 0
                , (android.widget.TextView) bindings[15]
                , (com.google.android.material.textfield.TextInputEditText) bindings[9]
                , (com.google.android.material.textfield.TextInputEditText) bindings[7]
                , (android.widget.ImageView) bindings[14]
                , (com.google.android.material.textfield.TextInputLayout) bindings[6]
                , (com.google.android.material.textfield.TextInputLayout) bindings[8]
                , (android.widget.LinearLayout) bindings[1]
                , (android.widget.LinearLayout) bindings[3]
                , (android.widget.Button) bindings[13]
                , (android.widget.TextView) bindings[19]
                , (android.widget.ImageView) bindings[2]
                , (android.widget.TextView) bindings[17]
                , (android.widget.LinearLayout) bindings[16]
                , (android.widget.LinearLayout) bindings[5]
                , (android.widget.TextView) bindings[18]
                , (android.widget.TextView) bindings[20]
                , (android.widget.TextView) bindings[11]
                , (android.widget.TextView) bindings[4]
                , (android.widget.TextView) bindings[10]
                , (android.widget.TextView) bindings[12]
        );
        // Runs after super because the superclass constructor is what assigns layoutOtp.
        this.layoutOtp.setTag(null);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // A single bit is enough because nothing else in this class ever marks a field dirty.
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
            // Only resets the flag; no view is updated here.
            _dirtyFlags = 0;
        }
    }
}
