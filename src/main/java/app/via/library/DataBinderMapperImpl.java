/*
 * Maps Android layout resource ids and view tags to the binding classes of this module's 31
 * data-bound layouts, so the data binding library can create the right binding object for an
 * inflated view. A static table turns a resource id into a small internal number. getDataBinder
 * switches on that number, checks the root view's tag against the one string expected for that
 * layout, and constructs the matching binding. getLayoutId runs the other way, from a tag string
 * to a resource id, and convertBrIdToString resolves binding variable ids to names.
 * collectDependencies returns the mappers of other modules, so lookups that give null or 0 here
 * can be tried there.
 */
package app.via.library;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import app.via.library.databinding.ActivityBusSearchResultBindingImpl;
import app.via.library.databinding.ActivityFlightBookingConfirmationBindingImpl;
import app.via.library.databinding.ActivityFlightSearchResultBindingImpl;
import app.via.library.databinding.ActivityHotelDetailBindingImpl;
import app.via.library.databinding.ActivityLoginBindingImpl;
import app.via.library.databinding.ActivityPassengerDetailsBindingImpl;
import app.via.library.databinding.ActivityPaymentWebViewBindingImpl;
import app.via.library.databinding.ActivityTravelersInformationBindingImpl;
import app.via.library.databinding.AgentOptionBindingImpl;
import app.via.library.databinding.BanktransferOptionBindingImpl;
import app.via.library.databinding.BusPopupLayoutBindingImpl;
import app.via.library.databinding.CreditCardOptionBindingImpl;
import app.via.library.databinding.EmiInstallmentsDetailsBindingImpl;
import app.via.library.databinding.EmiListBindingImpl;
import app.via.library.databinding.EmiOptionBindingImpl;
import app.via.library.databinding.FlightSearchResultBindingImpl;
import app.via.library.databinding.FrequentFlyerNumberAlertLayoutBindingImpl;
import app.via.library.databinding.NetbankingOptionBindingImpl;
import app.via.library.databinding.OtherWalletOptionBindingImpl;
import app.via.library.databinding.PassportDetailAlertLayoutBindingImpl;
import app.via.library.databinding.PaymentListBindingImpl;
import app.via.library.databinding.PaymentOptionUpiBindingImpl;
import app.via.library.databinding.PaymentOptionsBindingImpl;
import app.via.library.databinding.PaymentSpinnerItemBindingImpl;
import app.via.library.databinding.SavedCardDetailItemBindingImpl;
import app.via.library.databinding.SinglePassengerDetailBindingImpl;
import app.via.library.databinding.SinglePassengerDetailsLayoutBindingImpl;
import app.via.library.databinding.TransactionListViewItemBindingImpl;
import app.via.library.databinding.TransactionRetrieveBindingImpl;
import app.via.library.databinding.WalletOptionBindingImpl;
import app.via.library.databinding.WalletTemplateBindingImpl;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * Holds no instance state. Every table is static and filled once, when the class or one of its
 * nested lookup classes is first initialized, so one instance or many behave the same.
 */
public class DataBinderMapperImpl extends DataBinderMapper {
  /**
   * Internal numbers run from 1 to 31, with none at 0, because SparseIntArray.get returns 0 for an
   * id that was never put, and getDataBinder reads 0 as a layout this module does not own. Each
   * number is both a table value and a switch label, so a new layout needs a fresh positive number
   * here, a put in the static block, a case in getDataBinder and an entry in InnerLayoutIdLookup.
   */
  private final static int LAYOUT_ACTIVITYBUSSEARCHRESULT = 1;

  private final static int LAYOUT_ACTIVITYFLIGHTBOOKINGCONFIRMATION = 2;

  private final static int LAYOUT_ACTIVITYFLIGHTSEARCHRESULT = 3;

  private final static int LAYOUT_ACTIVITYHOTELDETAIL = 4;

  private final static int LAYOUT_ACTIVITYLOGIN = 5;

  private final static int LAYOUT_ACTIVITYPASSENGERDETAILS = 6;

  private final static int LAYOUT_ACTIVITYPAYMENTWEBVIEW = 7;

  private final static int LAYOUT_ACTIVITYTRAVELERSINFORMATION = 8;

  private final static int LAYOUT_AGENTOPTION = 9;

  private final static int LAYOUT_BANKTRANSFEROPTION = 10;

  private final static int LAYOUT_BUSPOPUPLAYOUT = 11;

  private final static int LAYOUT_CREDITCARDOPTION = 12;

  private final static int LAYOUT_EMIINSTALLMENTSDETAILS = 13;

