/*
 * Exposes the three views of the banktransfer_option layout as final fields: a ViaLinearLayout, an
 * IconTextView and a ViaTextViewRegular. It also supplies static factories to reach them. Inflate
 * overloads create a new hierarchy from R.layout.banktransfer_option, and bind overloads wrap a
 * view that already contains it. The variants without a component pass
 * DataBindingUtil.getDefaultComponent() on to the @Deprecated variants that take one.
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
import app.zenvivel.views.IconTextView;
import app.zenvivel.views.ViaLinearLayout;
import app.zenvivel.views.ViaTextViewRegular;

public abstract class BanktransferOptionBinding extends ViewDataBinding {
  @NonNull
  public final ViaLinearLayout llSelectTransferBank;

  @NonNull
  public final IconTextView tvBankTransferIcon;

  @NonNull
  public final ViaTextViewRegular tvSelectTransferBank;

  /**
   * Arguments are positional and follow the fields' name order; the subclass supplies them from
   * its bindings array.
   */
  protected BanktransferOptionBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ViaLinearLayout llSelectTransferBank, IconTextView tvBankTransferIcon,
      ViaTextViewRegular tvSelectTransferBank) {
    super(_bindingComponent, _root, _localFieldCount);
    this.llSelectTransferBank = llSelectTransferBank;
    this.tvBankTransferIcon = tvBankTransferIcon;
    this.tvSelectTransferBank = tvSelectTransferBank;
  }

  @NonNull
  public static BanktransferOptionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // attachToRoot decides whether root becomes the parent or only supplies layout parameters.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static BanktransferOptionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<BanktransferOptionBinding>inflateInternal(inflater, R.layout.banktransfer_option, root, attachToRoot, component);
  }

  @NonNull
  public static BanktransferOptionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static BanktransferOptionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates detached, with a null parent and attachToRoot false.
    return ViewDataBinding.<BanktransferOptionBinding>inflateInternal(inflater, R.layout.banktransfer_option, null, false, component);
  }

  public static BanktransferOptionBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static BanktransferOptionBinding bind(@NonNull View view, @Nullable Object component) {
    // Expects a view inflated from R.layout.banktransfer_option, since the result is cast to this
    // type.
    return (BanktransferOptionBinding)bind(component, view, R.layout.banktransfer_option);
  }
}
