/*
 * Abstract binding for the wallet option layout: five final fields hold typed references to its
 * views, filled once by the subclass constructor from the views it finds in the inflated tree. The
 * static inflate overloads create the view tree from R.layout.wallet_option through
 * ViewDataBinding.inflateInternal. The bind overloads wrap a root view that is already inflated.
 * Overloads without a component argument pass DataBindingUtil.getDefaultComponent(). Callers read
 * the fields only after inflate or bind has returned.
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
import app.zenvivel.views.ViaEditText;
import app.zenvivel.views.ViaTextViewRegular;

/**
 * Typed handle to the views of R.layout.wallet_option: the chosen wallet's message and the
 * contact form a wallet that asks for the payer's details shows (name, e-mail, mobile, date of
 * birth).
 */
public abstract class WalletOptionBinding extends ViewDataBinding {
  @NonNull
  public final ViaEditText etEmailId;

  @NonNull
  public final ViaEditText etMobileNumber;

  @NonNull
  public final ViaEditText etName;

  @NonNull
  public final ViaTextViewRegular tvSelectDOB;

  @NonNull
  public final ViaTextViewRegular walletMessage;

  /**
   * Only the subclass calls this, passing each view already cast to its type; _localFieldCount
   * goes to ViewDataBinding unchanged.
   */
  protected WalletOptionBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ViaEditText etEmailId,
      ViaEditText etMobileNumber,
      ViaEditText etName,
      ViaTextViewRegular tvSelectDOB,
      ViaTextViewRegular walletMessage) {
    super(_bindingComponent, _root, _localFieldCount);
    this.etEmailId = etEmailId;
    this.etMobileNumber = etMobileNumber;
    this.etName = etName;
    this.tvSelectDOB = tvSelectDOB;
    this.walletMessage = walletMessage;
  }

  /**
   * As with LayoutInflater, root supplies the layout params, and the view is added to root only
   * when attachToRoot is true.
   */
  @NonNull
  public static WalletOptionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static WalletOptionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<WalletOptionBinding>inflateInternal(inflater, R.layout.wallet_option, root, attachToRoot, component);
  }

  /**
   * Inflates with no parent and no attach, so the caller must add the returned root view to a
   * container itself.
   */
  @NonNull
  public static WalletOptionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static WalletOptionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<WalletOptionBinding>inflateInternal(inflater, R.layout.wallet_option, null, false, component);
  }

  public static WalletOptionBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static WalletOptionBinding bind(@NonNull View view, @Nullable Object component) {
    // view must be the root of an inflated wallet_option layout; the cast assumes the binding
    // created for that layout is of this type.
    return (WalletOptionBinding)bind(component, view, R.layout.wallet_option);
  }
}