  private final static int LAYOUT_EMILIST = 14;

  private final static int LAYOUT_EMIOPTION = 15;

  private final static int LAYOUT_FLIGHTSEARCHRESULT = 16;

  private final static int LAYOUT_FREQUENTFLYERNUMBERALERTLAYOUT = 17;

  private final static int LAYOUT_NETBANKINGOPTION = 18;

  private final static int LAYOUT_OTHERWALLETOPTION = 19;

  private final static int LAYOUT_PASSPORTDETAILALERTLAYOUT = 20;

  private final static int LAYOUT_PAYMENTLIST = 21;

  private final static int LAYOUT_PAYMENTOPTIONUPI = 22;

  private final static int LAYOUT_PAYMENTOPTIONS = 23;

  private final static int LAYOUT_PAYMENTSPINNERITEM = 24;

  private final static int LAYOUT_SAVEDCARDDETAILITEM = 25;

  private final static int LAYOUT_SINGLEPASSENGERDETAIL = 26;

  private final static int LAYOUT_SINGLEPASSENGERDETAILSLAYOUT = 27;

  private final static int LAYOUT_TRANSACTIONLISTVIEWITEM = 28;

  private final static int LAYOUT_TRANSACTIONRETRIEVE = 29;

  private final static int LAYOUT_WALLETOPTION = 30;

  private final static int LAYOUT_WALLETTEMPLATE = 31;

  /**
   * Keys are R.layout resource ids and values are the constants above; the initial capacity of 31
   * matches the 31 puts that follow.
   */
  private static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(31);

  static {
    // Filled during class initialization, before any getDataBinder call can read it; nothing in
    // the class writes to the table after this block.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_bus_search_result, LAYOUT_ACTIVITYBUSSEARCHRESULT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_flight_booking_confirmation, LAYOUT_ACTIVITYFLIGHTBOOKINGCONFIRMATION);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_flight_search_result, LAYOUT_ACTIVITYFLIGHTSEARCHRESULT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_hotel_detail, LAYOUT_ACTIVITYHOTELDETAIL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_login, LAYOUT_ACTIVITYLOGIN);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_passenger_details, LAYOUT_ACTIVITYPASSENGERDETAILS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_payment_web_view, LAYOUT_ACTIVITYPAYMENTWEBVIEW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_travelers_information, LAYOUT_ACTIVITYTRAVELERSINFORMATION);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.agent_option, LAYOUT_AGENTOPTION);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.banktransfer_option, LAYOUT_BANKTRANSFEROPTION);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.bus_popup_layout, LAYOUT_BUSPOPUPLAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.credit_card_option, LAYOUT_CREDITCARDOPTION);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.emi_installments_details, LAYOUT_EMIINSTALLMENTSDETAILS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.emi_list, LAYOUT_EMILIST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.emi_option, LAYOUT_EMIOPTION);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.flight_search_result, LAYOUT_FLIGHTSEARCHRESULT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.frequent_flyer_number_alert_layout, LAYOUT_FREQUENTFLYERNUMBERALERTLAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.netbanking_option, LAYOUT_NETBANKINGOPTION);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.other_wallet_option, LAYOUT_OTHERWALLETOPTION);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.passport_detail_alert_layout, LAYOUT_PASSPORTDETAILALERTLAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.payment_list, LAYOUT_PAYMENTLIST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.payment_option_upi, LAYOUT_PAYMENTOPTIONUPI);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.payment_options, LAYOUT_PAYMENTOPTIONS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.payment_spinner_item, LAYOUT_PAYMENTSPINNERITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.saved_card_detail_item, LAYOUT_SAVEDCARDDETAILITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.single_passenger_detail, LAYOUT_SINGLEPASSENGERDETAIL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.single_passenger_details_layout, LAYOUT_SINGLEPASSENGERDETAILSLAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.transaction_list_view_item, LAYOUT_TRANSACTIONLISTVIEWITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.transaction_retrieve, LAYOUT_TRANSACTIONRETRIEVE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.wallet_option, LAYOUT_WALLETOPTION);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.wallet_template, LAYOUT_WALLETTEMPLATE);
  }

