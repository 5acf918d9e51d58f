/*
 * Declares a typed field for each view in the register layout and the static factories that
 * produce a binding for it. Fields are final and set once by the protected constructor, which
 * takes the views positionally in the same alphabetical order the fields are declared. The
 * non-deprecated inflate and bind overloads fill in DataBindingUtil.getDefaultComponent() and
 * forward to deprecated twins, which inflate or bind against R.layout.fragment_register.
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

import app.customviews.ViaTextInputLayout;

import com.bravano.itzswipe.R;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

public abstract class FragmentRegisterBinding extends ViewDataBinding {
  /**
   * Every view field below is public and final, so code holding the binding reads views directly
   * instead of looking them up, and none can be reassigned after construction.
   */
  @NonNull
  public final Button btnRegister;

  @NonNull
  public final EditText edtCardDetail;

  @NonNull
  public final EditText edtCardDob;

  /**
   * Typed as TextInputEditText, like edtPasswordReg, whereas the other text inputs in this class
   * are plain EditText.
   */
  @NonNull
  public final TextInputEditText edtConfirmPasswordReg;

  @NonNull
  public final EditText edtEmailId;

  @NonNull
  public final EditText edtFirstNameReg;

  @NonNull
  public final EditText edtIFSCRegister;

  @NonNull
  public final EditText edtLastName1;

  @NonNull
  public final EditText edtLastNameReg;

  @NonNull
  public final EditText edtMiddleName1;

  @NonNull
  public final EditText edtMobileNo;

  @NonNull
  public final TextInputEditText edtPasswordReg;

  @NonNull
  public final EditText edtbantACNoRegister;

  @NonNull
  public final EditText etIdentityProof;

  @NonNull
  public final ImageView imgback;

  @NonNull
  public final TextInputLayout inputLayoutCardDetail;

  @NonNull
  public final TextInputLayout inputLayoutConfirmPassword;

  @NonNull
  public final TextInputLayout inputLayoutDob;

  @NonNull
  public final TextInputLayout inputLayoutDocument;

  @NonNull
  public final TextInputLayout inputLayoutEdtMiddleName;

  @NonNull
  public final TextInputLayout inputLayoutEmail;

  @NonNull
  public final TextInputLayout inputLayoutEmailId;

  @NonNull
  public final TextInputLayout inputLayoutMobileNo;

  @NonNull
  public final TextInputLayout inputLayoutPassword;

  @NonNull
  public final LinearLayout linearSignup;

  @NonNull
  public final LinearLayout loginLayoutId;

  @NonNull
  public final LinearLayout mailLayout;

  /**
   * The RadioButtons are exposed separately from the RadioGroups below, so a caller can check one
   * button directly or query a group for its checked id.
   */
  @NonNull
  public final RadioButton rbCustomer;

  @NonNull
  public final RadioButton rbFemale;

  @NonNull
  public final RadioButton rbMale;

  @NonNull
  public final RadioButton rbMerchant;

  /**
   * registerFrame, relativeBankAcNoRegister, relativeIFSCRegister, relativeSignUp and
   * signUpToolBar are all RelativeLayout, another same-type group whose order must be kept at
   * construction.
   */
  @NonNull
  public final RelativeLayout registerFrame;

  @NonNull
  public final RelativeLayout relativeBankAcNoRegister;

  @NonNull
  public final RelativeLayout relativeIFSCRegister;

  @NonNull
  public final RelativeLayout relativeSignUp;

  /**
   * A RadioGroup reports its selection through getCheckedRadioButtonId(), which is -1 when nothing
   * is checked.
   */
  @NonNull
  public final RadioGroup rgGender;

  @NonNull
  public final RadioGroup rguserType;

  /**
   * Held as a ScrollView, so callers can scroll the form from code, for example to bring a field
   * with an error into view.
   */
  @NonNull
  public final ScrollView scrollView;

  @NonNull
  public final TextView signInTxtId;

  @NonNull
  public final TextView signUpTermAndCondition;

  @NonNull
  public final RelativeLayout signUpToolBar;

  /**
   * Two Spinners share a type, so mixing up spinnerDocument and spinnerIdentityProof at
   * construction would not be caught by the compiler.
   */
  @NonNull
  public final Spinner spinnerDocument;

  @NonNull
  public final Spinner spinnerIdentityProof;

  /**
   * The only field of the app's own ViaTextInputLayout type, from app.customviews; the inputLayout
   * fields use the Material TextInputLayout.
   */
  @NonNull
  public final ViaTextInputLayout tilIdentityProof;

  @NonNull
  public final TextView txtConfirmpassowrdHint;

  @NonNull
  public final TextView txtVerifiedMobileNumber;

  @NonNull
  public final TextView txtVerifyMobileNumber;

  @NonNull
  public final TextView txtgender;

  @NonNull
  public final TextView txtpassowrdHint;

  @NonNull
  public final TextView txtshowpassword;

  @NonNull
  public final TextView txtstar1;

  @NonNull
  public final TextView txttermsherperlink;

  @NonNull
  public final TextView txtuserType;

  /**
   * Parameters mirror the field list one for one and in order; a subclass passes views
   * positionally, so adding, removing or reordering a view here must be matched there, and
   * swapping two of the same type, such as two EditTexts, still compiles but wires the wrong
   * views.
   */
  protected FragmentRegisterBinding(Object _bindingComponent, View _root, int _localFieldCount,
      Button btnRegister, EditText edtCardDetail, EditText edtCardDob,
      TextInputEditText edtConfirmPasswordReg, EditText edtEmailId, EditText edtFirstNameReg,
      EditText edtIFSCRegister, EditText edtLastName1, EditText edtLastNameReg,
      EditText edtMiddleName1, EditText edtMobileNo, TextInputEditText edtPasswordReg,
      EditText edtbantACNoRegister, EditText etIdentityProof, ImageView imgback,
      TextInputLayout inputLayoutCardDetail, TextInputLayout inputLayoutConfirmPassword,
      TextInputLayout inputLayoutDob, TextInputLayout inputLayoutDocument,
      TextInputLayout inputLayoutEdtMiddleName, TextInputLayout inputLayoutEmail,
      TextInputLayout inputLayoutEmailId, TextInputLayout inputLayoutMobileNo,
      TextInputLayout inputLayoutPassword, LinearLayout linearSignup, LinearLayout loginLayoutId,
      LinearLayout mailLayout, RadioButton rbCustomer, RadioButton rbFemale, RadioButton rbMale,
      RadioButton rbMerchant, RelativeLayout registerFrame, RelativeLayout relativeBankAcNoRegister,
      RelativeLayout relativeIFSCRegister, RelativeLayout relativeSignUp, RadioGroup rgGender,
      RadioGroup rguserType, ScrollView scrollView, TextView signInTxtId,
      TextView signUpTermAndCondition, RelativeLayout signUpToolBar, Spinner spinnerDocument,
      Spinner spinnerIdentityProof, ViaTextInputLayout tilIdentityProof,
      TextView txtConfirmpassowrdHint, TextView txtVerifiedMobileNumber,
      TextView txtVerifyMobileNumber, TextView txtgender, TextView txtpassowrdHint,
      TextView txtshowpassword, TextView txtstar1, TextView txttermsherperlink,
      TextView txtuserType) {
    // The superclass gets the root and the local field count first; the view fields are assigned
    // only after it returns.
    super(_bindingComponent, _root, _localFieldCount);
    this.btnRegister = btnRegister;
    this.edtCardDetail = edtCardDetail;
    this.edtCardDob = edtCardDob;
    this.edtConfirmPasswordReg = edtConfirmPasswordReg;
    this.edtEmailId = edtEmailId;
    this.edtFirstNameReg = edtFirstNameReg;
    this.edtIFSCRegister = edtIFSCRegister;
    this.edtLastName1 = edtLastName1;
    this.edtLastNameReg = edtLastNameReg;
    this.edtMiddleName1 = edtMiddleName1;
    this.edtMobileNo = edtMobileNo;
    this.edtPasswordReg = edtPasswordReg;
    this.edtbantACNoRegister = edtbantACNoRegister;
    this.etIdentityProof = etIdentityProof;
    this.imgback = imgback;
    this.inputLayoutCardDetail = inputLayoutCardDetail;
    this.inputLayoutConfirmPassword = inputLayoutConfirmPassword;
    this.inputLayoutDob = inputLayoutDob;
    this.inputLayoutDocument = inputLayoutDocument;
    this.inputLayoutEdtMiddleName = inputLayoutEdtMiddleName;
    this.inputLayoutEmail = inputLayoutEmail;
    this.inputLayoutEmailId = inputLayoutEmailId;
    this.inputLayoutMobileNo = inputLayoutMobileNo;
    this.inputLayoutPassword = inputLayoutPassword;
    this.linearSignup = linearSignup;
    this.loginLayoutId = loginLayoutId;
    this.mailLayout = mailLayout;
    this.rbCustomer = rbCustomer;
    this.rbFemale = rbFemale;
    this.rbMale = rbMale;
    this.rbMerchant = rbMerchant;
    this.registerFrame = registerFrame;
    this.relativeBankAcNoRegister = relativeBankAcNoRegister;
    this.relativeIFSCRegister = relativeIFSCRegister;
    this.relativeSignUp = relativeSignUp;
    this.rgGender = rgGender;
    this.rguserType = rguserType;
    this.scrollView = scrollView;
    this.signInTxtId = signInTxtId;
    this.signUpTermAndCondition = signUpTermAndCondition;
    this.signUpToolBar = signUpToolBar;
    this.spinnerDocument = spinnerDocument;
    this.spinnerIdentityProof = spinnerIdentityProof;
    this.tilIdentityProof = tilIdentityProof;
    this.txtConfirmpassowrdHint = txtConfirmpassowrdHint;
    this.txtVerifiedMobileNumber = txtVerifiedMobileNumber;
    this.txtVerifyMobileNumber = txtVerifyMobileNumber;
    this.txtgender = txtgender;
    this.txtpassowrdHint = txtpassowrdHint;
    this.txtshowpassword = txtshowpassword;
    this.txtstar1 = txtstar1;
    this.txttermsherperlink = txttermsherperlink;
    this.txtuserType = txtuserType;
 }

  /**
   * Forwards with the default component so callers need not pass one; when attachToRoot is true
   * the inflated tree is added to root.
   */
  @NonNull
  public static FragmentRegisterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentRegisterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates R.layout.fragment_register and returns its binding cast to this
    // type.
    return ViewDataBinding.<FragmentRegisterBinding>inflateInternal(inflater, R.layout.fragment_register, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentRegisterBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent given, the forwarded call uses a null root and attachToRoot false, so the
    // result is detached.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentRegisterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<FragmentRegisterBinding>inflateInternal(inflater, R.layout.fragment_register, null, false, component);
  }

  /**
   * For a view already inflated from R.layout.fragment_register, returns its binding using the
   * default component.
   */
  public static FragmentRegisterBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentRegisterBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast holds only if the view came from R.layout.fragment_register, since that id decides
    // which binding ViewDataBinding builds.
    return (FragmentRegisterBinding)bind(component, view, R.layout.fragment_register);
  }
}
