/*
 * Holds one typed, non-null reference to each view of the mobile recharge layout, set once in the
 * constructor and never changed. The static inflate methods create the view tree for
 * R.layout.mobile_recharge_frag and return its binding, and the bind methods return the binding
 * for a view tree that already exists. The two-argument bind and the three-argument inflate use
 * the default binding component and call on to the deprecated overloads that take an explicit
 * component. A subclass supplies the actual views to the protected constructor.
 */
package com.bravano.itzswipe.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.bravano.itzswipe.MaterialSpinner;
import com.bravano.itzswipe.R;
import com.bravano.itzswipe.ScrollListView;
import com.google.android.material.textfield.TextInputLayout;

/**
 * Kept abstract so the binding for this layout is made through the static methods below, which
 * hand back the concrete subclass.
 */
public abstract class MobileRechargeFragBinding extends ViewDataBinding {
  @NonNull
  public final LinearLayout bottomSubmitBtnLayout;

  @NonNull
  public final Button btnRecharge;

  @NonNull
  public final LinearLayout datacardLayoutId;

  @NonNull
  public final EditText edtAmountMobrecharge;

  @NonNull
  public final EditText edtMobileNoMobrecharge;

  @NonNull
  public final EditText edtTransactionPINNoMobrecharge;

  /**
   * Declared as a TextInputLayout rather than an EditText, so the text itself is read from
   * edtTransactionPINNoMobrecharge.
   */
  @NonNull
  public final TextInputLayout edtTransactionPINNoMobrechargeHint;

  @NonNull
  public final TextView getWalletBalance;

  /**
   * The project's own MaterialSpinner type, separate from the android Spinner used for
   * spinnerStatesMobrecharge.
   */
  @NonNull
  public final MaterialSpinner getWalletId;

  @NonNull
  public final ImageView imgdroparray;

  @NonNull
  public final TextInputLayout inputLayoutAmount;

  @NonNull
  public final TextInputLayout inputLayoutMobileNo;

  @NonNull
  public final TextInputLayout inputLayoutOperator;

  @NonNull
  public final RelativeLayout linearAmount;

  @NonNull
  public final LinearLayout mobileRechargeMainLayout;

  @NonNull
  public final ScrollListView mobileRechargeTransListview;

  @NonNull
  public final RelativeLayout parentMobile;

  @NonNull
  public final LinearLayout postpaidLayoutId;

  @NonNull
  public final LinearLayout prepaidLayoutId;

  @NonNull
  public final RadioButton rbDataCardRecharge;

  @NonNull
  public final RadioButton rbPostPaidRecharge;

  @NonNull
  public final RadioButton rbPrepaidRecharge;

  @NonNull
  public final RelativeLayout relativeRadioRecharge;

  @NonNull
  public final RadioGroup rgRecharge;

  @NonNull
  public final ScrollView scrollViewRechargeMob;

  @NonNull
  public final LinearLayout scrollayout;

  @NonNull
  public final Spinner spinnerStatesMobrecharge;

  /**
   * Declared as an EditText, so the operator value is a text field rather than a label.
   */
  @NonNull
  public final EditText txtoperatorMobile;

  /**
   * Parameters follow the fields' alphabetical order, and the subclass must pass views in that
   * same order because all of them share only a few types.
   */
  protected MobileRechargeFragBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LinearLayout bottomSubmitBtnLayout, Button btnRecharge, LinearLayout datacardLayoutId,
      EditText edtAmountMobrecharge, EditText edtMobileNoMobrecharge,
      EditText edtTransactionPINNoMobrecharge,
      TextInputLayout edtTransactionPINNoMobrechargeHint, TextView getWalletBalance,
      MaterialSpinner getWalletId, ImageView imgdroparray, TextInputLayout inputLayoutAmount,
      TextInputLayout inputLayoutMobileNo, TextInputLayout inputLayoutOperator,
      RelativeLayout linearAmount, LinearLayout mobileRechargeMainLayout,
      ScrollListView mobileRechargeTransListview, RelativeLayout parentMobile,
      LinearLayout postpaidLayoutId, LinearLayout prepaidLayoutId,
      RadioButton rbDataCardRecharge, RadioButton rbPostPaidRecharge,
      RadioButton rbPrepaidRecharge, RelativeLayout relativeRadioRecharge, RadioGroup rgRecharge,
      ScrollView scrollViewRechargeMob, LinearLayout scrollayout,
      Spinner spinnerStatesMobrecharge, EditText txtoperatorMobile) {
    // The local field count is passed on to the base class, which uses it to size its tracking of
    // observed fields.
    super(_bindingComponent, _root, _localFieldCount);
    this.bottomSubmitBtnLayout = bottomSubmitBtnLayout;
    this.btnRecharge = btnRecharge;
    this.datacardLayoutId = datacardLayoutId;
    this.edtAmountMobrecharge = edtAmountMobrecharge;
    this.edtMobileNoMobrecharge = edtMobileNoMobrecharge;
    this.edtTransactionPINNoMobrecharge = edtTransactionPINNoMobrecharge;
    this.edtTransactionPINNoMobrechargeHint = edtTransactionPINNoMobrechargeHint;
    this.getWalletBalance = getWalletBalance;
    this.getWalletId = getWalletId;
    this.imgdroparray = imgdroparray;
    this.inputLayoutAmount = inputLayoutAmount;
    this.inputLayoutMobileNo = inputLayoutMobileNo;
    this.inputLayoutOperator = inputLayoutOperator;
    this.linearAmount = linearAmount;
    this.mobileRechargeMainLayout = mobileRechargeMainLayout;
    this.mobileRechargeTransListview = mobileRechargeTransListview;
    this.parentMobile = parentMobile;
    this.postpaidLayoutId = postpaidLayoutId;
    this.prepaidLayoutId = prepaidLayoutId;
    this.rbDataCardRecharge = rbDataCardRecharge;
    this.rbPostPaidRecharge = rbPostPaidRecharge;
    this.rbPrepaidRecharge = rbPrepaidRecharge;
    this.relativeRadioRecharge = relativeRadioRecharge;
    this.rgRecharge = rgRecharge;
    this.scrollViewRechargeMob = scrollViewRechargeMob;
    this.scrollayout = scrollayout;
    this.spinnerStatesMobrecharge = spinnerStatesMobrecharge;
    this.txtoperatorMobile = txtoperatorMobile;
  }

  @NonNull
  public static MobileRechargeFragBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the application-wide default component; root may be null, and then attachToRoot has no
    // parent to attach to.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static MobileRechargeFragBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates this layout id and returns the matching binding typed by the
    // generic argument; the component parameter is Object, so any value is accepted here.
    return ViewDataBinding.<MobileRechargeFragBinding>inflateInternal(inflater, R.layout.mobile_recharge_frag, root, attachToRoot, component);
  }

  @NonNull
  public static MobileRechargeFragBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so the new root is not attached to anything.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static MobileRechargeFragBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Passing a null parent and false means the caller must add the returned root to a view group
    // itself.
    return ViewDataBinding.<MobileRechargeFragBinding>inflateInternal(inflater, R.layout.mobile_recharge_frag, null, false, component);
  }

  public static MobileRechargeFragBinding bind(@NonNull View view) {
    // The view is expected to be the root of a view tree made from this layout.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static MobileRechargeFragBinding bind(@NonNull View view, @Nullable Object component) {
    // The base class bind looks up or builds the binding for this layout id, and the cast relies
    // on that id matching this class.
    return (MobileRechargeFragBinding)bind(component, view, R.layout.mobile_recharge_frag);
  }
}
