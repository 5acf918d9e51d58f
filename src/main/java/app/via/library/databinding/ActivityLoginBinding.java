/*
 * Declares the login screen's views as typed, non-null public fields and offers static ways to get
 * a binding for the activity_login layout. The inflate overloads inflate that layout fresh, while
 * bind wraps a view that already exists. Each overload without a component argument forwards using
 * DataBindingUtil's default component. The fields are set once in the constructor, which a
 * subclass calls with views already found and cast.
 */
package app.via.library.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import app.via.library.R;
import app.zenvivel.views.IconTextView;
import app.zenvivel.views.ViaButton;
import app.zenvivel.views.ViaCTAButton;
import app.zenvivel.views.ViaEditText;
import app.zenvivel.views.ViaLinearLayout;
import app.zenvivel.views.ViaRelativeLayout;
import app.zenvivel.views.ViaTextViewLight;
import app.zenvivel.views.ViaTextViewRegular;

import com.facebook.login.widget.LoginButton;
import com.google.android.gms.common.SignInButton;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

public abstract class ActivityLoginBinding extends ViewDataBinding {
  /**
   * Each field is final and set only in the constructor, so a binding's views never change after
   * it is built.
   */
  @NonNull
  public final ViaTextViewLight advTv;

  @NonNull
  public final ViaCTAButton btGenerateOtp;

  @NonNull
  public final ViaButton btSignIn;

  @NonNull
  public final LoginButton btnFacebook;

  @NonNull
  public final SignInButton btnSignIn;

  @NonNull
  public final ViaCTAButton btnViaLogin;

  @NonNull
  public final CheckBox cbLoginOTP;

  @NonNull
  public final ViaEditText etEmail;

  @NonNull
  public final ViaEditText etLoginOTP;

  @NonNull
  public final ViaEditText etOTP;

  @NonNull
  public final TextInputEditText etPassword;

  @NonNull
  public final ViaEditText etmobile;

  @NonNull
  public final ViaEditText inviteeCode;

  @NonNull
  public final ViaLinearLayout llInviteeCode;

  @NonNull
  public final ViaLinearLayout llLoginFeature;

  @NonNull
  public final ViaLinearLayout llLoginLayout;

  @NonNull
  public final ViaRelativeLayout llOTP;

  @NonNull
  public final ViaLinearLayout llOpenViaRegister;

  @NonNull
  public final ViaRelativeLayout llOtpValidate;

  @NonNull
  public final ViaLinearLayout llViaSigin;

  @NonNull
  public final ViaLinearLayout loginLayout;

  @NonNull
  public final ViaLinearLayout loginSeperater;

  @NonNull
  public final ProgressBar otpProgress;

  @NonNull
  public final TextInputLayout tilEmail;

  @NonNull
  public final TextInputLayout tilLoginOTP;

  @NonNull
  public final TextInputLayout tilPassword;

  @NonNull
  public final View transparentActionBar;

  @NonNull
  public final ViaTextViewRegular tvForgotPassword;

  @NonNull
  public final IconTextView tvHideViaLogin;

  @NonNull
  public final ViaTextViewRegular tvSignUp;

  /**
   * Parameters arrive in alphabetical field order after the three base arguments. A subclass must
   * pass views in exactly this order: etEmail, etLoginOTP and etOTP all share ViaEditText, so a
   * swap would compile yet wire the wrong view.
   */
  protected ActivityLoginBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ViaTextViewLight advTv, ViaCTAButton btGenerateOtp, ViaButton btSignIn, LoginButton btnFacebook,
      SignInButton btnSignIn, ViaCTAButton btnViaLogin, CheckBox cbLoginOTP, ViaEditText etEmail,
      ViaEditText etLoginOTP, ViaEditText etOTP, TextInputEditText etPassword, ViaEditText etmobile,
      ViaEditText inviteeCode, ViaLinearLayout llInviteeCode, ViaLinearLayout llLoginFeature,
      ViaLinearLayout llLoginLayout, ViaRelativeLayout llOTP, ViaLinearLayout llOpenViaRegister,
      ViaRelativeLayout llOtpValidate, ViaLinearLayout llViaSigin, ViaLinearLayout loginLayout,
      ViaLinearLayout loginSeperater, ProgressBar otpProgress, TextInputLayout tilEmail,
      TextInputLayout tilLoginOTP, TextInputLayout tilPassword, View transparentActionBar,
      ViaTextViewRegular tvForgotPassword, IconTextView tvHideViaLogin, ViaTextViewRegular tvSignUp) {
    // _localFieldCount tells the base class how many observable fields to track, and the login
    // subclass passes 0.
    super(_bindingComponent, _root, _localFieldCount);
    this.advTv = advTv;
    this.btGenerateOtp = btGenerateOtp;
    this.btSignIn = btSignIn;
    this.btnFacebook = btnFacebook;
    this.btnSignIn = btnSignIn;
    this.btnViaLogin = btnViaLogin;
    this.cbLoginOTP = cbLoginOTP;
    this.etEmail = etEmail;
    this.etLoginOTP = etLoginOTP;
    this.etOTP = etOTP;
    this.etPassword = etPassword;
    this.etmobile = etmobile;
    this.inviteeCode = inviteeCode;
    this.llInviteeCode = llInviteeCode;
    this.llLoginFeature = llLoginFeature;
    this.llLoginLayout = llLoginLayout;
    this.llOTP = llOTP;
    this.llOpenViaRegister = llOpenViaRegister;
    this.llOtpValidate = llOtpValidate;
    this.llViaSigin = llViaSigin;
    this.loginLayout = loginLayout;
    this.loginSeperater = loginSeperater;
    this.otpProgress = otpProgress;
    this.tilEmail = tilEmail;
    this.tilLoginOTP = tilLoginOTP;
    this.tilPassword = tilPassword;
    this.transparentActionBar = transparentActionBar;
    this.tvForgotPassword = tvForgotPassword;
    this.tvHideViaLogin = tvHideViaLogin;
    this.tvSignUp = tvSignUp;
  }

  @NonNull
  public static ActivityLoginBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the default component so callers need not supply one. attachToRoot decides whether the
    // inflated tree is added to root.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityLoginBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates R.layout.activity_login and returns its binding cast to this type.
    return ViewDataBinding.<ActivityLoginBinding>inflateInternal(inflater, R.layout.activity_login, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityLoginBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and no attachment, going through the two-argument overload.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityLoginBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Passing a null root and false means no parent layout params are applied and the tree comes
    // back unattached.
    return ViewDataBinding.<ActivityLoginBinding>inflateInternal(inflater, R.layout.activity_login, null, false, component);
  }

  public static ActivityLoginBinding bind(@NonNull View view) {
    // Wraps a view already inflated from activity_login instead of inflating a new one.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityLoginBinding bind(@NonNull View view, @Nullable Object component) {
    // The base bind returns a general binding for the layout id, which is cast here, so the view
    // must come from activity_login for the cast to hold.
    return (ActivityLoginBinding)bind(component, view, R.layout.activity_login);
  }
}
