/*
 * Gives typed access to the fifteen views of the credit_card_option layout: a check box, edit
 * texts, text views, image views and linear layouts. Callers get an instance through the static
 * inflate or bind methods. These hand the layout id to the data binding library and cast what it
 * returns. The concrete binding passes each found view to the protected constructor here, and
 * callers then read the views directly from the public final fields.
 */
package app.via.library.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.EditText;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import app.via.library.R;
import app.zenvivel.views.ViaEditText;
import app.zenvivel.views.ViaLinearLayout;
import app.zenvivel.views.ViaTextViewRegular;

public abstract class CreditCardOptionBinding extends ViewDataBinding {
  /**
   * Every view field is final, set once in the constructor and declared non-null, so callers can
   * use them without null checks for the life of the binding.
   */
  @NonNull
  public final CheckBox cbSaveCard;

  @NonNull
  public final ViaEditText etCDCardCVV;

  @NonNull
  public final ViaEditText etCDCardCardNo;

  @NonNull
  public final ViaEditText etCDCardNameOfCardHoler;

  @NonNull
  public final ViaEditText etSavedCardCVV;

  @NonNull
  public final ViaTextViewRegular etSavedCardMasked;

  @NonNull
  public final AppCompatImageView icCardLogo;

  @NonNull
  public final ViaLinearLayout llCVV;

  @NonNull
  public final ViaLinearLayout llCardLayout;

  @NonNull
  public final ViaLinearLayout llChooseSavedCard;

  @NonNull
  public final ViaLinearLayout llSaveCard;

  @NonNull
  public final AppCompatImageView tvAmenetiesFilterIcon;

  @NonNull
  public final EditText tvCDCardExpiryMonth;

  @NonNull
  public final EditText tvCDCardExpiryYear;

  @NonNull
  public final ViaTextViewRegular tvSavedCard;

  /**
   * Each view goes into the field of the same name, in parameter order. A caller must pass views
   * in exactly this order, because swapping two Via edit texts or two linear layouts would still
   * compile. The first three arguments go to the base class, and the concrete binding passes a
   * local field count of zero.
   */
  protected CreditCardOptionBinding(Object _bindingComponent, View _root, int _localFieldCount,
      CheckBox cbSaveCard, ViaEditText etCDCardCVV, ViaEditText etCDCardCardNo,
      ViaEditText etCDCardNameOfCardHoler, ViaEditText etSavedCardCVV,
      ViaTextViewRegular etSavedCardMasked, AppCompatImageView icCardLogo, ViaLinearLayout llCVV,
      ViaLinearLayout llCardLayout, ViaLinearLayout llChooseSavedCard, ViaLinearLayout llSaveCard,
      AppCompatImageView tvAmenetiesFilterIcon, EditText tvCDCardExpiryMonth,
      EditText tvCDCardExpiryYear, ViaTextViewRegular tvSavedCard) {
    super(_bindingComponent, _root, _localFieldCount);
    this.cbSaveCard = cbSaveCard;
    this.etCDCardCVV = etCDCardCVV;
    this.etCDCardCardNo = etCDCardCardNo;
    this.etCDCardNameOfCardHoler = etCDCardNameOfCardHoler;
    this.etSavedCardCVV = etSavedCardCVV;
    this.etSavedCardMasked = etSavedCardMasked;
    this.icCardLogo = icCardLogo;
    this.llCVV = llCVV;
    this.llCardLayout = llCardLayout;
    this.llChooseSavedCard = llChooseSavedCard;
    this.llSaveCard = llSaveCard;
    this.tvAmenetiesFilterIcon = tvAmenetiesFilterIcon;
    this.tvCDCardExpiryMonth = tvCDCardExpiryMonth;
    this.tvCDCardExpiryYear = tvCDCardExpiryYear;
    this.tvSavedCard = tvSavedCard;
  }

  /**
   * Uses the default binding component. With attachToRoot false, the parent only supplies layout
   * parameters and the caller must add the view itself.
   */
  @NonNull
  public static CreditCardOptionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static CreditCardOptionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<CreditCardOptionBinding>inflateInternal(inflater, R.layout.credit_card_option, root, attachToRoot, component);
  }

  /**
   * Inflates with no parent and no attachment, so the root gets no container layout parameters
   * until the caller adds it somewhere.
   */
  @NonNull
  public static CreditCardOptionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static CreditCardOptionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<CreditCardOptionBinding>inflateInternal(inflater, R.layout.credit_card_option, null, false, component);
  }

  /**
   * The view must be the root of an inflated credit_card_option layout, and the result is cast to
   * this type.
   */
  public static CreditCardOptionBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static CreditCardOptionBinding bind(@NonNull View view, @Nullable Object component) {
    return (CreditCardOptionBinding)bind(component, view, R.layout.credit_card_option);
  }
}
