/*
 * Fills the fields of SendMoneyToWalletBinding from the inflated send-money-to-wallet tree.
 * mapBindings uses the id table to place 17 views in slots 1 to 17 of an 18-slot array, and the
 * root RelativeLayout takes slot 0. The private constructor then passes the slots on in the
 * superclass's parameter order. There are no variables or observed fields, so the dirty flag only
 * tracks whether a queued rebind pass has run yet.
 */
package com.bravano.itzswipe.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import app.zenvivel.views.IconTextView;

import com.bravano.itzswipe.MaterialSpinner;
import com.bravano.itzswipe.R;
import com.google.android.material.textfield.TextInputLayout;

public class SendMoneyToWalletBindingImpl extends SendMoneyToWalletBinding {

  /**
   * Null since no included layout needs a binding of its own here.
   */
  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes;

  @Nullable
  private static final android.util.SparseIntArray sViewsWithIds;

  static {
    sIncludes = null;
    // Slot numbers are array indexes: edtClientSerialNo, in slot 1, reaches the constructor as
    // bindings[1]. The size 18 given to mapBindings is the highest slot, 17, plus one.
    sViewsWithIds = new android.util.SparseIntArray();
    sViewsWithIds.put(R.id.edtClientSerialNo, 1);
    sViewsWithIds.put(R.id.mob_num_layout, 2);
    sViewsWithIds.put(R.id.edtMobileNo_wallet_hint, 3);
    sViewsWithIds.put(R.id.edtMobileNo_wallet, 4);
    sViewsWithIds.put(R.id.img_address_book_send_money_wallet, 5);
    sViewsWithIds.put(R.id.enter_amnt_to_transfer, 6);
    sViewsWithIds.put(R.id.edtAmount_wallet_hint, 7);
    sViewsWithIds.put(R.id.edtAmount_wallet, 8);
    sViewsWithIds.put(R.id.description, 9);
    sViewsWithIds.put(R.id.edtoptional_wallet_hint, 10);
    sViewsWithIds.put(R.id.edtoptional_wallet, 11);
    sViewsWithIds.put(R.id.optional, 12);
    sViewsWithIds.put(R.id.getWalletId_wallet, 13);
    sViewsWithIds.put(R.id.edtTransationPIN_wallet_hint, 14);
    sViewsWithIds.put(R.id.edtTransationPIN_wallet, 15);
    sViewsWithIds.put(R.id.getWalletBalance_wallet, 16);
    sViewsWithIds.put(R.id.btnTransfer_wallet, 17);
  }

  /**
   * Starts with every bit set, so hasPendingBindings is true until the constructor's invalidateAll
   * narrows the flag to 1.
   */
  private long mDirtyFlags = -1L;

  public SendMoneyToWalletBindingImpl(@Nullable DataBindingComponent bindingComponent,
      @NonNull View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 18, sIncludes, sViewsWithIds));
  }

  private SendMoneyToWalletBindingImpl(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    // The root here becomes a superclass field: bindings[0] is passed as parent, so this class
    // keeps no separate root field.
    super(bindingComponent, root, 0
        , (Button) bindings[17]
        , (RelativeLayout) bindings[9]
        , (EditText) bindings[8]
        , (TextInputLayout) bindings[7]
        , (EditText) bindings[1]
        , (EditText) bindings[4]
        , (TextInputLayout) bindings[3]
        , (EditText) bindings[15]
        , (TextInputLayout) bindings[14]
        , (EditText) bindings[11]
        , (TextInputLayout) bindings[10]
        , (RelativeLayout) bindings[6]
        , (TextView) bindings[16]
        , (MaterialSpinner) bindings[13]
        , (IconTextView) bindings[5]
        , (RelativeLayout) bindings[2]
        , (TextView) bindings[12]
        , (RelativeLayout) bindings[0]
        );
    this.parent.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
      mDirtyFlags = 1L;
    }
    // The flag is set before requestRebind queues executeBindings, so the queued pass always finds
    // work pending.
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
  public boolean setVariable(int variableId, @Nullable Object variable) {
    // Any variable id is accepted and its value ignored.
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
      // With nothing to bind, the pass only marks the binding clean, which makes
      // hasPendingBindings return false.
      mDirtyFlags = 0;
    }
  }
}
