/*
 * Gives typed, non-null access to each id-bearing view of the pay_to_merchant_frag layout, plus
 * static entry points that inflate that layout or bind an already inflated view tree to it. The
 * class is abstract: a generated subclass such as PayToMerchantFragBindingImpl finds the views,
 * casts them and hands them to the protected constructor, which stores each one in a final field.
 * The inflate overloads all end in ViewDataBinding.inflateInternal and the bind overloads in
 * ViewDataBinding.bind, both keyed by the layout id, so callers get this type without naming the
 * subclass.
 */
package com.bravano.itzswipe.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import app.zenvivel.views.IconTextView;

import com.bravano.itzswipe.MaterialSpinner;
import com.bravano.itzswipe.R;
import com.google.android.material.textfield.TextInputLayout;

public abstract class PayToMerchantFragBinding extends ViewDataBinding {
  @NonNull
  public final RelativeLayout RelativeSpinnerPayToMerchant;

  @NonNull
  public final EditText amountPaymerchant;

  @NonNull
  public final TextInputLayout amountPaymerchantHint;

  @NonNull
  public final EditText edtTransationPINPaytoMerchant;

  @NonNull
  public final TextInputLayout edtTransationPINPaytoMerchantHint;

  @NonNull
  public final EditText edtoptionalPaytomerchant;

  @NonNull
  public final TextInputLayout edtoptionalPaytomerchantHint;

  @NonNull
  public final TextView getWalletBalancePayTOMerchant;

  @NonNull
  public final IconTextView imgAddressPayMerchant;

  @NonNull
  public final AppCompatImageView imgscan;

  @NonNull
  public final TextView imgscanQR;

  @NonNull
  public final RelativeLayout linearMobileNoPaymerchant;

  @NonNull
  public final LinearLayout linearMobilePaytomerchant;

  @NonNull
  public final EditText mobileNoPaymerchant;

  @NonNull
  public final TextInputLayout mobileNoPaymerchantHint;

  @NonNull
  public final RadioButton rbMobilePaytoMerchant;

  @NonNull
  public final RadioButton rbScanCodePayToMerchant;

  /**
   * PayToMerchantFragBindingImpl fills this field from slot 0, the root of the inflated tree, so
   * it is the same view that getRoot() returns.
   */
  @NonNull
  public final RelativeLayout relativetopPaymerchant;

  @NonNull
  public final RadioGroup rgPayToMERCHANTt;

  @NonNull
  public final LinearLayout scanQrView;

  @NonNull
  public final MaterialSpinner spinnerPayToMerchant;

  @NonNull
  public final TextView textMerchantName;

  @NonNull
  public final Button transferPaymerchant;

  /**
   * Arguments arrive in alphabetical order of the field names, already cast by the subclass.
   * Several neighbours share a type (EditText, TextInputLayout, RelativeLayout), so passing them
   * in the wrong order compiles but wires the wrong view. _localFieldCount is the number of
   * observed fields the base class tracks, zero in the shown subclass.
   */
  protected PayToMerchantFragBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RelativeLayout RelativeSpinnerPayToMerchant, EditText amountPaymerchant,
      TextInputLayout amountPaymerchantHint, EditText edtTransationPINPaytoMerchant,
      TextInputLayout edtTransationPINPaytoMerchantHint, EditText edtoptionalPaytomerchant,
      TextInputLayout edtoptionalPaytomerchantHint, TextView getWalletBalancePayTOMerchant,
      IconTextView imgAddressPayMerchant, AppCompatImageView imgscan, TextView imgscanQR,
      RelativeLayout linearMobileNoPaymerchant, LinearLayout linearMobilePaytomerchant,
      EditText mobileNoPaymerchant, TextInputLayout mobileNoPaymerchantHint,
      RadioButton rbMobilePaytoMerchant, RadioButton rbScanCodePayToMerchant,
      RelativeLayout relativetopPaymerchant, RadioGroup rgPayToMERCHANTt,
      LinearLayout scanQrView, MaterialSpinner spinnerPayToMerchant, TextView textMerchantName,
      Button transferPaymerchant) {
    // The base class is set up first; each view is then stored exactly once, since the fields are
    // final.
    super(_bindingComponent, _root, _localFieldCount);
    this.RelativeSpinnerPayToMerchant = RelativeSpinnerPayToMerchant;
    this.amountPaymerchant = amountPaymerchant;
    this.amountPaymerchantHint = amountPaymerchantHint;
    this.edtTransationPINPaytoMerchant = edtTransationPINPaytoMerchant;
    this.edtTransationPINPaytoMerchantHint = edtTransationPINPaytoMerchantHint;
    this.edtoptionalPaytomerchant = edtoptionalPaytomerchant;
    this.edtoptionalPaytomerchantHint = edtoptionalPaytomerchantHint;
    this.getWalletBalancePayTOMerchant = getWalletBalancePayTOMerchant;
    this.imgAddressPayMerchant = imgAddressPayMerchant;
    this.imgscan = imgscan;
    this.imgscanQR = imgscanQR;
    this.linearMobileNoPaymerchant = linearMobileNoPaymerchant;
    this.linearMobilePaytomerchant = linearMobilePaytomerchant;
    this.mobileNoPaymerchant = mobileNoPaymerchant;
    this.mobileNoPaymerchantHint = mobileNoPaymerchantHint;
    this.rbMobilePaytoMerchant = rbMobilePaytoMerchant;
    this.rbScanCodePayToMerchant = rbScanCodePayToMerchant;
    this.relativetopPaymerchant = relativetopPaymerchant;
    this.rgPayToMERCHANTt = rgPayToMERCHANTt;
    this.scanQrView = scanQrView;
    this.spinnerPayToMerchant = spinnerPayToMerchant;
    this.textMerchantName = textMerchantName;
    this.transferPaymerchant = transferPaymerchant;
  }

  @NonNull
  public static PayToMerchantFragBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Substitutes DataBindingUtil's default component, which is null unless the app registered
    // one.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @NonNull
  @Deprecated
  public static PayToMerchantFragBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot true the inflated tree is added to root; with false, root only supplies
    // layout parameters. In both cases the binding for the newly inflated tree is returned.
    return ViewDataBinding.<PayToMerchantFragBinding>inflateInternal(inflater, R.layout.pay_to_merchant_frag, root, attachToRoot, component);
  }

  @NonNull
  public static PayToMerchantFragBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, LayoutInflater cannot build layout parameters for the root view, so its
    // layout_* attributes are dropped.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @NonNull
  @Deprecated
  public static PayToMerchantFragBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Null parent and attachToRoot false, the same as the parentless overload above.
    return ViewDataBinding.<PayToMerchantFragBinding>inflateInternal(inflater, R.layout.pay_to_merchant_frag, null, false, component);
  }

  public static PayToMerchantFragBinding bind(@NonNull View view) {
    // For a tree already inflated from pay_to_merchant_frag, using the same default component as
    // inflate.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @Deprecated
  public static PayToMerchantFragBinding bind(@NonNull View view, @Nullable Object component) {
    // ViewDataBinding.bind selects the binding class by layout id; the result is cast to this
    // type.
    return (PayToMerchantFragBinding)bind(component, view, R.layout.pay_to_merchant_frag);
  }
}
