/*
 * Typed handle for the single_passenger_detail layout, exposing its root LinearLayout and the
 * passenger text view as final fields that the constructor sets once. All four inflate overloads
 * reach ViewDataBinding.inflateInternal with that layout id; the short forms pass
 * DataBindingUtil's default component. The two bind overloads wrap an already-inflated view the
 * same way. Callers receive the concrete subclass that the binding library maps to the layout.
 */
package app.via.library.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import app.via.library.R;
import app.zenvivel.views.ViaTextViewRegular;

public abstract class SinglePassengerDetailBinding extends ViewDataBinding {
  @NonNull
  public final LinearLayout singlePassengerDetail;

  @NonNull
  public final ViaTextViewRegular tvPassenger;

  /**
   * _localFieldCount is the number of observed fields the subclass tracks; the Impl passes 0.
   */
  protected SinglePassengerDetailBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LinearLayout singlePassengerDetail, ViaTextViewRegular tvPassenger) {
    super(_bindingComponent, _root, _localFieldCount);
    this.singlePassengerDetail = singlePassengerDetail;
    this.tvPassenger = tvPassenger;
  }

  @NonNull
  public static SinglePassengerDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Delegates with the default component; when attachToRoot is false, root only supplies layout
    // params for the inflated view.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @Deprecated Use DataBindingUtil.inflate(inflater, R.layout.single_passenger_detail, root, attachToRoot, component)
   */
  @NonNull
  @Deprecated
  public static SinglePassengerDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflates single_passenger_detail and returns its binding, attached to root only when
    // attachToRoot is true.
    return ViewDataBinding.<SinglePassengerDetailBinding>inflateInternal(inflater, R.layout.single_passenger_detail, root, attachToRoot, component);
  }

  @NonNull
  public static SinglePassengerDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @Deprecated Use DataBindingUtil.inflate(inflater, R.layout.single_passenger_detail, null, false, component)
   */
  @NonNull
  @Deprecated
  public static SinglePassengerDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Passes a null parent and false, so the view comes back unattached and without parent layout
    // params.
    return ViewDataBinding.<SinglePassengerDetailBinding>inflateInternal(inflater, R.layout.single_passenger_detail, null, false, component);
  }

  public static SinglePassengerDetailBinding bind(@NonNull View view) {
    // Uses the default component, the same one the inflate overloads fall back to.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @Deprecated Use DataBindingUtil.bind(view, component)
   */
  @Deprecated
  public static SinglePassengerDetailBinding bind(@NonNull View view, @Nullable Object component) {
    // Looks the binding up by this layout id and casts it, so the view should come from
    // single_passenger_detail.
    return (SinglePassengerDetailBinding)bind(component, view, R.layout.single_passenger_detail);
  }
}
