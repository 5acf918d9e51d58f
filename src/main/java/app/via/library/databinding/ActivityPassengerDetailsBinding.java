/*
 * Exposes the passenger details screen's views as typed public fields and offers static inflate
 * and bind entry points for activity_passenger_details. The field singlePassengerDetailsLayout is
 * itself a binding for a nested layout, while iToolBar is held only as a plain View. Overloads
 * without a component argument forward using DataBindingUtil's default component.
 */
package app.via.library.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ScrollView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import app.via.library.R;
import app.zenvivel.views.ViaCTAButton;
import app.zenvivel.views.ViaLinearLayout;

public abstract class ActivityPassengerDetailsBinding extends ViewDataBinding {
  @NonNull
  public final ViaCTAButton bPassengerDetailsFilled;

  @NonNull
  public final LinearLayout buttonLayout;

  @NonNull
  public final View iToolBar;

  @NonNull
  public final LinearLayout llParentLayout;

  @NonNull
  public final ViaLinearLayout llSinglePassenger;

  /**
   * Holds the child binding rather than a view, so the nested layout's views are reached through
   * it.
   */
  @NonNull
  public final SinglePassengerDetailsLayoutBinding singlePassengerDetailsLayout;

  @NonNull
  public final ScrollView svPassengerDetail;

  /**
   * Views must come in this parameter order. llParentLayout and buttonLayout are both
   * LinearLayout, so swapping them would still compile but store each under the wrong field.
   */
  protected ActivityPassengerDetailsBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ViaCTAButton bPassengerDetailsFilled, LinearLayout buttonLayout,
      View iToolBar, LinearLayout llParentLayout, ViaLinearLayout llSinglePassenger,
      SinglePassengerDetailsLayoutBinding singlePassengerDetailsLayout, ScrollView svPassengerDetail) {
    super(_bindingComponent, _root, _localFieldCount);
    this.bPassengerDetailsFilled = bPassengerDetailsFilled;
    this.buttonLayout = buttonLayout;
    this.iToolBar = iToolBar;
    this.llParentLayout = llParentLayout;
    this.llSinglePassenger = llSinglePassenger;
    this.singlePassengerDetailsLayout = singlePassengerDetailsLayout;
    this.svPassengerDetail = svPassengerDetail;
  }

  @NonNull
  public static ActivityPassengerDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityPassengerDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflates the layout, adding it to root when attachToRoot is true, and returns the binding
    // cast to this type.
    return ViewDataBinding.<ActivityPassengerDetailsBinding>inflateInternal(inflater, R.layout.activity_passenger_details, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityPassengerDetailsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityPassengerDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Passing a null root and false returns the tree unattached, with no parent layout params
    // applied.
    return ViewDataBinding.<ActivityPassengerDetailsBinding>inflateInternal(inflater, R.layout.activity_passenger_details, null, false, component);
  }

  public static ActivityPassengerDetailsBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityPassengerDetailsBinding bind(@NonNull View view, @Nullable Object component) {
    // Casts the base bind result, so the view must come from activity_passenger_details for the
    // cast to hold.
    return (ActivityPassengerDetailsBinding)bind(component, view, R.layout.activity_passenger_details);
  }
}
