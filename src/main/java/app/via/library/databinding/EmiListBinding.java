/*
 * Gives typed access to the two regular text views of the emi_list layout. Static inflate and bind
 * methods pass that layout id to the data binding library and cast the result.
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

public abstract class EmiListBinding extends ViewDataBinding {
  @NonNull
  public final ViaTextViewRegular tvPaymentName;

  @NonNull
  public final ViaTextViewRegular tvTermLength;

  /**
   * Both views arrive in parameter order and are kept in final, non-null fields. The concrete
   * binding passes a local field count of zero.
   */
  protected EmiListBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ViaTextViewRegular tvPaymentName, ViaTextViewRegular tvTermLength) {
    super(_bindingComponent, _root, _localFieldCount);
    this.tvPaymentName = tvPaymentName;
    this.tvTermLength = tvTermLength;
  }

  @NonNull
  public static EmiListBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static EmiListBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<EmiListBinding>inflateInternal(inflater, R.layout.emi_list, root, attachToRoot, component);
  }

  /**
   * Inflates with no parent and attachToRoot false, so the caller must add the root view to a
   * container.
   */
  @NonNull
  public static EmiListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static EmiListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<EmiListBinding>inflateInternal(inflater, R.layout.emi_list, null, false, component);
  }

  /**
   * Uses the default component. The view must be the root of an inflated emi_list layout.
   */
  public static EmiListBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static EmiListBinding bind(@NonNull View view, @Nullable Object component) {
    return (EmiListBinding)bind(component, view, R.layout.emi_list);
  }
}
