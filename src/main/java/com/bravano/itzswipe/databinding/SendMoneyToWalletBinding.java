/*
 * Declares typed view fields for the send-money-to-wallet layout, plus static ways to obtain them.
 * The inflate overloads create the view tree from R.layout.send_money_to_wallet, and bind attaches
 * to a tree already inflated from it. Overloads without a component pass
 * DataBindingUtil.getDefaultComponent() and end in ViewDataBinding.inflateInternal or
 * ViewDataBinding.bind. Those calls return an instance of the concrete subclass that fills the
 * fields, SendMoneyToWalletBindingImpl in this document.
 */
package com.bravano.itzswipe.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import app.zenvivel.views.IconTextView;

import com.bravano.itzswipe.MaterialSpinner;
import com.bravano.itzswipe.R;
import com.google.android.material.textfield.TextInputLayout;

public abstract class SendMoneyToWalletBinding extends ViewDataBinding {
  /**
   * Every view field is final and set once in the constructor, so callers can hold these
   * references for as long as the bound view tree lives.
   */
  @NonNull
  public final Button btnTransferWallet;

  @NonNull
  public final RelativeLayout description;

  @NonNull
  public final EditText edtAmountWallet;

  @NonNull
  public final TextInputLayout edtAmountWalletHint;

  @NonNull
  public final EditText edtClientSerialNo;

  @NonNull
  public final EditText edtMobileNoWallet;

  @NonNull
  public final TextInputLayout edtMobileNoWalletHint;

  @NonNull
  public final EditText edtTransationPINWallet;

  @NonNull
  public final TextInputLayout edtTransationPINWalletHint;

  @NonNull
  public final EditText edtoptionalWallet;

  @NonNull
  public final TextInputLayout edtoptionalWalletHint;

  @NonNull
  public final RelativeLayout enterAmntToTransfer;

  @NonNull
  public final TextView getWalletBalanceWallet;

  @NonNull
  public final MaterialSpinner getWalletIdWallet;

  @NonNull
  public final IconTextView imgAddressBookSendMoneyWallet;

  @NonNull
  public final RelativeLayout mobNumLayout;

  @NonNull
  public final TextView optional;

  /**
   * Root view of the layout: the implementation passes slot 0 of the mapped views here and clears
   * its tag.
   */
  @NonNull
  public final RelativeLayout parent;

  /**
   * Parameters are positional, so a caller that swaps two views of the same type, such as two
   * EditTexts or two TextInputLayouts, compiles but binds the wrong field. _localFieldCount is
   * handed to ViewDataBinding as the number of observed fields.
   */
  protected SendMoneyToWalletBinding(Object _bindingComponent, View _root, int _localFieldCount,
      Button btnTransferWallet, RelativeLayout description, EditText edtAmountWallet,
      TextInputLayout edtAmountWalletHint, EditText edtClientSerialNo, EditText edtMobileNoWallet,
      TextInputLayout edtMobileNoWalletHint, EditText edtTransationPINWallet,
      TextInputLayout edtTransationPINWalletHint, EditText edtoptionalWallet,
      TextInputLayout edtoptionalWalletHint, RelativeLayout enterAmntToTransfer,
      TextView getWalletBalanceWallet, MaterialSpinner getWalletIdWallet,
      IconTextView imgAddressBookSendMoneyWallet, RelativeLayout mobNumLayout, TextView optional,
      RelativeLayout parent) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnTransferWallet = btnTransferWallet;
    this.description = description;
    this.edtAmountWallet = edtAmountWallet;
    this.edtAmountWalletHint = edtAmountWalletHint;
    this.edtClientSerialNo = edtClientSerialNo;
    this.edtMobileNoWallet = edtMobileNoWallet;
    this.edtMobileNoWalletHint = edtMobileNoWalletHint;
    this.edtTransationPINWallet = edtTransationPINWallet;
    this.edtTransationPINWalletHint = edtTransationPINWalletHint;
    this.edtoptionalWallet = edtoptionalWallet;
    this.edtoptionalWalletHint = edtoptionalWalletHint;
    this.enterAmntToTransfer = enterAmntToTransfer;
    this.getWalletBalanceWallet = getWalletBalanceWallet;
    this.getWalletIdWallet = getWalletIdWallet;
    this.imgAddressBookSendMoneyWallet = imgAddressBookSendMoneyWallet;
    this.mobNumLayout = mobNumLayout;
    this.optional = optional;
    this.parent = parent;
  }

  @NonNull
  public static SendMoneyToWalletBinding inflate(@NonNull LayoutInflater inflater) {
    // Adds the default component and goes through the two-argument overload, which inflates with
    // no parent and does not attach.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static SendMoneyToWalletBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Keeps the caller's parent and attach choice; the parent still supplies layout params when
    // attachToRoot is false.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static SendMoneyToWalletBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates the layout resource and returns its binding; when attachToRoot is
    // true, the inflated view is added to root.
    return ViewDataBinding.<SendMoneyToWalletBinding>inflateInternal(inflater, R.layout.send_money_to_wallet, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static SendMoneyToWalletBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Passing null and false leaves the new view detached, so the caller must add
    // binding.getRoot() to a parent itself.
    return ViewDataBinding.<SendMoneyToWalletBinding>inflateInternal(inflater, R.layout.send_money_to_wallet, null, false, component);
  }

  public static SendMoneyToWalletBinding bind(@NonNull View view) {
    // Reuses the default component; the view must be the root of a tree inflated from this layout.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static SendMoneyToWalletBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast relies on ViewDataBinding.bind returning the binding registered for
    // R.layout.send_money_to_wallet.
    return (SendMoneyToWalletBinding)bind(component, view, R.layout.send_money_to_wallet);
  }
}
