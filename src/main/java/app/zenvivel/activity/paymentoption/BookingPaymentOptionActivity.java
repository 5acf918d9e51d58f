package app.zenvivel.activity.paymentoption;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.text.InputType;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;
import android.widget.RadioGroup;

import androidx.databinding.DataBindingUtil;

import java.math.BigDecimal;
import java.math.RoundingMode;
import java.util.HashSet;
import java.util.List;
import java.util.Map;

import app.billpayment.BillPaymentAppResponse;
import app.bus.activity.busfinalbooking.BusFinalBookingActivity;
import app.bus.activity.confirmbooking.BusSeatBlockingHandler;
import app.common.PreferenceKey;
import app.common.payment.BookingPaymentResponse;
import app.common.payment.CommonVoucherResponseObject;
import app.common.payment.PaymentSubType;
import app.common.payment.request.PaymentNetworkRequestObject;
import app.holiday.activity.holidayfinalbooking.HolidayFinalBookingActivity;
import app.holiday.holidayfmn.request.HolidayBookingRequestObject;
import app.holiday.holidaypassengerdetails.response.HolidayRoomBookingDetailResponse;
import app.hotel.activity.hotelfinalbooking.HotelFinalBookingActivity;
import app.renvirix.TopUpRequestObject;
import app.user.additional.UserInformation;
import app.util.CommonUtil;
import app.util.Constants;
import app.util.EnumFactory;
import app.util.ListUtil;
import app.util.StringUtil;
import app.util.Util;
import app.via.library.R;
import app.via.library.databinding.PaymentOptionsBinding;
import app.via.library.databinding.SavedCardDetailItemBinding;
import app.zenvivel.activity.base.BaseDefaultActivity;
import app.zenvivel.activity.base.KeyValueDatabase;
import app.zenvivel.activity.finalbooking.FinalBookingStatusActivity;
import app.zenvivel.activity.finalpayment.WebViewPaymentActivity;
import app.zenvivel.activity.moneytransfer.MoneyTransferFinalStatusActivity;
import app.zenvivel.activity.paymentoption.VoucherHandlers.BusVoucherHandler;
import app.zenvivel.activity.paymentoption.VoucherHandlers.FlightVoucherHandler;
import app.zenvivel.activity.paymentoption.VoucherHandlers.HotelVoucherHandler;
import app.zenvivel.activity.paymentoption.fareBreakup.FareBreakupAdapter;
import app.zenvivel.activity.paymentoption.hotel.HotelRepriceBeforePaymentHandler;
import app.zenvivel.activity.topup.TopUpFinalStatusActivity;
import app.zenvivel.categories.billpayment.PrepaidRechargePaymentHandler;
import app.zenvivel.util.PreferenceManagerHelper;
import app.zenvivel.util.UIUtilities;

import com.bravano.itzswipe.Utils.SettingPreferences;
import com.pelvevan.uapi.base.BaseResponse;
import com.pelvevan.uapi.common.ProductType;
import com.pelvevan.uapi.common.Voucher;
import com.pelvevan.uapi.common.book.AbstractBookingRequest;
import com.pelvevan.uapi.flight.book.BookingResponse;
import com.pelvevan.uapi.payment.CardType;
import com.pelvevan.uapi.payment.GatewayBookingData;
import com.pelvevan.uapi.payment.PaymentConfigurationResponse;
import com.pelvevan.uapi.payment.PaymentMediumType;
import com.pelvevan.uapi.payment.PaymentRequest;
import com.pelvevan.uapi.payment.SubMedium;
import com.pelvevan.uapi.payment.configurations.AbstractPaymentDetail;
import com.pelvevan.uapi.payment.configurations.CardDetail;
import com.pelvevan.uapi.payment.configurations.UPIDetail;
import com.pelvevan.uapi.v2.bus.book.BusBlockingRequest;
import com.pelvevan.uapi.v3.hotels.book.HotelBookingRequest;
import com.pelvevan.uapi.v3.hotels.content.HotelContentResponse;
import com.pelvevan.uapi.v3.hotels.reprice.HotelRepriceResponse;
import com.pelvevan.uapi.v3.hotels.search.request.HotelSearchRequest;

/**
 * The payment screen every booking and bill flow hands on to. It shows the payment options the
 * product's payment configuration offers (cards and saved cards, net banking, EbixCash and other
 * wallets, UPI, EMI, bank transfer, ATM, deposit and distributor credit, pay at agent), the fare
 * with the payment fee, coupon and points, and keeps the amounts. The option picked becomes
 * mPaymentHandler; the pay button runs the product's own handler (block, book or order number
 * first, then the fee check), which ends in executePayment or executeCompletePaymentHandler and
 * from there in the bank page (startWebViewPaymentActivity) or the product's final status screen.
 * <p>
 * Extras: product_flow, paymentFlow (PaymentConfigurationResponse JSON), amountToCharge, email_id,
 * mobile_number, IS_INTERNATIONAL, IS_INSURANCE, INSURANCE_AMOUNT, bookingId, IS_POST_PAYMENT and
 * the product's own: flight total_price_ssr, added_markup_amount, isblockable,
 * isFlightBlockPressed; bus bus_seat_request, bus_review_key, is_bus_blocking_required,
 * bus_blocking_seat_id, bus_markup_amount; hotel single_hotel_search_response,
 * hotel_reprice_response_v3, hotel_booking_request, Hotel_book_option, block_hotel_without_payment;
 * holiday Constants.HOLIDAY_ROOMS_DETAIL_RESPONSE and HOLIDAY_BOOKING_REQUEST; top-up
 * top_up_object; bills bp_detail_object and service_charge.
 */
public class BookingPaymentOptionActivity extends BaseDefaultActivity {

    public PaymentOptionsBinding binding;

    /**
     * The fare as the booking screen sent it ("amountToCharge"), without insurance, add-ons,
     * mark-up, discount and payment fee.
     */
    public String totalAmount = "0";
    /**
     * What is charged: the fare less discount and partial deposit, plus insurance, add-ons and
     * mark-up. The payment fee is added by the server on top of it.
     */
    public String remainingAmount = "0";
    public String discount = "0";
    public String appliedCouponCode = "";
    public boolean isCouponApplied = false;
    public int appliedViaPoints = 0;
    public double availableViaPoints = 0;
    public double partialDepositAmount = 0;
    public double insuranceAmount = 0;
    public double selectedSSRPrice = 0;
    public double addedMarkUpAmount = 0;
    public String bookingRequestId;
    public String emailId = "";
    public String mobileNumber = "";
    public String userName = "";
    public ProductType productType;
    public SubMedium paymentSubMedium;
    public PaymentConfigurationResponse paymentConfigurationResponse;
    public IPaymentHandler mPaymentHandler;
    public SavedCardRequestHandler saveCardRequestHandler;

