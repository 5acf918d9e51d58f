/*
 * Exposes the traveler-information layout's views as typed public fields, plus a binding for the
 * included passenger-details layout, and offers static factories for
 * R.layout.activity_travelers_information. inflate creates the view tree and the binding together,
 * while bind wraps a tree that is already inflated. The overloads without a component supply
 * DataBindingUtil.getDefaultComponent(). Each field is final and is set once by the protected
 * constructor, which a subclass calls after locating every view.
 */
package app.via.library.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AutoCompleteTextView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.Spinner;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import app.via.library.R;

public abstract class ActivityTravelersInformationBinding extends ViewDataBinding {

    @NonNull
    public final LinearLayout adultsLinearLayout;
    /**
     * bBlock, bBook and bBookTicket share one button type, so only the constructor's argument
     * order keeps them apart.
     */
    @NonNull
    public final app.zenvivel.views.ViaCTAButton bBlock;
    @NonNull
    public final app.zenvivel.views.ViaCTAButton bBook;
    @NonNull
    public final app.zenvivel.views.ViaCTAButton bBookTicket;
    @NonNull
    public final app.zenvivel.views.ViaButton btDone;
    @NonNull
    public final LinearLayout childrenLinearLayout;
    @NonNull
    public final LinearLayout emailIdLinearLayout;
    /**
     * etBookingReason, etCountryCode and etMissedSaving share one input type, so a mix-up between
     * them compiles and reads the wrong input.
     */
    @NonNull
    public final app.zenvivel.views.ViaEditText etBookingReason;
    @NonNull
    public final app.zenvivel.views.ViaEditText etCountryCode;
    @NonNull
    public final AutoCompleteTextView etEmailIdPassenger;
    @NonNull
    public final app.zenvivel.views.ViaEditText etMissedSaving;
    @NonNull
    public final app.zenvivel.common.edittext.MobileEditText etMobilePassenger;
    /**
     * Typed as plain View, like iToolBar, so code needing a more specific type must cast it.
     */
    @NonNull
    public final View gstInfoAlertLayout;
    @NonNull
    public final app.zenvivel.views.ViaTextViewLight gstOptional;
    @NonNull
    public final View iToolBar;
    @NonNull
    public final LinearLayout infantsLinearLayout;
    /**
     * Several of the following ViaLinearLayout fields share this type, and nothing but their
     * position in the constructor separates them.
     */
    @NonNull
    public final app.zenvivel.views.ViaLinearLayout llBlockAndBookLayout;
    @NonNull
    public final app.zenvivel.views.ViaLinearLayout llBookingReason;
    @NonNull
    public final app.zenvivel.views.ViaLinearLayout llButtonLayout;
    @NonNull
    public final app.zenvivel.views.ViaLinearLayout llDepId;
    @NonNull
    public final app.zenvivel.views.ViaLinearLayout llGst;
    @NonNull
    public final app.zenvivel.views.ViaLinearLayout llMissedSaving;
    @NonNull
    public final LinearLayout mobileLinearLayout;
    @NonNull
    public final app.zenvivel.views.IconTextView pickFromContacts;
    @NonNull
    public final app.zenvivel.views.ViaLinearLayout rlGstInfo;
    @NonNull
    public final app.zenvivel.views.ViaRelativeLayout rlSingleAdult;
    /**
     * A binding object rather than a view: its views are reached through its own fields. The
     * subclass runs its pending bindings whenever this binding rebinds.
     */
    @NonNull
    public final app.via.library.databinding.SinglePassengerDetailsLayoutBinding singlePassengerDetailsLayout;
    @NonNull
    public final Spinner spinnerDepartment;
    @NonNull
    public final app.zenvivel.views.ViaTextViewRegular ssr;
    @NonNull
    public final app.zenvivel.views.ViaTextViewRegular ssrAdditionalText;
    @NonNull
    public final LinearLayout ssrLayout;
    @NonNull
    public final ScrollView svSinglePassengerDetail;
    @NonNull
    public final app.zenvivel.views.ViaLinearLayout travelerInformationLinearLayout;
    @NonNull
    public final app.zenvivel.views.ViaTextViewBold tvAddGstDetails;
    @NonNull
    public final app.zenvivel.views.ViaTextViewRegular tvAdult;
    @NonNull
    public final app.zenvivel.views.ViaTextViewRegular tvHideDetail;

