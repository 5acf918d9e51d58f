/*
 * Exposes the flight search result screen's views as public final fields, so callers skip
 * findViewById: the onward and return lists, their sort radio buttons and filter spinners, the
 * empty and no-result views, and the price and booking footer. A subclass builds the instance from
 * an already mapped view tree and passes every view to the constructor. The static inflate methods
 * create the view tree from R.layout.flight_search_result and return its binding. bind attaches a
 * binding to a view tree that already exists. The shorter overloads fall back to DataBindingUtil's
 * default component.
 */
package app.via.library.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.HorizontalScrollView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import app.via.library.R;
import app.zenvivel.activity.flightsearchresult.ViaSpinner;
import app.zenvivel.views.IconTextView;
import app.zenvivel.views.ViaCTAButton;
import app.zenvivel.views.ViaTextViewBold;
import app.zenvivel.views.ViaTextViewRegular;

public abstract class FlightSearchResultBinding extends ViewDataBinding {
  /**
   * Each view field is final and assigned exactly once in the constructor, so it cannot be pointed
   * at another view later. To change which view a field refers to, the layout and the subclass's
   * slot mapping must change.
   */
  @NonNull
  public final ViaCTAButton bFlightBookingFSR;

  /**
   * Typed as plain View, so only View methods such as setVisibility are available without a cast.
   */
  @NonNull
  public final View flightSearchResultOnwardEmpty;

  @NonNull
  public final RelativeLayout flightSearchResultOnwardLayout;

  @NonNull
  public final View flightSearchResultReturnEmpty;

  @NonNull
  public final RelativeLayout flightSearchResultReturnLayout;

  @NonNull
  public final IconTextView ivNext;

  @NonNull
  public final IconTextView ivPrevious;

  @NonNull
  public final LinearLayout llAllFlights;

  @NonNull
  public final LinearLayout llRT;

  @NonNull
  public final LinearLayout llbFlightBookingFSR;

  @NonNull
  public final ListView lvFlightSearchResultOnward;

  @NonNull
  public final ListView lvFlightSearchResultReturn;

  @NonNull
  public final RelativeLayout navigateFlightsLayout;

  @NonNull
  public final LinearLayout priceBookingLayout;

  @NonNull
  public final RadioButton rbOnwardDurationSorting;

  @NonNull
  public final RadioButton rbOnwardItineray;

  @NonNull
  public final RadioButton rbOnwardPriceSorting;

  @NonNull
  public final RadioButton rbOnwardTimeSorting;

  @NonNull
  public final RadioButton rbReturnDurationSorting;

  @NonNull
  public final RadioButton rbReturnItinerary;

  @NonNull
  public final RadioButton rbReturnPriceSorting;

  @NonNull
  public final RadioButton rbReturnTimeSorting;

  @NonNull
  public final RadioGroup rgFlightSearchHeaderReturn;

  @NonNull
  public final RadioGroup rgflightSearchHeader;

  @NonNull
  public final RelativeLayout rlFlightOnward;

  @NonNull
  public final RelativeLayout rlFlightReturn;

  @NonNull
  public final LinearLayout rlOnwardFlight;

  @NonNull
  public final HorizontalScrollView rtFareView;

  @NonNull
  public final ViaSpinner sFilterFlightOnward;

  @NonNull
  public final ViaSpinner sFilterFlightReturn;

  @NonNull
  public final RadioGroup topflightradiogroup;

  @NonNull
  public final ViaTextViewBold tvItinerayTotalPrice;

  @NonNull
  public final ViaTextViewRegular tvItinerayTotalPriceActual;

  @NonNull
  public final ViaTextViewRegular tvNoFlteredFlight;

  @NonNull
  public final ViaTextViewRegular tvNoResult;

  @NonNull
  public final View viewOnwardAndReturnFlights;

