/*
 * Abstract binding for one wallet row: two final fields hold the icon view and the name view, set
 * once by the subclass constructor. The static inflate overloads create the tree from
 * R.layout.wallet_template through ViewDataBinding.inflateInternal. The bind overloads wrap a root
 * view that is already inflated. Overloads without a component argument pass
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
import app.zenvivel.views.IconTextView;
import app.zenvivel.views.ViaTextViewRegular;

/**
 * Typed handle to one wallet row of R.layout.wallet_template: the wallet icon and its name.
 */
public abstract class WalletTemplateBinding extends ViewDataBinding {
  @NonNull
  public final IconTextView itvWallet;

  @NonNull
  public final ViaTextViewRegular tvWallet;

  /**
   * Only the subclass calls this, with views already cast; _localFieldCount goes to
   * ViewDataBinding unchanged.
   */
  protected WalletTemplateBinding(Object _bindingComponent, View _root, int _localFieldCount,
      IconTextView itvWallet,
      ViaTextViewRegular tvWallet) {
    super(_bindingComponent, _root, _localFieldCount);
    this.itvWallet = itvWallet;
    this.tvWallet = tvWallet;
  }

  /**
   * For rows in a list adapter, pass the parent with attachToRoot false, so the parent's layout
   * params apply and the list adds the row itself.
   */
  @NonNull
  public static WalletTemplateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static WalletTemplateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<WalletTemplateBinding>inflateInternal(inflater, R.layout.wallet_template, root, attachToRoot, component);
  }

  /**
   * Inflates without a parent, so the layout_* attributes of the row's root have no parent to
   * resolve against.
   */
  @NonNull
  public static WalletTemplateBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static WalletTemplateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<WalletTemplateBinding>inflateInternal(inflater, R.layout.wallet_template, null, false, component);
  }

  public static WalletTemplateBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * view must be the root of an inflated wallet_template layout for the cast to hold.
   */
  @Deprecated
  public static WalletTemplateBinding bind(@NonNull View view, @Nullable Object component) {
    return (WalletTemplateBinding)bind(component, view, R.layout.wallet_template);
  }
}
