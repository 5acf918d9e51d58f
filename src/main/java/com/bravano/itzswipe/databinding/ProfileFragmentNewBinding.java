/*
 * Declares typed, non-null references to the id-bearing views of the profile_fragment_new layout,
 * plus static factories that inflate that layout or bind an already inflated tree. Being abstract,
 * the class relies on a generated subclass to locate the views and pass them to the protected
 * constructor, which stores each in a final field once. The inflate overloads end in
 * ViewDataBinding.inflateInternal and the bind overloads in ViewDataBinding.bind, both keyed by
 * R.layout.profile_fragment_new, so callers get this type without naming the subclass. The views
 * come from the platform, AppCompat, app.customviews and app.zenvivel.views.
 */
package com.bravano.itzswipe.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.Spinner;
import android.widget.Switch;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import app.customviews.CircularImageView;
import app.zenvivel.views.IconTextView;
import app.zenvivel.views.IconTextViewBBPS;
import app.zenvivel.views.ViaTextView;
import app.zenvivel.views.ViaTextViewBold;

import com.bravano.itzswipe.R;

public abstract class ProfileFragmentNewBinding extends ViewDataBinding {
  @NonNull
  public final LinearLayout customerGrievancesLayout;

  @NonNull
  public final LinearLayout faqLayout;

  /**
   * A plain ImageView, unlike the IconTextView type that most img-prefixed fields here have.
   */
  @NonNull
  public final ImageView imgAbout;

  @NonNull
  public final IconTextView imgBalance;

  @NonNull
  public final IconTextView imgCg;

  @NonNull
  public final IconTextView imgCloseAccount;

  @NonNull
  public final IconTextView imgFaq;

  @NonNull
  public final IconTextView imgLogout;

  @NonNull
  public final IconTextView imgNotification;

  @NonNull
  public final IconTextView imgPassword;

  @NonNull
  public final IconTextView imgPolicy;

  @NonNull
  public final CircularImageView imgProfileProfile;

  /**
   * imgQRCodeProfile (AppCompatImageView) and imgQrCode (ImageView) are separate views with
   * similar names and different types; choose by id, not by name.
   */
  @NonNull
  public final AppCompatImageView imgQRCodeProfile;

  @NonNull
  public final ImageView imgQrCode;

  /**
   * Typed as a TextView despite the img prefix.
   */
  @NonNull
  public final TextView imgShareQr;

  @NonNull
  public final IconTextView imgTnc;

  /**
   * Declared as IconTextViewBBPS rather than the IconTextView used by its neighbours.
   */
  @NonNull
  public final IconTextViewBBPS imgWallet;

  /**
   * Declared as ViaTextView, like the txt-prefixed labels, despite the img prefix.
   */
  @NonNull
  public final ViaTextView imgedticonprofile;

  /**
   * kycActions and kycStatus are ViaTextViewBold while kycMode is ViaTextView, so the three do not
   * share one type even though their names group together.
   */
  @NonNull
  public final ViaTextViewBold kycActions;

  @NonNull
  public final ViaTextView kycMode;

  @NonNull
  public final ViaTextViewBold kycStatus;

  @NonNull
  public final LinearLayout layoutBottom;

  /**
   * layoutTop and rrShareQr are the only RelativeLayout containers; every other layout field is a
   * LinearLayout.
   */
  @NonNull
  public final RelativeLayout layoutTop;

  @NonNull
  public final LinearLayout linearManageAcProfile;

  @NonNull
  public final LinearLayout llProfileDetails;

  @NonNull
  public final LinearLayout llUpdateWallet;

  /**
   * profileFaq and faqLayout are distinct LinearLayouts, as are shareQRCodeLayout and
   * shareQrLayout; each pairs with its own id.
   */
  @NonNull
  public final LinearLayout profileFaq;

  @NonNull
  public final RelativeLayout rrShareQr;

  @NonNull
  public final LinearLayout shareQRCodeLayout;

  @NonNull
  public final LinearLayout shareQrLayout;

  /**
   * A platform Spinner, so its entries come from an adapter the caller sets.
   */
  @NonNull
  public final Spinner spinnerBalance;

  /**
   * Declared with the framework Switch class, not an AppCompat or Material switch.
   */
  @NonNull
  public final Switch switchWalletBal;

