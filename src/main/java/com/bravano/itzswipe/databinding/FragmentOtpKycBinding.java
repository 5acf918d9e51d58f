/*
 * Declares the typed view fields for the OTP layout and the static entry points that create a
 * binding for it. Each inflate overload without a component argument forwards to its deprecated
 * twin with DataBindingUtil.getDefaultComponent(), and those inflate R.layout.fragment_otp_kyc
 * through ViewDataBinding.inflateInternal; bind does the same for a view that is already inflated.
 */
package com.bravano.itzswipe.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.bravano.itzswipe.R;
import com.google.android.material.textfield.TextInputLayout;

public abstract class FragmentOtpKycBinding extends ViewDataBinding {
  @NonNull
  public final Button btOtpCancel;

  @NonNull
  public final Button btOtpSubmit;

  @NonNull
  public final EditText etOtp;

  @NonNull
  public final LinearLayout llAadharDone;

  @NonNull
  public final LinearLayout llOtpAadhar;

  @NonNull
  public final TextInputLayout tilOtp;

  @NonNull
  public final TextView tvResend;

  @NonNull
  public final TextView tvVerifyAadhar;

  /**
   * Only a subclass can build this, and it must pass the views in exactly this order: two Buttons
   * and two LinearLayouts share types, so a swap would compile yet wire the wrong views.
   */
  protected FragmentOtpKycBinding(Object _bindingComponent, View _root, int _localFieldCount,
      Button btOtpCancel, Button btOtpSubmit, EditText etOtp, LinearLayout llAadharDone,
      LinearLayout llOtpAadhar, TextInputLayout tilOtp, TextView tvResend, TextView tvVerifyAadhar) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btOtpCancel = btOtpCancel;
    this.btOtpSubmit = btOtpSubmit;
    this.etOtp = etOtp;
    this.llAadharDone = llAadharDone;
    this.llOtpAadhar = llOtpAadhar;
    this.tilOtp = tilOtp;
    this.tvResend = tvResend;
    this.tvVerifyAadhar = tvVerifyAadhar;
 }

  @NonNull
  public static FragmentOtpKycBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentOtpKycBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentOtpKycBinding>inflateInternal(inflater, R.layout.fragment_otp_kyc, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentOtpKycBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentOtpKycBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Passes a null parent and attachToRoot false, so the returned root view is not attached to
    // any ViewGroup.
    return ViewDataBinding.<FragmentOtpKycBinding>inflateInternal(inflater, R.layout.fragment_otp_kyc, null, false, component);
  }

  public static FragmentOtpKycBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentOtpKycBinding bind(@NonNull View view, @Nullable Object component) {
    // The layout id passed here tells ViewDataBinding which binding to produce, so the view must
    // come from R.layout.fragment_otp_kyc for the cast to hold.
    return (FragmentOtpKycBinding)bind(component, view, R.layout.fragment_otp_kyc);
  }
}
