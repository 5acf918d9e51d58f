/*
 * Fills PayToMerchantFragBinding with the views found in an inflated pay_to_merchant_frag tree. A
 * static id-to-slot table tells mapBindings where each view goes; the constructor casts the slots
 * into the base class fields and schedules one rebind. The layout has no includes and no observed
 * fields, so invalidateAll, hasPendingBindings and executeBindings only set, test and clear a
 * single dirty bit.
 */
package com.bravano.itzswipe.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.bravano.itzswipe.R;

public class PayToMerchantFragBindingImpl extends PayToMerchantFragBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // No include tags are mapped, so no child bindings are created.
        sIncludes = null;
        // Ids map to slots 1 to 22; slot 0 is the root, which mapBindings finds through its layout
        // tag, hence the array size of 23 below. Any change to an id or slot here must be matched
        // by the casts in the constructor.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.rg_PayToMERCHANTt, 1);
        sViewsWithIds.put(R.id.rbMobile_paytoMerchant, 2);
        sViewsWithIds.put(R.id.rbScanCode_payToMerchant, 3);
        sViewsWithIds.put(R.id.getWalletBalance_PayTOMerchant, 4);
        sViewsWithIds.put(R.id.linearMobile_paytomerchant, 5);
        sViewsWithIds.put(R.id.textMerchantName, 6);
        sViewsWithIds.put(R.id.linear_mobileNo_Paymerchant, 7);
        sViewsWithIds.put(R.id.mobileNo_Paymerchant_hint, 8);
        sViewsWithIds.put(R.id.mobileNo_Paymerchant, 9);
        sViewsWithIds.put(R.id.img_address_PayMerchant, 10);
        sViewsWithIds.put(R.id.amount_Paymerchant_hint, 11);
        sViewsWithIds.put(R.id.amount_Paymerchant, 12);
        sViewsWithIds.put(R.id.edtoptional_paytomerchant_hint, 13);
        sViewsWithIds.put(R.id.edtoptional_paytomerchant, 14);
        sViewsWithIds.put(R.id.RelativeSpinner_PayToMerchant, 15);
        sViewsWithIds.put(R.id.spinner_PayToMerchant, 16);
        sViewsWithIds.put(R.id.edtTransationPIN_PaytoMerchant_hint, 17);
        sViewsWithIds.put(R.id.edtTransationPIN_PaytoMerchant, 18);
        sViewsWithIds.put(R.id.scanQrView, 19);
        sViewsWithIds.put(R.id.imgscanQR, 20);
        sViewsWithIds.put(R.id.imgscan, 21);
        sViewsWithIds.put(R.id.transfer_Paymerchant, 22);
    }

    public PayToMerchantFragBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 23, sIncludes, sViewsWithIds));
    }
    private PayToMerchantFragBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Zero local fields, so nothing is observed. The casts follow the base constructor's
        // alphabetical parameter order and take slots out of order, e.g. slot 15
        // (RelativeSpinner_PayToMerchant) first and slot 0 as relativetopPaymerchant; a wrong slot
        // throws ClassCastException or silently hands over the wrong view.
        super(bindingComponent, root, 0
            , (android.widget.RelativeLayout) bindings[15]
            , (android.widget.EditText) bindings[12]
            , (com.google.android.material.textfield.TextInputLayout) bindings[11]
            , (android.widget.EditText) bindings[18]
            , (com.google.android.material.textfield.TextInputLayout) bindings[17]
            , (android.widget.EditText) bindings[14]
            , (com.google.android.material.textfield.TextInputLayout) bindings[13]
            , (android.widget.TextView) bindings[4]
            , (app.zenvivel.views.IconTextView) bindings[10]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[21]
            , (android.widget.TextView) bindings[20]
            , (android.widget.RelativeLayout) bindings[7]
            , (android.widget.LinearLayout) bindings[5]
            , (android.widget.EditText) bindings[9]
            , (com.google.android.material.textfield.TextInputLayout) bindings[8]
            , (android.widget.RadioButton) bindings[2]
            , (android.widget.RadioButton) bindings[3]
            , (android.widget.RelativeLayout) bindings[0]
            , (android.widget.RadioGroup) bindings[1]
            , (android.widget.LinearLayout) bindings[19]
            , (com.bravano.itzswipe.MaterialSpinner) bindings[16]
            , (android.widget.TextView) bindings[6]
            , (android.widget.Button) bindings[22]
            );
        // Clears the tag mapBindings used to recognise the root; setRootTag then stores this
        // binding on root.
        this.relativetopPaymerchant.setTag(null);
        setRootTag(root);
        // Marks the binding dirty so the first pending-bindings pass has work to run.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0 (0x1) is the only flag; it replaces whatever bits were set before.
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

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Nothing is stored; every id is reported as set.
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observed fields exist, so no change ever requests a rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // Clearing the flag is the whole bind, since no view here receives a bound value.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): null
    flag mapping end*/
}