  @NonNull
  public final LinearLayout systemAuthLL;

  /**
   * A platform CheckBox; its checked state is read and changed through the CompoundButton API.
   */
  @NonNull
  public final CheckBox systemSecurityCheck;

  @NonNull
  public final LinearLayout termsCons;

  /**
   * A separate view from kycStatus, and typed ViaTextView rather than ViaTextViewBold.
   */
  @NonNull
  public final ViaTextView textKYCStatus;

  @NonNull
  public final ViaTextView txtAboutUs;

  @NonNull
  public final ViaTextView txtBeMerchant;

  @NonNull
  public final ViaTextView txtCloseAccount;

  @NonNull
  public final ViaTextView txtFAQsProfile;

  @NonNull
  public final ViaTextView txtFeedbackProfile;

  @NonNull
  public final ViaTextView txtLogoutProfile;

  @NonNull
  public final ViaTextView txtMAnageAccountProfile;

  @NonNull
  public final ViaTextView txtTermsAndConditionProfile;

  @NonNull
  public final ViaTextView txtWalletBalance;

  @NonNull
  public final ViaTextView txtchangePasswordProfile;

  @NonNull
  public final ViaTextView txtlinkAdditional;

  @NonNull
  public final ViaTextView txtmobnoUser;

  @NonNull
  public final ViaTextView txtnotificationProfile;

  @NonNull
  public final ViaTextView txtpricingPolicyProfile;

  @NonNull
  public final ViaTextView txtprofilePersonnameTop;

  /**
   * updateWallet and walletBalance lack the txt prefix; txtWalletBalance is a third, separate
   * view.
   */
  @NonNull
  public final ViaTextView updateWallet;

  @NonNull
  public final ViaTextView walletBalance;

