/*
 * Exposes the views of the activity_flight_booking_confirmation layout as public final typed
 * fields and provides static inflate and bind entry points for that layout. The protected
 * constructor receives every view reference from a concrete subclass and stores each one once,
 * before any caller can see the binding. Unlike the bus search binding, no field is a binding
 * type, so views reached through an include would have to be looked up separately, and iToolBar is
 * a plain View. All inflate overloads end in ViewDataBinding.inflateInternal and both bind
 * overloads in ViewDataBinding.bind, with R.layout.activity_flight_booking_confirmation, the
 * shorter forms supplying DataBindingUtil.getDefaultComponent().
 */
package app.via.library.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import app.via.library.R;
import app.zenvivel.views.IconTextView;
import app.zenvivel.views.ViaCTAButton;
import app.zenvivel.views.ViaEditText;
import app.zenvivel.views.ViaLinearLayout;
import app.zenvivel.views.ViaRelativeLayout;
import app.zenvivel.views.ViaTextView;
import app.zenvivel.views.ViaTextViewBold;
import app.zenvivel.views.ViaTextViewLight;
import app.zenvivel.views.ViaTextViewRegular;
import app.zenvivel.views.progressbar.ViaDotsProgressBar;

public abstract class ActivityFlightBookingConfirmationBinding extends ViewDataBinding {
  @NonNull
  public final LinearLayout OnwardRouteDestinationLayout;

  @NonNull
  public final ViaCTAButton bFlightBookingBC;

  /**
   * The checked state of both check boxes lives in the views; this class keeps only the references
   * and observes nothing.
   */
  @NonNull
  public final CheckBox cbInsurance;

  @NonNull
  public final CheckBox cbTermsCond;

  @NonNull
  public final ViaDotsProgressBar confirmationProgress;

  @NonNull
  public final ViaLinearLayout dealFlag;

  /**
   * Entered text is read from the view itself, since nothing here mirrors or listens to it.
   */
  @NonNull
  public final ViaEditText etMarkUpAmount;

  @NonNull
  public final RelativeLayout fareBasisHeaderLinearLayout;

  @NonNull
  public final ViaLinearLayout fareBreakUpLayout;

  @NonNull
  public final LinearLayout fareBreakupLinearLayout;

  /**
   * Held as a plain View, so toolbar-specific calls need a cast or a lookup inside it.
   */
  @NonNull
  public final View iToolBar;

  @NonNull
  public final RelativeLayout insuranceAmountLinearLayout;

  @NonNull
  public final LinearLayout llBookButton;

  @NonNull
  public final LinearLayout llButtonLayout;

  @NonNull
  public final ViaLinearLayout llConfirmationProgressBar;

  @NonNull
  public final ViaLinearLayout llTravellerInformation;

  @NonNull
  public final ViaLinearLayout llTravellerInsurance;

  @NonNull
  public final ViaLinearLayout llsendEnquiry;

  @NonNull
  public final LinearLayout markUpLinearLayout;

  @NonNull
  public final RelativeLayout ntaFareLinearLayout;

  @NonNull
  public final LinearLayout onwardFlightInformationLinearLayout;

  @NonNull
  public final ViaRelativeLayout promoLayout;

  @NonNull
  public final LinearLayout returnFlightInformationLayout;

  @NonNull
  public final LinearLayout returnRouteDestinationLayout;

  @NonNull
  public final ViaCTAButton sendEnquiry;

  @NonNull
  public final ScrollView svItinerary;

  @NonNull
  public final ViaTextViewRegular tncText;

  @NonNull
  public final LinearLayout totalFareLinearLayout;

  @NonNull
  public final LinearLayout travellerReviewLayout;

  @NonNull
  public final ViaTextViewBold tvCrossAmount;

  @NonNull
  public final ViaTextViewRegular tvDeal;

  @NonNull
  public final ViaTextViewLight tvFareBreakUpTitleBC;

  @NonNull
  public final ViaTextViewRegular tvInsuranceAmount;

  @NonNull
  public final ViaTextViewLight tvInsuranceTerm;

  @NonNull
  public final ViaTextViewLight tvInsuranceTitle;

  @NonNull
  public final ViaTextViewLight tvInsuranceTitleSmall;

  @NonNull
  public final ViaTextViewLight tvMarkUpTitle;