    // bus
    public BusSeatBlockingHandler busSeatBlockingHandler;
    public BusBlockingRequest busBlockingRequest;
    public String busBlockingSeatId;
    public String busReviewKey;
    public boolean isBusBlockingRequired = false;

    // hotel
    public HotelRepriceResponse hrr;
    public HotelContentResponse hcr;
    public HotelSearchRequest hsro;
    public String hotelBookingType;
    public boolean blockHotelWithoutPayment = false;

    public boolean isPostPaymentFlow = false;
    public boolean isFlightBlockPressed = false;
    public boolean isInternational = false;
    public boolean isBlockable = false;

    /** The pay button's handler for this product flow. */
    private IFMNHandler ifmnHandler;
    private View.OnClickListener voucherHandler;
    private FareBreakupAdapter fareBreakupAdapter;
    private WalletHandler walletHandler;
    private TopUpRequestObject topUpRequestObject;
    /** The itinerary key or booking reference the booking screen sent as "bookingId". */
    private String referenceId;
    private double paymentFee = 0;
    /** Set once the account details brought the deposit or distributor-credit balance. */
    private boolean depositBalanceLoaded = false;
    /** The partial deposit asked for, applied once the server accepts it. */
    private double pendingPartialDeposit = 0;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DataBindingUtil.setContentView(this, R.layout.payment_options);
        UIUtilities.setToolBar(this, binding.svPaymentScrollView);
        UIUtilities.setActionBarTitle(this, R.string.payment_options);
        fareBreakupAdapter = new FareBreakupAdapter(getLayoutInflater(), binding.elFareBreakup);
        saveCardRequestHandler = new SavedCardRequestHandler(this);
        initializeDataFromIntent();
        initializePaymentOptions();
        initializeDiscount();
        updateAmounts();
        binding.bPaySecurely.setOnClickListener(ifmnHandler);
        fetchPaymentFee();
        if (isBusBlockingRequired) {
            new BusPaymentOptionHandler(this).executeBusSeatMapBlockingRequest();
        }
    }

    @Override
    public void initializeDataFromIntent() {
        Bundle bundle = getIntent().getExtras();
        if (bundle == null) {
            bundle = new Bundle();
        }
        EnumFactory.PRODUCT_FLOW productFlow;
        try {
            productFlow = EnumFactory.PRODUCT_FLOW.valueOf(bundle.getString("product_flow"));
        } catch (Exception e) {
            productFlow = EnumFactory.PRODUCT_FLOW.OTHER;
        }
        setProductFlow(productFlow);
        productType = toProductType(productFlow);
        paymentConfigurationResponse = Util.parseGson(bundle.getString("paymentFlow"), PaymentConfigurationResponse.class);
        if (paymentConfigurationResponse == null) {
            paymentConfigurationResponse = new PaymentConfigurationResponse();
        }
        totalAmount = StringUtil.isNullOrEmpty(bundle.getString("amountToCharge")) ? "0" : bundle.getString("amountToCharge");
        emailId = StringUtil.checkNullEmpty(bundle.getString("email_id"));
        mobileNumber = StringUtil.checkNullEmpty(bundle.getString("mobile_number"));
        UserInformation userInformation = UIUtilities.getUserInformationByLoginStatus(this);
        if (userInformation != null) {
            userName = StringUtil.checkNullEmpty(userInformation.getFullName());
            if (StringUtil.isNullOrEmpty(emailId)) {
                emailId = StringUtil.checkNullEmpty(userInformation.getEmailId());
            }
            if (StringUtil.isNullOrEmpty(mobileNumber)) {
                mobileNumber = StringUtil.checkNullEmpty(userInformation.getMobile_number());
            }
        }
        isInternational = bundle.getBoolean("IS_INTERNATIONAL", false);
        insuranceAmount = bundle.getBoolean("IS_INSURANCE", false) ? doubleExtra(bundle, "INSURANCE_AMOUNT") : 0;
        referenceId = bundle.getString("bookingId");
        isPostPaymentFlow = bundle.getBoolean("IS_POST_PAYMENT", false);
        if (isPostPaymentFlow) {
            bookingRequestId = referenceId;
            PreferenceManagerHelper.putString(this, PreferenceKey.ITIN_KEY, referenceId);
        }

        switch (productFlow) {
            case AIRORDER:
            case INTLAIRORDER:
                selectedSSRPrice = doubleExtra(bundle, "total_price_ssr");
                addedMarkUpAmount = doubleExtra(bundle, "added_markup_amount");
                isBlockable = bundle.getBoolean("isblockable", false);
                isFlightBlockPressed = bundle.getBoolean("isFlightBlockPressed", false);
                showTripReference(bundle);
                ifmnHandler = new FlightBookingAndPaymentHandler(this);
                voucherHandler = new FlightVoucherHandler(this);
                break;
            case BUSORDER:
                BusPaymentOptionHandler busPaymentOptionHandler = new BusPaymentOptionHandler(this);
                busPaymentOptionHandler.init(bundle);
                busReviewKey = bundle.getString("bus_review_key");
                addedMarkUpAmount = doubleExtra(bundle, "bus_markup_amount");
                busSeatBlockingHandler = new BusSeatBlockingHandler(this, busBlockingRequest);
                ifmnHandler = busSeatBlockingHandler;
                voucherHandler = new BusVoucherHandler(this);
                break;
            case VIAHOTELORDER:
                hcr = Util.parseGson(bundle.getString("single_hotel_search_response"), HotelContentResponse.class);
                hrr = Util.parseGson(bundle.getString("hotel_reprice_response_v3"), HotelRepriceResponse.class);
                hsro = PreferenceManagerHelper.getObject(this, PreferenceKey.HOTEL_FRAGMENT, HotelSearchRequest.class);
                hotelBookingType = bundle.getString("Hotel_book_option");
                blockHotelWithoutPayment = bundle.getBoolean("block_hotel_without_payment", false);
                HotelBookingRequest hotelBookingRequest = Util.parseGson(bundle.getString("hotel_booking_request"), HotelBookingRequest.class);
                ifmnHandler = new HotelRepriceBeforePaymentHandler(this, hotelBookingRequest);
                if (hrr != null) {
                    voucherHandler = new HotelVoucherHandler(this);
                }
                break;
            case HOLIDAYS_FLOW:
                HolidayRoomBookingDetailResponse hrbdr = Util.parseGson(bundle.getString(Constants.HOLIDAY_ROOMS_DETAIL_RESPONSE), HolidayRoomBookingDetailResponse.class);
                HolidayBookingRequestObject holidayBookingRequestObject = Util.parseGson(bundle.getString(Constants.HOLIDAY_BOOKING_REQUEST), HolidayBookingRequestObject.class);
                ifmnHandler = new GenerateHolidayFMNNumber(this, holidayBookingRequestObject, hrbdr);
                if (hrbdr != null) {
                    voucherHandler = new HolidayVoucherHandler(this, hrbdr);
                }
                break;
            default:
                // Top-up, DTH and bill payments: a recharge order (top_up_object) or a fetched
                // bill with its reference (bp_detail_object).
                topUpRequestObject = Util.parseGson(bundle.getString("top_up_object"), TopUpRequestObject.class);
                if (topUpRequestObject != null) {
                    ifmnHandler = new PrepaidRechargePaymentHandler(this, topUpRequestObject);
                } else {
                    BillPaymentAppResponse bill = Util.parseGson(bundle.getString("bp_detail_object"), BillPaymentAppResponse.class);
                    ifmnHandler = new BillPaymentRequest(this, bill != null ? bill.getReferenceId() : referenceId);
                }
                break;
        }
    }

    /**
     * Payment fee quoted when the screen opens, for a card payment; the pay button checks it
     * again for the medium actually chosen.
     */
    private void fetchPaymentFee() {
        switch (getproductFlow()) {
            case AIRORDER:
            case INTLAIRORDER:
            case BUSORDER:
            case VIAHOTELORDER:
                new PaymentFeeV2Handler(this, getAmountToChargeWithoutPaymentFee(), productType).executePaymentFee();
                break;
            default:
                // The V1 fee call reads the amount in the place of the itinerary key.
                new PaymentFeeHandler(this).fetchPaymentfee(totalAmount, getproductFlow(), false);
                break;
        }
    }

    // ---------------------------------------------------------------- options

    /**
     * Shows the title of every option the configuration offers; tapping a title opens its
     * section (takeAction).
     */
    private void initializePaymentOptions() {
        PaymentConfigurationResponse config = paymentConfigurationResponse;
        View.OnClickListener titleClick = new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                takeAction(v.getId());
            }
        };
        showOption(binding.llCreditOptionTitle, config.isCreditDebitCardEnabled(), titleClick);
        showOption(binding.llNetBankingOptionTitle, config.isNetBankingEnabled(), titleClick);
        // The wallet pays from this screen only where the booking carries its payment request
        // (flight, hotel); a top-up or bill the wallet covers is paid before this screen opens.
        showOption(binding.llItzOptionTitle, config.isItzEnabled()
                && (productType == ProductType.FLIGHT || productType == ProductType.HOTEL), titleClick);
        showOption(binding.llEMIOptionsTitle, !config.getEmi().isEmpty(), titleClick);
        showOption(binding.llBankTansferOptionTitle, !config.getBAList().isEmpty(), titleClick);
        showOption(binding.llPayByAgentTitle, config.isPaymentMediumEnable(PaymentMediumType.PAY_AT_AGENT.getSerializedName()), titleClick);
        showOption(binding.llPayThroughUpi, config.getMediumList() != null && config.isUpiEnabled(), titleClick);
        showOption(binding.llPayThroughDeposit, config.isPayThroughDepositEnabled(), titleClick);
        showOption(binding.llPayThroughDistributor, config.isPayThroughDistributorEnabled(), titleClick);
        showOption(binding.llPayThroughDepositAndDistriButor, config.isPayThroughDepositAndDistributorEnabled(), titleClick);
        if (!config.getBAList().isEmpty()) {
            new BankCounterLogohandler(this, config).addBankLogo();
        }
        walletHandler = new WalletHandler(this, config);
        walletHandler.addWalletPayments();
        // ATM first: with no ATM banks it hides the net-banking (IB) card, which the IB handler
        // then shows again when it has banks.
        new BankATMHandler(this, config).addBankATMPayments();
        new iBankingHandler(this, config).addiBankingPayments();
        if (config.isPayThroughDepositEnabled() || config.isPayThroughDistributorEnabled()
                || config.isPayThroughDepositAndDistributorEnabled()) {
            new SavedCardRequestHandler(this, true).executeCardRequest(true);
        }
        if (!isFlightBlockPressed) {
            saveCardRequestHandler.executeCardRequest(true);
        }
        addSavedUpiIds();
        resetAllPaymentOptions();
    }

    private void showOption(View title, boolean offered, View.OnClickListener listener) {
        title.setVisibility(offered ? View.VISIBLE : View.GONE);
        title.setOnClickListener(listener);
    }

    /**
     * Opens the section of the option whose title (or row) has this id and makes its handler the
     * current one. Wallet, net-banking (IB) and ATM rows set their handler before calling this.
     */
    public void takeAction(int viewId) {
        if (mPaymentHandler != null) {
            mPaymentHandler.savePaymentInformation();
        }
        resetAllPaymentOptions();
        View section = null;
        if (viewId == R.id.llCreditOptionTitle) {
            mPaymentHandler = new CreditCardOptionHandler(this);
            section = binding.llCreditCardOption;
        } else if (viewId == R.id.llNetBankingOptionTitle) {
            mPaymentHandler = new NetBankingOptionHandler(this);
            section = binding.llNetBankingOption;
        } else if (viewId == R.id.llItzOptionTitle) {
            mPaymentHandler = new ItzPaymentHandler<Object>(this);
            section = binding.llItzOption;
        } else if (viewId == R.id.llEMIOptionsTitle) {
            mPaymentHandler = new EMIPaymentOptionHandler(this);
            section = binding.llEMIOption;
        } else if (viewId == R.id.llBankTansferOptionTitle) {
            mPaymentHandler = new BankTransferHandler(this);
            section = binding.llBankTransferOption;
        } else if (viewId == R.id.llPayByAgentTitle) {
            mPaymentHandler = new PayThroughAgentHandler(this);
            section = binding.llAgentOption;
        } else if (viewId == R.id.llPayThroughUpi) {
            mPaymentHandler = new UPIPaymentHandler(this);
            section = binding.llUpiOption;
        } else if (viewId == R.id.llPayThroughDeposit) {
            mPaymentHandler = new PayThroughDepositHandler(this);
        } else if (viewId == R.id.llPayThroughDistributor) {
            mPaymentHandler = new PayThroughDistributorHandler(this);
        } else if (viewId == R.id.llPayThroughDepositAndDistriButor) {
            mPaymentHandler = new PayThroughDepositAndDistributorHandler(this);
        } else if (viewId == R.id.llOtherWalletOptionTitle || viewId == R.id.lliBanking || viewId == R.id.llATM) {
            section = binding.llOtherWalletOption;
        } else {
            section = binding.llWalletOption;
        }
        if (section != null) {
            section.setVisibility(View.VISIBLE);
        }
        if (mPaymentHandler != null) {
            mPaymentHandler.showInitialUI();
        }
        visiblePaySecurlyButton();
    }

    /**
     * A wallet row (which has no view id) opens the wallet section under its wallet code.
     */
    public void takeAction(String walletCode) {
        takeAction(View.NO_ID);
        useBankWalletSdk();
    }

    /**
     * Hides every option section; the option titles stay.
     */
    public void resetAllPaymentOptions() {
        binding.llCreditCardOption.setVisibility(View.GONE);
        binding.llNetBankingOption.setVisibility(View.GONE);
        binding.llItzOption.setVisibility(View.GONE);
        binding.llEMIOption.setVisibility(View.GONE);
        binding.llBankTransferOption.setVisibility(View.GONE);
        binding.llAgentOption.setVisibility(View.GONE);
        binding.llWalletOption.setVisibility(View.GONE);
        binding.llOtherWalletOption.setVisibility(View.GONE);
        binding.llUpiOption.setVisibility(View.GONE);
    }

    public void visiblePaySecurlyButton() {
        binding.bPaySecurely.setVisibility(View.VISIBLE);
    }

    public void showSavedCardWidget() {
        binding.llExistingCreditCards.setVisibility(View.VISIBLE);
    }

    /**
     * The virtual payment addresses kept by earlier UPI payments; a tap opens UPI with it filled
     * in.
     */
    private void addSavedUpiIds() {
        binding.savedUpiList.removeAllViews();
        if (binding.llPayThroughUpi.getVisibility() != View.VISIBLE) {
            return;
        }
        HashSet<UPIDetail> upiIds = PreferenceManagerHelper.getSet(this, PreferenceKey.UPI_ID_LIST, UPIDetail.class);
        if (ListUtil.isEmpty(upiIds)) {
            return;
        }
        for (final UPIDetail upiDetail : upiIds) {
            SavedCardDetailItemBinding row = DataBindingUtil.inflate(LayoutInflater.from(this),
                    R.layout.saved_card_detail_item, binding.savedUpiList, false);
            row.tvSavedCardMasked.setText(upiDetail.getVirtualPayAddress());
            row.icSavedCardIcon.setVisibility(View.GONE);
            row.ivDeleteSavedCarDetail.setVisibility(View.GONE);
            row.getRoot().setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    takeAction(R.id.llPayThroughUpi);
                    ((UPIPaymentHandler) mPaymentHandler).setSavedUpi(upiDetail.getVirtualPayAddress());
                }
            });
            binding.savedUpiList.addView(row.getRoot());
        }
    }

    /**
     * The sub-medium the payment goes through. Choosing the bank's own wallet (ICICI Pockets)
     * hands the payment to its SDK.
     */
    public void setPaymentSubType(SubMedium subMedium, String type) {
        paymentSubMedium = subMedium;
        if (subMedium == null) {
            return;
        }
        if (!StringUtil.isNullOrEmpty(type)) {
            subMedium.setType(type);
        }
        useBankWalletSdk();
    }

    /**
     * The bank's own wallet (ICICI Pockets), chosen as a wallet, is paid through the bank's SDK
     * instead of the gateway page.
     */
    private void useBankWalletSdk() {
        if (paymentSubMedium != null && Constants.ICICI_WALLET_GATEWAY_STRING.equalsIgnoreCase(paymentSubMedium.getCode())
                && mPaymentHandler instanceof CommonWalletPaymentOptionHandler) {
            PaymentSubType pocket = new PaymentSubType(paymentSubMedium.getCode(), 0, paymentSubMedium.getId(), Constants.ICICI_WALLET_GATEWAY_STRING);
            pocket.setType(paymentSubMedium.getType());
            mPaymentHandler = new IciciPocketHandler(this, pocket);
        }
    }

    public SubMedium getPaymentSubMedium() {
        return paymentSubMedium;
    }

    /**
     * The wallets that have no row of their own, else every wallet the configuration offers.
     */
    public List<SubMedium> getOtherWallets() {
        if (walletHandler != null && !ListUtil.isEmpty(walletHandler.otherWallets)) {
            return walletHandler.otherWallets;
        }
        return paymentConfigurationResponse.getWalletList();
    }

    // ---------------------------------------------------------------- cards

    /**
     * The card brand, from the number's prefix (the same patterns the card field's logo follows).
     */
    public CardType getCardTypeByCardNumber(String cardNumber) {
        if (StringUtil.isNullOrEmpty(cardNumber)) {
            return CardType.UNKNOWN;
        }
        String visa = KeyValueDatabase.getValueFor(this, app.common.response.GKeyValueDatabase.KEY.VISA_CARD_REGEX);
        if (!StringUtil.isNullOrEmpty(visa) && cardNumber.startsWith(visa)) {
            return CardType.VISA;
        } else if (matches(cardNumber, app.common.response.GKeyValueDatabase.KEY.AMEX_CARD_REGEX)) {
            return CardType.AMEX;
        } else if (matches(cardNumber, app.common.response.GKeyValueDatabase.KEY.MASTER_CARD_REGEX)) {
            return CardType.MASTER;
        } else if (matches(cardNumber, app.common.response.GKeyValueDatabase.KEY.JCB_CARD_REGEX)) {
            return CardType.JCB;
        } else if (matches(cardNumber, app.common.response.GKeyValueDatabase.KEY.RUPAY_CARD_REGEX)) {
            return CardType.RUPAY;
        } else if (matches(cardNumber, app.common.response.GKeyValueDatabase.KEY.MAESTRO_CARD_REGEX)) {
            return CardType.MAESTRO;
        }
        return CardType.UNKNOWN;
    }

    private boolean matches(String cardNumber, app.common.response.GKeyValueDatabase.KEY key) {
        String pattern = KeyValueDatabase.getValueFor(this, key);
        return !StringUtil.isNullOrEmpty(pattern) && cardNumber.matches(pattern);
    }

    /**
     * The configured card sub-medium (its type is CC or DC) for the card number's brand.
     */
    public SubMedium getCardType(String cardNumber) {
        return paymentConfigurationResponse.getPaymentSubTypeId(getCardTypeByCardNumber(cardNumber));
    }

    /**
     * Luhn check: from the right, every second digit is doubled (less 9 above 9) and the sum of
     * all must end in 0.
     */
    public boolean checkByLuhn(String cardNumber) {
        if (StringUtil.isNullOrEmpty(cardNumber)) {
            return false;
        }
        int sum = 0;
        boolean doubled = false;
        for (int i = cardNumber.length() - 1; i >= 0; i--) {
            char c = cardNumber.charAt(i);
            if (c < '0' || c > '9') {
                return false;
            }
            int digit = c - '0';
            if (doubled) {
                digit *= 2;
                if (digit > 9) {
                    digit -= 9;
                }
            }
            sum += digit;
            doubled = !doubled;
        }
        return sum % 10 == 0;
    }

    /**
     * The card being paid with (number, or the saved card's key), for fees that depend on the
     * card; null for other options.
     */
    public CardDetail getCardDetail() {
        if (!(mPaymentHandler instanceof CreditCardOptionHandler)) {
            return null;
        }
        CreditCardOptionHandler cardHandler = (CreditCardOptionHandler) mPaymentHandler;
        if (cardHandler.isSavedCreditCard && cardHandler.expressCheckoutCardDetail != null) {
            return new CardDetail(null, null, 0, 0, null, false, cardHandler.expressCheckoutCardDetail.getKey());
        }
        String cardNumber = binding.layoutCreditCartOption.etCDCardCardNo.getText().toString();
        return StringUtil.isNullOrEmpty(cardNumber) ? null : new CardDetail(cardNumber, null, 0, 0, null, false, null);
    }

    /**
     * American Express cards are charged in rupees only: with another currency selected, the
     * payment stops with a message.
     */
    public boolean checkAmexWithNonINRPayment() {
        if (!(mPaymentHandler instanceof CreditCardOptionHandler) || "INR".equalsIgnoreCase(getCurrencyObject().getCurrency())) {
            return false;
        }
        String cardNumber = binding.layoutCreditCartOption.etCDCardCardNo.getText().toString();
        if (getCardTypeByCardNumber(cardNumber) == CardType.AMEX) {
            UIUtilities.showErrorWithOkButton(this, getString(R.string.amex_only_inr));
            return true;
        }
        return false;
    }

    /**
     * Deposit and distributor-credit payments need the balance the account details bring; until
     * it has come the pay button does nothing but say so.
     */
    public boolean disablePaySecurelyForDepositOrDistributor() {
        boolean depositMedium = mPaymentHandler instanceof PayThroughDepositHandler
                || mPaymentHandler instanceof PayThroughDistributorHandler
                || mPaymentHandler instanceof PayThroughDepositAndDistributorHandler;
        if (depositMedium && !depositBalanceLoaded) {
            UIUtilities.showSnackBar(this, getString(R.string.fetching_deposit_balance));
            return true;
        }
        return false;
    }

    public void setDepositBalance(String depositBalance) {
        depositBalanceLoaded = true;
        binding.tvPayThroughDeposit.setText(getString(R.string.pay_through_deposit) + depositBalance);
        binding.tvPayThroughDepositAndDistributorHint.setText(depositBalance);
    }

    public void setDistributedCreditBalance(String distributedCreditBalance) {
        depositBalanceLoaded = true;
        binding.tvPayThroughDistributorHint.setText(distributedCreditBalance);
    }

    // ---------------------------------------------------------------- coupon, points, deposit

    private void initializeDiscount() {
        if (voucherHandler != null) {
            findViewById(R.id.btCheckVoucher).setOnClickListener(voucherHandler);
        } else {
            binding.rbUseCoupon.setVisibility(View.GONE);
        }
        binding.btCheckViaPoints.setOnClickListener(new ViaPointsHandler(this, isInternational));
        binding.rgDiscount.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                boolean points = checkedId == R.id.rbUseViaPoints;
                binding.rlVoucherParentLayout.setVisibility(points ? View.GONE : View.VISIBLE);
                binding.rlViaPointParentLayout.setVisibility(points ? View.VISIBLE : View.GONE);
            }
        });
        if (voucherHandler == null) {
            binding.rbUseViaPoints.setChecked(true);
        }
        if (UIUtilities.getUserInformationByLoginStatus(this) != null) {
            new PaymentTotalViaPointHandler(this).executeGetViaPoints();
        }
        binding.cbPartialDepositPayment.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (binding.cbPartialDepositPayment.isChecked()) {
                    binding.cbPartialDepositPayment.setChecked(false);
                    partialDepositPaymentAmountDialog();
                } else {
                    partialDepositAmount = 0;
                    binding.tvPartialEbixAmount.setText("");
                    updateAmounts();
                }
            }
        });
        binding.llPartialDeposit.setVisibility(getproductFlow() == EnumFactory.PRODUCT_FLOW.AIRORDER
                && paymentConfigurationResponse.isPayThroughDepositEnabled() ? View.VISIBLE : View.GONE);
    }

    public boolean isCouponApplied() {
        return isCouponApplied;
    }

    /**
     * Whether this coupon code, or this number of points, is the discount already applied.
     */
    public boolean isCouponAlreadyApplied(String code) {
        if (StringUtil.isNullOrEmpty(code)) {
            return false;
        }
        return (isCouponApplied && code.trim().equalsIgnoreCase(appliedCouponCode))
                || (appliedViaPoints > 0 && code.trim().equals(String.valueOf(appliedViaPoints)));
    }

    /**
     * The discount the booking carries: the applied coupon, else the applied points.
     */
    public Voucher getVoucher() {
        if (isCouponApplied && !StringUtil.isNullOrEmpty(appliedCouponCode)) {
            return new Voucher(appliedCouponCode);
        }
        if (appliedViaPoints > 0) {
            return new Voucher(appliedViaPoints);
        }
        return null;
    }

    /**
     * The coupon check's answer: an applied coupon replaces any earlier discount (points
     * included); a refused one clears the coupon and says why.
     */
    public void updateDiscountedPrice(CommonVoucherResponseObject voucher, String couponCode, boolean applied) {
        if (applied) {
            isCouponApplied = true;
            appliedCouponCode = couponCode;
            appliedViaPoints = 0;
            discount = amountString(new BigDecimal(String.valueOf(CommonUtil.parseDouble(voucher.getVoucherAmount(), 0))));
            String message = StringUtil.isNullOrEmpty(voucher.getVoucherMessage()) ? getString(R.string.coupon_applied) : voucher.getVoucherMessage().trim();
            UIUtilities.showSnackBar(this, message);
        } else {
            isCouponApplied = false;
            appliedCouponCode = "";
            discount = appliedViaPoints > 0 ? discount : "0";
            UIUtilities.showErrorWithOkButton(this, StringUtil.isNullOrEmpty(voucher.getVoucherError())
                    ? getString(R.string.discount_not_applicable) : voucher.getVoucherError());
        }
        updateAmounts();
    }

    /**
     * The points check's answer: the points granted come off the fare (one point a rupee) in place
     * of any coupon.
     */
    public void updateDiscountedViaPointsPrice(BaseResponse response, double points, boolean applied) {
        if (applied && points > 0) {
            appliedViaPoints = (int) points;
            isCouponApplied = false;
            appliedCouponCode = "";
            discount = amountString(new BigDecimal(String.valueOf(points)));
            binding.tvViaPoints.setText(getString(R.string.points_applied, appliedViaPoints));
        } else {
            appliedViaPoints = 0;
            discount = isCouponApplied ? discount : "0";
            binding.tvViaPoints.setText(response != null && !StringUtil.isNullOrEmpty(response.getMessageNewApi()) ? response.getMessageNewApi() : "");
        }
        updateAmounts();
    }

    /**
     * Asks how much of the fare the deposit pays; the server validates the deposit before it is
     * applied (successPartialDepositPayment).
     */
    public void partialDepositPaymentAmountDialog() {
        final EditText amountField = new EditText(this);
        amountField.setInputType(InputType.TYPE_CLASS_NUMBER | InputType.TYPE_NUMBER_FLAG_DECIMAL);
        amountField.setHint(R.string.partial_deposit_amount);
        AlertDialog.Builder builder = new AlertDialog.Builder(this)
                .setCustomTitle(UIUtilities.setCustomDialogTitle(this, getString(R.string.partial_deposit_payment)))
                .setView(amountField)
                .setNegativeButton(R.string.dialog_button_Cancel, null)
                .setPositiveButton(R.string.dialog_button_Ok, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        double amount = CommonUtil.parseDouble(amountField.getText().toString(), 0);
                        if (amount <= 0 || amount >= getAmountToChargeWithoutPaymentFee() + partialDepositAmount) {
                            UIUtilities.showSnackBar(BookingPaymentOptionActivity.this, getString(R.string.enter_valid_partial_deposit));
                            return;
                        }
                        pendingPartialDeposit = amount;
                        PaymentRequest paymentRequest = new PaymentRequest();
                        paymentRequest.setDepositAmount(amount);
                        new FlightPaymentMediumValidateHandler(BookingPaymentOptionActivity.this, paymentRequest).executeValidateDepositRequest();
                    }
                });
        UIUtilities.showDialogWithGreenDivider(this, builder);
    }

    /**
     * The server accepted the partial deposit: the deposit pays that much and the chosen option
     * the rest.
     */
    public void successPartialDepositPayment() {
        partialDepositAmount = pendingPartialDeposit;
        binding.cbPartialDepositPayment.setChecked(true);
        binding.tvPartialEbixAmount.setText(Util.formatPrice(partialDepositAmount, getCurrencyObject(), countryBit()));
        updateAmounts();
    }

    // ---------------------------------------------------------------- amounts

    /**
     * The fare less discount, plus insurance, add-ons and mark-up (before any partial deposit and
     * without the payment fee).
     */
    public double getAmountToChargeWithoutPaymentFee() {
        return payable().doubleValue();
    }

    private BigDecimal payable() {
        return decimal(totalAmount).subtract(decimal(discount))
                .add(BigDecimal.valueOf(insuranceAmount))
                .add(BigDecimal.valueOf(selectedSSRPrice))
                .add(BigDecimal.valueOf(addedMarkUpAmount));
    }

    /**
     * Recomputes what is charged and refreshes the fare break-up and the amount to pay. Amounts
     * keep their paise.
     */
    public void updateAmounts() {
        BigDecimal remaining = payable().subtract(BigDecimal.valueOf(partialDepositAmount));
        if (remaining.signum() < 0) {
            remaining = BigDecimal.ZERO;
        }
        remainingAmount = amountString(remaining);
        int country = countryBit();
        fareBreakupAdapter.addOrUpdateFareBreakup(PaymentUtils.getAmountString(getproductFlow(), this),
                Util.formatPrice(decimal(totalAmount).doubleValue(), getCurrencyObject(), country));
        if (insuranceAmount > 0) {
            fareBreakupAdapter.addOrUpdateFareBreakup(getString(R.string.insurance), Util.formatPrice(insuranceAmount, getCurrencyObject(), country));
        }
        if (selectedSSRPrice > 0) {
            fareBreakupAdapter.addOrUpdateFareBreakup(getString(R.string.add_ons), Util.formatPrice(selectedSSRPrice, getCurrencyObject(), country));
        }
        if (addedMarkUpAmount > 0) {
            fareBreakupAdapter.addOrUpdateFareBreakup(getString(R.string.service_fee), Util.formatPrice(addedMarkUpAmount, getCurrencyObject(), country));
        }
        fareBreakupAdapter.addOrUpdateFareBreakup(getString(R.string.discount), "- " + Util.formatPrice(decimal(discount).doubleValue(), getCurrencyObject(), country));
        fareBreakupAdapter.addOrUpdateFareBreakup(getString(R.string.discount), decimal(discount).signum() > 0);
        fareBreakupAdapter.addOrUpdateFareBreakup(getString(R.string.convenience_fee), Util.formatPrice(paymentFee, getCurrencyObject(), country));
        fareBreakupAdapter.addOrUpdateFareBreakup(getString(R.string.convenience_fee), paymentFee > 0);
        binding.tvBalanceAmount.setText(Util.formatPrice(remaining.add(BigDecimal.valueOf(paymentFee)).doubleValue(), getCurrencyObject(), country));
    }

    /**
     * The payment fee the server quoted (in the shown currency).
     */
    @Override
    public void setPaymentFee(String paymentFee) {
        this.paymentFee = CommonUtil.parseDouble(paymentFee, 0);
        updateAmounts();
    }

    private static BigDecimal decimal(String amount) {
        try {
            return new BigDecimal(amount.trim());
        } catch (Exception e) {
            return BigDecimal.ZERO;
        }
    }

    private static String amountString(BigDecimal amount) {
        return amount.setScale(2, RoundingMode.HALF_UP).toPlainString();
    }

    private int countryBit() {
        return PreferenceManagerHelper.getInt(this, PreferenceKey.COUNTRY_CODE_BIT, 1);
    }

    private static double doubleExtra(Bundle bundle, String key) {
        Object value = bundle.get(key);
        if (value instanceof Number) {
            return ((Number) value).doubleValue();
        }
        return value == null ? 0 : CommonUtil.parseDouble(value.toString(), 0);
    }

    // ---------------------------------------------------------------- paying

    public IFMNHandler getIfmnHandler() {
        return ifmnHandler;
    }

    public EnumFactory.PRODUCT_FLOW getProductFlow() {
        return getproductFlow();
    }

    public TopUpRequestObject getTopUpRquestObject() {
        return topUpRequestObject;
    }

    /**
     * The itinerary key or booking reference the booking screen gave, else the itinerary key of
     * this booking.
     */
    public String getReferenceId() {
        return StringUtil.isNullOrEmpty(referenceId) ? PreferenceManagerHelper.getString(this, PreferenceKey.ITIN_KEY, "") : referenceId;
    }

    /**
     * A flight whose block button was pressed is only held, not paid.
     */
    public boolean isBlocking() {
        return isFlightBlockPressed;
    }

    /**
     * True (with a message) when no payment option is chosen yet.
     */
    public boolean ismPaymentHanderNull() {
        if (mPaymentHandler == null) {
            UIUtilities.showErrorWithOkButton(this, getString(R.string.choose_payment_option));
            return true;
        }
        return false;
    }

    /**
     * Finserv, deposit and distributor-credit payments are validated against the balance first.
     */
    public boolean runValidator() {
        return paymentSubMedium != null && paymentSubMedium.getType() != null
                && (paymentSubMedium.getType().equalsIgnoreCase("FINSERV")
                || paymentSubMedium.getType().equalsIgnoreCase("DEPOSIT")
                || paymentSubMedium.getType().equalsIgnoreCase("DepositandDistCredit")
                || paymentSubMedium.getType().equalsIgnoreCase("DistCredit"));
    }

    /**
     * Pays the booking order (bookingRequestId) with the chosen option.
     */
    public void executePayment() {
        if (ismPaymentHanderNull()) {
            return;
        }
        if (runValidator()) {
            new PaymentMediumV1ValidateHandler(this, mPaymentHandler, getAmountToChargeWithoutPaymentFee()).executeValidateDepositRequest();
        } else {
            mPaymentHandler.executePayment();
        }
    }

    /**
     * Pays a booking the new API already holds: the chosen payment for this booking's reference.
     * The bank wallet has no payment request of this API: its SDK pays the booking's reference.
     */
    public void executeCompletePaymentHandler(ProductType productType) {
        if (ismPaymentHanderNull()) {
            return;
        }
        if (mPaymentHandler instanceof IciciPocketHandler) {
            mPaymentHandler.executePayment();
            return;
        }
        AbstractBookingRequest request = new AbstractBookingRequest();
        request.setProductType(productType);
        request.setCurrency(getCurrencyObject().getCurrency());
        request.setVoucher(getVoucher());
        request.setPayment(mPaymentHandler.getPaymentRequest());
        new CompletePaymentHandler(this).executePaymentRequest(request);
    }

    /**
     * Fills in what every payment request of this screen carries: the product and a partial
     * deposit.
     */
    public void mediumWisePaymentRequest(PaymentRequest paymentRequest, AbstractPaymentDetail paymentDetail) {
        paymentRequest.setProductType(productType);
        if (paymentDetail != null) {
            paymentRequest.setPaymentDetail(paymentDetail);
        }
        if (partialDepositAmount > 0) {
            paymentRequest.setIspartialPayment(true);
            paymentRequest.setDepositAmount(partialDepositAmount);
        }
    }

    /**
     * The fields of the PAYMENT call every option sends: the booking order, the amount, the
     * currency, the coupon or points, the journey and the product flow.
     */
    public PaymentNetworkRequestObject addCommonParametersToHttpRequestTask() {
        boolean voucher = isCouponApplied && !StringUtil.isNullOrEmpty(appliedCouponCode);
        return new PaymentNetworkRequestObject(bookingRequestId, remainingAmount, Constants.PAYMENT_GATEWAY,
                getCurrencyObject().getCurrency(), voucher ? appliedCouponCode : mobileNumber, appliedViaPoints,
                voucher ? EnumFactory.DISCOUNT_TYPE.VOUCHER : EnumFactory.DISCOUNT_TYPE.POINTS,
                PreferenceManagerHelper.getString(this, PreferenceKey.O_F, ""),
                PreferenceManagerHelper.getString(this, PreferenceKey.R_F, ""),
                PreferenceManagerHelper.getFlightSearchQuery(this),
                PreferenceManagerHelper.getBusInformation(this),
                PreferenceManagerHelper.getBusSearchQuery(this),
                PreferenceManagerHelper.getString(this, PreferenceKey.BUS_SELECTED_SEAT, ""),
                getproductFlow(), partialDepositAmount);
    }

    /**
     * The EbixCash wallet the user is signed in to, with this device.
     */
    public AbstractPaymentDetail getEbixPaymentDetails() {
        ItzDetails ebixDetails = new ItzDetails();
        ebixDetails.setOs("A");
        ebixDetails.setVersion(com.bravano.itzswipe.Utils.Constants.version);
        ebixDetails.setUsername(SettingPreferences.getValueFromPref(this, "userName", null));
        ebixDetails.setWalletSerialId(SettingPreferences.getValueFromPref(this, "WalletSerialId", ""));
        ebixDetails.setImei(SettingPreferences.getValueFromPref(this, "AndroidDeviceId", ""));
        return ebixDetails;
    }

    /**
     * A booking answer of the new API as a payment answer: its gateway fields, with the payment
     * link as action1.
     */
    public void convertToCommonPaymentResponse(BookingResponse response) {
        if (!StringUtil.isNullOrEmpty(response.getReference())) {
            bookingRequestId = response.getReference();
        }
        BookingPaymentResponse bookingResponse = new BookingPaymentResponse();
        if (response.getGatewayDataList() != null) {
            for (Object data : response.getGatewayDataList()) {
                GatewayBookingData gatewayData = (GatewayBookingData) data;
                bookingResponse.getMap().put(gatewayData.getName(), gatewayData.getGatewayData());
            }
        }
        if (!StringUtil.isNullOrEmpty(response.getPaymentlink())) {
            bookingResponse.getMap().put("action1", response.getPaymentlink());
            bookingResponse.setPaymentLink(response.getPaymentlink());
        }
        startWebViewPaymentActivity(bookingResponse);
    }

    /**
     * Opens the bank's page with the gateway fields of the payment answer. An answer without a
     * gateway link needs no bank page: the bank wallet (IciciPocketHandler) pays the order through
     * its SDK, whose settlement opens the final status; otherwise (the booking is paid or held) the
     * final status follows.
     */
    public void startWebViewPaymentActivity(BookingPaymentResponse response) {
        if (response == null || response.getMap() == null) {
            UIUtilities.showSnackBar(this, getString(R.string.payment_failed));
            return;
        }
        Map<?, ?> map = response.getMap();
        if ("false".equalsIgnoreCase(String.valueOf(map.get("success")))) {
            Object message = map.get("message");
            UIUtilities.showErrorWithOkButton(this, message == null || StringUtil.isNullOrEmpty(message.toString())
                    ? getString(R.string.payment_failed) : message.toString());
            return;
        }
        String paymentLink = !StringUtil.isNullOrEmpty(response.getPaymentLink()) ? response.getPaymentLink()
                : map.get("action1") == null ? null : map.get("action1").toString();
        if (StringUtil.isNullOrEmpty(paymentLink) && mPaymentHandler instanceof IciciPocketHandler) {
            mPaymentHandler.executePayment();
            return;
        }
        if (StringUtil.isNullOrEmpty(paymentLink)) {
            openFinalBookingStatusActivity();
            return;
        }
        response.setPaymentLink(paymentLink);
        Intent intent = new Intent(this, WebViewPaymentActivity.class);
        intent.putExtra("bookingRequestId", bookingRequestId);
        intent.putExtra("final_payable_amount", decimal(remainingAmount).add(BigDecimal.valueOf(paymentFee)).doubleValue());
        intent.putExtra("paymentLink", response.getJSON());
        intent.putExtra("product_flow", getproductFlow().toString());
        startActivity(intent);
    }

    /**
     * The bank wallet settled the payment: the booking's status follows.
     */
    public void redirectToBookingStatusActivity() {
        openFinalBookingStatusActivity();
    }

    /**
     * The product's final status screen for this booking order; this screen closes.
     */
    public void openFinalBookingStatusActivity() {
        Intent intent = null;
        switch (getproductFlow()) {
            case AIRORDER:
            case INTLAIRORDER:
                intent = new Intent(this, FinalBookingStatusActivity.class);
                break;
            case BUSORDER:
                intent = new Intent(this, BusFinalBookingActivity.class);
                break;
            case VIAHOTELORDER:
                intent = new Intent(this, HotelFinalBookingActivity.class);
                break;
            case HOLIDAYS_FLOW:
                intent = new Intent(this, HolidayFinalBookingActivity.class);
                break;
            case MONEYTRANSFERORDER:
                intent = new Intent(this, MoneyTransferFinalStatusActivity.class);
                break;
            case TOPUP_FLOW:
            case DTH_FLOW:
            case BILL_PAYMENT_ORDER:
                intent = new Intent(this, TopUpFinalStatusActivity.class);
                break;
            default:
                break;
        }
        if (intent != null) {
            intent.putExtra("bookingRequestId", bookingRequestId);
            startActivity(intent);
        }
        finish();
    }

    private void showTripReference(Bundle bundle) {
        String source = PreferenceManagerHelper.getString(this, PreferenceKey.ONWARD_SOURCE_AIRPORT_NAME, "");
        String destination = PreferenceManagerHelper.getString(this, PreferenceKey.ONWARD_DESTINATION_AIRPORT_NAME, "");
        if (StringUtil.isNullOrEmpty(source) || StringUtil.isNullOrEmpty(destination)) {
            binding.llParentTripReference.setVisibility(View.GONE);
            return;
        }
        binding.tvSourceDestination.setText(source + " - " + destination);
        binding.tvTravelDate.setText(StringUtil.checkNullEmpty(bundle.getString(Constants.ONWORD_TIME)));
        String returnTime = bundle.getString(Constants.RETURN_TIME);
        if (!StringUtil.isNullOrEmpty(returnTime)) {
            binding.tvReturnSourceDestination.setText(destination + " - " + source + "  " + returnTime);
        }
    }

    private static ProductType toProductType(EnumFactory.PRODUCT_FLOW productFlow) {
        switch (productFlow) {
            case AIRORDER:
            case INTLAIRORDER:
                return ProductType.FLIGHT;
            case BUSORDER:
                return ProductType.BUS;
            case VIAHOTELORDER:
                return ProductType.HOTEL;
            case HOLIDAYS_FLOW:
                return ProductType.HOLIDAYS;
            case TOPUP_FLOW:
                return ProductType.TOPUP;
            case DTH_FLOW:
                return ProductType.DTH;
            case BILL_PAYMENT_ORDER:
                return ProductType.BILLPAYMENT;
            case MONEYTRANSFERORDER:
                return ProductType.MONEY_TRANSFER;
            default:
                return null;
        }
    }

    /**
     * Back from another screen (sign-in, the bank page): the chosen option gets back what was
     * entered.
     */
    @Override
    protected void onResume() {
        super.onResume();
        if (mPaymentHandler != null) {
            mPaymentHandler.reloadPaymentInformation();
        }
    }

    @Override
    protected void onPause() {
        super.onPause();
        if (mPaymentHandler != null) {
            mPaymentHandler.savePaymentInformation();
        }
    }

    @Override
    public void onBackPressed() {
        if (busSeatBlockingHandler != null && !StringUtil.isNullOrEmpty(busBlockingSeatId)) {
            busSeatBlockingHandler.onBackPressed();
            return;
        }
        super.onBackPressed();
    }
}