  /**
   * Parameters follow the alphabetical order of the field names. The subclass must pass each view
   * cast to the listed type and in this order, because long runs of same-typed arguments, such as
   * the ViaTextView and IconTextView ones, would be swapped without any compile error.
   */
  protected ProfileFragmentNewBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LinearLayout customerGrievancesLayout, LinearLayout faqLayout, ImageView imgAbout,
      IconTextView imgBalance, IconTextView imgCg, IconTextView imgCloseAccount,
      IconTextView imgFaq, IconTextView imgLogout, IconTextView imgNotification,
      IconTextView imgPassword, IconTextView imgPolicy, CircularImageView imgProfileProfile,
      AppCompatImageView imgQRCodeProfile, ImageView imgQrCode, TextView imgShareQr,
      IconTextView imgTnc, IconTextViewBBPS imgWallet, ViaTextView imgedticonprofile,
      ViaTextViewBold kycActions, ViaTextView kycMode, ViaTextViewBold kycStatus,
      LinearLayout layoutBottom, RelativeLayout layoutTop, LinearLayout linearManageAcProfile,
      LinearLayout llProfileDetails, LinearLayout llUpdateWallet, LinearLayout profileFaq,
      RelativeLayout rrShareQr, LinearLayout shareQRCodeLayout, LinearLayout shareQrLayout,
      Spinner spinnerBalance, Switch switchWalletBal, LinearLayout systemAuthLL,
      CheckBox systemSecurityCheck, LinearLayout termsCons, ViaTextView textKYCStatus,
      ViaTextView txtAboutUs, ViaTextView txtBeMerchant, ViaTextView txtCloseAccount,
      ViaTextView txtFAQsProfile, ViaTextView txtFeedbackProfile, ViaTextView txtLogoutProfile,
      ViaTextView txtMAnageAccountProfile, ViaTextView txtTermsAndConditionProfile,
      ViaTextView txtWalletBalance, ViaTextView txtchangePasswordProfile,
      ViaTextView txtlinkAdditional, ViaTextView txtmobnoUser, ViaTextView txtnotificationProfile,
      ViaTextView txtpricingPolicyProfile, ViaTextView txtprofilePersonnameTop,
      ViaTextView updateWallet, ViaTextView walletBalance) {
    // Base setup runs first; every field is then assigned exactly once.
    super(_bindingComponent, _root, _localFieldCount);
    this.customerGrievancesLayout = customerGrievancesLayout;
    this.faqLayout = faqLayout;
    this.imgAbout = imgAbout;
    this.imgBalance = imgBalance;
    this.imgCg = imgCg;
    this.imgCloseAccount = imgCloseAccount;
    this.imgFaq = imgFaq;
    this.imgLogout = imgLogout;
    this.imgNotification = imgNotification;
    this.imgPassword = imgPassword;
    this.imgPolicy = imgPolicy;
    this.imgProfileProfile = imgProfileProfile;
    this.imgQRCodeProfile = imgQRCodeProfile;
    this.imgQrCode = imgQrCode;
    this.imgShareQr = imgShareQr;
    this.imgTnc = imgTnc;
    this.imgWallet = imgWallet;
    this.imgedticonprofile = imgedticonprofile;
    this.kycActions = kycActions;
    this.kycMode = kycMode;
    this.kycStatus = kycStatus;
    this.layoutBottom = layoutBottom;
    this.layoutTop = layoutTop;
    this.linearManageAcProfile = linearManageAcProfile;
    this.llProfileDetails = llProfileDetails;
    this.llUpdateWallet = llUpdateWallet;
    this.profileFaq = profileFaq;
    this.rrShareQr = rrShareQr;
    this.shareQRCodeLayout = shareQRCodeLayout;
    this.shareQrLayout = shareQrLayout;
    this.spinnerBalance = spinnerBalance;
    this.switchWalletBal = switchWalletBal;
    this.systemAuthLL = systemAuthLL;
    this.systemSecurityCheck = systemSecurityCheck;
    this.termsCons = termsCons;
    this.textKYCStatus = textKYCStatus;
    this.txtAboutUs = txtAboutUs;
    this.txtBeMerchant = txtBeMerchant;
    this.txtCloseAccount = txtCloseAccount;
    this.txtFAQsProfile = txtFAQsProfile;
    this.txtFeedbackProfile = txtFeedbackProfile;
    this.txtLogoutProfile = txtLogoutProfile;
    this.txtMAnageAccountProfile = txtMAnageAccountProfile;
    this.txtTermsAndConditionProfile = txtTermsAndConditionProfile;
    this.txtWalletBalance = txtWalletBalance;
    this.txtchangePasswordProfile = txtchangePasswordProfile;
    this.txtlinkAdditional = txtlinkAdditional;
    this.txtmobnoUser = txtmobnoUser;
    this.txtnotificationProfile = txtnotificationProfile;
    this.txtpricingPolicyProfile = txtpricingPolicyProfile;
    this.txtprofilePersonnameTop = txtprofilePersonnameTop;
    this.updateWallet = updateWallet;
    this.walletBalance = walletBalance;
  }

  @NonNull
  public static ProfileFragmentNewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Substitutes DataBindingUtil's default component, which is null unless the app registered
    // one.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @NonNull
  @Deprecated
  public static ProfileFragmentNewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // attachToRoot true adds the new tree to root; false uses root only to build layout
    // parameters. The returned binding belongs to the inflated tree either way.
    return ViewDataBinding.<ProfileFragmentNewBinding>inflateInternal(inflater, R.layout.profile_fragment_new, root, attachToRoot, component);
  }

  @NonNull
  public static ProfileFragmentNewBinding inflate(@NonNull LayoutInflater inflater) {
    // Parentless inflation: LayoutInflater cannot build layout parameters for the root view, so
    // its layout_* attributes are dropped.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @NonNull
  @Deprecated
  public static ProfileFragmentNewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Null parent and attachToRoot false, the same as inflating with no ViewGroup.
    return ViewDataBinding.<ProfileFragmentNewBinding>inflateInternal(inflater, R.layout.profile_fragment_new, null, false, component);
  }

  public static ProfileFragmentNewBinding bind(@NonNull View view) {
    // Binds a tree already inflated from profile_fragment_new, using the default component.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @Deprecated
  public static ProfileFragmentNewBinding bind(@NonNull View view, @Nullable Object component) {
    // ViewDataBinding.bind selects the binding class by layout id, and the result is cast to this
    // type here.
    return (ProfileFragmentNewBinding)bind(component, view, R.layout.profile_fragment_new);
  }
}
