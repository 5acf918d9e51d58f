/*
 * Holds the logo and name views of one payment list row and offers static inflate and bind
 * factories. All paths resolve to R.layout.payment_list, either through inflateInternal or the
 * base bind, and the overloads without a component pass the default one from DataBindingUtil.
 */
package app.via.library.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import app.via.library.R;
import app.zenvivel.views.ViaImageView;
import app.zenvivel.views.ViaTextViewRegular;

/**
 * Typed handle to one row of R.layout.payment_list: a payment sub-medium's logo and name.
 */
public abstract class PaymentListBinding extends ViewDataBinding {
  @NonNull
  public final ViaImageView imPaymentLogo;

  @NonNull
  public final ViaTextViewRegular tvPaymentName;

  /**
   * A subclass passes the views in this parameter order: logo first, then name.
   */
  protected PaymentListBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ViaImageView imPaymentLogo,
      ViaTextViewRegular tvPaymentName) {
    super(_bindingComponent, _root, _localFieldCount);
    this.imPaymentLogo = imPaymentLogo;
    this.tvPaymentName = tvPaymentName;
  }

  @NonNull
  public static PaymentListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static PaymentListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // attachToRoot decides whether the row is added to root or root only lends layout parameters.
    return ViewDataBinding.<PaymentListBinding>inflateInternal(inflater, R.layout.payment_list, root, attachToRoot, component);
  }

  @NonNull
  public static PaymentListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static PaymentListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With no parent, the row comes back unattached and without container layout parameters.
    return ViewDataBinding.<PaymentListBinding>inflateInternal(inflater, R.layout.payment_list, null, false, component);
  }

  public static PaymentListBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static PaymentListBinding bind(@NonNull View view, @Nullable Object component) {
    // Expects the root of a payment_list row; the cast depends on that layout id.
    return (PaymentListBinding)bind(component, view, R.layout.payment_list);
  }
}
