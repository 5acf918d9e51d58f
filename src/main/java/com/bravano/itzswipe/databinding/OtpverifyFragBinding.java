/*
 * Holds typed references to the OTP verification layout's views, plus the binding of its included
 * header, and gives static inflate and bind methods for R.layout.otpverify_frag that return that
 * binding.
 */
package com.bravano.itzswipe.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.bravano.itzswipe.R;

public abstract class OtpverifyFragBinding extends ViewDataBinding {
  @NonNull
  public final EditText edtOTPOpt;

  /**
   * A binding object for the included header layout rather than a view, so its views are reached
   * through this field's own fields.
   */
  @NonNull
  public final TopheaderBinding header;

  @NonNull
  public final Button imgveriftOtp;

  @NonNull
  public final TextView txtResendOPTOtp;

  @NonNull
  public final TextView txtThankslabel;

  @NonNull
  public final TextView txtdidntreciveOPTmsg;

  @NonNull
  public final TextView txtenteroptMsg;

  @NonNull
  public final TextView txtsentCodemsglabel;

  /**
   * A subclass passes each view, and the header's binding, in this parameter order, and every one
   * of them is stored once.
   */
  protected OtpverifyFragBinding(Object _bindingComponent, View _root, int _localFieldCount,
      EditText edtOTPOpt, TopheaderBinding header, Button imgveriftOtp, TextView txtResendOPTOtp,
      TextView txtThankslabel, TextView txtdidntreciveOPTmsg, TextView txtenteroptMsg,
      TextView txtsentCodemsglabel) {
    super(_bindingComponent, _root, _localFieldCount);
    this.edtOTPOpt = edtOTPOpt;
    this.header = header;
    this.imgveriftOtp = imgveriftOtp;
    this.txtResendOPTOtp = txtResendOPTOtp;
    this.txtThankslabel = txtThankslabel;
    this.txtdidntreciveOPTmsg = txtdidntreciveOPTmsg;
    this.txtenteroptMsg = txtenteroptMsg;
    this.txtsentCodemsglabel = txtsentCodemsglabel;
  }

  @NonNull
  public static OtpverifyFragBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the default binding component; a null root leaves the new view tree without a parent.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static OtpverifyFragBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflates this layout id and returns its binding; the header's binding is built as part of
    // the same call.
    return ViewDataBinding.<OtpverifyFragBinding>inflateInternal(inflater, R.layout.otpverify_frag, root, attachToRoot, component);
  }

  @NonNull
  public static OtpverifyFragBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static OtpverifyFragBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates without a parent and without attaching, so the caller places the returned root.
    return ViewDataBinding.<OtpverifyFragBinding>inflateInternal(inflater, R.layout.otpverify_frag, null, false, component);
  }

  public static OtpverifyFragBinding bind(@NonNull View view) {
    // The view must be the root of a view tree made from this layout.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static OtpverifyFragBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast depends on the layout id passed here matching this binding class.
    return (OtpverifyFragBinding)bind(component, view, R.layout.otpverify_frag);
  }
}
