/*
 * Gives typed access to eleven views of the emi_option layout: a card view, two spinners, an image
 * view, five edit texts of three types and two linear layouts. The static inflate and bind methods
 * hand the layout id to the data binding library and cast what comes back. The protected
 * constructor keeps each view in a public final field.
 */
package app.via.library.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.Spinner;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.cardview.widget.CardView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import app.via.library.R;
import app.zenvivel.views.AlphabetOnlyEditText;
import app.zenvivel.views.ViaEditText;
import app.zenvivel.views.ViaLinearLayout;

public abstract class EmiOptionBinding extends ViewDataBinding {
  /**
   * Each field here is final, set once by the constructor and declared non-null.
   */
  @NonNull
  public final CardView cvEMISelectBank;

  @NonNull
  public final Spinner emiBankSpinner;

  @NonNull
  public final AppCompatImageView emiIcCardLogo;

  @NonNull
  public final Spinner emiSubOptionsSpinner;

  @NonNull
  public final ViaEditText etEMICVV;

  @NonNull
  public final ViaEditText etEMICardNo;

  @NonNull
  public final EditText etEMIExpiryMonth;

  @NonNull
  public final EditText etEMIExpiryYear;

  @NonNull
  public final AlphabetOnlyEditText etEMINameOfCardHoler;

  @NonNull
  public final ViaLinearLayout llCVV;

  @NonNull
  public final ViaLinearLayout llCardLayout;

  /**
   * Parameter order must match what the concrete binding passes. Pairs of the same type, such as
   * the two spinners or the two plain edit texts, would compile if swapped and bind the wrong
   * views.
   */
  protected EmiOptionBinding(Object _bindingComponent, View _root, int _localFieldCount,
      CardView cvEMISelectBank, Spinner emiBankSpinner, AppCompatImageView emiIcCardLogo,
      Spinner emiSubOptionsSpinner, ViaEditText etEMICVV, ViaEditText etEMICardNo,
      EditText etEMIExpiryMonth, EditText etEMIExpiryYear,
      AlphabetOnlyEditText etEMINameOfCardHoler, ViaLinearLayout llCVV,
      ViaLinearLayout llCardLayout) {
    super(_bindingComponent, _root, _localFieldCount);
    this.cvEMISelectBank = cvEMISelectBank;
    this.emiBankSpinner = emiBankSpinner;
    this.emiIcCardLogo = emiIcCardLogo;
    this.emiSubOptionsSpinner = emiSubOptionsSpinner;
    this.etEMICVV = etEMICVV;
    this.etEMICardNo = etEMICardNo;
    this.etEMIExpiryMonth = etEMIExpiryMonth;
    this.etEMIExpiryYear = etEMIExpiryYear;
    this.etEMINameOfCardHoler = etEMINameOfCardHoler;
    this.llCVV = llCVV;
    this.llCardLayout = llCardLayout;
  }

  /**
   * Uses the default component. With attachToRoot false, the parent only lends layout parameters
   * and the caller adds the view.
   */
  @NonNull
  public static EmiOptionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static EmiOptionBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<EmiOptionBinding>inflateInternal(inflater, R.layout.emi_option, root, attachToRoot, component);
  }

  /**
   * Inflates with no parent and without attaching, so the root gets no container layout
   * parameters.
   */
  @NonNull
  public static EmiOptionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static EmiOptionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<EmiOptionBinding>inflateInternal(inflater, R.layout.emi_option, null, false, component);
  }

  public static EmiOptionBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Marked deprecated. Passes the component and this layout's id to the base bind and casts the
   * result, so the view must be this layout's root.
   */
  @Deprecated
  public static EmiOptionBinding bind(@NonNull View view, @Nullable Object component) {
    return (EmiOptionBinding)bind(component, view, R.layout.emi_option);
  }
}
