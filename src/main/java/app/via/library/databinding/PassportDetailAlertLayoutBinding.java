/*
 * Typed handles to the five views of passport_detail_alert_layout, created either by inflating
 * that layout or by binding a view already inflated from it. Every inflate overload ends in
 * inflateInternal with the same layout id, and every bind overload ends in the base bind with that
 * id. The concrete binding produced there fills the fields through the protected constructor. The
 * overloads without a component argument pass DataBindingUtil's default component.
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
import app.zenvivel.views.IconTextView;
import app.zenvivel.views.ViaLinearLayout;

/**
 * Handles for passport_detail_alert_layout. The subclass maps llPassportDetailsHeader from
 * slot 0, so this field is the layout's root view.
 */
public abstract class PassportDetailAlertLayoutBinding extends ViewDataBinding {
  @NonNull
  public final LinearLayout llPassportDetailsHeader;

  @NonNull
  public final ViaLinearLayout llPassportLeaveBlank;

  @NonNull
  public final ViaLinearLayout llLeaveBlankLine;

  @NonNull
  public final ViaLinearLayout llLeaveBlankTraingle;

  @NonNull
  public final IconTextView tvArrow;

  /**
   * The fields are final and set only here, so the view references never change after
   * construction; _localFieldCount goes to the base class unchanged.
   */
  protected PassportDetailAlertLayoutBinding(Object _bindingComponent, View _root,
      int _localFieldCount, LinearLayout llPassportDetailsHeader,
      ViaLinearLayout llPassportLeaveBlank, ViaLinearLayout llLeaveBlankLine,
      ViaLinearLayout llLeaveBlankTraingle, IconTextView tvArrow) {
    super(_bindingComponent, _root, _localFieldCount);
    this.llPassportDetailsHeader = llPassportDetailsHeader;
    this.llPassportLeaveBlank = llPassportLeaveBlank;
    this.llLeaveBlankLine = llLeaveBlankLine;
    this.llLeaveBlankTraingle = llLeaveBlankTraingle;
    this.tvArrow = tvArrow;
  }

  @NonNull
  public static PassportDetailAlertLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Delegates with the default component; with attachToRoot false the returned root is not added
    // to root, which then only supplies layout parameters.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @deprecated use {@link #inflate(LayoutInflater, ViewGroup, boolean)}
   */
  @NonNull
  @Deprecated
  public static PassportDetailAlertLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // attachToRoot is passed through as given, so when it is true and root is non-null the
    // inflated layout is added to root.
    return ViewDataBinding.<PassportDetailAlertLayoutBinding>inflateInternal(inflater, R.layout.passport_detail_alert_layout, root, attachToRoot, component);
  }

  @NonNull
  public static PassportDetailAlertLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static PassportDetailAlertLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent is passed and nothing is attached, so the caller must add the returned root view
    // itself.
    return ViewDataBinding.<PassportDetailAlertLayoutBinding>inflateInternal(inflater, R.layout.passport_detail_alert_layout, null, false, component);
  }

  /**
   * The view must be the root of passport_detail_alert_layout, because the cast depends on
   * that fixed layout id.
   */
  public static PassportDetailAlertLayoutBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @deprecated use {@link #bind(View)}
   */
  @Deprecated
  public static PassportDetailAlertLayoutBinding bind(@NonNull View view,
      @Nullable Object component) {
    return (PassportDetailAlertLayoutBinding)bind(component, view, R.layout.passport_detail_alert_layout);
  }
}
