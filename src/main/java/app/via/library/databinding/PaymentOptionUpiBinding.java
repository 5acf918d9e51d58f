/*
 * Gives typed access to the address field and the save check box of the UPI payment option, plus
 * static factories. Each inflate overload reaches inflateInternal and each bind overload the base
 * bind, always with R.layout.payment_option_upi; the component-less overloads supply
 * DataBindingUtil.getDefaultComponent().
 */
package app.via.library.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import app.via.library.R;
import app.zenvivel.views.ViaEditText;

/**
 * Typed handle to the views of R.layout.payment_option_upi: the virtual payment address field and
 * the box that keeps it for later payments.
 */
public abstract class PaymentOptionUpiBinding extends ViewDataBinding {
  @NonNull
  public final CheckBox cbSaveCard;

  @NonNull
  public final ViaEditText upiId;

  /**
   * Parameters follow field-name order, check box before address field; a subclass's casts must
   * line up with them.
   */
  protected PaymentOptionUpiBinding(Object _bindingComponent, View _root, int _localFieldCount,
      CheckBox cbSaveCard,
      ViaEditText upiId) {
    super(_bindingComponent, _root, _localFieldCount);
    this.cbSaveCard = cbSaveCard;
    this.upiId = upiId;
  }

  @NonNull
  public static PaymentOptionUpiBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static PaymentOptionUpiBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // When attachToRoot is false, the option is inflated with root's layout parameters but left
    // unattached.
    return ViewDataBinding.<PaymentOptionUpiBinding>inflateInternal(inflater, R.layout.payment_option_upi, root, attachToRoot, component);
  }

  @NonNull
  public static PaymentOptionUpiBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static PaymentOptionUpiBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Without a parent, the inflated view carries no container layout parameters and is not
    // attached.
    return ViewDataBinding.<PaymentOptionUpiBinding>inflateInternal(inflater, R.layout.payment_option_upi, null, false, component);
  }

  public static PaymentOptionUpiBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static PaymentOptionUpiBinding bind(@NonNull View view, @Nullable Object component) {
    // Only a payment_option_upi root fits this cast, because the layout id is fixed.
    return (PaymentOptionUpiBinding)bind(component, view, R.layout.payment_option_upi);
  }
}
