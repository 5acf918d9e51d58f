/*
 * Fills the mobile recharge binding by locating its 28 views in the inflated tree and passing them
 * on as typed fields. Slot 0 is the root, found by its tag, and slots 1 to 27 come from the id
 * table. The layout includes no other layouts and declares no variables or observed fields, so the
 * dirty flag is its only state: invalidateAll sets it, hasPendingBindings reads it, and
 * executeBindings clears it without changing any view.
 */
package com.bravano.itzswipe.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public class MobileRechargeFragBindingImpl extends MobileRechargeFragBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // No other layout is included here, so every slot holds a plain view.
        sIncludes = null;
        // Ids fill slots 1 to 27; slot 0 is left for the root, which is located by its tag.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(com.bravano.itzswipe.R.id.mobile_recharge_main_layout, 1);
        sViewsWithIds.put(com.bravano.itzswipe.R.id.prepaid_layout_id, 2);
        sViewsWithIds.put(com.bravano.itzswipe.R.id.postpaid_layout_id, 3);
        sViewsWithIds.put(com.bravano.itzswipe.R.id.datacard_layout_id, 4);
        sViewsWithIds.put(com.bravano.itzswipe.R.id.relativeRadio_recharge, 5);
        sViewsWithIds.put(com.bravano.itzswipe.R.id.rg_recharge, 6);
        sViewsWithIds.put(com.bravano.itzswipe.R.id.rbPrepaid_recharge, 7);
        sViewsWithIds.put(com.bravano.itzswipe.R.id.rbPostPaid_recharge, 8);
        sViewsWithIds.put(com.bravano.itzswipe.R.id.rbDataCard_recharge, 9);
        sViewsWithIds.put(com.bravano.itzswipe.R.id.scrollayout, 10);
        sViewsWithIds.put(com.bravano.itzswipe.R.id.scrollViewRechargeMob, 11);
        sViewsWithIds.put(com.bravano.itzswipe.R.id.input_layout_MobileNo, 12);
        sViewsWithIds.put(com.bravano.itzswipe.R.id.edtMobileNo_mobrecharge, 13);
        sViewsWithIds.put(com.bravano.itzswipe.R.id.input_layout_operator, 14);
        sViewsWithIds.put(com.bravano.itzswipe.R.id.txtoperator_mobile, 15);
        sViewsWithIds.put(com.bravano.itzswipe.R.id.input_layout_amount, 16);
        sViewsWithIds.put(com.bravano.itzswipe.R.id.edtAmount_mobrecharge, 17);
        sViewsWithIds.put(com.bravano.itzswipe.R.id.linearAmount, 18);
        sViewsWithIds.put(com.bravano.itzswipe.R.id.spinnerStates_mobrecharge, 19);
        sViewsWithIds.put(com.bravano.itzswipe.R.id.imgdroparray, 20);
        sViewsWithIds.put(com.bravano.itzswipe.R.id.getWalletId, 21);
        sViewsWithIds.put(com.bravano.itzswipe.R.id.edtTransactionPINNo_mobrecharge_hint, 22);
        sViewsWithIds.put(com.bravano.itzswipe.R.id.edtTransactionPINNo_mobrecharge, 23);
        sViewsWithIds.put(com.bravano.itzswipe.R.id.getWalletBalance, 24);
        sViewsWithIds.put(com.bravano.itzswipe.R.id.mobile_recharge_trans_listview, 25);
        sViewsWithIds.put(com.bravano.itzswipe.R.id.bottom_submit_btn_layout, 26);
        sViewsWithIds.put(com.bravano.itzswipe.R.id.btnRecharge, 27);
    }

    public MobileRechargeFragBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 28 slots cover indexes 0 through 27; this count must match the highest slot index used
        // in the table plus one.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 28, sIncludes, sViewsWithIds));
    }
    private MobileRechargeFragBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Cast order must follow the parent constructor's parameter order; for example, the
        // seventeenth argument, parentMobile, takes bindings[0], the root RelativeLayout.
        super(bindingComponent, root, 0
            , (android.widget.LinearLayout) bindings[26]
            , (android.widget.Button) bindings[27]
            , (android.widget.LinearLayout) bindings[4]
            , (android.widget.EditText) bindings[17]
            , (android.widget.EditText) bindings[13]
            , (android.widget.EditText) bindings[23]
            , (com.google.android.material.textfield.TextInputLayout) bindings[22]
            , (android.widget.TextView) bindings[24]
            , (com.bravano.itzswipe.MaterialSpinner) bindings[21]
            , (android.widget.ImageView) bindings[20]
            , (com.google.android.material.textfield.TextInputLayout) bindings[16]
            , (com.google.android.material.textfield.TextInputLayout) bindings[12]
            , (com.google.android.material.textfield.TextInputLayout) bindings[14]
            , (android.widget.RelativeLayout) bindings[18]
            , (android.widget.LinearLayout) bindings[1]
            , (com.bravano.itzswipe.ScrollListView) bindings[25]
            , (android.widget.RelativeLayout) bindings[0]
            , (android.widget.LinearLayout) bindings[3]
            , (android.widget.LinearLayout) bindings[2]
            , (android.widget.RadioButton) bindings[9]
            , (android.widget.RadioButton) bindings[8]
            , (android.widget.RadioButton) bindings[7]
            , (android.widget.RelativeLayout) bindings[5]
            , (android.widget.RadioGroup) bindings[6]
            , (android.widget.ScrollView) bindings[11]
            , (android.widget.LinearLayout) bindings[10]
            , (android.widget.Spinner) bindings[19]
            , (android.widget.EditText) bindings[15]
            );
        // The root's tag is cleared and replaced by the tag set in setRootTag, which leads back to
        // this binding.
        this.parentMobile.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Only bit 0 is used; writes and reads both hold this binding's lock so they see
                // the same value.
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // True only until executeBindings clears the flag, since nothing else can make work
            // pending.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // No variables exist for this layout; every id is reported as set while nothing is stored.
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No fields are observed, so a change never triggers a rebind.
        return false;
    }

    @Override
    protected void executeBindings()     {
        synchronized(this) {
            // There are no expressions to apply, so clearing the flag is the whole bind and makes
            // hasPendingBindings report false.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