  /**
   * Returns a new binding for a single root view when layoutId belongs to this module, or null
   * when it does not. For example, R.layout.emi_list maps to 14, and the LAYOUT_EMILIST case then
   * requires the tag "layout/emi_list_0" and builds an EmiListBindingImpl from the component and
   * view.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    // An unknown id yields 0 and goes straight to the final return null without reading the view,
    // so a layout from another module never reaches the tag checks below.
    if(localizedLayoutId > 0) {
      // The tag is read only for this module's layouts. A missing tag ends the call with a
      // RuntimeException rather than a null result, so callers cannot tell it apart from other
      // failures by return value.
      final Object tag = view.getTag();
      // Null is rejected once here, so each case below can compare the tag without its own null
      // handling.
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      // Every case either returns a binding or throws, so no case falls through to the next, and a
      // known layout never reaches the return null after the switch.
      switch(localizedLayoutId) {
        case  LAYOUT_ACTIVITYBUSSEARCHRESULT: {
          // The expected literal is compared against the tag object, so a tag that is not a String
          // never matches. A String belonging to another layout, such as "layout/emi_option_0"
          // arriving in this case, also fails.
          if ("layout/activity_bus_search_result_0".equals(tag)) {
            return new ActivityBusSearchResultBindingImpl(component, view);
          }
          // The message names the expected layout and appends the received tag's string form,
          // which shows which layout the view was actually inflated from.
          throw new IllegalArgumentException("The tag for activity_bus_search_result is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYFLIGHTBOOKINGCONFIRMATION: {
          if ("layout/activity_flight_booking_confirmation_0".equals(tag)) {
            return new ActivityFlightBookingConfirmationBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_flight_booking_confirmation is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYFLIGHTSEARCHRESULT: {
          if ("layout/activity_flight_search_result_0".equals(tag)) {
            return new ActivityFlightSearchResultBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_flight_search_result is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYHOTELDETAIL: {
          if ("layout/activity_hotel_detail_0".equals(tag)) {
            return new ActivityHotelDetailBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_hotel_detail is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYLOGIN: {
          if ("layout/activity_login_0".equals(tag)) {
            return new ActivityLoginBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_login is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYPASSENGERDETAILS: {
          if ("layout/activity_passenger_details_0".equals(tag)) {
            return new ActivityPassengerDetailsBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_passenger_details is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYPAYMENTWEBVIEW: {
          if ("layout/activity_payment_web_view_0".equals(tag)) {
            return new ActivityPaymentWebViewBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_payment_web_view is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYTRAVELERSINFORMATION: {
          if ("layout/activity_travelers_information_0".equals(tag)) {
            return new ActivityTravelersInformationBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_travelers_information is invalid. Received: " + tag);
        }
        case  LAYOUT_AGENTOPTION: {
          if ("layout/agent_option_0".equals(tag)) {
            return new AgentOptionBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for agent_option is invalid. Received: " + tag);
        }
        case  LAYOUT_BANKTRANSFEROPTION: {
          if ("layout/banktransfer_option_0".equals(tag)) {
            return new BanktransferOptionBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for banktransfer_option is invalid. Received: " + tag);
        }
        case  LAYOUT_BUSPOPUPLAYOUT: {
          if ("layout/bus_popup_layout_0".equals(tag)) {
            return new BusPopupLayoutBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for bus_popup_layout is invalid. Received: " + tag);
        }
        case  LAYOUT_CREDITCARDOPTION: {
          if ("layout/credit_card_option_0".equals(tag)) {
            return new CreditCardOptionBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for credit_card_option is invalid. Received: " + tag);
        }
        case  LAYOUT_EMIINSTALLMENTSDETAILS: {
          if ("layout/emi_installments_details_0".equals(tag)) {
            return new EmiInstallmentsDetailsBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for emi_installments_details is invalid. Received: " + tag);
        }
        case  LAYOUT_EMILIST: {
          if ("layout/emi_list_0".equals(tag)) {
            return new EmiListBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for emi_list is invalid. Received: " + tag);
        }
        case  LAYOUT_EMIOPTION: {
          if ("layout/emi_option_0".equals(tag)) {
            return new EmiOptionBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for emi_option is invalid. Received: " + tag);
        }
        case  LAYOUT_FLIGHTSEARCHRESULT: {
          if ("layout/flight_search_result_0".equals(tag)) {
            return new FlightSearchResultBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for flight_search_result is invalid. Received: " + tag);
        }
        case  LAYOUT_FREQUENTFLYERNUMBERALERTLAYOUT: {
          if ("layout/frequent_flyer_number_alert_layout_0".equals(tag)) {
            return new FrequentFlyerNumberAlertLayoutBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for frequent_flyer_number_alert_layout is invalid. Received: " + tag);
        }
        case  LAYOUT_NETBANKINGOPTION: {
          if ("layout/netbanking_option_0".equals(tag)) {
            return new NetbankingOptionBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for netbanking_option is invalid. Received: " + tag);
        }
        case  LAYOUT_OTHERWALLETOPTION: {
          if ("layout/other_wallet_option_0".equals(tag)) {
            return new OtherWalletOptionBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for other_wallet_option is invalid. Received: " + tag);
        }
        case  LAYOUT_PASSPORTDETAILALERTLAYOUT: {
          if ("layout/passport_detail_alert_layout_0".equals(tag)) {
            return new PassportDetailAlertLayoutBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for passport_detail_alert_layout is invalid. Received: " + tag);
        }
        case  LAYOUT_PAYMENTLIST: {
          if ("layout/payment_list_0".equals(tag)) {
            return new PaymentListBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for payment_list is invalid. Received: " + tag);
        }
        case  LAYOUT_PAYMENTOPTIONUPI: {
          if ("layout/payment_option_upi_0".equals(tag)) {
            return new PaymentOptionUpiBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for payment_option_upi is invalid. Received: " + tag);
        }
        case  LAYOUT_PAYMENTOPTIONS: {
          if ("layout/payment_options_0".equals(tag)) {
            return new PaymentOptionsBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for payment_options is invalid. Received: " + tag);
        }
        case  LAYOUT_PAYMENTSPINNERITEM: {
          if ("layout/payment_spinner_item_0".equals(tag)) {
            return new PaymentSpinnerItemBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for payment_spinner_item is invalid. Received: " + tag);
        }
        case  LAYOUT_SAVEDCARDDETAILITEM: {
          if ("layout/saved_card_detail_item_0".equals(tag)) {
            return new SavedCardDetailItemBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for saved_card_detail_item is invalid. Received: " + tag);
        }
        case  LAYOUT_SINGLEPASSENGERDETAIL: {
          if ("layout/single_passenger_detail_0".equals(tag)) {
            return new SinglePassengerDetailBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for single_passenger_detail is invalid. Received: " + tag);
        }
        case  LAYOUT_SINGLEPASSENGERDETAILSLAYOUT: {
          if ("layout/single_passenger_details_layout_0".equals(tag)) {
            return new SinglePassengerDetailsLayoutBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for single_passenger_details_layout is invalid. Received: " + tag);
        }
        case  LAYOUT_TRANSACTIONLISTVIEWITEM: {
          if ("layout/transaction_list_view_item_0".equals(tag)) {
            return new TransactionListViewItemBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for transaction_list_view_item is invalid. Received: " + tag);
        }
        case  LAYOUT_TRANSACTIONRETRIEVE: {
          if ("layout/transaction_retrieve_0".equals(tag)) {
            return new TransactionRetrieveBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for transaction_retrieve is invalid. Received: " + tag);
        }
        case  LAYOUT_WALLETOPTION: {
          if ("layout/wallet_option_0".equals(tag)) {
            return new WalletOptionBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for wallet_option is invalid. Received: " + tag);
        }
        case  LAYOUT_WALLETTEMPLATE: {
          if ("layout/wallet_template_0".equals(tag)) {
            return new WalletTemplateBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for wallet_template is invalid. Received: " + tag);
        }
      }
    }
    // Reached only when the resource id is absent from INTERNAL_LAYOUT_ID_LOOKUP. The null tells
    // the caller this mapper has no binding for the id, leaving the mappers from
    // collectDependencies to be tried.
    return null;
  }

  /**
   * Variant for layouts that inflate to more than one root view. No layout here has a case for it,
   * so every path either throws or returns null.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
    // A null or empty array returns null before any lookup, which also keeps the views[0] read
    // below from failing with an index error.
    if(views == null || views.length == 0) {
      return null;
    }
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      // Only the first view's tag is checked, and only for ids this module owns. A missing tag
      // throws, while a present tag still leads to the null return below.
      final Object tag = views[0].getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
    }
    return null;
  }

  /**
   * Returns the resource id for a tag string, or 0 for a null or unknown tag. For example,
   * "layout/activity_login_0" gives R.layout.activity_login, while "layout/activity_login_1" gives
   * 0.
   */
  @Override
  public int getLayoutId(String tag) {
    if (tag == null) {
      return 0;
    }
    // The first access to InnerLayoutIdLookup here triggers that class's initialization, so its 31
    // string keys are built only when a tag is first resolved.
    Integer tmpVal = InnerLayoutIdLookup.sKeys.get(tag);
    // The null check comes before unboxing; returning tmpVal directly on a miss would throw a
    // NullPointerException.
    return tmpVal == null ? 0 : tmpVal;
  }

