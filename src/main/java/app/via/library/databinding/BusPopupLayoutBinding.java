/*
 * Holds final references to the 39 id'd views of bus_popup_layout, and offers factories that
 * inflate that layout or wrap an existing view holding it. Each factory goes through the data
 * binding library with R.layout.bus_popup_layout. In the slot order used by
 * BusPopupLayoutBindingImpl, the views run as follows: a header with a reset control, type and
 * timing IconCheckBoxes, and two price texts. Then come operator, pick-up point and drop point
 * sections, each with six views: a ViaLinearLayout, a ViaTextViewLight, an arrow IconTextView, a
 * container, and Odd and Even containers. An apply button ends the list.
 */
package app.via.library.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import app.via.library.R;
import app.zenvivel.views.IconCheckBox;
import app.zenvivel.views.IconTextView;
import app.zenvivel.views.ViaCTAButton;
import app.zenvivel.views.ViaLinearLayout;
import app.zenvivel.views.ViaRelativeLayout;
import app.zenvivel.views.ViaTextViewBold;
import app.zenvivel.views.ViaTextViewLight;
import app.zenvivel.views.ViaTextViewRegular;

public abstract class BusPopupLayoutBinding extends ViewDataBinding {
  /**
   * The four timing IconCheckBoxes are not adjacent here because fields are sorted by name. In
   * slot order they run before10BusTime, am3pmBusTime, pm8pmBusTime, after8pmBusTime.
   */
  @NonNull
  public final IconCheckBox after8pmBusTime;

  @NonNull
  public final IconCheckBox am3pmBusTime;

  @NonNull
  public final IconCheckBox before10BusTime;

  @NonNull
  public final ViaCTAButton btApply;

  /**
   * btBusReset is a ViaTextViewRegular despite its bt prefix, while btApply above is a
   * ViaCTAButton.
   */
  @NonNull
  public final ViaTextViewRegular btBusReset;

  @NonNull
  public final IconCheckBox cbBusAC;

  @NonNull
  public final IconCheckBox cbBusNonAC;

  @NonNull
  public final IconCheckBox cbBusSeater;

  @NonNull
  public final IconCheckBox cbBusSleeper;

  /**
   * Each of the three sections has its own arrow IconTextView, matched to it by name.
   */
  @NonNull
  public final IconTextView icBusDropPointArrow;

  @NonNull
  public final IconTextView icBusOperatorArrow;

  @NonNull
  public final IconTextView icBusPickUpPointArrow;

  @NonNull
  public final ViaLinearLayout llApplyFilter;

  @NonNull
  public final ViaLinearLayout llBusDropPoint;

  @NonNull
  public final ViaLinearLayout llBusDropPointEven;

  @NonNull
  public final ViaLinearLayout llBusDropPointOdd;

  @NonNull
  public final ViaLinearLayout llBusOperator;

  @NonNull
  public final ViaLinearLayout llBusOperatorEven;

  @NonNull
  public final ViaLinearLayout llBusOperatorOdd;

  @NonNull
  public final ViaLinearLayout llBusPickUpPoint;

  @NonNull
  public final ViaLinearLayout llBusPickUpPointEven;

  @NonNull
  public final ViaLinearLayout llBusPickUpPointOdd;

  @NonNull
  public final ViaLinearLayout llBusTiming;

  @NonNull
  public final ViaLinearLayout llBusTimingFilter;

  @NonNull
  public final ViaLinearLayout llBusType;

  @NonNull
  public final ViaLinearLayout llBusTypeFilter;

  @NonNull
  public final ViaLinearLayout llPriceFilter;

  /**
   * llReset is declared as a plain RelativeLayout, not one of the Via layout types used for the
   * other containers.
   */
  @NonNull
  public final RelativeLayout llReset;

  @NonNull
  public final IconCheckBox pm8pmBusTime;

  /**
   * popup is a separate ViaRelativeLayout from the root. The root is held only by
   * BusPopupLayoutBindingImpl as mboundView0, not by any field here.
   */
  @NonNull
  public final ViaRelativeLayout popup;

  /**
   * tvBusDropPoint, tvBusOperator and tvBusPickUpPoint are ViaLinearLayout containers despite the
   * tv prefix. The section texts are the ViaTextViewLight fields tvDropPointName, tvOpraterName
   * and tvPickUPName.
   */
  @NonNull
  public final ViaLinearLayout tvBusDropPoint;

  @NonNull
  public final ViaTextViewBold tvBusFilter;

  @NonNull
  public final ViaLinearLayout tvBusOperator;

  @NonNull
  public final ViaLinearLayout tvBusPickUpPoint;

  @NonNull
  public final ViaTextViewLight tvDropPointName;

  /**
   * The two price texts follow llPriceFilter in slot order: 17 for the container, then 18 for
   * tvMinBusPrice and 19 for tvMaxBusPrice.
   */
  @NonNull
  public final ViaTextViewRegular tvMaxBusPrice;

  @NonNull
  public final ViaTextViewRegular tvMinBusPrice;

  @NonNull
  public final ViaTextViewLight tvOpraterName;

  @NonNull
  public final ViaTextViewLight tvPickUPName;

