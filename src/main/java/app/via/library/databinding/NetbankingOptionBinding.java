/*
 * Typed access to the four views of netbanking_option, plus static factories that inflate the
 * layout or bind a view already inflated. Each factory without a component argument passes
 * DataBindingUtil's default component to its twin that takes one. Those twins call
 * ViewDataBinding.inflateInternal or bind with R.layout.netbanking_option and return the binding
 * for that layout.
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

/**
 * Typed handle to the views of R.layout.netbanking_option: the message line and the bank (or
 * sub-medium) selector row. The layout is included twice by payment_options, once for net banking and
 * once for the EbixCash wallet.
 */
public abstract class NetbankingOptionBinding extends ViewDataBinding {
  /**
   * The four view fields are final and set once in the constructor. Callers read them directly
   * instead of calling findViewById.
   */
  @NonNull
  public final ViaTextViewRegular commonPaymentMessage;

  @NonNull
  public final ViaLinearLayout llSelectBank;

  @NonNull
  public final IconTextView tvAmenetiesFilterIcon;

  @NonNull
  public final ViaTextViewRegular tvSelectBank;

  /**
   * The root view and the local field count go to ViewDataBinding. The views are passed in already
   * found in that root.
   */
  protected NetbankingOptionBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ViaTextViewRegular commonPaymentMessage,
      ViaLinearLayout llSelectBank,
      IconTextView tvAmenetiesFilterIcon,
      ViaTextViewRegular tvSelectBank) {
    super(_bindingComponent, _root, _localFieldCount);
    this.commonPaymentMessage = commonPaymentMessage;
    this.llSelectBank = llSelectBank;
    this.tvAmenetiesFilterIcon = tvAmenetiesFilterIcon;
    this.tvSelectBank = tvSelectBank;
  }

  /**
   * With attachToRoot false, root only supplies layout params and the caller adds the view. With
   * true, the view is added to root.
   */
  @NonNull
  public static NetbankingOptionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static NetbankingOptionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The layout id fixes which binding inflateInternal returns, so the caller gets this type.
    return ViewDataBinding.<NetbankingOptionBinding>inflateInternal(inflater, R.layout.netbanking_option, root, attachToRoot, component);
  }

  @NonNull
  public static NetbankingOptionBinding inflate(@NonNull LayoutInflater inflater) {
    // There is no parent, so the inflated view gets no layout params from one.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static NetbankingOptionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // The root is null and attachToRoot is false, so the view is inflated on its own and not
    // attached anywhere.
    return ViewDataBinding.<NetbankingOptionBinding>inflateInternal(inflater, R.layout.netbanking_option, null, false, component);
  }

  public static NetbankingOptionBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static NetbankingOptionBinding bind(@NonNull View view, @Nullable Object component) {
    // The view is bound as this layout, so the cast matches the binding that bind returns for it.
    return (NetbankingOptionBinding)bind(component, view, R.layout.netbanking_option);
  }
}
