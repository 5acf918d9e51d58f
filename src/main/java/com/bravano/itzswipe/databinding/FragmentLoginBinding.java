/*
 * Abstract binding for the login layout: holds a typed reference to each view and offers static
 * factories that either inflate fragment_login or bind a view that is already inflated. The
 * inflate overloads without a component and the one-argument bind use DataBindingUtil's default
 * component. The overloads taking a component are deprecated and pass the work to ViewDataBinding
 * with the fragment_login layout id. The subclass constructor hands each view in once, and the
 * fields never change after that.
 */
package com.bravano.itzswipe.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.bravano.itzswipe.R;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

/**
 * Exposes the fragment_login views as public final fields (the login form, the OTP row, the
 * sign-up and terms rows).
 */
public abstract class FragmentLoginBinding extends ViewDataBinding {
  /**
   * btnlogin is a TextView, while linearloginbutton is the Button, so code that needs Button
   * behaviour must use the latter.
   */
  @NonNull
  public final TextView btnlogin;

  @NonNull
  public final TextInputEditText edtPassword;

  @NonNull
  public final TextInputEditText edtUserName;

  @NonNull
  public final ImageView imgsecurelogin;

  @NonNull
  public final TextInputLayout inputLayoutEmail;

  @NonNull
  public final TextInputLayout inputLayoutPassword;

  @NonNull
  public final LinearLayout layoutOtp;

  @NonNull
  public final LinearLayout linearLayoutLoginScreen;

  @NonNull
  public final Button linearloginbutton;

  @NonNull
  public final TextView loginTermsConditions;

  @NonNull
  public final ImageView loginimglogo;

  @NonNull
  public final TextView notMemberYetId;

  @NonNull
  public final LinearLayout registerLayoutId;

  @NonNull
  public final LinearLayout relUserAndPass;

  @NonNull
  public final TextView signUpId;

  @NonNull
  public final TextView skipLogin;

  @NonNull
  public final TextView txtForgotPwd;

  @NonNull
  public final TextView txtHeading;

  @NonNull
  public final TextView txtshowpassword;

  @NonNull
  public final TextView txtsignup;

  /**
   * _localFieldCount goes to ViewDataBinding as the number of observed local fields. Many of the
   * view parameters share a type, so a subclass that passes them in the wrong order still compiles
   * but ends up with fields pointing at the wrong views.
   */
  protected FragmentLoginBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView btnlogin, TextInputEditText edtPassword, TextInputEditText edtUserName, ImageView
      imgsecurelogin, TextInputLayout inputLayoutEmail, TextInputLayout inputLayoutPassword,
      LinearLayout layoutOtp, LinearLayout linearLayoutLoginScreen, Button linearloginbutton, TextView
      loginTermsConditions, ImageView loginimglogo, TextView notMemberYetId, LinearLayout
      registerLayoutId, LinearLayout relUserAndPass, TextView signUpId, TextView skipLogin, TextView
      txtForgotPwd, TextView txtHeading, TextView txtshowpassword, TextView txtsignup) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnlogin = btnlogin;
    this.edtPassword = edtPassword;
    this.edtUserName = edtUserName;
    this.imgsecurelogin = imgsecurelogin;
    this.inputLayoutEmail = inputLayoutEmail;
    this.inputLayoutPassword = inputLayoutPassword;
    this.layoutOtp = layoutOtp;
    this.linearLayoutLoginScreen = linearLayoutLoginScreen;
    this.linearloginbutton = linearloginbutton;
    this.loginTermsConditions = loginTermsConditions;
    this.loginimglogo = loginimglogo;
    this.notMemberYetId = notMemberYetId;
    this.registerLayoutId = registerLayoutId;
    this.relUserAndPass = relUserAndPass;
    this.signUpId = signUpId;
    this.skipLogin = skipLogin;
    this.txtForgotPwd = txtForgotPwd;
    this.txtHeading = txtHeading;
    this.txtshowpassword = txtshowpassword;
    this.txtsignup = txtsignup;
  }

  @NonNull
  public static FragmentLoginBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // With attachToRoot false, the view takes its layout parameters from root but is not added to
    // it.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentLoginBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflation goes through ViewDataBinding by layout id, so the object returned is the layout's
    // concrete binding subclass, typed here as this abstract class.
    return ViewDataBinding.<FragmentLoginBinding>inflateInternal(inflater, R.layout.fragment_login, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentLoginBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root view gets no layout parameters from a container until
    // the caller adds it somewhere.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentLoginBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<FragmentLoginBinding>inflateInternal(inflater, R.layout.fragment_login, null, false, component);
  }

  public static FragmentLoginBinding bind(@NonNull View view) {
    // view should be the root of an inflated fragment_login, because the layout id passed in the
    // two-argument bind is what selects the binding class that the cast expects.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentLoginBinding bind(@NonNull View view, @Nullable Object component) {
    return (FragmentLoginBinding)bind(component, view, R.layout.fragment_login);
  }
}
