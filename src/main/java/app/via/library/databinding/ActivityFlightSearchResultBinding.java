/*
 * Declares the typed view fields of the flight search result layout. It also provides static ways
 * to get an instance, either by inflating the layout or by binding a view that was already
 * inflated from it. Every entry point uses the same layout resource and differs only in parent,
 * attach flag and binding component. The public overloads that take no component pass
 * DataBindingUtil's default one.
 */
package app.via.library.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.HorizontalScrollView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.drawerlayout.widget.DrawerLayout;

import app.via.library.R;
import app.zenvivel.views.ViaLinearLayout;
import app.zenvivel.views.fab.FloatingActionButton;
import app.zenvivel.views.fab.FloatingActionMenu;

/**
 * Abstract, so instances come from the layout-specific subclass that inflate and bind return. The
 * fields are final and set once in the constructor.
 */
public abstract class ActivityFlightSearchResultBinding extends ViewDataBinding {
  @NonNull
  public final FloatingActionButton allRtFare;

  @NonNull
  public final DrawerLayout drawerLayout;

  @NonNull
  public final HorizontalScrollView flightTag;

  @NonNull
  public final FloatingActionMenu floatingActionMenu;

  /**
   * A nested binding for the included layout rather than a view; its own fields hold that layout's
   * views.
   */
  @NonNull
  public final FlightSearchResultBinding iSearchResult;

  @NonNull
  public final ViaLinearLayout llFlightTags;

  @NonNull
  public final ViaLinearLayout llSlidermenu;

  @NonNull
  public final ProgressBar pbLinearProgressBar;

  @NonNull
  public final LinearLayout searchResult;

  /**
   * The local field count goes straight to the base class, which reserves that many observed-field
   * slots.
   */
  protected ActivityFlightSearchResultBinding(Object _bindingComponent, View _root,
      int _localFieldCount, FloatingActionButton allRtFare, DrawerLayout drawerLayout,
      HorizontalScrollView flightTag, FloatingActionMenu floatingActionMenu,
      FlightSearchResultBinding iSearchResult, ViaLinearLayout llFlightTags,
      ViaLinearLayout llSlidermenu, ProgressBar pbLinearProgressBar, LinearLayout searchResult) {
    super(_bindingComponent, _root, _localFieldCount);
    this.allRtFare = allRtFare;
    this.drawerLayout = drawerLayout;
    this.flightTag = flightTag;
    this.floatingActionMenu = floatingActionMenu;
    this.iSearchResult = iSearchResult;
    this.llFlightTags = llFlightTags;
    this.llSlidermenu = llSlidermenu;
    this.pbLinearProgressBar = pbLinearProgressBar;
    this.searchResult = searchResult;
  }

  @NonNull
  public static ActivityFlightSearchResultBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Delegates to the deprecated overload with the default component. When attachToRoot is true,
    // the inflated root is added to root.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityFlightSearchResultBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates activity_flight_search_result and returns the binding for its root.
    // When attachToRoot is false, the parent only supplies layout parameters.
    return ViewDataBinding.<ActivityFlightSearchResultBinding>inflateInternal(inflater, R.layout.activity_flight_search_result, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityFlightSearchResultBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityFlightSearchResultBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent and no attach, so the caller must add the returned root view to a hierarchy
    // itself.
    return ViewDataBinding.<ActivityFlightSearchResultBinding>inflateInternal(inflater, R.layout.activity_flight_search_result, null, false, component);
  }

  public static ActivityFlightSearchResultBinding bind(@NonNull View view) {
    // Delegates with the default component, as the inflate overloads do.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityFlightSearchResultBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The layout id tells the base class which binding to build for the view; the cast narrows the
    // result to this type.
    return (ActivityFlightSearchResultBinding)bind(component, view, R.layout.activity_flight_search_result);
  }
}