  @NonNull
  public final IconTextView tvOnwardRouteDestination;

  @NonNull
  public final ViaTextViewRegular tvPassengerCountBC;

  @NonNull
  public final ViaTextView tvPromoApply;

  @NonNull
  public final IconTextView tvReturnRouteDestination;

  @NonNull
  public final ViaTextViewLight tvRturnJournery;

  /**
   * Typed as LinearLayout, so it offers no text methods even though its name begins with tv.
   */
  @NonNull
  public final LinearLayout tvRturnJournerytriangle;

  @NonNull
  public final ViaTextViewBold tvTotalAmountBC;

  @NonNull
  public final ViaTextView tvUpdateMarkUp;

  @NonNull
  public final ViaTextView tvntaPrice;

  /**
   * This and the next two fields are plain Views, so only View methods such as setVisibility apply
   * without a cast.
   */
  @NonNull
  public final View viewFlightInformationAndPayment;

  @NonNull
  public final View viewOnwardAndReturnFlightDivider;

  @NonNull
  public final View viewPaymentAndBookingButton;

  /**
   * Each parameter after _localFieldCount is stored into the field of the same name; a subclass
   * that swaps two arguments of the same type, such as the two CheckBox or the three trailing View
   * ones, still compiles but binds the wrong views.
   */
  protected ActivityFlightBookingConfirmationBinding(Object _bindingComponent, View _root,
      int _localFieldCount, LinearLayout OnwardRouteDestinationLayout,
      ViaCTAButton bFlightBookingBC, CheckBox cbInsurance, CheckBox cbTermsCond,
      ViaDotsProgressBar confirmationProgress, ViaLinearLayout dealFlag, ViaEditText etMarkUpAmount,
      RelativeLayout fareBasisHeaderLinearLayout, ViaLinearLayout fareBreakUpLayout,
      LinearLayout fareBreakupLinearLayout, View iToolBar,
      RelativeLayout insuranceAmountLinearLayout, LinearLayout llBookButton,
      LinearLayout llButtonLayout, ViaLinearLayout llConfirmationProgressBar,
      ViaLinearLayout llTravellerInformation, ViaLinearLayout llTravellerInsurance,
      ViaLinearLayout llsendEnquiry, LinearLayout markUpLinearLayout,
      RelativeLayout ntaFareLinearLayout, LinearLayout onwardFlightInformationLinearLayout,
      ViaRelativeLayout promoLayout, LinearLayout returnFlightInformationLayout,
      LinearLayout returnRouteDestinationLayout, ViaCTAButton sendEnquiry, ScrollView svItinerary,
      ViaTextViewRegular tncText, LinearLayout totalFareLinearLayout,
      LinearLayout travellerReviewLayout, ViaTextViewBold tvCrossAmount, ViaTextViewRegular tvDeal,
      ViaTextViewLight tvFareBreakUpTitleBC, ViaTextViewRegular tvInsuranceAmount,
      ViaTextViewLight tvInsuranceTerm, ViaTextViewLight tvInsuranceTitle,
      ViaTextViewLight tvInsuranceTitleSmall, ViaTextViewLight tvMarkUpTitle,
      IconTextView tvOnwardRouteDestination, ViaTextViewRegular tvPassengerCountBC,
      ViaTextView tvPromoApply, IconTextView tvReturnRouteDestination,
      ViaTextViewLight tvRturnJournery, LinearLayout tvRturnJournerytriangle,
      ViaTextViewBold tvTotalAmountBC, ViaTextView tvUpdateMarkUp, ViaTextView tvntaPrice,
      View viewFlightInformationAndPayment, View viewOnwardAndReturnFlightDivider,
      View viewPaymentAndBookingButton) {
    super(_bindingComponent, _root, _localFieldCount);
    this.OnwardRouteDestinationLayout = OnwardRouteDestinationLayout;
    this.bFlightBookingBC = bFlightBookingBC;
    this.cbInsurance = cbInsurance;
    this.cbTermsCond = cbTermsCond;
    this.confirmationProgress = confirmationProgress;
    this.dealFlag = dealFlag;
    this.etMarkUpAmount = etMarkUpAmount;
    this.fareBasisHeaderLinearLayout = fareBasisHeaderLinearLayout;
    this.fareBreakUpLayout = fareBreakUpLayout;
    this.fareBreakupLinearLayout = fareBreakupLinearLayout;
    this.iToolBar = iToolBar;
    this.insuranceAmountLinearLayout = insuranceAmountLinearLayout;
    this.llBookButton = llBookButton;
    this.llButtonLayout = llButtonLayout;
    this.llConfirmationProgressBar = llConfirmationProgressBar;
    this.llTravellerInformation = llTravellerInformation;
    this.llTravellerInsurance = llTravellerInsurance;
    this.llsendEnquiry = llsendEnquiry;
    this.markUpLinearLayout = markUpLinearLayout;
    this.ntaFareLinearLayout = ntaFareLinearLayout;
    this.onwardFlightInformationLinearLayout = onwardFlightInformationLinearLayout;
    this.promoLayout = promoLayout;
    this.returnFlightInformationLayout = returnFlightInformationLayout;
    this.returnRouteDestinationLayout = returnRouteDestinationLayout;
    this.sendEnquiry = sendEnquiry;
    this.svItinerary = svItinerary;
    this.tncText = tncText;
    this.totalFareLinearLayout = totalFareLinearLayout;
    this.travellerReviewLayout = travellerReviewLayout;
    this.tvCrossAmount = tvCrossAmount;
    this.tvDeal = tvDeal;
    this.tvFareBreakUpTitleBC = tvFareBreakUpTitleBC;
    this.tvInsuranceAmount = tvInsuranceAmount;
    this.tvInsuranceTerm = tvInsuranceTerm;
    this.tvInsuranceTitle = tvInsuranceTitle;
    this.tvInsuranceTitleSmall = tvInsuranceTitleSmall;
    this.tvMarkUpTitle = tvMarkUpTitle;
    this.tvOnwardRouteDestination = tvOnwardRouteDestination;
    this.tvPassengerCountBC = tvPassengerCountBC;
    this.tvPromoApply = tvPromoApply;
    this.tvReturnRouteDestination = tvReturnRouteDestination;
    this.tvRturnJournery = tvRturnJournery;
    this.tvRturnJournerytriangle = tvRturnJournerytriangle;
    this.tvTotalAmountBC = tvTotalAmountBC;
    this.tvUpdateMarkUp = tvUpdateMarkUp;
    this.tvntaPrice = tvntaPrice;
    this.viewFlightInformationAndPayment = viewFlightInformationAndPayment;
    this.viewOnwardAndReturnFlightDivider = viewOnwardAndReturnFlightDivider;
    this.viewPaymentAndBookingButton = viewPaymentAndBookingButton;
  }

