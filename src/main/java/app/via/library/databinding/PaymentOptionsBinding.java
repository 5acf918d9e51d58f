/*
 * Exposes the views of the payment_options layout resource as typed final fields, so callers can
 * reach each widget directly instead of looking it up by id. Instances come only from the static
 * inflate and bind methods, which pass the layout id to ViewDataBinding. The class is abstract, so
 * those methods return a subclass instance, and its construction must go through the single
 * protected constructor, which receives every view. The four inflate overloads and two bind
 * overloads funnel into two base-class calls; the shorter overloads fill in DataBindingUtil's
 * default component when none is given. Some fields are bindings of nested layouts, so their inner
 * views take a second field step to reach.
 */
package app.via.library.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import app.via.library.R;
import app.zenvivel.views.ViaEditText;
import app.zenvivel.views.ViaLinearLayout;
import app.zenvivel.views.ViaRelativeLayout;
import app.zenvivel.views.ViaScrollView;
import app.zenvivel.views.ViaTextViewBold;
import app.zenvivel.views.ViaTextViewRegular;

public abstract class PaymentOptionsBinding extends ViewDataBinding {
  /**
   * The NonNull marks on these fields are a contract for callers, not a check: the constructor
   * assigns its arguments as given and never tests them for null.
   */
  @NonNull
  public final Button bPaySecurely;

  @NonNull
  public final Button btCheckViaPoints;

  @NonNull
  public final CheckBox cbPartialDepositPayment;

  @NonNull
  public final CardView couponOrPoints;

  /**
   * Typed as plain View rather than a widget class, so a caller must cast it before using any
   * type-specific method; the same holds for iToolBar and rlVoucherParentLayout.
   */
  @NonNull
  public final View elFareBreakup;

  @NonNull
  public final ViaEditText etViaPoints;

  @NonNull
  public final View iToolBar;

  /**
   * Holds a binding object rather than a view, so the nested layout's widgets are reached through
   * this field's own fields, for example layoutAgentOption followed by one of its members.
   */
  @NonNull
  public final AgentOptionBinding layoutAgentOption;

  @NonNull
  public final BanktransferOptionBinding layoutBankTransferOption;

  @NonNull
  public final CreditCardOptionBinding layoutCreditCartOption;

  @NonNull
  public final EmiOptionBinding layoutEmiOption;

  /**
   * This field and layoutNetBankingOption share the NetbankingOptionBinding type but are separate
   * fields, so changes made through one do not reach the views held by the other.
   */
  @NonNull
  public final NetbankingOptionBinding layoutItzOption;

  @NonNull
  public final NetbankingOptionBinding layoutNetBankingOption;

  @NonNull
  public final OtherWalletOptionBinding layoutOtherWalletOption;

  @NonNull
  public final WalletOptionBinding layoutWalletOption;

  /**
   * CardView and LinearLayout fields sit side by side here under similar name stems; the declared
   * type alone decides which view methods are available, whatever the name suggests.
   */
  @NonNull
  public final CardView llATM;

  @NonNull
  public final LinearLayout llATMImages;

  @NonNull
  public final LinearLayout llAgentOption;

  @NonNull
  public final CardView llBankTansferOptionTitle;

  @NonNull
  public final LinearLayout llBankTransferImages;

  @NonNull
  public final LinearLayout llBankTransferOption;

  @NonNull
  public final LinearLayout llCreditCardOption;

  @NonNull
  public final CardView llCreditOptionTitle;

  @NonNull
  public final LinearLayout llDicountInner;

  @NonNull
  public final LinearLayout llDiscount;

  @NonNull
  public final LinearLayout llEMIOption;

  @NonNull
  public final CardView llEMIOptionsTitle;

  /**
   * The Via-prefixed types come from app.zenvivel.views, so any behaviour beyond the
   * android.widget base classes depends on that package.
   */
  @NonNull
  public final ViaLinearLayout llEbixCashLogin;

  @NonNull
  public final CardView llExistingCreditCards;

  @NonNull
  public final LinearLayout llItzOption;

  @NonNull
  public final CardView llItzOptionTitle;