  /**
   * Looks up a binding variable id: 0 gives "_all", 1 gives "onlyQr", and any other id gives null
   * because SparseArray.get returns null for an absent key.
   */
  @Override
  public String convertBrIdToString(int localId) {
    String tmpVal = InnerBrLookup.sKeys.get(localId);
    return tmpVal;
  }

  /**
   * Builds a new list on every call, holding the data binding base adapters mapper and the mappers
   * of two other packages. These cover layouts and variables this class does not handle itself.
   * The capacity of 3 matches the three adds.
   */
  @Override
  public List<DataBinderMapper> collectDependencies() {
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(3);
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    result.add(new base.network.DataBinderMapperImpl());
    result.add(new com.bravano.itzswipe.DataBinderMapperImpl());
    return result;
  }

  /**
   * Kept in a nested class so its map is created only when convertBrIdToString first reads it, not
   * when the outer class loads.
   */
  private static class InnerBrLookup {
    static final SparseArray<String> sKeys = new SparseArray<String>(2);

    static {
      // Id 0 is the "_all" entry used by the data binding library for every variable at once; id 1
      // is the only other id in this table.
      sKeys.put(0, "_all");
      sKeys.put(1, "onlyQr");
    }
  }

  /**
   * Inverse of the tag checks in getDataBinder. Each key is the exact string that one switch case
   * accepts, mapped to the same resource id that INTERNAL_LAYOUT_ID_LOOKUP uses, so the two tables
   * and the switch must list the same 31 layouts.
   */
  private static class InnerLayoutIdLookup {
    static final HashMap<String, Integer> sKeys = new HashMap<String, Integer>(31);

