/*
 * Exposes the three id'd views of the other-wallet selector row as final fields and supplies
 * static factories for it. Each inflate overload ends in inflateInternal and each bind overload in
 * the base bind, both with R.layout.other_wallet_option, so the result is always this layout's
 * binding; the overloads without a component just pass DataBindingUtil.getDefaultComponent().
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
import app.zenvivel.views.ViaLinearLayout;
import app.zenvivel.views.ViaTextViewRegular;

/**
 * Typed handle to the views of R.layout.other_wallet_option: the selector row with the chosen
 * wallet's logo and name.
 */
public abstract class OtherWalletOptionBinding extends ViewDataBinding {
  @NonNull
  public final ViaImageView imLogo;

  @NonNull
  public final ViaLinearLayout llSelectOtherWallet;

  @NonNull
  public final ViaTextViewRegular tvSelectOtherWallet;

  /**
   * Views are taken in field-name order, so a subclass must pass its slots in this order whatever
   * their slot numbers.
   */
  protected OtherWalletOptionBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ViaImageView imLogo,
      ViaLinearLayout llSelectOtherWallet,
      ViaTextViewRegular tvSelectOtherWallet) {
    super(_bindingComponent, _root, _localFieldCount);
    this.imLogo = imLogo;
    this.llSelectOtherWallet = llSelectOtherWallet;
    this.tvSelectOtherWallet = tvSelectOtherWallet;
  }

  @NonNull
  public static OtherWalletOptionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static OtherWalletOptionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot true the inflated row is added to root; with false, root only supplies
    // layout parameters.
    return ViewDataBinding.<OtherWalletOptionBinding>inflateInternal(inflater, R.layout.other_wallet_option, root, attachToRoot, component);
  }

  @NonNull
  public static OtherWalletOptionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static OtherWalletOptionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With a null parent and false, the row is returned detached and without a container's layout
    // parameters.
    return ViewDataBinding.<OtherWalletOptionBinding>inflateInternal(inflater, R.layout.other_wallet_option, null, false, component);
  }

  public static OtherWalletOptionBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static OtherWalletOptionBinding bind(@NonNull View view, @Nullable Object component) {
    // The view must be the root of an other_wallet_option inflation, because the cast depends on
    // that layout id.
    return (OtherWalletOptionBinding)bind(component, view, R.layout.other_wallet_option);
  }
}