  @NonNull
  public final LinearLayout llNetBankingOption;

  @NonNull
  public final CardView llNetBankingOptionTitle;

  @NonNull
  public final LinearLayout llOtherWalletOption;

  @NonNull
  public final CardView llOtherWalletOptionTitle;

  @NonNull
  public final LinearLayout llParentTripReference;

  @NonNull
  public final LinearLayout llPartialDeposit;

  @NonNull
  public final CardView llPayByAgentTitle;

  @NonNull
  public final CardView llPayThroughDeposit;

  @NonNull
  public final ViaLinearLayout llPayThroughDepositAndDistriButor;

  @NonNull
  public final ViaLinearLayout llPayThroughDistributor;

  @NonNull
  public final CardView llPayThroughUpi;

  @NonNull
  public final LinearLayout llTripReference;

  @NonNull
  public final LinearLayout llUpiOption;

  @NonNull
  public final LinearLayout llVoucherOrPoint;

  @NonNull
  public final LinearLayout llWallet;

  @NonNull
  public final LinearLayout llWalletImages;

  @NonNull
  public final LinearLayout llWalletOption;

  @NonNull
  public final CardView lliBanking;

  @NonNull
  public final LinearLayout lliBankingImages;

  /**
   * These two RadioButtons and rgDiscount are stored as independent references; any checked-state
   * coordination between them comes from the layout, not from this class.
   */
  @NonNull
  public final RadioButton rbUseCoupon;

  @NonNull
  public final RadioButton rbUseViaPoints;

  @NonNull
  public final RadioGroup rgDiscount;

  @NonNull
  public final ViaRelativeLayout rlViaPointParentLayout;

  @NonNull
  public final ViaRelativeLayout rlViaPointsLayout;

  @NonNull
  public final View rlVoucherParentLayout;

  @NonNull
  public final LinearLayout savedCardList;

  @NonNull
  public final LinearLayout savedUpiList;

  /**
   * Only the scroll container is held here, so a caller that scrolls to a section must use that
   * section's own field as the target view.
   */
  @NonNull
  public final ViaScrollView svPaymentScrollView;

  @NonNull
  public final ViaTextViewRegular tvATMOption;

  @NonNull
  public final ViaTextViewRegular tvAgent;

  @NonNull
  public final ViaTextViewBold tvBalanceAmount;

  @NonNull
  public final ViaTextViewRegular tvBankTansferOption;

  @NonNull
  public final ViaTextViewRegular tvCreditOption;

  @NonNull
  public final ViaTextViewRegular tvEMIOption;

  @NonNull
  public final ViaTextViewRegular tvEbixBalanceAmount;

  @NonNull
  public final ViaTextViewRegular tvEbixBalanceHint;

  @NonNull
  public final ViaTextViewRegular tvEbixCashLogin;

  @NonNull
  public final ViaTextViewRegular tvEbixCashLoginHint;

  @NonNull
  public final ViaTextViewRegular tvItzOption;

  @NonNull
  public final ViaTextViewRegular tvNetBankingOption;

  @NonNull
  public final ViaTextViewRegular tvOtherWalletOption;

  @NonNull
  public final ViaTextViewRegular tvPartialEbixAmount;

  @NonNull
  public final ViaTextViewRegular tvPayBalance;

  @NonNull
  public final ViaTextViewRegular tvPayThroughDeposit;

  @NonNull
  public final ViaTextViewRegular tvPayThroughDepositAndDistributor;

  @NonNull
  public final ViaTextViewRegular tvPayThroughDepositAndDistributorHint;

  @NonNull
  public final ViaTextViewRegular tvPayThroughDistributor;

  @NonNull
  public final ViaTextViewRegular tvPayThroughDistributorHint;

  @NonNull
  public final ViaTextViewRegular tvPayThroughUpi;

  @NonNull
  public final ViaTextViewRegular tvReturnSourceDestination;

  @NonNull
  public final ViaTextViewRegular tvSourceDestination;

  @NonNull
  public final ViaTextViewRegular tvSuplier;

  @NonNull
  public final ViaTextViewRegular tvTravelDate;

