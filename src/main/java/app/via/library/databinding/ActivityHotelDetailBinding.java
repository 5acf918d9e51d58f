/*
 * Declares the typed view fields of the hotel detail layout: the app bar, collapsing toolbar and
 * toolbar, image strip, map, amenities, reviews, check-in and check-out dates, room list and
 * booking button. It also provides static methods that inflate that layout or bind an existing
 * view to it. All fields are final and set only by the protected constructor, so a binding's view
 * references never change once it is built. The inflate overloads without a component and the
 * single-argument bind supply DataBindingUtil's default component. They then delegate to the
 * overloads marked deprecated, which all use the activity_hotel_detail layout.
 */
package app.via.library.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.HorizontalScrollView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import app.via.library.R;
import app.zenvivel.SquareImageView;
import app.zenvivel.views.IconTextView;
import app.zenvivel.views.ViaCTAButton;
import app.zenvivel.views.ViaImageView;
import app.zenvivel.views.ViaLinearLayout;
import app.zenvivel.views.ViaTextViewBold;
import app.zenvivel.views.ViaTextViewLight;
import app.zenvivel.views.ViaTextViewRegular;
import app.zenvivel.views.progressbar.ViaDotsProgressBar;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.CollapsingToolbarLayout;

/**
 * Abstract; callers obtain an instance only through the static inflate and bind methods below.
 */
public abstract class ActivityHotelDetailBinding extends ViewDataBinding {
  @NonNull
  public final AppBarLayout appbar;

  @NonNull
  public final ViaCTAButton bBookHotel;

  /**
   * A plain View rather than a layout or text view, so only view-level properties such as
   * visibility apply to it.
   */
  @NonNull
  public final View bookedDateDivider;

  @NonNull
  public final CollapsingToolbarLayout collapsingToolbar;

  @NonNull
  public final HorizontalScrollView hsHotelImages;

  @NonNull
  public final ViaImageView ivDealImage;

  @NonNull
  public final ViaImageView ivHotelImage;

  @NonNull
  public final SquareImageView ivHotelMainImage;

  /**
   * Despite its name, this field is a ViaTextViewRegular, so it is handled as a text view rather
   * than an image view.
   */
  @NonNull
  public final ViaTextViewRegular ivMap;

  /**
   * An IconTextView, the same type the flight confirmation binding uses for its route destination
   * text.
   */
  @NonNull
  public final IconTextView ivSelect;

  @NonNull
  public final ViaLinearLayout llCheckInCheckOutTime;

  @NonNull
  public final ViaLinearLayout llHotelAmenities;

  @NonNull
  public final LinearLayout llHotelImages;

  @NonNull
  public final ViaLinearLayout llHotelLessAmenities;

  @NonNull
  public final ViaLinearLayout llHotelProgress;

  @NonNull
  public final ViaLinearLayout llHotelReview;

  @NonNull
  public final ViaLinearLayout llLastBookedDate;

  @NonNull
  public final ViaLinearLayout llMap;

  /**
   * A plain LinearLayout, unlike the ViaLinearLayout held by llMap, so the two fields expose
   * different types.
   */
  @NonNull
  public final LinearLayout llMapFragment;

  @NonNull
  public final ViaLinearLayout llSeeAboutHotel;

  @NonNull
  public final CoordinatorLayout mainContent;

  @NonNull
  public final NestedScrollView nsvHotelDetail;

  /**
   * A ViaDotsProgressBar, the same type the flight confirmation binding uses for its progress
   * indicator.
   */
  @NonNull
  public final ViaDotsProgressBar progress;

  @NonNull
  public final ViaLinearLayout roomsLayout;

  @NonNull
  public final ViaLinearLayout starRatingLayout;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final ViaTextViewRegular tvCheckIn;

  @NonNull
  public final ViaTextViewRegular tvCheckOut;

  @NonNull
  public final ViaTextViewLight tvCurrentViews;

  @NonNull
  public final ViaTextViewBold tvDealText;

  @NonNull
  public final ViaTextViewBold tvHotelAboutHotel;

  @NonNull
  public final ViaTextViewRegular tvHotelAddress;

  @NonNull
  public final ViaTextViewBold tvHotelAmeneties;

  @NonNull
  public final ViaTextViewRegular tvHotelDescription;

  @NonNull
  public final ViaTextViewRegular tvHotelNoRooms;

  @NonNull
  public final ViaTextViewBold tvHotelTripAdviserReviews;

  @NonNull
  public final ViaTextViewLight tvLastBookedDate;

  @NonNull
  public final ViaTextViewBold tvLocation;

  @NonNull
  public final ViaTextViewLight tvNoNights;

  @NonNull
  public final ViaTextViewBold tvRoomFare;

  @NonNull
  public final ViaTextViewLight tvSeeHotelAmeneties;

  @NonNull
  public final ViaTextViewLight tvSeeMoreAboutHotel;

  @NonNull
  public final ViaTextViewBold tvStartRoomFare;

