/*
 * Exposes the views of the activity_bus_search_result layout as typed public fields and provides
 * static inflate and bind entry points that create a binding for that layout. Every overload ends
 * in ViewDataBinding.inflateInternal or ViewDataBinding.bind with
 * R.layout.activity_bus_search_result, and the shorter forms only add
 * DataBindingUtil.getDefaultComponent(). ActivityBusSearchResultBindingImpl hands each view to the
 * protected constructor, which stores it once, so callers read these fields instead of searching
 * the view tree.
 */
package app.via.library.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.HorizontalScrollView;
import android.widget.ProgressBar;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.drawerlayout.widget.DrawerLayout;

import app.via.library.R;
import app.zenvivel.views.IconTextView;
import app.zenvivel.views.ViaLinearLayout;
import app.zenvivel.views.ViaListView;
import app.zenvivel.views.ViaTextViewRegular;

public abstract class ActivityBusSearchResultBinding extends ViewDataBinding {
  /**
   * Unlike the other fields this holds the binding of an included layout, not a View, so the
   * popup's views are reached through its own fields.
   */
  @NonNull
  public final BusPopupLayoutBinding busPopupLayout;

  @NonNull
  public final HorizontalScrollView busTag;

  @NonNull
  public final DrawerLayout drawerLayout;

  @NonNull
  public final RelativeLayout headerLayout;

  /**
   * The toolbar is held only as a plain View, so anything beyond View methods needs a cast or a
   * lookup inside it.
   */
  @NonNull
  public final View iToolBar;

  @NonNull
  public final IconTextView ivNext;

  @NonNull
  public final IconTextView ivPrevious;

  @NonNull
  public final ViaLinearLayout llBusTags;

  @NonNull
  public final ViaLinearLayout llSlidermenu;

  @NonNull
  public final ViaListView lvBusSearchResult;

  @NonNull
  public final ProgressBar pbLinearProgressBar;

  @NonNull
  public final RadioButton rbBusDepartureSort;

  @NonNull
  public final RadioButton rbBusDurationSort;

  @NonNull
  public final RadioButton rbBusPriceSort;

  @NonNull
  public final RadioButton rbItinerary;

  @NonNull
  public final RadioGroup rgBusSort;

  @NonNull
  public final ViaTextViewRegular tvBusSearchFilterMessage;

  @NonNull
  public final ViaTextViewRegular tvNoResult;

  /**
   * Subclasses must pass the views in this parameter order; _localFieldCount tells ViewDataBinding
   * how many observed fields, such as an included binding, it tracks.
   */
  protected ActivityBusSearchResultBinding(Object _bindingComponent, View _root, int _localFieldCount,
      BusPopupLayoutBinding busPopupLayout, HorizontalScrollView busTag, DrawerLayout drawerLayout,
      RelativeLayout headerLayout, View iToolBar, IconTextView ivNext, IconTextView ivPrevious,
      ViaLinearLayout llBusTags, ViaLinearLayout llSlidermenu, ViaListView lvBusSearchResult,
      ProgressBar pbLinearProgressBar, RadioButton rbBusDepartureSort, RadioButton rbBusDurationSort,
      RadioButton rbBusPriceSort, RadioButton rbItinerary, RadioGroup rgBusSort,
      ViaTextViewRegular tvBusSearchFilterMessage, ViaTextViewRegular tvNoResult) {
    super(_bindingComponent, _root, _localFieldCount);
    this.busPopupLayout = busPopupLayout;
    this.busTag = busTag;
    this.drawerLayout = drawerLayout;
    this.headerLayout = headerLayout;
    this.iToolBar = iToolBar;
    this.ivNext = ivNext;
    this.ivPrevious = ivPrevious;
    this.llBusTags = llBusTags;
    this.llSlidermenu = llSlidermenu;
    this.lvBusSearchResult = lvBusSearchResult;
    this.pbLinearProgressBar = pbLinearProgressBar;
    this.rbBusDepartureSort = rbBusDepartureSort;
    this.rbBusDurationSort = rbBusDurationSort;
    this.rbBusPriceSort = rbBusPriceSort;
    this.rbItinerary = rbItinerary;
    this.rgBusSort = rgBusSort;
    this.tvBusSearchFilterMessage = tvBusSearchFilterMessage;
    this.tvNoResult = tvNoResult;
  }

  /**
   * Root supplies layout params for the inflated root, and when attachToRoot is true the tree is
   * also added to root; the default component is null unless DataBindingUtil.setDefaultComponent
   * was called.
   */
  @NonNull
  public static ActivityBusSearchResultBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Reached from the three-argument overload; the component is passed through untyped to
   * inflateInternal.
   */
  @Deprecated
  @NonNull
  public static ActivityBusSearchResultBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityBusSearchResultBinding>inflateInternal(inflater, R.layout.activity_bus_search_result, root, attachToRoot, component);
  }

  /**
   * Inflates with no parent, so LayoutInflater cannot build layout params for the root view and
   * its layout_ attributes take no effect until it is added somewhere.
   */
  @NonNull
  public static ActivityBusSearchResultBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Passes a null root and false, so nothing is attached.
   */
  @Deprecated
  @NonNull
  public static ActivityBusSearchResultBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ActivityBusSearchResultBinding>inflateInternal(inflater, R.layout.activity_bus_search_result, null, false, component);
  }

  /**
   * The view is expected to be the root of an inflated activity_bus_search_result layout, because
   * the binding is looked up by that layout id.
   */
  @NonNull
  public static ActivityBusSearchResultBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * The cast relies on the binding created for that layout id being of this type.
   */
  @Deprecated
  @NonNull
  public static ActivityBusSearchResultBinding bind(@NonNull View view, @Nullable Object component) {
    return (ActivityBusSearchResultBinding)bind(component, view, R.layout.activity_bus_search_result);
  }
}