  /**
   * Root supplies layout params for the inflated root view, and when attachToRoot is true the tree
   * is also added to root; the default component is null unless
   * DataBindingUtil.setDefaultComponent was called.
   */
  @NonNull
  public static ActivityFlightBookingConfirmationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Reached from the three-argument overload with the default component; any component given here
   * is passed through untyped to inflateInternal.
   */
  @Deprecated
  @NonNull
  public static ActivityFlightBookingConfirmationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityFlightBookingConfirmationBinding>inflateInternal(inflater, R.layout.activity_flight_booking_confirmation, root, attachToRoot, component);
  }

  /**
   * With no parent, LayoutInflater cannot build layout params for the root view, so its layout_
   * attributes take no effect until the view is added to a parent.
   */
  @NonNull
  public static ActivityFlightBookingConfirmationBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Passes a null root and false, so the inflated tree is never attached here.
   */
  @Deprecated
  @NonNull
  public static ActivityFlightBookingConfirmationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ActivityFlightBookingConfirmationBinding>inflateInternal(inflater, R.layout.activity_flight_booking_confirmation, null, false, component);
  }

  /**
   * The view is expected to be the root of an inflated activity_flight_booking_confirmation
   * layout, because the binding is looked up by that layout id.
   */
  @NonNull
  public static ActivityFlightBookingConfirmationBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * The cast relies on the binding created for that layout id being of this type; the component is
   * passed through unchanged.
   */
  @Deprecated
  @NonNull
  public static ActivityFlightBookingConfirmationBinding bind(@NonNull View view,
      @Nullable Object component) {
    return (ActivityFlightBookingConfirmationBinding)bind(component, view, R.layout.activity_flight_booking_confirmation);
  }
}
