/*
 * Gives typed access to the eleven views of the emi_installments_details layout: one button, eight
 * regular text views and two bold text views. The static inflate and bind methods pass that layout
 * id to the data binding library and cast what it returns. The protected constructor receives each
 * found view and keeps it in a public final field for direct use.
 */
package app.via.library.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import app.via.library.R;
import app.zenvivel.views.ViaButton;
import app.zenvivel.views.ViaTextViewBold;
import app.zenvivel.views.ViaTextViewRegular;

public abstract class EmiInstallmentsDetailsBinding extends ViewDataBinding {
  /**
   * Like every field below, this is final, assigned once by the constructor and declared non-null.
   */
  @NonNull
  public final ViaButton bEMICharges;

  @NonNull
  public final ViaTextViewRegular tvEMITenor;

  @NonNull
  public final ViaTextViewRegular tvEMITenorHeader;

  @NonNull
  public final ViaTextViewRegular tvEMIperMonth;

  @NonNull
  public final ViaTextViewRegular tvEMIperMonthHeader;

  @NonNull
  public final ViaTextViewRegular tvInterestRate;

  @NonNull
  public final ViaTextViewRegular tvInterestRateHeader;

  @NonNull
  public final ViaTextViewBold tvTotalAmountEMI;

  @NonNull
  public final ViaTextViewBold tvTotalAmountEMIHeader;

  @NonNull
  public final ViaTextViewRegular tvTotalInterest;

  @NonNull
  public final ViaTextViewRegular tvTotalInterestHeader;

  /**
   * Parameter order is the contract with the concrete binding. Eight parameters share the same
   * regular text view type, so a swapped pair would compile and silently bind the wrong views.
   */
  protected EmiInstallmentsDetailsBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ViaButton bEMICharges, ViaTextViewRegular tvEMITenor, ViaTextViewRegular tvEMITenorHeader,
      ViaTextViewRegular tvEMIperMonth, ViaTextViewRegular tvEMIperMonthHeader,
      ViaTextViewRegular tvInterestRate, ViaTextViewRegular tvInterestRateHeader,
      ViaTextViewBold tvTotalAmountEMI, ViaTextViewBold tvTotalAmountEMIHeader,
      ViaTextViewRegular tvTotalInterest, ViaTextViewRegular tvTotalInterestHeader) {
    super(_bindingComponent, _root, _localFieldCount);
    this.bEMICharges = bEMICharges;
    this.tvEMITenor = tvEMITenor;
    this.tvEMITenorHeader = tvEMITenorHeader;
    this.tvEMIperMonth = tvEMIperMonth;
    this.tvEMIperMonthHeader = tvEMIperMonthHeader;
    this.tvInterestRate = tvInterestRate;
    this.tvInterestRateHeader = tvInterestRateHeader;
    this.tvTotalAmountEMI = tvTotalAmountEMI;
    this.tvTotalAmountEMIHeader = tvTotalAmountEMIHeader;
    this.tvTotalInterest = tvTotalInterest;
    this.tvTotalInterestHeader = tvTotalInterestHeader;
  }

  /**
   * Uses the default binding component. attachToRoot decides whether the inflated root is added to
   * the parent or the parent only supplies layout parameters.
   */
  @NonNull
  public static EmiInstallmentsDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Marked deprecated. The component argument is passed unchanged to inflateInternal together with
   * this layout's id.
   */
  @NonNull
  @Deprecated
  public static EmiInstallmentsDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<EmiInstallmentsDetailsBinding>inflateInternal(inflater, R.layout.emi_installments_details, root, attachToRoot, component);
  }

  /**
   * Inflates detached with no parent, so the caller must add the root view to a container.
   */
  @NonNull
  public static EmiInstallmentsDetailsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static EmiInstallmentsDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<EmiInstallmentsDetailsBinding>inflateInternal(inflater, R.layout.emi_installments_details, null, false, component);
  }

  /**
   * The view must be the root of an already inflated emi_installments_details layout.
   */
  public static EmiInstallmentsDetailsBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static EmiInstallmentsDetailsBinding bind(@NonNull View view, @Nullable Object component) {
    return (EmiInstallmentsDetailsBinding)bind(component, view, R.layout.emi_installments_details);
  }
}