  @NonNull
  public final ViaTextViewRegular tvViaPoints;

  @NonNull
  public final ViaTextViewRegular tviBankingOption;

  /**
   * The last field, and also the last constructor argument; keeping field order, parameter order
   * and assignment order aligned makes a missed or swapped view easy to spot.
   */
  @NonNull
  public final PaymentOptionUpiBinding upiOption;

  /**
   * Protected and reached only through a subclass, so instances come from the static factories
   * below. Arguments must arrive in exactly this order: several neighbouring parameters share a
   * type, such as the many ViaTextViewRegular views, so a swap would still compile but leave the
   * fields pointing at the wrong widgets.
   */
  protected PaymentOptionsBinding(Object _bindingComponent, View _root, int _localFieldCount,
      Button bPaySecurely, Button btCheckViaPoints, CheckBox cbPartialDepositPayment,
      CardView couponOrPoints, View elFareBreakup, ViaEditText etViaPoints, View iToolBar,
      AgentOptionBinding layoutAgentOption, BanktransferOptionBinding layoutBankTransferOption,
      CreditCardOptionBinding layoutCreditCartOption, EmiOptionBinding layoutEmiOption,
      NetbankingOptionBinding layoutItzOption, NetbankingOptionBinding layoutNetBankingOption,
      OtherWalletOptionBinding layoutOtherWalletOption, WalletOptionBinding layoutWalletOption,
      CardView llATM, LinearLayout llATMImages, LinearLayout llAgentOption,
      CardView llBankTansferOptionTitle, LinearLayout llBankTransferImages,
      LinearLayout llBankTransferOption, LinearLayout llCreditCardOption,
      CardView llCreditOptionTitle, LinearLayout llDicountInner, LinearLayout llDiscount,
      LinearLayout llEMIOption, CardView llEMIOptionsTitle, ViaLinearLayout llEbixCashLogin,
      CardView llExistingCreditCards, LinearLayout llItzOption, CardView llItzOptionTitle,
      LinearLayout llNetBankingOption, CardView llNetBankingOptionTitle,
      LinearLayout llOtherWalletOption, CardView llOtherWalletOptionTitle,
      LinearLayout llParentTripReference, LinearLayout llPartialDeposit,
      CardView llPayByAgentTitle, CardView llPayThroughDeposit,
      ViaLinearLayout llPayThroughDepositAndDistriButor, ViaLinearLayout llPayThroughDistributor,
      CardView llPayThroughUpi, LinearLayout llTripReference, LinearLayout llUpiOption,
      LinearLayout llVoucherOrPoint, LinearLayout llWallet, LinearLayout llWalletImages,
      LinearLayout llWalletOption, CardView lliBanking, LinearLayout lliBankingImages,
      RadioButton rbUseCoupon, RadioButton rbUseViaPoints, RadioGroup rgDiscount,
      ViaRelativeLayout rlViaPointParentLayout, ViaRelativeLayout rlViaPointsLayout,
      View rlVoucherParentLayout, LinearLayout savedCardList, LinearLayout savedUpiList,
      ViaScrollView svPaymentScrollView, ViaTextViewRegular tvATMOption,
      ViaTextViewRegular tvAgent, ViaTextViewBold tvBalanceAmount,
      ViaTextViewRegular tvBankTansferOption, ViaTextViewRegular tvCreditOption,
      ViaTextViewRegular tvEMIOption, ViaTextViewRegular tvEbixBalanceAmount,
      ViaTextViewRegular tvEbixBalanceHint, ViaTextViewRegular tvEbixCashLogin,
      ViaTextViewRegular tvEbixCashLoginHint, ViaTextViewRegular tvItzOption,
      ViaTextViewRegular tvNetBankingOption, ViaTextViewRegular tvOtherWalletOption,
      ViaTextViewRegular tvPartialEbixAmount, ViaTextViewRegular tvPayBalance,
      ViaTextViewRegular tvPayThroughDeposit,
      ViaTextViewRegular tvPayThroughDepositAndDistributor,
      ViaTextViewRegular tvPayThroughDepositAndDistributorHint,
      ViaTextViewRegular tvPayThroughDistributor, ViaTextViewRegular tvPayThroughDistributorHint,
      ViaTextViewRegular tvPayThroughUpi, ViaTextViewRegular tvReturnSourceDestination,
      ViaTextViewRegular tvSourceDestination, ViaTextViewRegular tvSuplier,
      ViaTextViewRegular tvTravelDate, ViaTextViewRegular tvViaPoints,
      ViaTextViewRegular tviBankingOption, PaymentOptionUpiBinding upiOption) {
    // Java requires the super call first. The root view and local field count go to
    // ViewDataBinding, which manages the binding as a whole, while this constructor only keeps the
    // individual view references.
    super(_bindingComponent, _root, _localFieldCount);
    // Each final field is set exactly once, here, so the references can never be repointed later;
    // to give a field a different view, a new binding has to be built.
    this.bPaySecurely = bPaySecurely;
    this.btCheckViaPoints = btCheckViaPoints;
    this.cbPartialDepositPayment = cbPartialDepositPayment;
    this.couponOrPoints = couponOrPoints;
    this.elFareBreakup = elFareBreakup;
    this.etViaPoints = etViaPoints;
    this.iToolBar = iToolBar;
    this.layoutAgentOption = layoutAgentOption;
    this.layoutBankTransferOption = layoutBankTransferOption;
    this.layoutCreditCartOption = layoutCreditCartOption;
    this.layoutEmiOption = layoutEmiOption;
    this.layoutItzOption = layoutItzOption;
    this.layoutNetBankingOption = layoutNetBankingOption;
    this.layoutOtherWalletOption = layoutOtherWalletOption;
    this.layoutWalletOption = layoutWalletOption;
    this.llATM = llATM;
    this.llATMImages = llATMImages;
    this.llAgentOption = llAgentOption;
    this.llBankTansferOptionTitle = llBankTansferOptionTitle;
    this.llBankTransferImages = llBankTransferImages;
    this.llBankTransferOption = llBankTransferOption;
    this.llCreditCardOption = llCreditCardOption;
    this.llCreditOptionTitle = llCreditOptionTitle;
    this.llDicountInner = llDicountInner;
    this.llDiscount = llDiscount;
    this.llEMIOption = llEMIOption;
    this.llEMIOptionsTitle = llEMIOptionsTitle;
    this.llEbixCashLogin = llEbixCashLogin;
    this.llExistingCreditCards = llExistingCreditCards;
    this.llItzOption = llItzOption;
    this.llItzOptionTitle = llItzOptionTitle;
    this.llNetBankingOption = llNetBankingOption;
    this.llNetBankingOptionTitle = llNetBankingOptionTitle;
    this.llOtherWalletOption = llOtherWalletOption;
    this.llOtherWalletOptionTitle = llOtherWalletOptionTitle;
    this.llParentTripReference = llParentTripReference;
    this.llPartialDeposit = llPartialDeposit;
    this.llPayByAgentTitle = llPayByAgentTitle;
    this.llPayThroughDeposit = llPayThroughDeposit;
    this.llPayThroughDepositAndDistriButor = llPayThroughDepositAndDistriButor;
    this.llPayThroughDistributor = llPayThroughDistributor;
    this.llPayThroughUpi = llPayThroughUpi;
    this.llTripReference = llTripReference;
    this.llUpiOption = llUpiOption;
    this.llVoucherOrPoint = llVoucherOrPoint;
    this.llWallet = llWallet;
    this.llWalletImages = llWalletImages;
    this.llWalletOption = llWalletOption;
    this.lliBanking = lliBanking;
    this.lliBankingImages = lliBankingImages;
    this.rbUseCoupon = rbUseCoupon;
    this.rbUseViaPoints = rbUseViaPoints;
    this.rgDiscount = rgDiscount;
    this.rlViaPointParentLayout = rlViaPointParentLayout;
    this.rlViaPointsLayout = rlViaPointsLayout;
    this.rlVoucherParentLayout = rlVoucherParentLayout;
    this.savedCardList = savedCardList;
    this.savedUpiList = savedUpiList;
    this.svPaymentScrollView = svPaymentScrollView;
    this.tvATMOption = tvATMOption;
    this.tvAgent = tvAgent;
    this.tvBalanceAmount = tvBalanceAmount;
    this.tvBankTansferOption = tvBankTansferOption;
    this.tvCreditOption = tvCreditOption;
    this.tvEMIOption = tvEMIOption;
    this.tvEbixBalanceAmount = tvEbixBalanceAmount;
    this.tvEbixBalanceHint = tvEbixBalanceHint;
    this.tvEbixCashLogin = tvEbixCashLogin;
    this.tvEbixCashLoginHint = tvEbixCashLoginHint;
    this.tvItzOption = tvItzOption;
    this.tvNetBankingOption = tvNetBankingOption;
    this.tvOtherWalletOption = tvOtherWalletOption;
    this.tvPartialEbixAmount = tvPartialEbixAmount;
    this.tvPayBalance = tvPayBalance;
    this.tvPayThroughDeposit = tvPayThroughDeposit;
    this.tvPayThroughDepositAndDistributor = tvPayThroughDepositAndDistributor;
    this.tvPayThroughDepositAndDistributorHint = tvPayThroughDepositAndDistributorHint;
    this.tvPayThroughDistributor = tvPayThroughDistributor;
    this.tvPayThroughDistributorHint = tvPayThroughDistributorHint;
    this.tvPayThroughUpi = tvPayThroughUpi;
    this.tvReturnSourceDestination = tvReturnSourceDestination;
    this.tvSourceDestination = tvSourceDestination;
    this.tvSuplier = tvSuplier;
    this.tvTravelDate = tvTravelDate;
    this.tvViaPoints = tvViaPoints;
    this.tviBankingOption = tviBankingOption;
    // After this line every field holds the value it will keep for the life of the object.
    this.upiOption = upiOption;
  }

