/*
 * Gives typed access to the single text view of the payment spinner item layout, with static
 * methods that inflate that layout or attach to a view already inflated from it. Each overload
 * without a component argument forwards to the overload that takes one, passing
 * DataBindingUtil.getDefaultComponent().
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
import app.zenvivel.views.ViaTextViewRegular;

public abstract class PaymentSpinnerItemBinding extends ViewDataBinding {
  @NonNull
  public final ViaTextViewRegular tvPaymentSpinner;

  /**
   * The subclass passes the field count and the text view it found in the inflated tree; the field
   * is final and set only here.
   */
  protected PaymentSpinnerItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ViaTextViewRegular tvPaymentSpinner) {
    super(_bindingComponent, _root, _localFieldCount);
    this.tvPaymentSpinner = tvPaymentSpinner;
  }

  @NonNull
  public static PaymentSpinnerItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static PaymentSpinnerItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // All inflation goes through payment_spinner_item, so the returned object's field matches that
    // layout.
    return ViewDataBinding.<PaymentSpinnerItemBinding>inflateInternal(inflater, R.layout.payment_spinner_item, root, attachToRoot, component);
  }

  @NonNull
  public static PaymentSpinnerItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static PaymentSpinnerItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and without attaching, so the caller must add the returned root view
    // itself.
    return ViewDataBinding.<PaymentSpinnerItemBinding>inflateInternal(inflater, R.layout.payment_spinner_item, null, false, component);
  }

  public static PaymentSpinnerItemBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static PaymentSpinnerItemBinding bind(@NonNull View view, @Nullable Object component) {
    // Looks up or creates the binding for this view using the same layout id, which is why the
    // cast to this type holds.
    return (PaymentSpinnerItemBinding)bind(component, view, R.layout.payment_spinner_item);
  }
}