  /**
   * 39 view parameters in field order, so the subclass passes bindings slots out of numeric order
   * to match; after8pmBusTime, for example, comes first from slot 16.
   */
  protected BusPopupLayoutBinding(Object _bindingComponent, View _root, int _localFieldCount,
      IconCheckBox after8pmBusTime, IconCheckBox am3pmBusTime, IconCheckBox before10BusTime,
      ViaCTAButton btApply, ViaTextViewRegular btBusReset, IconCheckBox cbBusAC,
      IconCheckBox cbBusNonAC, IconCheckBox cbBusSeater, IconCheckBox cbBusSleeper,
      IconTextView icBusDropPointArrow, IconTextView icBusOperatorArrow,
      IconTextView icBusPickUpPointArrow, ViaLinearLayout llApplyFilter,
      ViaLinearLayout llBusDropPoint, ViaLinearLayout llBusDropPointEven,
      ViaLinearLayout llBusDropPointOdd, ViaLinearLayout llBusOperator,
      ViaLinearLayout llBusOperatorEven, ViaLinearLayout llBusOperatorOdd,
      ViaLinearLayout llBusPickUpPoint, ViaLinearLayout llBusPickUpPointEven,
      ViaLinearLayout llBusPickUpPointOdd, ViaLinearLayout llBusTiming,
      ViaLinearLayout llBusTimingFilter, ViaLinearLayout llBusType,
      ViaLinearLayout llBusTypeFilter, ViaLinearLayout llPriceFilter, RelativeLayout llReset,
      IconCheckBox pm8pmBusTime, ViaRelativeLayout popup, ViaLinearLayout tvBusDropPoint,
      ViaTextViewBold tvBusFilter, ViaLinearLayout tvBusOperator, ViaLinearLayout tvBusPickUpPoint,
      ViaTextViewLight tvDropPointName, ViaTextViewRegular tvMaxBusPrice,
      ViaTextViewRegular tvMinBusPrice, ViaTextViewLight tvOpraterName,
      ViaTextViewLight tvPickUPName) {
    super(_bindingComponent, _root, _localFieldCount);
    this.after8pmBusTime = after8pmBusTime;
    this.am3pmBusTime = am3pmBusTime;
    this.before10BusTime = before10BusTime;
    this.btApply = btApply;
    this.btBusReset = btBusReset;
    this.cbBusAC = cbBusAC;
    this.cbBusNonAC = cbBusNonAC;
    this.cbBusSeater = cbBusSeater;
    this.cbBusSleeper = cbBusSleeper;
    this.icBusDropPointArrow = icBusDropPointArrow;
    this.icBusOperatorArrow = icBusOperatorArrow;
    this.icBusPickUpPointArrow = icBusPickUpPointArrow;
    this.llApplyFilter = llApplyFilter;
    this.llBusDropPoint = llBusDropPoint;
    this.llBusDropPointEven = llBusDropPointEven;
    this.llBusDropPointOdd = llBusDropPointOdd;
    this.llBusOperator = llBusOperator;
    this.llBusOperatorEven = llBusOperatorEven;
    this.llBusOperatorOdd = llBusOperatorOdd;
    this.llBusPickUpPoint = llBusPickUpPoint;
    this.llBusPickUpPointEven = llBusPickUpPointEven;
    this.llBusPickUpPointOdd = llBusPickUpPointOdd;
    this.llBusTiming = llBusTiming;
    this.llBusTimingFilter = llBusTimingFilter;
    this.llBusType = llBusType;
    this.llBusTypeFilter = llBusTypeFilter;
    this.llPriceFilter = llPriceFilter;
    this.llReset = llReset;
    this.pm8pmBusTime = pm8pmBusTime;
    this.popup = popup;
    this.tvBusDropPoint = tvBusDropPoint;
    this.tvBusFilter = tvBusFilter;
    this.tvBusOperator = tvBusOperator;
    this.tvBusPickUpPoint = tvBusPickUpPoint;
    this.tvDropPointName = tvDropPointName;
    this.tvMaxBusPrice = tvMaxBusPrice;
    this.tvMinBusPrice = tvMinBusPrice;
    this.tvOpraterName = tvOpraterName;
    this.tvPickUPName = tvPickUPName;
  }

  @NonNull
  public static BusPopupLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // attachToRoot decides whether the popup tree is added under root or only takes its layout
    // parameters.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static BusPopupLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<BusPopupLayoutBinding>inflateInternal(inflater, R.layout.bus_popup_layout, root, attachToRoot, component);
  }

  @NonNull
  public static BusPopupLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates detached, so the caller must add the root view to a container or window itself.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static BusPopupLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<BusPopupLayoutBinding>inflateInternal(inflater, R.layout.bus_popup_layout, null, false, component);
  }

  /**
   * Wraps an already inflated bus_popup_layout view instead of inflating a new one.
   */
  public static BusPopupLayoutBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static BusPopupLayoutBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast assumes the view was inflated from R.layout.bus_popup_layout.
    return (BusPopupLayoutBinding)bind(component, view, R.layout.bus_popup_layout);
  }
}