  /**
   * Inflates payment_options under the given parent using the default component. With attachToRoot
   * false the parent only supplies layout parameters, and the caller must add getRoot() to a
   * container itself.
   */
  @NonNull
  public static PaymentOptionsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Passes the default component from DataBindingUtil so callers of this overload never handle
    // the deprecated component argument.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * The overload that does the real work for the parent-aware path; it is marked deprecated, so
   * new code should call the three-argument form.
   */
  @NonNull
  @Deprecated
  public static PaymentOptionsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The explicit type argument fixes the return type, so no cast is needed; the layout id is the
    // only place this class names its resource, and the same id appears in the other overloads.
    return ViewDataBinding.<PaymentOptionsBinding>inflateInternal(inflater, R.layout.payment_options, root, attachToRoot, component);
  }

  /**
   * Inflates without a parent. Since no parent supplies layout parameters, layout attributes of
   * the root element that depend on a parent may not take effect until the root is added
   * somewhere.
   */
  @NonNull
  public static PaymentOptionsBinding inflate(@NonNull LayoutInflater inflater) {
    // Fills in the default component, then delegates to the two-argument overload below.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Deprecated like the other component-taking overloads; it shares the same resource id as the
   * parent-aware version.
   */
  @NonNull
  @Deprecated
  public static PaymentOptionsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null root with attachToRoot false is fixed here, so the returned binding's root view has
    // no parent.
    return ViewDataBinding.<PaymentOptionsBinding>inflateInternal(inflater, R.layout.payment_options, null, false, component);
  }

  /**
   * Wraps a view that already exists instead of inflating a new one, for example a view set as
   * content elsewhere. It is not marked NonNull, so callers should handle the result with care.
   */
  public static PaymentOptionsBinding bind(@NonNull View view) {
    // Uses the same default component that the inflate overloads use, so bindings created either
    // way carry the same component.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Deprecated two-argument form, kept for callers that pass their own component.
   */
  @Deprecated
  public static PaymentOptionsBinding bind(@NonNull View view, @Nullable Object component) {
    // Delegates to ViewDataBinding's static bind with the layout id, then casts the result. The
    // cast holds only when the view belongs to the payment_options layout, since only then does
    // the base class produce this binding type.
    return (PaymentOptionsBinding)bind(component, view, R.layout.payment_options);
  }
}
