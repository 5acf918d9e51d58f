/*
 * Typed handle for single_passenger_details_layout, a passenger entry form. It holds name fields
 * with a title spinner, date-of-birth, senior-citizen and employee id inputs, and passport number
 * and dates with a nationality spinner, plus a frequent-flyer section. Besides plain views it
 * holds two nested bindings, for the passport and frequent-flyer alert layouts, so callers reach
 * those views through the nested objects. Fields are final and set once by the constructor. The
 * static inflate and bind overloads route to inflateInternal or bind with this layout id, the
 * shorter forms supplying DataBindingUtil's default component.
 */
package app.via.library.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.Spinner;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import app.via.library.R;
import app.zenvivel.common.edittext.PassportEditText;
import app.zenvivel.common.edittext.autocompletename.NameEditTextAutoComplete;
import app.zenvivel.views.ViaEditText;
import app.zenvivel.views.ViaLinearLayout;
import app.zenvivel.views.ViaTextViewRegular;

public abstract class SinglePassengerDetailsLayoutBinding extends ViewDataBinding {
  @NonNull
  public final ViaEditText etDOB;

  @NonNull
  public final ViaEditText etEmpId;

  @NonNull
  public final NameEditTextAutoComplete etFirstName;

  @NonNull
  public final NameEditTextAutoComplete etLastName;

  /**
   * Uses PassportEditText rather than ViaEditText, unlike the two passport date fields.
   */
  @NonNull
  public final PassportEditText etPassport;

  @NonNull
  public final ViaEditText etPassportDate;

  @NonNull
  public final ViaEditText etPassportIssueDate;

  @NonNull
  public final ViaEditText etSeniorCitizenDocId;

  @NonNull
  public final LinearLayout frequentFlyerLayout;

  /**
   * Binding of an included layout, not a view; its views are reached through it, and the subclass
   * forwards invalidation, pending checks and lifecycle owner to it.
   */
  @NonNull
  public final FrequentFlyerNumberAlertLayoutBinding frequentFlyerNumberAlertLayout;

  @NonNull
  public final ViaLinearLayout llEmpId;

  @NonNull
  public final ViaLinearLayout llFrequentFlyerContent;

  @NonNull
  public final ViaLinearLayout llPassportDetailsContent;

  /**
   * Also a nested binding for an included layout, held as local field 0 by the subclass, while the
   * frequent-flyer one is field 1.
   */
  @NonNull
  public final PassportDetailAlertLayoutBinding passportDetailAlertLayout;

  @NonNull
  public final LinearLayout passportLayout;

  @NonNull
  public final LinearLayout paxnamelayout;

  /**
   * This is the ViaLinearLayout, distinct from the etSeniorCitizenDocId edit text with a similar
   * name.
   */
  @NonNull
  public final ViaLinearLayout seniorCitizenDocId;

  /**
   * The layout's root view.
   */
  @NonNull
  public final LinearLayout singlePassengerDetailsLayout;

  @NonNull
  public final Spinner spinnerNationality;

  @NonNull
  public final Spinner titleFilter;

  @NonNull
  public final ViaTextViewRegular tvSavedPassenger;

  /**
   * Views must be passed in exactly this order; several neighbours share a type (etPassportDate
   * and etPassportIssueDate are both ViaEditText), so swapping them still compiles but points each
   * field at the other view.
   */
  protected SinglePassengerDetailsLayoutBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ViaEditText etDOB, ViaEditText etEmpId,
      NameEditTextAutoComplete etFirstName, NameEditTextAutoComplete etLastName,
      PassportEditText etPassport, ViaEditText etPassportDate, ViaEditText etPassportIssueDate,
      ViaEditText etSeniorCitizenDocId, LinearLayout frequentFlyerLayout,
      FrequentFlyerNumberAlertLayoutBinding frequentFlyerNumberAlertLayout, ViaLinearLayout llEmpId,
      ViaLinearLayout llFrequentFlyerContent, ViaLinearLayout llPassportDetailsContent,
      PassportDetailAlertLayoutBinding passportDetailAlertLayout, LinearLayout passportLayout,
      LinearLayout paxnamelayout, ViaLinearLayout seniorCitizenDocId,
      LinearLayout singlePassengerDetailsLayout, Spinner spinnerNationality, Spinner titleFilter,
      ViaTextViewRegular tvSavedPassenger) {
    super(_bindingComponent, _root, _localFieldCount);
    this.etDOB = etDOB;
    this.etEmpId = etEmpId;
    this.etFirstName = etFirstName;
    this.etLastName = etLastName;
    this.etPassport = etPassport;
    this.etPassportDate = etPassportDate;
    this.etPassportIssueDate = etPassportIssueDate;
    this.etSeniorCitizenDocId = etSeniorCitizenDocId;
    this.frequentFlyerLayout = frequentFlyerLayout;
    this.frequentFlyerNumberAlertLayout = frequentFlyerNumberAlertLayout;
    this.llEmpId = llEmpId;
    this.llFrequentFlyerContent = llFrequentFlyerContent;
    this.llPassportDetailsContent = llPassportDetailsContent;
    this.passportDetailAlertLayout = passportDetailAlertLayout;
    this.passportLayout = passportLayout;
    this.paxnamelayout = paxnamelayout;
    this.seniorCitizenDocId = seniorCitizenDocId;
    this.singlePassengerDetailsLayout = singlePassengerDetailsLayout;
    this.spinnerNationality = spinnerNationality;
    this.titleFilter = titleFilter;
    this.tvSavedPassenger = tvSavedPassenger;
  }

  @NonNull
  public static SinglePassengerDetailsLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Delegates with the default component; when attachToRoot is false, root only supplies layout
    // params.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @Deprecated Use DataBindingUtil.inflate(inflater, R.layout.single_passenger_details_layout, root, attachToRoot, component)
   */
  @NonNull
  @Deprecated
  public static SinglePassengerDetailsLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // All inflation paths end here with single_passenger_details_layout, returning the subclass
    // the library maps to that id.
    return ViewDataBinding.<SinglePassengerDetailsLayoutBinding>inflateInternal(inflater, R.layout.single_passenger_details_layout, root, attachToRoot, component);
  }

  @NonNull
  public static SinglePassengerDetailsLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // The parentless form, using the default component.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @Deprecated Use DataBindingUtil.inflate(inflater, R.layout.single_passenger_details_layout, null, false, component)
   */
  @NonNull
  @Deprecated
  public static SinglePassengerDetailsLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null parent and false return the form unattached, with no parent layout params.
    return ViewDataBinding.<SinglePassengerDetailsLayoutBinding>inflateInternal(inflater, R.layout.single_passenger_details_layout, null, false, component);
  }

  public static SinglePassengerDetailsLayoutBinding bind(@NonNull View view) {
    // Wraps a view already inflated from this layout, using the default component.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @Deprecated Use DataBindingUtil.bind(view, component)
   */
  @Deprecated
  public static SinglePassengerDetailsLayoutBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The result is cast to this type, so the view should come from
    // single_passenger_details_layout.
    return (SinglePassengerDetailsLayoutBinding)bind(component, view, R.layout.single_passenger_details_layout);
  }
}