  /**
   * Parameters follow the field order exactly. Several share a type, such as the two ListViews,
   * the eight RadioButtons and the two ViaSpinners. Passing two of these in swapped positions
   * still compiles but binds each field to the other's view.
   */
  protected FlightSearchResultBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ViaCTAButton bFlightBookingFSR, View flightSearchResultOnwardEmpty,
      RelativeLayout flightSearchResultOnwardLayout, View flightSearchResultReturnEmpty,
      RelativeLayout flightSearchResultReturnLayout, IconTextView ivNext, IconTextView ivPrevious,
      LinearLayout llAllFlights, LinearLayout llRT, LinearLayout llbFlightBookingFSR,
      ListView lvFlightSearchResultOnward, ListView lvFlightSearchResultReturn,
      RelativeLayout navigateFlightsLayout, LinearLayout priceBookingLayout,
      RadioButton rbOnwardDurationSorting, RadioButton rbOnwardItineray,
      RadioButton rbOnwardPriceSorting, RadioButton rbOnwardTimeSorting,
      RadioButton rbReturnDurationSorting, RadioButton rbReturnItinerary,
      RadioButton rbReturnPriceSorting, RadioButton rbReturnTimeSorting,
      RadioGroup rgFlightSearchHeaderReturn, RadioGroup rgflightSearchHeader,
      RelativeLayout rlFlightOnward, RelativeLayout rlFlightReturn, LinearLayout rlOnwardFlight,
      HorizontalScrollView rtFareView, ViaSpinner sFilterFlightOnward, ViaSpinner sFilterFlightReturn,
      RadioGroup topflightradiogroup, ViaTextViewBold tvItinerayTotalPrice,
      ViaTextViewRegular tvItinerayTotalPriceActual, ViaTextViewRegular tvNoFlteredFlight,
      ViaTextViewRegular tvNoResult, View viewOnwardAndReturnFlights) {
    // The base class receives the local field count, which is the number of observable fields it
    // tracks for this binding.
    super(_bindingComponent, _root, _localFieldCount);
    this.bFlightBookingFSR = bFlightBookingFSR;
    this.flightSearchResultOnwardEmpty = flightSearchResultOnwardEmpty;
    this.flightSearchResultOnwardLayout = flightSearchResultOnwardLayout;
    this.flightSearchResultReturnEmpty = flightSearchResultReturnEmpty;
    this.flightSearchResultReturnLayout = flightSearchResultReturnLayout;
    this.ivNext = ivNext;
    this.ivPrevious = ivPrevious;
    this.llAllFlights = llAllFlights;
    this.llRT = llRT;
    this.llbFlightBookingFSR = llbFlightBookingFSR;
    this.lvFlightSearchResultOnward = lvFlightSearchResultOnward;
    this.lvFlightSearchResultReturn = lvFlightSearchResultReturn;
    this.navigateFlightsLayout = navigateFlightsLayout;
    this.priceBookingLayout = priceBookingLayout;
    this.rbOnwardDurationSorting = rbOnwardDurationSorting;
    this.rbOnwardItineray = rbOnwardItineray;
    this.rbOnwardPriceSorting = rbOnwardPriceSorting;
    this.rbOnwardTimeSorting = rbOnwardTimeSorting;
    this.rbReturnDurationSorting = rbReturnDurationSorting;
    this.rbReturnItinerary = rbReturnItinerary;
    this.rbReturnPriceSorting = rbReturnPriceSorting;
    this.rbReturnTimeSorting = rbReturnTimeSorting;
    this.rgFlightSearchHeaderReturn = rgFlightSearchHeaderReturn;
    this.rgflightSearchHeader = rgflightSearchHeader;
    this.rlFlightOnward = rlFlightOnward;
    this.rlFlightReturn = rlFlightReturn;
    this.rlOnwardFlight = rlOnwardFlight;
    this.rtFareView = rtFareView;
    this.sFilterFlightOnward = sFilterFlightOnward;
    this.sFilterFlightReturn = sFilterFlightReturn;
    this.topflightradiogroup = topflightradiogroup;
    this.tvItinerayTotalPrice = tvItinerayTotalPrice;
    this.tvItinerayTotalPriceActual = tvItinerayTotalPriceActual;
    this.tvNoFlteredFlight = tvNoFlteredFlight;
    this.tvNoResult = tvNoResult;
    this.viewOnwardAndReturnFlights = viewOnwardAndReturnFlights;
  }

  @NonNull
  public static FlightSearchResultBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Delegates with the default component, so the result matches the deprecated four-argument
    // form called with DataBindingUtil.getDefaultComponent().
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @deprecated use {@link #inflate(LayoutInflater, ViewGroup, boolean)}
   */
  @NonNull
  @Deprecated
  public static FlightSearchResultBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflates R.layout.flight_search_result under root. With attachToRoot false, root only lends
    // layout parameters and the new tree is not added to it.
    return ViewDataBinding.<FlightSearchResultBinding>inflateInternal(inflater, R.layout.flight_search_result, root, attachToRoot, component);
  }

  @NonNull
  public static FlightSearchResultBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the tree is built detached and its root gets no layout parameters
    // from a parent.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FlightSearchResultBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Same as the parent-taking overload called with root null and attachToRoot false.
    return ViewDataBinding.<FlightSearchResultBinding>inflateInternal(inflater, R.layout.flight_search_result, null, false, component);
  }

  public static FlightSearchResultBinding bind(@NonNull View view) {
    // Uses the default component. The view must be the root of a tree inflated from
    // flight_search_result, because the lookup below names that layout.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @deprecated use {@link #bind(View)}
   */
  @Deprecated
  public static FlightSearchResultBinding bind(@NonNull View view, @Nullable Object component) {
    // Hands the layout id to ViewDataBinding.bind so the matching binding class is built for the
    // view, then narrows the result to this type.
    return (FlightSearchResultBinding)bind(component, view, R.layout.flight_search_result);
  }
}