  /**
   * Parameters arrive in alphabetical field order and are assigned in that same order. A caller
   * that swaps two neighbours of the same type, such as tvCheckIn and tvCheckOut, still compiles,
   * and the fields end up holding the wrong views.
   */
  protected ActivityHotelDetailBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppBarLayout appbar, ViaCTAButton bBookHotel, View bookedDateDivider,
      CollapsingToolbarLayout collapsingToolbar, HorizontalScrollView hsHotelImages,
      ViaImageView ivDealImage, ViaImageView ivHotelImage, SquareImageView ivHotelMainImage,
      ViaTextViewRegular ivMap, IconTextView ivSelect, ViaLinearLayout llCheckInCheckOutTime,
      ViaLinearLayout llHotelAmenities, LinearLayout llHotelImages,
      ViaLinearLayout llHotelLessAmenities, ViaLinearLayout llHotelProgress,
      ViaLinearLayout llHotelReview, ViaLinearLayout llLastBookedDate, ViaLinearLayout llMap,
      LinearLayout llMapFragment, ViaLinearLayout llSeeAboutHotel, CoordinatorLayout mainContent,
      NestedScrollView nsvHotelDetail, ViaDotsProgressBar progress, ViaLinearLayout roomsLayout,
      ViaLinearLayout starRatingLayout, Toolbar toolbar, ViaTextViewRegular tvCheckIn,
      ViaTextViewRegular tvCheckOut, ViaTextViewLight tvCurrentViews, ViaTextViewBold tvDealText,
      ViaTextViewBold tvHotelAboutHotel, ViaTextViewRegular tvHotelAddress,
      ViaTextViewBold tvHotelAmeneties, ViaTextViewRegular tvHotelDescription,
      ViaTextViewRegular tvHotelNoRooms, ViaTextViewBold tvHotelTripAdviserReviews,
      ViaTextViewLight tvLastBookedDate, ViaTextViewBold tvLocation, ViaTextViewLight tvNoNights,
      ViaTextViewBold tvRoomFare, ViaTextViewLight tvSeeHotelAmeneties,
      ViaTextViewLight tvSeeMoreAboutHotel, ViaTextViewBold tvStartRoomFare) {
    // Base state is set up from the component, root and local field count before any view field is
    // assigned.
    super(_bindingComponent, _root, _localFieldCount);
    this.appbar = appbar;
    this.bBookHotel = bBookHotel;
    this.bookedDateDivider = bookedDateDivider;
    this.collapsingToolbar = collapsingToolbar;
    this.hsHotelImages = hsHotelImages;
    this.ivDealImage = ivDealImage;
    this.ivHotelImage = ivHotelImage;
    this.ivHotelMainImage = ivHotelMainImage;
    this.ivMap = ivMap;
    this.ivSelect = ivSelect;
    this.llCheckInCheckOutTime = llCheckInCheckOutTime;
    this.llHotelAmenities = llHotelAmenities;
    this.llHotelImages = llHotelImages;
    this.llHotelLessAmenities = llHotelLessAmenities;
    this.llHotelProgress = llHotelProgress;
    this.llHotelReview = llHotelReview;
    this.llLastBookedDate = llLastBookedDate;
    this.llMap = llMap;
    this.llMapFragment = llMapFragment;
    this.llSeeAboutHotel = llSeeAboutHotel;
    this.mainContent = mainContent;
    this.nsvHotelDetail = nsvHotelDetail;
    this.progress = progress;
    this.roomsLayout = roomsLayout;
    this.starRatingLayout = starRatingLayout;
    this.toolbar = toolbar;
    this.tvCheckIn = tvCheckIn;
    this.tvCheckOut = tvCheckOut;
    this.tvCurrentViews = tvCurrentViews;
    this.tvDealText = tvDealText;
    this.tvHotelAboutHotel = tvHotelAboutHotel;
    this.tvHotelAddress = tvHotelAddress;
    this.tvHotelAmeneties = tvHotelAmeneties;
    this.tvHotelDescription = tvHotelDescription;
    this.tvHotelNoRooms = tvHotelNoRooms;
    this.tvHotelTripAdviserReviews = tvHotelTripAdviserReviews;
    this.tvLastBookedDate = tvLastBookedDate;
    this.tvLocation = tvLocation;
    this.tvNoNights = tvNoNights;
    this.tvRoomFare = tvRoomFare;
    this.tvSeeHotelAmeneties = tvSeeHotelAmeneties;
    this.tvSeeMoreAboutHotel = tvSeeMoreAboutHotel;
    this.tvStartRoomFare = tvStartRoomFare;
  }

  @NonNull
  public static ActivityHotelDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Delegates with the default component. When attachToRoot is true, the inflated tree is added
    // to root; when it is false, root only supplies layout parameters.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityHotelDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates activity_hotel_detail and returns the binding for its root.
    return ViewDataBinding.<ActivityHotelDetailBinding>inflateInternal(inflater, R.layout.activity_hotel_detail, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityHotelDetailBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so no parent layout parameters are applied and nothing is attached.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityHotelDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Passes null and false explicitly, so the caller must add the returned root to a view
    // hierarchy.
    return ViewDataBinding.<ActivityHotelDetailBinding>inflateInternal(inflater, R.layout.activity_hotel_detail, null, false, component);
  }

  public static ActivityHotelDetailBinding bind(@NonNull View view) {
    // For a view already inflated from activity_hotel_detail; delegates with the default
    // component.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityHotelDetailBinding bind(@NonNull View view, @Nullable Object component) {
    // The layout id selects which binding to create for the view; the cast narrows the base result
    // to this type.
    return (ActivityHotelDetailBinding)bind(component, view, R.layout.activity_hotel_detail);
  }
}