    static {
      // Each put mirrors one case in getDataBinder. A key spelled differently from its case
      // literal would make getLayoutId and getDataBinder disagree about that layout.
      sKeys.put("layout/activity_bus_search_result_0", R.layout.activity_bus_search_result);
      sKeys.put("layout/activity_flight_booking_confirmation_0", R.layout.activity_flight_booking_confirmation);
      sKeys.put("layout/activity_flight_search_result_0", R.layout.activity_flight_search_result);
      sKeys.put("layout/activity_hotel_detail_0", R.layout.activity_hotel_detail);
      sKeys.put("layout/activity_login_0", R.layout.activity_login);
      sKeys.put("layout/activity_passenger_details_0", R.layout.activity_passenger_details);
      sKeys.put("layout/activity_payment_web_view_0", R.layout.activity_payment_web_view);
      sKeys.put("layout/activity_travelers_information_0", R.layout.activity_travelers_information);
      sKeys.put("layout/agent_option_0", R.layout.agent_option);
      sKeys.put("layout/banktransfer_option_0", R.layout.banktransfer_option);
      sKeys.put("layout/bus_popup_layout_0", R.layout.bus_popup_layout);
      sKeys.put("layout/credit_card_option_0", R.layout.credit_card_option);
      sKeys.put("layout/emi_installments_details_0", R.layout.emi_installments_details);
      sKeys.put("layout/emi_list_0", R.layout.emi_list);
      sKeys.put("layout/emi_option_0", R.layout.emi_option);
      sKeys.put("layout/flight_search_result_0", R.layout.flight_search_result);
      sKeys.put("layout/frequent_flyer_number_alert_layout_0", R.layout.frequent_flyer_number_alert_layout);
      sKeys.put("layout/netbanking_option_0", R.layout.netbanking_option);
      sKeys.put("layout/other_wallet_option_0", R.layout.other_wallet_option);
      sKeys.put("layout/passport_detail_alert_layout_0", R.layout.passport_detail_alert_layout);
      sKeys.put("layout/payment_list_0", R.layout.payment_list);
      sKeys.put("layout/payment_option_upi_0", R.layout.payment_option_upi);
      sKeys.put("layout/payment_options_0", R.layout.payment_options);
      sKeys.put("layout/payment_spinner_item_0", R.layout.payment_spinner_item);
      sKeys.put("layout/saved_card_detail_item_0", R.layout.saved_card_detail_item);
      sKeys.put("layout/single_passenger_detail_0", R.layout.single_passenger_detail);
      sKeys.put("layout/single_passenger_details_layout_0", R.layout.single_passenger_details_layout);
      sKeys.put("layout/transaction_list_view_item_0", R.layout.transaction_list_view_item);
      sKeys.put("layout/transaction_retrieve_0", R.layout.transaction_retrieve);
      sKeys.put("layout/wallet_option_0", R.layout.wallet_option);
      sKeys.put("layout/wallet_template_0", R.layout.wallet_template);
    }
  }
}