    /**
     * Parameters follow the fields in name order. Because many of them share a type, a caller that
     * swaps two same-typed arguments still compiles but stores the wrong view in a field, and only
     * running the screen would reveal it.
     */
    protected ActivityTravelersInformationBinding(Object _bindingComponent, View _root, int _localFieldCount
        , LinearLayout adultsLinearLayout, app.zenvivel.views.ViaCTAButton bBlock
        , app.zenvivel.views.ViaCTAButton bBook, app.zenvivel.views.ViaCTAButton bBookTicket
        , app.zenvivel.views.ViaButton btDone, LinearLayout childrenLinearLayout
        , LinearLayout emailIdLinearLayout, app.zenvivel.views.ViaEditText etBookingReason
        , app.zenvivel.views.ViaEditText etCountryCode, AutoCompleteTextView etEmailIdPassenger
        , app.zenvivel.views.ViaEditText etMissedSaving, app.zenvivel.common.edittext.MobileEditText etMobilePassenger
        , View gstInfoAlertLayout, app.zenvivel.views.ViaTextViewLight gstOptional, View iToolBar
        , LinearLayout infantsLinearLayout, app.zenvivel.views.ViaLinearLayout llBlockAndBookLayout
        , app.zenvivel.views.ViaLinearLayout llBookingReason, app.zenvivel.views.ViaLinearLayout llButtonLayout
        , app.zenvivel.views.ViaLinearLayout llDepId, app.zenvivel.views.ViaLinearLayout llGst
        , app.zenvivel.views.ViaLinearLayout llMissedSaving, LinearLayout mobileLinearLayout
        , app.zenvivel.views.IconTextView pickFromContacts
        , app.zenvivel.views.ViaLinearLayout rlGstInfo, app.zenvivel.views.ViaRelativeLayout rlSingleAdult
        , app.via.library.databinding.SinglePassengerDetailsLayoutBinding singlePassengerDetailsLayout
        , Spinner spinnerDepartment, app.zenvivel.views.ViaTextViewRegular ssr
        , app.zenvivel.views.ViaTextViewRegular ssrAdditionalText, LinearLayout ssrLayout
        , ScrollView svSinglePassengerDetail, app.zenvivel.views.ViaLinearLayout travelerInformationLinearLayout
        , app.zenvivel.views.ViaTextViewBold tvAddGstDetails, app.zenvivel.views.ViaTextViewRegular tvAdult
        , app.zenvivel.views.ViaTextViewRegular tvHideDetail) {
        // The base class receives the count of observable local fields before any field here is
        // assigned; the subclass passes 1 so the include can be observed.
        super(_bindingComponent, _root, _localFieldCount);
        this.adultsLinearLayout = adultsLinearLayout;
        this.bBlock = bBlock;
        this.bBook = bBook;
        this.bBookTicket = bBookTicket;
        this.btDone = btDone;
        this.childrenLinearLayout = childrenLinearLayout;
        this.emailIdLinearLayout = emailIdLinearLayout;
        this.etBookingReason = etBookingReason;
        this.etCountryCode = etCountryCode;
        this.etEmailIdPassenger = etEmailIdPassenger;
        this.etMissedSaving = etMissedSaving;
        this.etMobilePassenger = etMobilePassenger;
        this.gstInfoAlertLayout = gstInfoAlertLayout;
        this.gstOptional = gstOptional;
        this.iToolBar = iToolBar;
        this.infantsLinearLayout = infantsLinearLayout;
        this.llBlockAndBookLayout = llBlockAndBookLayout;
        this.llBookingReason = llBookingReason;
        this.llButtonLayout = llButtonLayout;
        this.llDepId = llDepId;
        this.llGst = llGst;
        this.llMissedSaving = llMissedSaving;
        this.mobileLinearLayout = mobileLinearLayout;
        this.pickFromContacts = pickFromContacts;
        this.rlGstInfo = rlGstInfo;
        this.rlSingleAdult = rlSingleAdult;
        // Stored like the views, although it is a binding; the subclass registers it separately
        // for change callbacks.
        this.singlePassengerDetailsLayout = singlePassengerDetailsLayout;
        this.spinnerDepartment = spinnerDepartment;
        this.ssr = ssr;
        this.ssrAdditionalText = ssrAdditionalText;
        this.ssrLayout = ssrLayout;
        this.svSinglePassengerDetail = svSinglePassengerDetail;
        this.travelerInformationLinearLayout = travelerInformationLinearLayout;
        this.tvAddGstDetails = tvAddGstDetails;
        this.tvAdult = tvAdult;
        this.tvHideDetail = tvHideDetail;
    }

    @NonNull
    public static ActivityTravelersInformationBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // With attachToRoot true, the inflated layout is added to root. With false, root only
        // provides layout parameters, and root may be null.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static ActivityTravelersInformationBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // Kept for callers that pass their own component; every overload funnels into
        // inflateInternal with the same layout id.
        return ViewDataBinding.<ActivityTravelersInformationBinding>inflateInternal(inflater, R.layout.activity_travelers_information, root, attachToRoot, component);
    }

    @NonNull
    public static ActivityTravelersInformationBinding inflate(@NonNull LayoutInflater inflater) {
        // Delegates with the default component, ending in an inflate that has no parent.
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static ActivityTravelersInformationBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // Passes a null parent and false, so the returned root has no parent layout parameters
        // until the caller attaches it.
        return ViewDataBinding.<ActivityTravelersInformationBinding>inflateInternal(inflater, R.layout.activity_travelers_information, null, false, component);
    }

    @NonNull
    public static ActivityTravelersInformationBinding bind(@NonNull View view) {
        // Wraps views that already exist, for example a tree inflated elsewhere, instead of
        // inflating a new one.
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static ActivityTravelersInformationBinding bind(@NonNull View view, @Nullable Object component) {
        // The layout id ties the result to this layout; the cast relies on view having been
        // inflated from it.
        return (ActivityTravelersInformationBinding)bind(component, view, R.layout.activity_travelers_information);
    }
}
