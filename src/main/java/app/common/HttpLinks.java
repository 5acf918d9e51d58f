/*
 * Builds request URLs and per-endpoint request settings for the app's HTTP calls, plus helpers
 * that assemble image and page URLs from static host strings. Each LINK constant holds a path, an
 * optional host, a response class, a request type and method, several yes/no behaviour flags, a
 * throttle interval in minutes, a country value and a failure-alert flag. Callers read these
 * fields and call getLink to join host and path into the final URL. The host fields are mutable
 * statics: init(host) rewrites SERVER_IP and HOTEL_SERVER_IP, and getLink reads SERVER_IP on each
 * call, so init should run before links are built. startTask and resetTask keep timing state on
 * each constant that gates repeated starts of the same request.
 */
package app.common;

import app.b2b.ControlPanelResponse;
import app.billpayment.BillPaymentAppResponse;
import app.billpayment.BillPaymentBillerDetailsObject;
import app.billpayment.BillPaymentBillerInputDetailsObject;
import app.bus.booking.response.GBusFMNResponseObject;
import app.bus.bookingStatus.response.GBusFinalBookingStatusResponseObject;
import app.common.currency.response.CurrencyListResponseObject;
import app.common.deviceinfo.GDeviceInfoResposneObject;
import app.common.passenger.GetPassegerDetailResponseObject;
import app.common.passenger.SavePassengerDetailResponseObject;
import app.common.payment.AllProductsPaymentAttributesResponse;
import app.common.payment.BookingPaymentResponse;
import app.common.payment.CommonVoucherResponseObject;
import app.common.payment.ExpressCheckOutList;
import app.common.payment.HdfcWalletResponseObject;
import app.common.payment.IciciWalletResponseObject;
import app.common.payment.PaymentAttributeResponseObject;
import app.common.payment.PaymentDetailsListResponseObject;
import app.common.payment.RemoveExpressCheckOutResponseObject;
import app.common.quertadmin.QueryResponse;
import app.common.response.ApiBaseResponseObject;
import app.common.response.BaseResponseObject;
import app.common.response.GenericResponseObject;
import app.common.response.ReferRankObject;
import app.common.response.WebViewBankConfigurationListObject;
import app.holiday.HolidayCityResponseList;
import app.holiday.holidayfmn.response.HolidayFMNResponseObject;
import app.holiday.holidayfmn.response.HolidayFinalBookingResponseObject;
import app.holiday.holidaymainpage.response.HolidayMainPageResponseList;
import app.holiday.holidaypackagedetail.response.HolidayPackageDetailResponseObject;
import app.holiday.holidaypackagepricecalendar.PackageCalanderResponseListObject;
import app.holiday.holidaypassengerdetails.response.HolidayRoomBookingDetailResponse;
import app.hotel.hotelfinalbooking.response.HotelFMNResponseObject;
import app.hotel.hotelfinalbooking.response.HotelFinalBookingResponseObject;
import app.hotel.hotelsearch.response.HotelSearchResponse;
import app.renvirix.TopUpResponseObject;
import app.renvirix.TopUpValidateResponseObject;
import app.renvirix.TopupMobileOperatorCircleResponseObject;
import app.renvirix.TopupOrderDetailsResponseObject;
import app.elvitia.ElviTiaListResponse;
import app.user.UserInfo;
import app.user.login.SignInResponseObject;
import app.user.points.ReferralSummaryListObject;
import app.user.referral.ReferralConversionResponseObject;
import app.user.register.RegisterResponseObject;
import app.util.Constants;
import app.util.EnumFactory;
import app.util.StringUtil;
import app.util.Util;

import com.pelvevan.uapi.base.BaseResponse;
import com.pelvevan.uapi.common.FareCalendarResponse;
import com.pelvevan.uapi.common.VoucherValidationResponse;
import com.pelvevan.uapi.common.gst.UserGstDataResponse;
import com.pelvevan.uapi.flight.book.BlockResponse;
import com.pelvevan.uapi.flight.book.BookingResponse;
import com.pelvevan.uapi.flight.book.FlightRepriceBeforeConfirmResponse;
import com.pelvevan.uapi.flight.promotionalfare.FlightPromotionalFareResponse;
import com.pelvevan.uapi.flight.review.FlightReviewResponse;
import com.pelvevan.uapi.flight.search.AirportAutoCompleteResponse;
import com.pelvevan.uapi.flight.search.AjaxSearchAirlineListResponse;
import com.pelvevan.uapi.flight.search.FareRules;
import com.pelvevan.uapi.flight.search.FlightSearchResponse;
import com.pelvevan.uapi.flight.search.RTFlightSearchResponse;
import com.pelvevan.uapi.flight.ssr.v2.PreBookSSRDataV2;
import com.pelvevan.uapi.insurance.InsuranceValidationResponse;
import com.pelvevan.uapi.order.OrderDetail;
import com.pelvevan.uapi.order.OrderPdfResponse;
import com.pelvevan.uapi.payment.PaymentComponentResponse;
import com.pelvevan.uapi.payment.PaymentConfigurationResponse;
import com.pelvevan.uapi.payment.SubmediumDetailResponse;
import com.pelvevan.uapi.payment.TransactionRetrieveResponse;
import com.pelvevan.uapi.profile.AccountResponse;
import com.pelvevan.uapi.profile.GetBookingsResponse;
import com.pelvevan.uapi.uploadDocs.S3UploadResponse;
import com.pelvevan.uapi.uploadDocs.UploadedFileResponse;
import com.pelvevan.uapi.v2.bus.book.BusBlockingResponse;
import com.pelvevan.uapi.v2.bus.cancellation.BusCancellationPolicyResponse;
import com.pelvevan.uapi.v2.bus.review.BusReviewResponse;
import com.pelvevan.uapi.v2.bus.search.AjaxBusSupplierListResponse;
import com.pelvevan.uapi.v2.bus.search.BusAjaxStationAutoCompleteResponse;
import com.pelvevan.uapi.v2.bus.search.BusSearchResponse;
import com.pelvevan.uapi.v2.bus.seatmap.BusSeatMapResponse;
import com.pelvevan.uapi.v3.hotels.autofill.response.HotelRegionAutoFillResponse;
import com.pelvevan.uapi.v3.hotels.book.HotelBookingResponse;
import com.pelvevan.uapi.v3.hotels.content.HotelContentResponse;
import com.pelvevan.uapi.v3.hotels.reprice.HotelRepriceResponse;
import com.pelvevan.uapi.v3.hotels.search.lowestprice.LowestPriceResponse;
import com.pelvevan.uapi.v3.hotels.search.response.HotelRoomsResponse;

import java.net.InetAddress;
import java.util.ArrayList;

public class HttpLinks {

	/**
	 * Country value stored in countryWiseEnable for entries not marked INDIA; this class only
	 * stores it and never compares anything against it.
	 */
	private static final int ALL_COUNTRY = 127;
	/**
	 * Used in two ways: as a countryWiseEnable value in the constant table, and by
	 * getFlightIconUrl, where a countryId equal to 1 selects the server-hosted icon paths. The
	 * one-argument getFlightIconUrl passes this value.
	 */
	private static final int INDIA = 1;

	/**
	 * Scheme prefixes handed to StringUtil.replaceString by both getLink overloads when an entry's
	 * requestHttps is TRUE. They are public and non-final, so reassigning them changes every later
	 * upgrade.
	 */
	public static String PREFIX_HTTP = "http://";
	public static String PREFIX_HTTPS = "https://";

	/**
	 * Release host for every entry whose serverIp is null or empty. getLink reads this field on
	 * each call rather than copying it, so the rewrite done by init() still reaches those entries
	 * after LINK has loaded. It also prefixes the flight icon, traveller auto-complete and top-up
	 * state URLs built further down.
	 */
	public static String SERVER_IP = "https://in.travel.example";
	/**
	 * Fallback that init() restores into SERVER_IP when the host passed to it does not resolve.
	 */
	public static String SERVER_IP_ADDRESS = "https://in.travel.example";
	/**
	 * Host used in debug builds. getLink prefers it over SERVER_IP for entries without their own
	 * serverIp, and init() copies it into SERVER_IP whenever Util.isDebugable() is true.
	 */
	public static String SERVER_IP_DEBUG = "https://releaseb2c.travel.example";
	/**
	 * Fallback for SERVER_IP in the debug branch of init() when the debug host fails
	 * isIpAddressResolved.
	 */
	public static String SERVER_IP_ADDRESS_DEBUG = "https://releaseb2c.travel.example";
	/**
	 * Starts null. The hotel entries built from it (final booking, FMN number, search, detail,
	 * repricing) copy its value once, when LINK is initialised. A later change by init() reaches
	 * those entries only if LINK had not been touched yet. getHotelStaticInfoAPIURL reads it on
	 * each call instead.
	 */
	public static String HOTEL_SERVER_IP;
	/**
	 * Assigned into HOTEL_SERVER_IP by init() when the current hotel host fails
	 * isIpAddressResolved; starts null, like the other hotel host fields.
	 */
	public static String HOTEL_SERVER_IP_ADDRESS;
	/**
	 * Copied into HOTEL_SERVER_IP by the debug branch of init(), which overwrites whatever the
	 * release branch chose.
	 */
	public static String HOTEL_SERVER_IP_DEBUG;
	/**
	 * Read by the holiday package, price calendar, booking detail and FMN entries when LINK is
	 * initialised. init() never assigns it, so unless it is set before LINK loads, those entries
	 * hold null as their serverIp, the same as entries declared with null.
	 */
	public static String HOLIDAY_SERVER_IP;
	public static final String HOLIDAY_IMG_BASE_URL = "https://images.travel.example/static/img/general/images/";

	/**
	 * Each constant is a singleton, so the mutable public fields below (url, requestMethod and the
	 * timing fields) are shared by every caller of that constant. Any change made through seturl
	 * or setRequestMethod persists for all later requests. Several constants point at the same
	 * path, for example the GET_PAYMENT_ATTRIBUTES group, so each one carries its own response
	 * class, country value and throttle state.
	 */
	public enum LINK {
		/**
		 * Has an explicit http host. With RequestHttps.TRUE, getLink passes the joined string
		 * through the http-to-https replacement. The host is fixed here, so neither init() nor the
		 * debug host moves it.
		 */
		PASSBOOK("http://wallet.travel.example", "/wallet/passbook", GenericResponseObject.class,
				EnumFactory.REQUEST_TYPE.JSON, HideProgress.TRUE, EnumFactory.RequestMethod.POST, RequestHttps.TRUE,
				ProgressBarCancelable.TRUE, RedirectToActivity.FALSE, ParallelRequestAllowed.FALSE, Track.FALSE,
				Cache.FALSE, FinishActivity.FALSE, 0L, true, INDIA,false),

		/**
		 * A null host means getLink builds the URL at call time from SERVER_IP, or SERVER_IP_DEBUG
		 * in debug builds, plus this path; in release that gives SERVER_IP followed by
		 * /apiv2/auth/sign-in. The last three arguments are isNewApi, countryWiseEnable and
		 * showFailureAlert.
		 */
		SIGN_IN(null, "/apiv2/auth/sign-in", SignInResponseObject.class, EnumFactory.REQUEST_TYPE.JSON,
				HideProgress.FALSE, EnumFactory.RequestMethod.POSTBODY, RequestHttps.TRUE, ProgressBarCancelable.TRUE,
				RedirectToActivity.FALSE, ParallelRequestAllowed.FALSE, Track.FALSE, Cache.FALSE, FinishActivity.FALSE,
				0l, true, ALL_COUNTRY, false),
		LOGOUT(null, "/apiv2/auth/sign-out", BaseResponse.class, EnumFactory.REQUEST_TYPE.JSON, HideProgress.FALSE,
				EnumFactory.RequestMethod.GET, RequestHttps.TRUE, ProgressBarCancelable.TRUE, RedirectToActivity.FALSE,
				ParallelRequestAllowed.FALSE, Track.FALSE, Cache.FALSE, FinishActivity.FALSE, 0l, true, ALL_COUNTRY, false),
		ACCOUNT_DETAILS(null, "/apiv2/dashboard/account", AccountResponse.class, EnumFactory.REQUEST_TYPE.JSON, HideProgress.FALSE,
				EnumFactory.RequestMethod.GET, RequestHttps.TRUE, ProgressBarCancelable.TRUE, RedirectToActivity.FALSE,
				ParallelRequestAllowed.FALSE, Track.FALSE, Cache.FALSE, FinishActivity.FALSE, 0l, true, ALL_COUNTRY, false),
		SEARCH_AIRLINE_LIST(null, "/apiv2/flight/search-airline-list", AjaxSearchAirlineListResponse.class,
				EnumFactory.REQUEST_TYPE.JSON, HideProgress.FALSE, EnumFactory.RequestMethod.GET, RequestHttps.TRUE,
				ProgressBarCancelable.TRUE, RedirectToActivity.FALSE, ParallelRequestAllowed.FALSE, Track.TRUE, Cache.FALSE,
				FinishActivity.TRUE, 0l, true, ALL_COUNTRY, false),
		/**
		 * ParallelRequestAllowed.TRUE skips the three-second restart guard in startTask, so
		 * repeated searches can start back to back. The 0 interval turns off the wait after a
		 * success.
		 */
		FLIGHT_SEARCH(null, "/apiv2/flight/search", FlightSearchResponse.class,
				EnumFactory.REQUEST_TYPE.JSON, HideProgress.FALSE, EnumFactory.RequestMethod.GET, RequestHttps.TRUE,
				ProgressBarCancelable.TRUE, RedirectToActivity.TRUE, ParallelRequestAllowed.TRUE, Track.TRUE, Cache.FALSE,
				FinishActivity.TRUE, 0l, true, ALL_COUNTRY, false),
		FLIGHT_SEARCH_DISCOUNTED(null, "/apiv2/flight/rt-search", RTFlightSearchResponse.class,
				EnumFactory.REQUEST_TYPE.JSON, HideProgress.TRUE, EnumFactory.RequestMethod.GET, RequestHttps.TRUE,
				ProgressBarCancelable.TRUE, RedirectToActivity.TRUE, ParallelRequestAllowed.FALSE, Track.TRUE, Cache.FALSE,
				FinishActivity.FALSE, 0l, true, INDIA, false),
		REGISTER(null, "/mobile/register", RegisterResponseObject.class, EnumFactory.REQUEST_TYPE.JSON,
				HideProgress.FALSE, EnumFactory.RequestMethod.POST, RequestHttps.TRUE, ProgressBarCancelable.TRUE,
				RedirectToActivity.FALSE, ParallelRequestAllowed.FALSE, Track.FALSE, Cache.FALSE, FinishActivity.FALSE, 0l,
				true, ALL_COUNTRY, false),
		USER_REGISTER(null, "/apiv2/auth/sign-up", BaseResponse.class, EnumFactory.REQUEST_TYPE.JSON,
				HideProgress.FALSE, EnumFactory.RequestMethod.POSTBODY, RequestHttps.TRUE, ProgressBarCancelable.TRUE,
				RedirectToActivity.FALSE, ParallelRequestAllowed.FALSE, Track.FALSE, Cache.FALSE, FinishActivity.FALSE, 0l,
				true, ALL_COUNTRY, false),
		FORGOT_PASSWORD(null, "/apiv2/auth/password/forgot", BaseResponseObject.class, EnumFactory.REQUEST_TYPE.JSON,
				HideProgress.FALSE, EnumFactory.RequestMethod.POSTBODY, RequestHttps.TRUE, ProgressBarCancelable.TRUE,
				RedirectToActivity.FALSE, ParallelRequestAllowed.FALSE, Track.FALSE, Cache.FALSE, FinishActivity.FALSE, 0l,
				true, ALL_COUNTRY, false),
		RESET_PASSWORD(null, "/apiv2/auth/password/reset", BaseResponseObject.class, EnumFactory.REQUEST_TYPE.JSON,
				HideProgress.FALSE, EnumFactory.RequestMethod.POSTBODY, RequestHttps.TRUE, ProgressBarCancelable.TRUE,
				RedirectToActivity.FALSE, ParallelRequestAllowed.FALSE, Track.FALSE, Cache.FALSE, FinishActivity.FALSE, 0l,
				true, ALL_COUNTRY, false),
		/**
		 * One of seven entries with showFailureAlert set to true. The others are PAYMENT_FEE_V2,
		 * PAYMENT_FEE_V2_HOTEL, PROMO_FARE, PRODUCT_TYPE_DETAILS, HOTEL_AUTOCOMPLETE and
		 * HOTEL_SUPPLIERS.
		 */
		BOOKING_REPRICING(null, "/apiv2/flight/review",
				FlightReviewResponse.class, EnumFactory.REQUEST_TYPE.JSON, HideProgress.TRUE,
				EnumFactory.RequestMethod.POSTBODY, RequestHttps.TRUE, ProgressBarCancelable.TRUE,
				RedirectToActivity.FALSE, ParallelRequestAllowed.FALSE, Track.TRUE, Cache.FALSE, FinishActivity.FALSE, 0l,
				true, ALL_COUNTRY, true),
		/**
		 * Same path as BOOKING_REPRICING plus a trailing slash. It is fetched with GET instead of
		 * POSTBODY, does not hide progress and has no failure alert. As a separate constant it
		 * keeps its own timing fields, so the two never throttle each other.
		 */
		BOOKING_REPRICING_LATER(null, "/apiv2/flight/review/",
				FlightReviewResponse.class, EnumFactory.REQUEST_TYPE.JSON, HideProgress.FALSE,
				EnumFactory.RequestMethod.GET, RequestHttps.TRUE, ProgressBarCancelable.TRUE, RedirectToActivity.FALSE,
				ParallelRequestAllowed.FALSE, Track.TRUE, Cache.FALSE, FinishActivity.FALSE, 0l, true, ALL_COUNTRY, false),
		BOOKING_REQUEST(null, "/apiv2/flight/book", BookingResponse.class,
				EnumFactory.REQUEST_TYPE.JSON, HideProgress.FALSE, EnumFactory.RequestMethod.POSTBODY, RequestHttps.TRUE,
				ProgressBarCancelable.TRUE, RedirectToActivity.FALSE, ParallelRequestAllowed.FALSE, Track.TRUE, Cache.FALSE,
				FinishActivity.FALSE, 0l, true, ALL_COUNTRY, false),
		CONFIRM_BLOCK(null, "/apiv2/flight/confirm-block", BookingResponse.class,
				EnumFactory.REQUEST_TYPE.JSON, HideProgress.FALSE, EnumFactory.RequestMethod.POSTBODY, RequestHttps.TRUE,
				ProgressBarCancelable.TRUE, RedirectToActivity.FALSE, ParallelRequestAllowed.FALSE, Track.TRUE, Cache.FALSE,
				FinishActivity.FALSE, 0l, true, ALL_COUNTRY, false),
		/**
		 * RequestHttps.FALSE means getLink keeps whatever scheme the joined host has. This entry
		 * is also one of those with both Cache.TRUE and parallel starts allowed.
		 */
		BOOKED_ORDERS(null, "/apiv2/dashboard/bookings", GetBookingsResponse.class,
				EnumFactory.REQUEST_TYPE.JSON, HideProgress.TRUE, EnumFactory.RequestMethod.GET, RequestHttps.FALSE,
				ProgressBarCancelable.TRUE, RedirectToActivity.FALSE, ParallelRequestAllowed.TRUE, Track.TRUE, Cache.TRUE,
				FinishActivity.FALSE, 0l, true, ALL_COUNTRY, false),
		ORDER_DETAIL_TOPUP(null, "/api/topup/order_details",
				TopupOrderDetailsResponseObject.class, EnumFactory.REQUEST_TYPE.JSON, HideProgress.FALSE,
				EnumFactory.RequestMethod.GET, RequestHttps.TRUE, ProgressBarCancelable.TRUE, RedirectToActivity.TRUE,
				ParallelRequestAllowed.FALSE, Track.TRUE, Cache.TRUE, FinishActivity.FALSE, 0l, true, INDIA, false),
		GET_MIN_FARE_CALENDAR(null, "/apiv2/flight/fare-calendar",
				FareCalendarResponse.class, EnumFactory.REQUEST_TYPE.JSON, HideProgress.TRUE,
				EnumFactory.RequestMethod.POSTBODY, RequestHttps.TRUE, ProgressBarCancelable.TRUE,
				RedirectToActivity.FALSE, ParallelRequestAllowed.TRUE, Track.FALSE, Cache.TRUE, FinishActivity.FALSE, 0l,
				true, ALL_COUNTRY, false),
		GET_MIN_FARE_CALENDAR_BUS(null, "/apiv2/bus/bus-fare-calendar",
				FareCalendarResponse.class, EnumFactory.REQUEST_TYPE.JSON, HideProgress.TRUE,
				EnumFactory.RequestMethod.POSTBODY, RequestHttps.TRUE, ProgressBarCancelable.TRUE,
				RedirectToActivity.FALSE, ParallelRequestAllowed.TRUE, Track.FALSE, Cache.TRUE, FinishActivity.FALSE, 0l,
				true, INDIA, false),

		LOW_FARE_DESTINATION(null, "/mobile/GET_LOW_FARE_DESTINATION",
				GenericResponseObject.class, EnumFactory.REQUEST_TYPE.STRING, HideProgress.TRUE,
				EnumFactory.RequestMethod.GET, RequestHttps.TRUE, ProgressBarCancelable.TRUE, RedirectToActivity.FALSE,
				ParallelRequestAllowed.TRUE, Track.FALSE, Cache.TRUE, FinishActivity.FALSE, 0l, true, INDIA, false),

		GET_USER_INFO(null, "/mobile/get-user", UserInfo.class, EnumFactory.REQUEST_TYPE.JSON,
				HideProgress.FALSE, EnumFactory.RequestMethod.POST, RequestHttps.TRUE, ProgressBarCancelable.TRUE,
				RedirectToActivity.FALSE, ParallelRequestAllowed.FALSE, Track.FALSE, Cache.FALSE, FinishActivity.FALSE, 0l,
				true, ALL_COUNTRY, false),
		/**
		 * The interval 5 * 60 = 300 is read as minutes by startTask: 300 * 60 * 1000 = 18,000,000
		 * ms. So after a success recorded in taskSuccessFinishTime, startTask refuses this
		 * constant for five hours.
		 */
		GET_PAYMENT_ATTRIBUTES(null, "/mobile/get-payment-attributes",
				PaymentAttributeResponseObject.class, EnumFactory.REQUEST_TYPE.JSON, HideProgress.TRUE,
				EnumFactory.RequestMethod.POST, RequestHttps.TRUE, ProgressBarCancelable.TRUE, RedirectToActivity.TRUE,
				ParallelRequestAllowed.FALSE, Track.FALSE, Cache.FALSE, FinishActivity.FALSE, (long) (5 * 60), true,
				ALL_COUNTRY, false),
		/**
		 * Same path and response class as GET_PAYMENT_ATTRIBUTES but with a 0 interval, so only
		 * the three-second guard applies to it.
		 */
		GET_PAYMENT_ATTRIBUTES_ERECHARGE(null, "/mobile/get-payment-attributes",
				PaymentAttributeResponseObject.class, EnumFactory.REQUEST_TYPE.JSON, HideProgress.TRUE,
				EnumFactory.RequestMethod.POST, RequestHttps.TRUE, ProgressBarCancelable.TRUE, RedirectToActivity.TRUE,
				ParallelRequestAllowed.FALSE, Track.FALSE, Cache.FALSE, FinishActivity.FALSE, 0l,
				true, ALL_COUNTRY, false),
		/**
		 * Also waits 300 minutes after a recorded success, but only on its own fields.
		 * GET_PAYMENT_ATTRIBUTES and GET_PAYMENT_ATTRIBUTES_HOTEL are throttled independently even
		 * though they share the path.
		 */
		GET_PAYMENT_ATTRIBUTES_BUS(null, "/mobile/get-payment-attributes",
				PaymentAttributeResponseObject.class, EnumFactory.REQUEST_TYPE.JSON, HideProgress.TRUE,
				EnumFactory.RequestMethod.POST, RequestHttps.TRUE, ProgressBarCancelable.TRUE, RedirectToActivity.TRUE,
				ParallelRequestAllowed.FALSE, Track.FALSE, Cache.FALSE, FinishActivity.FALSE, (long) (5 * 60),
				true, INDIA, false),
		GET_PAYMENT_ATTRIBUTES_MONEY_TRANSFER(null, "/mobile/get-payment-attributes",
				PaymentAttributeResponseObject.class, EnumFactory.REQUEST_TYPE.JSON, HideProgress.TRUE,
				EnumFactory.RequestMethod.POST, RequestHttps.TRUE, ProgressBarCancelable.TRUE, RedirectToActivity.TRUE,
				ParallelRequestAllowed.FALSE, Track.FALSE, Cache.FALSE, FinishActivity.FALSE, 0l,
				true, INDIA, false),
		/**
		 * The only entry on this shared path that parses into
		 * AllProductsPaymentAttributesResponse.
		 */
		GET_PAYMENT_ATTRIBUTES_ALL(null, "/mobile/get-payment-attributes",
				AllProductsPaymentAttributesResponse.class, EnumFactory.REQUEST_TYPE.JSON, HideProgress.TRUE,
				EnumFactory.RequestMethod.POST, RequestHttps.TRUE, ProgressBarCancelable.TRUE, RedirectToActivity.TRUE,
				ParallelRequestAllowed.FALSE, Track.FALSE, Cache.FALSE, FinishActivity.FALSE, 0l, true,
				ALL_COUNTRY, false),
		GET_PAYMENT_ATTRIBUTES_HOTEL(null, "/mobile/get-payment-attributes",
				PaymentAttributeResponseObject.class, EnumFactory.REQUEST_TYPE.JSON, HideProgress.TRUE,
				EnumFactory.RequestMethod.POST, RequestHttps.TRUE, ProgressBarCancelable.TRUE, RedirectToActivity.TRUE,
				ParallelRequestAllowed.FALSE, Track.FALSE, Cache.FALSE, FinishActivity.FALSE, (long) (5 * 60),
				true, INDIA, false),
		PAYMENT_FEE_V2(null, "/apiv2/payment/component",
				PaymentComponentResponse.class, EnumFactory.REQUEST_TYPE.JSON, HideProgress.TRUE,
				EnumFactory.RequestMethod.POSTBODY, RequestHttps.TRUE, ProgressBarCancelable.TRUE, RedirectToActivity.TRUE,
				ParallelRequestAllowed.FALSE, Track.FALSE, Cache.FALSE, FinishActivity.FALSE, 0l, true, ALL_COUNTRY, true),
		PAYMENT_FEE_V2_HOTEL(null, "/apiv2/payment/component",
				PaymentComponentResponse.class, EnumFactory.REQUEST_TYPE.JSON, HideProgress.TRUE,
				EnumFactory.RequestMethod.POSTBODY, RequestHttps.TRUE, ProgressBarCancelable.TRUE, RedirectToActivity.TRUE,
				ParallelRequestAllowed.FALSE, Track.FALSE, Cache.FALSE, FinishActivity.FALSE, 0l, true, ALL_COUNTRY, true),
		/**
		 * The /bdo path is shared by many entries below, including payment, saved cards, wallets,
		 * fare alert and the holiday and voucher calls. They differ only in host, request type,
		 * method, response class and flags, not in path.
		 */
		PAYMENT_FEE_V1(null, "/bdo", GenericResponseObject.class,
				EnumFactory.REQUEST_TYPE.STRING, HideProgress.TRUE, EnumFactory.RequestMethod.POST, RequestHttps.TRUE,
				ProgressBarCancelable.TRUE, RedirectToActivity.TRUE, ParallelRequestAllowed.FALSE, Track.FALSE, Cache.FALSE,
				FinishActivity.FALSE, 0l, true, ALL_COUNTRY, false),
		/**
		 * The only entry in the table with REQUEST_TYPE.MAP.
		 */
		PAYMENT(null, "/bdo", BookingPaymentResponse.class, EnumFactory.REQUEST_TYPE.MAP,
				HideProgress.FALSE, EnumFactory.RequestMethod.POST, RequestHttps.TRUE, ProgressBarCancelable.TRUE,
				RedirectToActivity.FALSE, ParallelRequestAllowed.FALSE, Track.TRUE, Cache.FALSE, FinishActivity.FALSE, 0l,
				true, ALL_COUNTRY, false),
		ICICI_PAYMENT(null, "/bdo",
				IciciWalletResponseObject.class, EnumFactory.REQUEST_TYPE.JSON, HideProgress.FALSE,
				EnumFactory.RequestMethod.POST, RequestHttps.TRUE, ProgressBarCancelable.TRUE, RedirectToActivity.FALSE,
				ParallelRequestAllowed.FALSE, Track.TRUE, Cache.FALSE, FinishActivity.FALSE, 0l, true, INDIA, false),
		DEBUG_DATA(null, "/mobile/save-debug-exception", ApiBaseResponseObject.class,
				EnumFactory.REQUEST_TYPE.STRING, HideProgress.TRUE, EnumFactory.RequestMethod.POST, RequestHttps.TRUE,
				ProgressBarCancelable.TRUE, RedirectToActivity.FALSE, ParallelRequestAllowed.FALSE, Track.TRUE, Cache.FALSE,
				FinishActivity.FALSE, 0l, true, ALL_COUNTRY, false), SAVED_CARDS(null, "/bdo",
				ExpressCheckOutList.class, EnumFactory.REQUEST_TYPE.JSON, HideProgress.FALSE, EnumFactory.RequestMethod.POST,
				RequestHttps.TRUE, ProgressBarCancelable.TRUE, RedirectToActivity.TRUE, ParallelRequestAllowed.FALSE,
				Track.TRUE, Cache.FALSE, FinishActivity.FALSE, 0l, true, ALL_COUNTRY, false), REMOVE_SAVED_CARDS(null,
																													"/bdo",
																													RemoveExpressCheckOutResponseObject.class,
																													EnumFactory.REQUEST_TYPE.STRING,
																													HideProgress.FALSE,
																													EnumFactory.RequestMethod.POST,
																													RequestHttps.TRUE,
																													ProgressBarCancelable.TRUE,
																													RedirectToActivity.TRUE,
																													ParallelRequestAllowed.FALSE,
																													Track.TRUE, Cache.FALSE,
																													FinishActivity.FALSE, 0l,
																													true, ALL_COUNTRY, false),

		/**
		 * Empty path: getLink yields just the host unless seturl has given this constant a path
		 * first.
		 */
		NONE(null, "", WebViewBankConfigurationListObject.class, EnumFactory.REQUEST_TYPE.JSON, HideProgress.FALSE,
				EnumFactory.RequestMethod.POST, RequestHttps.TRUE, ProgressBarCancelable.TRUE, RedirectToActivity.FALSE,
				ParallelRequestAllowed.FALSE, Track.FALSE, Cache.FALSE, FinishActivity.FALSE, 0l, true, ALL_COUNTRY, false),
		/**
		 * Explicit host, so this entry ignores init() and SERVER_IP. Because getLink falls back
		 * only when serverIp is empty, debug builds also keep this host instead of
		 * SERVER_IP_DEBUG.
		 */
		CALL_CAMPAIGN("https://in.travel.example", "/mobile/call-campaign", GDeviceInfoResposneObject.class,
				EnumFactory.REQUEST_TYPE.JSON, HideProgress.TRUE, EnumFactory.RequestMethod.POST, RequestHttps.TRUE,
				ProgressBarCancelable.TRUE, RedirectToActivity.FALSE, ParallelRequestAllowed.FALSE, Track.FALSE,
				Cache.FALSE, FinishActivity.FALSE, 0l, true, ALL_COUNTRY, false),
		/**
		 * 20 * 60 = 1200 minutes. startTask refuses a new start until 1200 * 60 * 1000 =
		 * 72,000,000 ms have passed since the last recorded success.
		 */
		SAVE_DEVICE_INFO("https://in.travel.example", "/mobile/save-device-info",
				GDeviceInfoResposneObject.class, EnumFactory.REQUEST_TYPE.JSON, HideProgress.TRUE,
				EnumFactory.RequestMethod.POST, RequestHttps.TRUE, ProgressBarCancelable.TRUE, RedirectToActivity.FALSE,
				ParallelRequestAllowed.FALSE, Track.FALSE, Cache.FALSE, FinishActivity.FALSE, (long) (20 * 60), true,
				ALL_COUNTRY, false),
		VOUCHER_VALIDATION(null, "/apiv2/payment/voucher-validation",
				VoucherValidationResponse.class, EnumFactory.REQUEST_TYPE.JSON, HideProgress.FALSE,
				EnumFactory.RequestMethod.POSTBODY, RequestHttps.TRUE, ProgressBarCancelable.TRUE,
				RedirectToActivity.FALSE, ParallelRequestAllowed.FALSE, Track.FALSE, Cache.FALSE, FinishActivity.FALSE, 0l,
				true, ALL_COUNTRY, false),
		HOTEL_VOUCHER_VALIDATION(null, "/apiv2/payment/voucher-validation",
				VoucherValidationResponse.class, EnumFactory.REQUEST_TYPE.JSON, HideProgress.FALSE,
				EnumFactory.RequestMethod.POSTBODY, RequestHttps.TRUE, ProgressBarCancelable.TRUE,
				RedirectToActivity.FALSE, ParallelRequestAllowed.FALSE, Track.FALSE, Cache.FALSE, FinishActivity.FALSE, 0l,
				true, ALL_COUNTRY, false),
		NEW_WEBSERVICE(null, "/newWebserviceAPI", HotelSearchResponse.class,
				EnumFactory.REQUEST_TYPE.JSON, HideProgress.FALSE, EnumFactory.RequestMethod.POST, RequestHttps.TRUE,
				ProgressBarCancelable.TRUE, RedirectToActivity.FALSE, ParallelRequestAllowed.FALSE, Track.TRUE,
				Cache.FALSE, FinishActivity.FALSE, 0l, true, ALL_COUNTRY, false),

		/**
		 * HttpLinks.HOTEL_SERVER_IP is read once, during LINK initialisation. If it is still null
		 * then, this entry keeps null as its serverIp, the same as entries declared with null.
		 */
		HOTEL_FINAL_BOOKING_DETAIL(HttpLinks.HOTEL_SERVER_IP, "/newWebserviceAPI",
				HotelFinalBookingResponseObject.class, EnumFactory.REQUEST_TYPE.JSON, HideProgress.FALSE,
				EnumFactory.RequestMethod.POST, RequestHttps.TRUE, ProgressBarCancelable.TRUE, RedirectToActivity.FALSE,
				ParallelRequestAllowed.FALSE, Track.TRUE, Cache.FALSE, FinishActivity.FALSE, 0l, true, INDIA, false),
		HOTEL_FMN_NUMBER(HttpLinks.HOTEL_SERVER_IP, "/newWebserviceAPI",
				HotelFMNResponseObject.class, EnumFactory.REQUEST_TYPE.JSON, HideProgress.FALSE,
				EnumFactory.RequestMethod.POST, RequestHttps.TRUE, ProgressBarCancelable.TRUE, RedirectToActivity.FALSE,
				ParallelRequestAllowed.FALSE, Track.TRUE, Cache.FALSE, FinishActivity.FALSE, 0l, true, INDIA, false),
		HDFC_WALLET(null, "/bdo", HdfcWalletResponseObject.class,
				EnumFactory.REQUEST_TYPE.JSON, HideProgress.FALSE, EnumFactory.RequestMethod.POST, RequestHttps.TRUE,
				ProgressBarCancelable.TRUE, RedirectToActivity.FALSE, ParallelRequestAllowed.FALSE, Track.TRUE,
				Cache.FALSE, FinishActivity.FALSE, 0l, true, INDIA, false),
		HDFC_WALLET_SETTELMENT(null, "/gateway_response.jsp", ApiBaseResponseObject.class,
				EnumFactory.REQUEST_TYPE.JSON, HideProgress.FALSE, EnumFactory.RequestMethod.POST, RequestHttps.TRUE,
				ProgressBarCancelable.TRUE, RedirectToActivity.FALSE, ParallelRequestAllowed.FALSE, Track.TRUE,
				Cache.FALSE, FinishActivity.FALSE, 0l, true, INDIA, false),
		ICICI_WALLET_SETTELMENT(null, "/gateway_response.jsp", ApiBaseResponseObject.class,
				EnumFactory.REQUEST_TYPE.JSON, HideProgress.FALSE, EnumFactory.RequestMethod.POST, RequestHttps.TRUE,
				ProgressBarCancelable.TRUE, RedirectToActivity.TRUE, ParallelRequestAllowed.FALSE, Track.TRUE,
				Cache.FALSE, FinishActivity.FALSE, 0l, true, INDIA, false),

		/**
		 * Uses GET and Cache.TRUE, where the other hotel-host entries on /newWebserviceAPI use
		 * POST, and only HOTEL_DETAIL among them also caches.
		 */
		HOTEL_SEARCH(HttpLinks.HOTEL_SERVER_IP, "/newWebserviceAPI", HotelSearchResponse.class,
				EnumFactory.REQUEST_TYPE.JSON, HideProgress.FALSE, EnumFactory.RequestMethod.GET, RequestHttps.TRUE,
				ProgressBarCancelable.TRUE, RedirectToActivity.TRUE, ParallelRequestAllowed.FALSE, Track.TRUE,
				Cache.TRUE, FinishActivity.FALSE, 0l, true, INDIA, false),
		HOTEL_DETAIL(HttpLinks.HOTEL_SERVER_IP, "/newWebserviceAPI", HotelSearchResponse.class,
				EnumFactory.REQUEST_TYPE.JSON, HideProgress.FALSE, EnumFactory.RequestMethod.POST, RequestHttps.TRUE,
				ProgressBarCancelable.TRUE, RedirectToActivity.TRUE, ParallelRequestAllowed.TRUE, Track.TRUE,
				Cache.TRUE, FinishActivity.TRUE, 0l, true, INDIA, false),
		REPRICING_HOTEL(HttpLinks.HOTEL_SERVER_IP, "/newWebserviceAPI",
				HotelSearchResponse.class, EnumFactory.REQUEST_TYPE.JSON, HideProgress.FALSE,
				EnumFactory.RequestMethod.POST, RequestHttps.TRUE, ProgressBarCancelable.TRUE, RedirectToActivity.FALSE,
				ParallelRequestAllowed.FALSE, Track.TRUE, Cache.FALSE, FinishActivity.FALSE, 0l, true, INDIA, false),
		BUS_FMN_REQUEST(null, "/api/bus/bus-fmn-request",
				GBusFMNResponseObject.class, EnumFactory.REQUEST_TYPE.JSON, HideProgress.FALSE,
				EnumFactory.RequestMethod.POST, RequestHttps.TRUE, ProgressBarCancelable.TRUE, RedirectToActivity.FALSE,
				ParallelRequestAllowed.FALSE, Track.TRUE, Cache.FALSE, FinishActivity.FALSE, 0l, true, INDIA, false),
		/**
		 * GET_PASSENGER and SAVE_PASSENGER share one fixed host and path. They differ in response
		 * class and in whether progress is hidden.
		 */
		GET_PASSENGER("https://in.travel.example", "/mobile/mobile-user-data",
				GetPassegerDetailResponseObject.class, EnumFactory.REQUEST_TYPE.JSON, HideProgress.FALSE,
				EnumFactory.RequestMethod.POST, RequestHttps.TRUE, ProgressBarCancelable.TRUE, RedirectToActivity.FALSE,
				ParallelRequestAllowed.FALSE, Track.FALSE, Cache.FALSE, FinishActivity.FALSE, 0l, true, ALL_COUNTRY, false),
		SAVE_PASSENGER("https://in.travel.example", "/mobile/mobile-user-data",
				SavePassengerDetailResponseObject.class, EnumFactory.REQUEST_TYPE.JSON, HideProgress.TRUE,
				EnumFactory.RequestMethod.POST, RequestHttps.TRUE, ProgressBarCancelable.TRUE, RedirectToActivity.FALSE,
				ParallelRequestAllowed.FALSE, Track.FALSE, Cache.FALSE, FinishActivity.FALSE, 0l, true, ALL_COUNTRY, false),
		BUS_BOOKING_STATUS(null, "/api/bus/bus-booking-status",
				GBusFinalBookingStatusResponseObject.class, EnumFactory.REQUEST_TYPE.JSON, HideProgress.FALSE,
				EnumFactory.RequestMethod.POST, RequestHttps.TRUE, ProgressBarCancelable.TRUE, RedirectToActivity.TRUE,
				ParallelRequestAllowed.FALSE, Track.TRUE, Cache.FALSE, FinishActivity.FALSE, 0l, false,
				INDIA, false),
		/**
		 * Posts with the XML request type, as do most of the bill-payment entries at the end of
		 * the table.
		 */
		BUS_VOUCHER_VALIDATION(null, "/bdo",
				CommonVoucherResponseObject.class, EnumFactory.REQUEST_TYPE.XML, HideProgress.FALSE,
				EnumFactory.RequestMethod.POST, RequestHttps.TRUE, ProgressBarCancelable.TRUE, RedirectToActivity.FALSE,
				ParallelRequestAllowed.FALSE, Track.FALSE, Cache.FALSE, FinishActivity.FALSE, 0l, true, INDIA, false),
		FARE_RULE(null, "/apiv2/flight/fare-rule/", FareRules.class,
				EnumFactory.REQUEST_TYPE.JSON, HideProgress.TRUE, EnumFactory.RequestMethod.GET, RequestHttps.TRUE,
				ProgressBarCancelable.TRUE, RedirectToActivity.FALSE, ParallelRequestAllowed.TRUE, Track.FALSE, Cache.TRUE,
				FinishActivity.FALSE, 0l, true, ALL_COUNTRY, false),
		DO_REFERRAL_CONVERSION(null, "/mobile/referral-handler",
				ReferralConversionResponseObject.class, EnumFactory.REQUEST_TYPE.JSON, HideProgress.FALSE,
				EnumFactory.RequestMethod.POST, RequestHttps.TRUE, ProgressBarCancelable.TRUE, RedirectToActivity.FALSE,
				ParallelRequestAllowed.FALSE, Track.TRUE, Cache.FALSE, FinishActivity.FALSE, 0l, true, INDIA, false),
		REFEREE_IS_EXISTING_USER(null, "/mobile/app-user-exists",
				ReferralConversionResponseObject.class, EnumFactory.REQUEST_TYPE.JSON, HideProgress.FALSE,
				EnumFactory.RequestMethod.POST, RequestHttps.TRUE, ProgressBarCancelable.TRUE, RedirectToActivity.FALSE,
				ParallelRequestAllowed.FALSE, Track.FALSE, Cache.FALSE, FinishActivity.FALSE, 0l, true, INDIA, false),
		USER_TOTAL_EARNING(null, "/mobile/get-user-points",
				GenericResponseObject.class, EnumFactory.REQUEST_TYPE.STRING, HideProgress.TRUE,
				EnumFactory.RequestMethod.POST, RequestHttps.TRUE, ProgressBarCancelable.TRUE, RedirectToActivity.FALSE,
				ParallelRequestAllowed.FALSE, Track.FALSE, Cache.FALSE, FinishActivity.FALSE, 0l, true, INDIA, false),
		USER_EARNING_DETAILS(null, "/mobile/get-user-points-details",
				ReferralSummaryListObject.class, EnumFactory.REQUEST_TYPE.JSON, HideProgress.FALSE,
				EnumFactory.RequestMethod.POST, RequestHttps.TRUE, ProgressBarCancelable.TRUE, RedirectToActivity.FALSE,
				ParallelRequestAllowed.FALSE, Track.FALSE, Cache.FALSE, FinishActivity.FALSE, 0l, true, INDIA, false),
		VALIDATE_VIA_POINTS(null, "/apiv2/payment/points-validation",
				BaseResponse.class, EnumFactory.REQUEST_TYPE.JSON, HideProgress.FALSE,
				EnumFactory.RequestMethod.POSTBODY, RequestHttps.TRUE, ProgressBarCancelable.TRUE, RedirectToActivity.FALSE,
				ParallelRequestAllowed.FALSE, Track.FALSE, Cache.FALSE, FinishActivity.FALSE, 0l, true, INDIA, false),
		HOTEL_VALIDATE_VIA_POINTS(null, "/apiv2/payment/points-validation",
				BaseResponse.class, EnumFactory.REQUEST_TYPE.JSON, HideProgress.FALSE,
				EnumFactory.RequestMethod.POSTBODY, RequestHttps.TRUE, ProgressBarCancelable.TRUE, RedirectToActivity.FALSE,
				ParallelRequestAllowed.FALSE, Track.FALSE, Cache.FALSE, FinishActivity.FALSE, 0l, true, INDIA, false),

		INSURANCE_AMOUNT_VALIDATION(null, "/apiv2/common/insurance-validation",
				InsuranceValidationResponse.class, EnumFactory.REQUEST_TYPE.JSON, HideProgress.FALSE,
				EnumFactory.RequestMethod.POSTBODY, RequestHttps.TRUE, ProgressBarCancelable.TRUE, RedirectToActivity.TRUE,
				ParallelRequestAllowed.FALSE, Track.TRUE, Cache.FALSE, FinishActivity.FALSE, 0l, true, ALL_COUNTRY, false),
		STORE_BANK_URL("https://in.travel.example", "/mobile/store-url",
				GenericResponseObject.class, EnumFactory.REQUEST_TYPE.JSON, HideProgress.TRUE,
				EnumFactory.RequestMethod.POST, RequestHttps.TRUE, ProgressBarCancelable.TRUE, RedirectToActivity.FALSE,
				ParallelRequestAllowed.TRUE, Track.TRUE, Cache.FALSE, FinishActivity.FALSE, 0l, true, ALL_COUNTRY, false),
		API_ERROR("https://in.travel.example", "/mobile/api-error",
				GenericResponseObject.class, EnumFactory.REQUEST_TYPE.JSON, HideProgress.TRUE,
				EnumFactory.RequestMethod.POST, RequestHttps.TRUE, ProgressBarCancelable.TRUE, RedirectToActivity.FALSE,
				ParallelRequestAllowed.FALSE, Track.TRUE, Cache.FALSE, FinishActivity.FALSE, 0l, true, ALL_COUNTRY, false),
		PAYMENT_DETAILS(null, "/mobile/payment-details",
				PaymentDetailsListResponseObject.class, EnumFactory.REQUEST_TYPE.JSON, HideProgress.FALSE,
				EnumFactory.RequestMethod.POST, RequestHttps.TRUE, ProgressBarCancelable.TRUE, RedirectToActivity.TRUE,
				ParallelRequestAllowed.FALSE, Track.TRUE, Cache.FALSE, FinishActivity.FALSE, 0l, true, ALL_COUNTRY, false),
		GET_REFER_DETAILS(null, "/mobile/refer-rank",
				ReferRankObject.class, EnumFactory.REQUEST_TYPE.JSON, HideProgress.TRUE,
				EnumFactory.RequestMethod.POST, RequestHttps.TRUE, ProgressBarCancelable.TRUE, RedirectToActivity.FALSE,
				ParallelRequestAllowed.FALSE, Track.TRUE, Cache.FALSE, FinishActivity.FALSE, 0l, true, INDIA, false),
		GENERATE_OTP(
				null, "/mobile/generate-otp", GenericResponseObject.class, EnumFactory.REQUEST_TYPE.JSON, HideProgress.TRUE,
				EnumFactory.RequestMethod.POST, RequestHttps.TRUE, ProgressBarCancelable.TRUE, RedirectToActivity.FALSE,
				ParallelRequestAllowed.FALSE, Track.TRUE, Cache.FALSE, FinishActivity.FALSE, 0l, true, INDIA, false),
		GENERATE_OTP_GSON(
				null, "/mobile/generate-otp-gson", GenericResponseObject.class, EnumFactory.REQUEST_TYPE.JSON, HideProgress.TRUE,
				EnumFactory.RequestMethod.POST, RequestHttps.TRUE, ProgressBarCancelable.TRUE, RedirectToActivity.FALSE,
				ParallelRequestAllowed.FALSE, Track.TRUE, Cache.FALSE, FinishActivity.FALSE, 0l, true, INDIA, false),
		FARE_ALERT(null, "/bdo", ApiBaseResponseObject.class,
				EnumFactory.REQUEST_TYPE.STRING, HideProgress.FALSE, EnumFactory.RequestMethod.POST, RequestHttps.TRUE,
				ProgressBarCancelable.TRUE, RedirectToActivity.TRUE, ParallelRequestAllowed.FALSE, Track.TRUE, Cache.FALSE,
				FinishActivity.FALSE, 0l, true, ALL_COUNTRY, false),
		CURRENCY_RATE(null, "/mobile/currency_list", CurrencyListResponseObject.class,
				EnumFactory.REQUEST_TYPE.JSON, HideProgress.FALSE, EnumFactory.RequestMethod.POST, RequestHttps.TRUE,
				ProgressBarCancelable.TRUE, RedirectToActivity.TRUE, ParallelRequestAllowed.FALSE, Track.TRUE, Cache.FALSE,
				FinishActivity.FALSE, 0l, false, INDIA, false),

		/**
		 * Static configuration file fetched with GET and cached. The null host makes it follow
		 * SERVER_IP.
		 */
		HOLIDAY_HOME_PAGE(null, "/mobileapp/config/holiday_home_page.txt",
				HolidayMainPageResponseList.class, EnumFactory.REQUEST_TYPE.JSON, HideProgress.FALSE,
				EnumFactory.RequestMethod.GET, RequestHttps.TRUE, ProgressBarCancelable.TRUE, RedirectToActivity.TRUE,
				ParallelRequestAllowed.FALSE, Track.TRUE, Cache.TRUE, FinishActivity.FALSE, 0l, true, INDIA, false),

		OFFER_HOME_PAGE(null, "/mobileapp/config/android_home_page.txt",
				OfferResponseObjectList.class, EnumFactory.REQUEST_TYPE.JSON, HideProgress.FALSE,
				EnumFactory.RequestMethod.GET, RequestHttps.TRUE, ProgressBarCancelable.TRUE, RedirectToActivity.TRUE,
				ParallelRequestAllowed.FALSE, Track.TRUE, Cache.TRUE, FinishActivity.FALSE, 0l, true, ALL_COUNTRY, false),

		// The file's path (e.g. "/mobileconfig-hi.txt") is the request's suffix.
		MOBILE_CONFIG(null, "", GConfigResponseObject.class, EnumFactory.REQUEST_TYPE.JSON, HideProgress.TRUE,
				EnumFactory.RequestMethod.GET, RequestHttps.TRUE, ProgressBarCancelable.TRUE, RedirectToActivity.FALSE,
				ParallelRequestAllowed.FALSE, Track.FALSE, Cache.FALSE, FinishActivity.FALSE, 0l, true, ALL_COUNTRY, false),

		/**
		 * Explicit storage host, so neither init() nor the debug host affects it. isNewApi is
		 * false here.
		 */
		HOLIDAY_CITY_SEARCH("https://s3-ap-southeast-1.amazonaws.com", "/indiamobileapp/holiday_city.txt",
				HolidayCityResponseList.class, EnumFactory.REQUEST_TYPE.JSON, HideProgress.FALSE,
				EnumFactory.RequestMethod.GET, RequestHttps.TRUE, ProgressBarCancelable.TRUE, RedirectToActivity.TRUE,
				ParallelRequestAllowed.FALSE, Track.TRUE, Cache.TRUE, FinishActivity.FALSE, 0l, false, INDIA, false),

		/**
		 * RequestHttps.FALSE, so whatever scheme the host carries is kept unchanged.
		 */
		HOLIDAY_PACKAGE_DETAILS(HOLIDAY_SERVER_IP, "/bdo",
				HolidayPackageDetailResponseObject.class, EnumFactory.REQUEST_TYPE.JSON, HideProgress.FALSE,
				EnumFactory.RequestMethod.GET, RequestHttps.FALSE, ProgressBarCancelable.TRUE, RedirectToActivity.TRUE,
				ParallelRequestAllowed.FALSE, Track.TRUE, Cache.TRUE, FinishActivity.FALSE, 0l, false, INDIA, false),
		/**
		 * With RequestHttps.TRUE the plain http host is upgraded to https by getLink().
		 */
		HOLIDAY_SEND_ENQUERY("http://www.holidays.example", "/bdo",
				GenericResponseObject.class, EnumFactory.REQUEST_TYPE.STRING, HideProgress.FALSE,
				EnumFactory.RequestMethod.GET, RequestHttps.TRUE, ProgressBarCancelable.TRUE, RedirectToActivity.TRUE,
				ParallelRequestAllowed.FALSE, Track.TRUE, Cache.FALSE, FinishActivity.FALSE, 0l, false, INDIA, false),

		HOLIDAY_PACKAGE_PRICE_CALENDAR(HOLIDAY_SERVER_IP, "/bdo",
				PackageCalanderResponseListObject.class, EnumFactory.REQUEST_TYPE.JSON, HideProgress.FALSE,
				EnumFactory.RequestMethod.GET, RequestHttps.FALSE, ProgressBarCancelable.TRUE, RedirectToActivity.TRUE,
				ParallelRequestAllowed.FALSE, Track.TRUE, Cache.TRUE, FinishActivity.FALSE, 0l, false, INDIA, false),

		HOLIDAY_BOOKING_DETAIL(HOLIDAY_SERVER_IP, "/bdo",
				HolidayRoomBookingDetailResponse.class, EnumFactory.REQUEST_TYPE.JSON, HideProgress.FALSE,
				EnumFactory.RequestMethod.GET, RequestHttps.FALSE, ProgressBarCancelable.TRUE, RedirectToActivity.TRUE,
				ParallelRequestAllowed.FALSE, Track.TRUE, Cache.TRUE, FinishActivity.FALSE, 0l, false, INDIA, false),

		/**
		 * HttpLinks.HOLIDAY_SERVER_IP is the same field the unqualified HOLIDAY_SERVER_IP above
		 * refers to, read at the same moment.
		 */
		HOLIDAY_FMN_NUMBER(HttpLinks.HOLIDAY_SERVER_IP, "/bdo",
				HolidayFMNResponseObject.class, EnumFactory.REQUEST_TYPE.JSON, HideProgress.FALSE,
				EnumFactory.RequestMethod.POST, RequestHttps.FALSE, ProgressBarCancelable.TRUE, RedirectToActivity.FALSE,
				ParallelRequestAllowed.FALSE, Track.TRUE, Cache.FALSE, FinishActivity.FALSE, 0l, false, INDIA, false),

		MEALS_BAGGAGE(null, "/apiv2/flight/ssr/prebook/v2",
				PreBookSSRDataV2.class, EnumFactory.REQUEST_TYPE.JSON, HideProgress.FALSE,
				EnumFactory.RequestMethod.POSTBODY, RequestHttps.TRUE, ProgressBarCancelable.TRUE, RedirectToActivity.TRUE,
				ParallelRequestAllowed.FALSE, Track.TRUE, Cache.TRUE, FinishActivity.TRUE, 0l, true, ALL_COUNTRY, false),
		TOP_UP_ACTION(null, "/mobile/top-up-action",
				TopUpResponseObject.class, EnumFactory.REQUEST_TYPE.JSON, HideProgress.FALSE,
				EnumFactory.RequestMethod.POST, RequestHttps.FALSE, ProgressBarCancelable.TRUE, RedirectToActivity.TRUE,
				ParallelRequestAllowed.FALSE, Track.TRUE, Cache.FALSE, FinishActivity.TRUE, 0l, true, INDIA, false),
		TOP_UP_VALIDATE_ACTION(null, "/mobile/top-up-validate-action",
				TopUpValidateResponseObject.class, EnumFactory.REQUEST_TYPE.JSON, HideProgress.TRUE,
				EnumFactory.RequestMethod.POST, RequestHttps.FALSE, ProgressBarCancelable.TRUE, RedirectToActivity.TRUE,
				ParallelRequestAllowed.FALSE, Track.TRUE, Cache.FALSE, FinishActivity.TRUE, 0l, true, INDIA, false),

		REFERRAL_COUNT_FOR_RECHARGE(null, "/mobile/referral-count_for_recharge",
				GenericResponseObject.class, EnumFactory.REQUEST_TYPE.STRING, HideProgress.FALSE,
				EnumFactory.RequestMethod.POST, RequestHttps.TRUE, ProgressBarCancelable.TRUE, RedirectToActivity.TRUE,
				ParallelRequestAllowed.FALSE, Track.TRUE, Cache.FALSE, FinishActivity.TRUE, 0l, true, INDIA, false),
		TOP_UP_COUPONS_ENABLED(null, "/mobile/top_up_coupons_enabled",
				GenericResponseObject.class, EnumFactory.REQUEST_TYPE.STRING, HideProgress.FALSE,
				EnumFactory.RequestMethod.POST, RequestHttps.TRUE, ProgressBarCancelable.TRUE, RedirectToActivity.TRUE,
				ParallelRequestAllowed.FALSE, Track.TRUE, Cache.FALSE, FinishActivity.TRUE, 0l, true, INDIA, false),
		REFERRAL_ENTRIES_FOR_RECHARGE(null, "/mobile/referral_entries_for_recharge",
				GenericResponseObject.class, EnumFactory.REQUEST_TYPE.STRING, HideProgress.FALSE,
				EnumFactory.RequestMethod.POST, RequestHttps.TRUE, ProgressBarCancelable.TRUE, RedirectToActivity.TRUE,
				ParallelRequestAllowed.FALSE, Track.TRUE, Cache.FALSE, FinishActivity.TRUE, 0l, true, INDIA, false),

		PAY_THROUGH_ACCESS(null, "/mobile/IS_PAY_AT_AGENT_UTILIZED",
				GenericResponseObject.class, EnumFactory.REQUEST_TYPE.STRING, HideProgress.FALSE,
				EnumFactory.RequestMethod.GET, RequestHttps.TRUE, ProgressBarCancelable.TRUE, RedirectToActivity.TRUE,
				ParallelRequestAllowed.FALSE, Track.TRUE, Cache.FALSE, FinishActivity.TRUE, 0l, true, INDIA, false),

		HOLIDAY_VOUCHER_VALIDATION(null, "/bdo",
				CommonVoucherResponseObject.class, EnumFactory.REQUEST_TYPE.JSON, HideProgress.FALSE,
				EnumFactory.RequestMethod.GET, RequestHttps.TRUE, ProgressBarCancelable.TRUE, RedirectToActivity.FALSE,
				ParallelRequestAllowed.FALSE, Track.FALSE, Cache.FALSE, FinishActivity.FALSE, 0l, false, INDIA, false),

		HOLIDAY_FIANL_BOOKING_DETAIL(null, "/bdo", HolidayFinalBookingResponseObject.class,
				EnumFactory.REQUEST_TYPE.JSON, HideProgress.FALSE, EnumFactory.RequestMethod.GET, RequestHttps.TRUE,
				ProgressBarCancelable.TRUE, RedirectToActivity.FALSE, ParallelRequestAllowed.FALSE, Track.TRUE,
				Cache.FALSE, FinishActivity.FALSE, 0l, false, INDIA, false),

		VIA_POINT_REDEEM(null, "/mobile/via_point_redeem", GenericResponseObject.class,
				EnumFactory.REQUEST_TYPE.JSON, HideProgress.FALSE, EnumFactory.RequestMethod.POST, RequestHttps.TRUE,
				ProgressBarCancelable.TRUE, RedirectToActivity.FALSE, ParallelRequestAllowed.FALSE, Track.TRUE,
				Cache.FALSE, FinishActivity.FALSE, 0l, true, INDIA, false),

		/**
		 * ORDER_RETRIVE, FLIGHT_ORDER_DETAIL and MT_ORDER_DETAIL share /apiv2/booking/retrieve and
		 * OrderDetail. ORDER_RETRIVE posts a body while the other two use GET, and of that pair
		 * only MT_ORDER_DETAIL lets the progress bar be cancelled.
		 */
		ORDER_RETRIVE(null, "/apiv2/booking/retrieve",
				OrderDetail.class, EnumFactory.REQUEST_TYPE.JSON, HideProgress.FALSE,
				EnumFactory.RequestMethod.POSTBODY, RequestHttps.TRUE, ProgressBarCancelable.TRUE,
				RedirectToActivity.TRUE, ParallelRequestAllowed.FALSE, Track.TRUE, Cache.FALSE, FinishActivity.TRUE, 0l, true, ALL_COUNTRY, false),

		//BillPayment
		BILL_PAYMENT_CATEGORIES_LIST(null, "/mobile/BILL_PAYMENT_CATEGORIES",
				BillPaymentBillerDetailsObject.class, EnumFactory.REQUEST_TYPE.JSON, HideProgress.TRUE,
				EnumFactory.RequestMethod.GET,
				RequestHttps.TRUE, ProgressBarCancelable.TRUE, RedirectToActivity.TRUE,
				ParallelRequestAllowed.FALSE, Track.TRUE, Cache.FALSE, FinishActivity.FALSE, 0l, false, INDIA, false),
		BILLER_INPUT_DETAILS(null, "/mobile/BILL_PAYMENT_BILLER_INPUT_DETAILS",
				BillPaymentBillerInputDetailsObject.class, EnumFactory.REQUEST_TYPE.JSON, HideProgress.FALSE,
				EnumFactory.RequestMethod.GET,
				RequestHttps.TRUE, ProgressBarCancelable.TRUE, RedirectToActivity.TRUE,
				ParallelRequestAllowed.FALSE, Track.TRUE, Cache.FALSE, FinishActivity.FALSE, 0l, false, INDIA, false),
		BILL_PAYMENT_BOOKING(null, "/mobile/BILL_PAYMENT_ACTION",
				BillPaymentAppResponse.class, EnumFactory.REQUEST_TYPE.JSON, HideProgress.FALSE,
				EnumFactory.RequestMethod.GET,
				RequestHttps.TRUE, ProgressBarCancelable.TRUE, RedirectToActivity.TRUE,
				ParallelRequestAllowed.FALSE, Track.TRUE, Cache.FALSE,
				FinishActivity.FALSE, 0l, false, INDIA, false),

		/**
		 * Explicit host already using https, so RequestHttps.FALSE leaves it unchanged. The host
		 * also bypasses init().
		 */
		GET_TOP_UP_OFFER("https://in.travel.example", "/mobile/get-top-up-offer",
				ElviTiaListResponse.class, EnumFactory.REQUEST_TYPE.JSON, HideProgress.FALSE,
				EnumFactory.RequestMethod.POST, RequestHttps.FALSE, ProgressBarCancelable.TRUE, RedirectToActivity.TRUE,
				ParallelRequestAllowed.FALSE, Track.TRUE, Cache.FALSE, FinishActivity.TRUE, 0l, false, INDIA, false),

		OPERATOR_AND_CIRCLE_FROM_NUMBER(null, "/mobile/operator-and-circle-from-number",
				TopupMobileOperatorCircleResponseObject.class, EnumFactory.REQUEST_TYPE.JSON, HideProgress.TRUE,
				EnumFactory.RequestMethod.GET, RequestHttps.FALSE, ProgressBarCancelable.TRUE, RedirectToActivity.TRUE,
				ParallelRequestAllowed.FALSE, Track.TRUE, Cache.FALSE, FinishActivity.TRUE, 0l, false, INDIA, false),

		//USER ACCOUNT
		EDIT_USER_NAME(null, "/apiv2/dashboard/account",
				AccountResponse.class, EnumFactory.REQUEST_TYPE.JSON, HideProgress.FALSE,
				EnumFactory.RequestMethod.POSTBODY, RequestHttps.TRUE, ProgressBarCancelable.FALSE,
				RedirectToActivity.TRUE, ParallelRequestAllowed.FALSE, Track.TRUE, Cache.FALSE, FinishActivity.FALSE, 0l, true, ALL_COUNTRY, false),

		//FLIGHT BLOCKING
		FLIGHT_BLOCK(null, "/apiv2/flight/block/",
				BlockResponse.class, EnumFactory.REQUEST_TYPE.JSON, HideProgress.FALSE,
				EnumFactory.RequestMethod.POSTBODY, RequestHttps.TRUE, ProgressBarCancelable.FALSE,
				RedirectToActivity.TRUE, ParallelRequestAllowed.FALSE, Track.TRUE, Cache.FALSE, FinishActivity.FALSE, 0l, true, ALL_COUNTRY, false),
		FLIGHT_ORDER_DETAIL(null, "/apiv2/booking/retrieve",
				OrderDetail.class, EnumFactory.REQUEST_TYPE.JSON, HideProgress.FALSE,
				EnumFactory.RequestMethod.GET, RequestHttps.TRUE, ProgressBarCancelable.FALSE,
				RedirectToActivity.TRUE, ParallelRequestAllowed.FALSE, Track.TRUE, Cache.FALSE, FinishActivity.FALSE, 0l, true, ALL_COUNTRY, false),
		MT_ORDER_DETAIL(null, "/apiv2/booking/retrieve",
				OrderDetail.class, EnumFactory.REQUEST_TYPE.JSON, HideProgress.FALSE,
				EnumFactory.RequestMethod.GET, RequestHttps.TRUE, ProgressBarCancelable.TRUE,
				RedirectToActivity.TRUE, ParallelRequestAllowed.FALSE, Track.TRUE, Cache.FALSE, FinishActivity.FALSE, 0l, true, ALL_COUNTRY, false),

		GET_PAYMENT_ATTRIBUTES_NEW_API(null, "/apiv2/payment/configuration",
				PaymentConfigurationResponse.class, EnumFactory.REQUEST_TYPE.JSON, HideProgress.TRUE,
				EnumFactory.RequestMethod.POSTBODY, RequestHttps.TRUE, ProgressBarCancelable.TRUE, RedirectToActivity.TRUE,
				ParallelRequestAllowed.TRUE, Track.FALSE, Cache.FALSE, FinishActivity.FALSE, 0l, true, ALL_COUNTRY, false),
		GET_PAYMENT_SUB_MEDIUM(null, "/apiv2/payment/submedium-detail",
				SubmediumDetailResponse.class, EnumFactory.REQUEST_TYPE.JSON, HideProgress.FALSE,
				EnumFactory.RequestMethod.POSTBODY, RequestHttps.TRUE, ProgressBarCancelable.TRUE, RedirectToActivity.TRUE,
				ParallelRequestAllowed.TRUE, Track.FALSE, Cache.FALSE, FinishActivity.FALSE, 0l, true, ALL_COUNTRY, false),

		/**
		 * PUT is used here and by BUS_REVIEW_PUT only.
		 */
		GENERATE_LOGIN_OTP(null, "/apiv2/auth/authorize/login",
				BaseResponseObject.class, EnumFactory.REQUEST_TYPE.JSON,
				HideProgress.FALSE, EnumFactory.RequestMethod.PUT,
				RequestHttps.TRUE, ProgressBarCancelable.TRUE, RedirectToActivity.FALSE, ParallelRequestAllowed.FALSE,
				Track.FALSE, Cache.FALSE, FinishActivity.FALSE, 0l, true, ALL_COUNTRY, false),

		SAVE_USER_INFO("https://in.travel.example", "/mobile/save-user-info",
				BaseResponseObject.class, EnumFactory.REQUEST_TYPE.JSON,
				HideProgress.TRUE, EnumFactory.RequestMethod.POST,
				RequestHttps.TRUE, ProgressBarCancelable.TRUE, RedirectToActivity.FALSE, ParallelRequestAllowed.TRUE,
				Track.FALSE, Cache.FALSE, FinishActivity.FALSE, 0l, true, ALL_COUNTRY, false),

		REFRESH_USER(null, "/apiv2/dashboard/account/refresh-user-details",
				BaseResponseObject.class, EnumFactory.REQUEST_TYPE.JSON,
				HideProgress.TRUE, EnumFactory.RequestMethod.GET,
				RequestHttps.TRUE, ProgressBarCancelable.TRUE, RedirectToActivity.FALSE, ParallelRequestAllowed.TRUE,
				Track.FALSE, Cache.TRUE, FinishActivity.FALSE, 0l, true, INDIA, false),

		/**
		 * A GET with Cache.TRUE and parallel starts allowed. VERIFY_OTP shares those flags but
		 * posts a body.
		 */
		SEND_OTP(null, "/apiv2/dashboard/account/sendOTP",
				BaseResponse.class, EnumFactory.REQUEST_TYPE.JSON,
				HideProgress.TRUE, EnumFactory.RequestMethod.GET,
				RequestHttps.TRUE, ProgressBarCancelable.TRUE, RedirectToActivity.FALSE, ParallelRequestAllowed.TRUE,
				Track.FALSE, Cache.TRUE, FinishActivity.FALSE, 0l, true, INDIA, false),

		VERIFY_OTP(null, "/apiv2/dashboard/account/verifyOTP",
				BaseResponse.class, EnumFactory.REQUEST_TYPE.JSON,
				HideProgress.TRUE, EnumFactory.RequestMethod.POSTBODY,
				RequestHttps.TRUE, ProgressBarCancelable.TRUE, RedirectToActivity.FALSE, ParallelRequestAllowed.TRUE,
				Track.FALSE, Cache.TRUE, FinishActivity.FALSE, 0l, true, INDIA, false),

		//control panel
		UPDATE_DEPOSIT(null, "/apiv2/payment/update-deposit",
				BaseResponseObject.class, EnumFactory.REQUEST_TYPE.JSON, HideProgress.TRUE,
				EnumFactory.RequestMethod.POSTBODY, RequestHttps.TRUE, ProgressBarCancelable.TRUE,
				RedirectToActivity.FALSE, ParallelRequestAllowed.FALSE, Track.FALSE, Cache.FALSE, FinishActivity.FALSE, 0l, true, ALL_COUNTRY, false),
		/**
		 * The empty-string host goes through the same StringUtil.isNullOrEmpty check in getLink as
		 * a null host.
		 */
		CONTROL_PANEL_PULL_REQUEST("", "/apiv2/b2b/ctpull", ControlPanelResponse.class,
				EnumFactory.REQUEST_TYPE.JSON, HideProgress.TRUE, EnumFactory.RequestMethod.GET, RequestHttps.TRUE,
				ProgressBarCancelable.TRUE, RedirectToActivity.FALSE, ParallelRequestAllowed.FALSE, Track.FALSE,
				Cache.FALSE, FinishActivity.FALSE, 0l, true, ALL_COUNTRY, false),
		CONTROL_PANEL_PUSH_REQUEST("", "/apiv2/b2b/ctpush", ControlPanelResponse.class,
				EnumFactory.REQUEST_TYPE.JSON, HideProgress.TRUE, EnumFactory.RequestMethod.POSTBODY, RequestHttps.TRUE,
				ProgressBarCancelable.TRUE, RedirectToActivity.FALSE, ParallelRequestAllowed.FALSE, Track.FALSE,
				Cache.FALSE, FinishActivity.FALSE, 0l, true, ALL_COUNTRY, false),
		ERECHARGE(null, "/apiv2/payment/wallet/recharge",
				BookingResponse.class, EnumFactory.REQUEST_TYPE.JSON,
				HideProgress.FALSE, EnumFactory.RequestMethod.POSTBODY, RequestHttps.TRUE, ProgressBarCancelable.TRUE, RedirectToActivity.FALSE,
				ParallelRequestAllowed.FALSE, Track.TRUE, Cache.FALSE, FinishActivity.FALSE, 0l, true, ALL_COUNTRY, false),
		PROMO_FARE(null, "/apiv2/flight/promo-fare",
				FlightPromotionalFareResponse.class, EnumFactory.REQUEST_TYPE.JSON,
				HideProgress.FALSE, EnumFactory.RequestMethod.POSTBODY, RequestHttps.TRUE, ProgressBarCancelable.FALSE, RedirectToActivity.FALSE,
				ParallelRequestAllowed.FALSE, Track.TRUE, Cache.FALSE, FinishActivity.FALSE, 0l, true, ALL_COUNTRY, true),
		USER_TRANSACTION_DETAIL(null, "/apiv2/payment/transaction/retrieve",
				TransactionRetrieveResponse.class, EnumFactory.REQUEST_TYPE.JSON, HideProgress.FALSE,
				EnumFactory.RequestMethod.POSTBODY, RequestHttps.TRUE, ProgressBarCancelable.TRUE, RedirectToActivity.FALSE,
				ParallelRequestAllowed.TRUE, Track.TRUE, Cache.FALSE, FinishActivity.FALSE, 0l, true, ALL_COUNTRY, false),
		PENDING_ORDERS(null, "/apiv2/dashboard/authorize",
				GetBookingsResponse.class, EnumFactory.REQUEST_TYPE.JSON,
				HideProgress.FALSE, EnumFactory.RequestMethod.GET, RequestHttps.FALSE, ProgressBarCancelable.TRUE, RedirectToActivity.FALSE,
				ParallelRequestAllowed.TRUE, Track.TRUE, Cache.TRUE, FinishActivity.FALSE, 0L, true, ALL_COUNTRY, false),
		PRODUCT_TYPE_DETAILS(null, "/apiv2/dashboard/tickets",
				BaseResponse.class, EnumFactory.REQUEST_TYPE.JSON,
				HideProgress.FALSE, EnumFactory.RequestMethod.GET, RequestHttps.TRUE, ProgressBarCancelable.TRUE, RedirectToActivity.FALSE,
				ParallelRequestAllowed.FALSE, Track.TRUE, Cache.FALSE, FinishActivity.FALSE, 0L, true, ALL_COUNTRY, true),
		AUTHORIZATION_DECLINE_ORDER(null, "/apiv2/b2b/authorization", GenericResponseObject.class,
				EnumFactory.REQUEST_TYPE.JSON, HideProgress.FALSE, EnumFactory.RequestMethod.POSTBODY, RequestHttps.FALSE, ProgressBarCancelable.TRUE,
				RedirectToActivity.FALSE, ParallelRequestAllowed.FALSE, Track.TRUE, Cache.TRUE, FinishActivity.FALSE, 0l, true, ALL_COUNTRY, false),

		//HOTELS
		HOTEL_AUTOCOMPLETE(null, "/apiv3/hotel/hotel-auto", HotelRegionAutoFillResponse.class,
				EnumFactory.REQUEST_TYPE.JSON, HideProgress.TRUE, EnumFactory.RequestMethod.POSTBODY, RequestHttps.TRUE,
				ProgressBarCancelable.TRUE, RedirectToActivity.FALSE, ParallelRequestAllowed.TRUE, Track.TRUE, Cache.TRUE,
				FinishActivity.FALSE, 0l, true, ALL_COUNTRY, true),
		HOTEL_STATICINFO(null, "/apiv3/hotel/content", HotelContentResponse.class,
				EnumFactory.REQUEST_TYPE.JSON, HideProgress.FALSE, EnumFactory.RequestMethod.GET, RequestHttps.TRUE,
				ProgressBarCancelable.TRUE, RedirectToActivity.FALSE, ParallelRequestAllowed.TRUE, Track.TRUE, Cache.TRUE,
				FinishActivity.FALSE, 0l, true, ALL_COUNTRY, false),
		/**
		 * Fully qualified because the simple name HotelSearchResponse is already imported from
		 * app.hotel.hotelsearch.response for the older hotel entries.
		 */
		HOTEL_SUPPLIERS(null, "/apiv3/hotel/search", com.pelvevan.uapi.v3.hotels.search.response.HotelSearchResponse.class, EnumFactory.REQUEST_TYPE.JSON,
				HideProgress.TRUE, EnumFactory.RequestMethod.POSTBODY, RequestHttps.TRUE, ProgressBarCancelable.TRUE, RedirectToActivity.FALSE,
				ParallelRequestAllowed.TRUE, Track.TRUE, Cache.TRUE, FinishActivity.FALSE, 0l, true, ALL_COUNTRY, true),
		HOTEL_LOWEST_PRICE(null, "/apiv3/hotel/lowest-price", LowestPriceResponse.class,
				EnumFactory.REQUEST_TYPE.JSON, HideProgress.TRUE, EnumFactory.RequestMethod.POSTBODY, RequestHttps.TRUE,
				ProgressBarCancelable.TRUE, RedirectToActivity.FALSE, ParallelRequestAllowed.TRUE, Track.TRUE, Cache.TRUE,
				FinishActivity.FALSE, 0l, true, ALL_COUNTRY, false),
		HOTEL_DETAIL_V3(null, "/apiv3/hotel/content", HotelContentResponse.class,
				EnumFactory.REQUEST_TYPE.JSON, HideProgress.FALSE, EnumFactory.RequestMethod.POSTBODY, RequestHttps.TRUE,
				ProgressBarCancelable.TRUE, RedirectToActivity.TRUE, ParallelRequestAllowed.TRUE, Track.TRUE, Cache.TRUE,
				FinishActivity.TRUE, 0l, true, ALL_COUNTRY, false),
		HOTEL_ROOMS_DETAIL(null, "/apiv3/hotel/get-rooms", HotelRoomsResponse.class,
				EnumFactory.REQUEST_TYPE.JSON, HideProgress.FALSE, EnumFactory.RequestMethod.POSTBODY, RequestHttps.TRUE,
				ProgressBarCancelable.TRUE, RedirectToActivity.TRUE, ParallelRequestAllowed.TRUE, Track.TRUE, Cache.TRUE,
				FinishActivity.TRUE, 0l, true, ALL_COUNTRY, false),
		HOTEL_ROOM_REPRICE(null, "/apiv3/hotel/reprice", HotelRepriceResponse.class,
				EnumFactory.REQUEST_TYPE.JSON, HideProgress.FALSE, EnumFactory.RequestMethod.POSTBODY, RequestHttps.TRUE,
				ProgressBarCancelable.TRUE, RedirectToActivity.TRUE, ParallelRequestAllowed.TRUE, Track.TRUE, Cache.TRUE,
				FinishActivity.TRUE, 0l, true, ALL_COUNTRY, false),
		HOTEL_BOOK(null, "/apiv3/hotel/book", HotelBookingResponse.class,
				EnumFactory.REQUEST_TYPE.JSON, HideProgress.FALSE, EnumFactory.RequestMethod.POSTBODY, RequestHttps.TRUE,
				ProgressBarCancelable.TRUE, RedirectToActivity.TRUE, ParallelRequestAllowed.TRUE, Track.TRUE, Cache.TRUE,
				FinishActivity.TRUE, 0l, true, ALL_COUNTRY, false),
		//Auto Complete
		AUTO_COMPLETE_API(null, "", AirportAutoCompleteResponse.class, EnumFactory.REQUEST_TYPE.JSON,
				HideProgress.TRUE, EnumFactory.RequestMethod.GET, RequestHttps.FALSE, ProgressBarCancelable.TRUE, RedirectToActivity.FALSE,
				ParallelRequestAllowed.TRUE, Track.TRUE, Cache.TRUE, FinishActivity.FALSE, 0l, true, ALL_COUNTRY, false),
		DOWNLOAD_PDF(null, "/apiv2/booking/view-pdf",
				OrderPdfResponse.class, EnumFactory.REQUEST_TYPE.JSON, HideProgress.FALSE,
				EnumFactory.RequestMethod.GET, RequestHttps.TRUE, ProgressBarCancelable.TRUE, RedirectToActivity.TRUE,
				ParallelRequestAllowed.FALSE, Track.TRUE, Cache.FALSE, FinishActivity.TRUE, 0l, true, ALL_COUNTRY, false),
		COMPLETE_PAYMENT(null, "/apiv2/payment/complete-payment",
				BookingResponse.class, EnumFactory.REQUEST_TYPE.JSON,
				HideProgress.FALSE, EnumFactory.RequestMethod.POSTBODY, RequestHttps.TRUE, ProgressBarCancelable.TRUE, RedirectToActivity.TRUE,
				ParallelRequestAllowed.TRUE, Track.TRUE, Cache.TRUE, FinishActivity.TRUE, 0l, true, ALL_COUNTRY, false),


		REPRICE_BEFORE_POST_BOOKING(null, "/apiv2/flight/reprice-before-confirmation",
				FlightRepriceBeforeConfirmResponse.class, EnumFactory.REQUEST_TYPE.JSON,
				HideProgress.FALSE, EnumFactory.RequestMethod.GET, RequestHttps.TRUE, ProgressBarCancelable.TRUE, RedirectToActivity.TRUE,
				ParallelRequestAllowed.FALSE, Track.TRUE, Cache.FALSE, FinishActivity.TRUE, 0l, true, ALL_COUNTRY, false),


		//BUS

		BUS_AUTO_COMPLETE(null, "/apiv2/bus/bus-auto", BusAjaxStationAutoCompleteResponse.class,
				EnumFactory.REQUEST_TYPE.JSON, HideProgress.TRUE, EnumFactory.RequestMethod.POSTBODY, RequestHttps.TRUE,
				ProgressBarCancelable.TRUE, RedirectToActivity.TRUE, ParallelRequestAllowed.FALSE, Track.TRUE,
				Cache.FALSE, FinishActivity.FALSE, 0l, true, INDIA, false),
		BUS_SUPPLIER_FETCH(null, "/apiv2/bus/bus-search-supplier-list",
				AjaxBusSupplierListResponse.class, EnumFactory.REQUEST_TYPE.JSON, HideProgress.FALSE,
				EnumFactory.RequestMethod.POSTBODY, RequestHttps.TRUE, ProgressBarCancelable.TRUE,
				RedirectToActivity.TRUE, ParallelRequestAllowed.FALSE, Track.TRUE, Cache.FALSE, FinishActivity.TRUE, 0l, true, INDIA, false),
		BUS_SEARCH(null, "/apiv2/bus/bus-search", BusSearchResponse.class,
				EnumFactory.REQUEST_TYPE.JSON, HideProgress.FALSE, EnumFactory.RequestMethod.POSTBODY,
				RequestHttps.TRUE, ProgressBarCancelable.TRUE, RedirectToActivity.TRUE,
				ParallelRequestAllowed.TRUE, Track.TRUE, Cache.FALSE, FinishActivity.TRUE, 0l, true, INDIA, false),
		BUS_SEAT_MAP(null, "/apiv2/bus/bus-seatmap", BusSeatMapResponse.class,
				EnumFactory.REQUEST_TYPE.JSON, HideProgress.FALSE,
				EnumFactory.RequestMethod.POSTBODY, RequestHttps.TRUE, ProgressBarCancelable.FALSE,
				RedirectToActivity.TRUE, ParallelRequestAllowed.FALSE, Track.TRUE, Cache.FALSE, FinishActivity.FALSE, 0l, true, INDIA, false),
		BUS_CANCELLATION_POLICY(null, "/apiv2/bus/bus-cancellation-policy", BusCancellationPolicyResponse.class,
				EnumFactory.REQUEST_TYPE.JSON, HideProgress.TRUE, EnumFactory.RequestMethod.POSTBODY, RequestHttps.TRUE,
				ProgressBarCancelable.FALSE, RedirectToActivity.FALSE, ParallelRequestAllowed.FALSE, Track.FALSE, Cache.FALSE, FinishActivity.FALSE, 0l, true, INDIA, false),
		BUS_REVIEW(null, "/apiv2/bus/bus-review", BusReviewResponse.class, EnumFactory.REQUEST_TYPE.JSON, HideProgress.FALSE,
				EnumFactory.RequestMethod.POSTBODY, RequestHttps.TRUE, ProgressBarCancelable.FALSE,
				RedirectToActivity.TRUE, ParallelRequestAllowed.FALSE, Track.TRUE, Cache.FALSE, FinishActivity.TRUE, 0l, true, INDIA, false),
		/**
		 * Same path and response class as BUS_REVIEW; only the method differs, PUT instead of
		 * POSTBODY, so the two keep separate throttle state.
		 */
		BUS_REVIEW_PUT(null, "/apiv2/bus/bus-review", BusReviewResponse.class, EnumFactory.REQUEST_TYPE.JSON, HideProgress.FALSE,
				EnumFactory.RequestMethod.PUT, RequestHttps.TRUE, ProgressBarCancelable.FALSE,
				RedirectToActivity.TRUE, ParallelRequestAllowed.FALSE, Track.TRUE, Cache.FALSE, FinishActivity.TRUE, 0l,
				true, INDIA, false),
		BUS_BLOCKING(null, "/apiv2/bus/bus-blocking", BusBlockingResponse.class, EnumFactory.REQUEST_TYPE.JSON,
				HideProgress.FALSE, EnumFactory.RequestMethod.POSTBODY, RequestHttps.TRUE, ProgressBarCancelable.FALSE,
				RedirectToActivity.FALSE, ParallelRequestAllowed.FALSE, Track.TRUE, Cache.FALSE, FinishActivity.FALSE, 0l, true, INDIA, false),
		/**
		 * Shares BookingResponse with flight booking. It is the only entry named BUS_ that is
		 * marked ALL_COUNTRY instead of INDIA.
		 */
		BUS_BOOK(null, "/apiv2/bus/book", BookingResponse.class, EnumFactory.REQUEST_TYPE.JSON, HideProgress.FALSE,
				EnumFactory.RequestMethod.POSTBODY, RequestHttps.TRUE, ProgressBarCancelable.FALSE,
				RedirectToActivity.TRUE, ParallelRequestAllowed.TRUE, Track.TRUE, Cache.TRUE, FinishActivity.TRUE,
				0l, true, ALL_COUNTRY, false),


		/**
		 * POST_WITH_MULTIPART appears only here.
		 */
		UPLOAD_DOCS(null, "/via-s3/upload/id/frauddocuments//",
				S3UploadResponse.class, EnumFactory.REQUEST_TYPE.JSON,
				HideProgress.TRUE, EnumFactory.RequestMethod.POST_WITH_MULTIPART, RequestHttps.TRUE, ProgressBarCancelable.TRUE,
				RedirectToActivity.TRUE, ParallelRequestAllowed.TRUE, Track.FALSE, Cache.FALSE, FinishActivity.FALSE,
				0l, false, ALL_COUNTRY, false),
		UPLOAD_DOCS_RESPONSE(null, "/apiv2/payment/document-upload",
				UploadedFileResponse.class, EnumFactory.REQUEST_TYPE.JSON,
				HideProgress.TRUE, EnumFactory.RequestMethod.POSTBODY, RequestHttps.TRUE, ProgressBarCancelable.TRUE,
				RedirectToActivity.TRUE, ParallelRequestAllowed.TRUE, Track.FALSE, Cache.FALSE, FinishActivity.FALSE,
				0l, false, ALL_COUNTRY, false),
		GST_INFO(null, "/apiv2/dashboard/account/gst-info",
				UserGstDataResponse.class, EnumFactory.REQUEST_TYPE.JSON, HideProgress.FALSE,
				EnumFactory.RequestMethod.GET, RequestHttps.TRUE, ProgressBarCancelable.TRUE, RedirectToActivity.TRUE,
				ParallelRequestAllowed.FALSE, Track.TRUE, Cache.FALSE, FinishActivity.TRUE, 0l, true, INDIA, false),

		GET_NEAR_KYC_AGENT(null, "/apiv2/query/executequery/",
				QueryResponse.class, EnumFactory.REQUEST_TYPE.JSON, HideProgress.FALSE,
				EnumFactory.RequestMethod.POSTBODY, RequestHttps.TRUE, ProgressBarCancelable.TRUE, RedirectToActivity.TRUE,
				ParallelRequestAllowed.FALSE, Track.TRUE, Cache.FALSE, FinishActivity.TRUE, 0l, true, INDIA, false),

		//EBIXCASH Recharge and bill payment
		EBIXCASH_BILL_PAYMENT_CATEGORIES_LIST(null, "https://myaccount.itzcash.com/easypp/servlet/BbpouApi?requestType=CATEGORYLIST",
				BillPaymentBillerDetailsObject.class, EnumFactory.REQUEST_TYPE.XML, HideProgress.TRUE,
				EnumFactory.RequestMethod.POST,
				RequestHttps.TRUE, ProgressBarCancelable.TRUE, RedirectToActivity.TRUE,
				ParallelRequestAllowed.FALSE, Track.TRUE, Cache.FALSE, FinishActivity.FALSE, 0l, false, INDIA, false),
		/**
		 * Empty path, like MOBILE_CONFIG: the full target has to be put in url through seturl. If
		 * that value begins with https, the release branch of getLink returns it without adding a
		 * host.
		 */
		EBIXCASH_BILLER_LIST_BY_CATEGORY(null, "",
				BillPaymentBillerDetailsObject.class, EnumFactory.REQUEST_TYPE.XML, HideProgress.TRUE,
				EnumFactory.RequestMethod.POST,
				RequestHttps.TRUE, ProgressBarCancelable.TRUE, RedirectToActivity.TRUE,
				ParallelRequestAllowed.FALSE, Track.TRUE, Cache.FALSE, FinishActivity.FALSE, 0l, false, INDIA, false),
		EBIXCASH_BILLER_FORM(null, "",
				BillPaymentBillerInputDetailsObject.class, EnumFactory.REQUEST_TYPE.XML, HideProgress.TRUE,
				EnumFactory.RequestMethod.POST,
				RequestHttps.TRUE, ProgressBarCancelable.TRUE, RedirectToActivity.TRUE,
				ParallelRequestAllowed.FALSE, Track.TRUE, Cache.FALSE, FinishActivity.FALSE, 0l, false, INDIA, false),
		EBIXCASH_BILL_FETCH(null, "",
				BillPaymentAppResponse.class, EnumFactory.REQUEST_TYPE.XML, HideProgress.TRUE,
				EnumFactory.RequestMethod.POST,
				RequestHttps.TRUE, ProgressBarCancelable.TRUE, RedirectToActivity.TRUE,
				ParallelRequestAllowed.FALSE, Track.TRUE, Cache.FALSE,
				FinishActivity.FALSE, 0l, false, INDIA, false),
		/**
		 * POSTBODY with the XML request type and FinishActivity.TRUE. Unlike the list, form and
		 * fetch entries above it, isNewApi is true.
		 */
		EBIXCASH_BILL_PAYMENT(null, "",
				BookingPaymentResponse.class, EnumFactory.REQUEST_TYPE.XML,
				HideProgress.FALSE, EnumFactory.RequestMethod.POSTBODY, RequestHttps.TRUE, ProgressBarCancelable.TRUE, RedirectToActivity.TRUE,
				ParallelRequestAllowed.FALSE, Track.TRUE, Cache.FALSE, FinishActivity.TRUE, 0l, true, INDIA, false),
		EBIXCASH_BILL_PAYMENT_PREPAID(null, "",
				BookingPaymentResponse.class, EnumFactory.REQUEST_TYPE.XML,
				HideProgress.FALSE, EnumFactory.RequestMethod.POSTBODY, RequestHttps.TRUE, ProgressBarCancelable.TRUE, RedirectToActivity.TRUE,
				ParallelRequestAllowed.FALSE, Track.TRUE, Cache.FALSE, FinishActivity.TRUE, 0l, true, INDIA, false),

		/**
		 * Last constant. Unlike its neighbours it uses the JSON request type while keeping the
		 * same response class as the bill-payment entries.
		 */
		EBIXCASH_MOBILE_OPERATOR(null, "",
				BookingPaymentResponse.class, EnumFactory.REQUEST_TYPE.JSON,
				HideProgress.FALSE, EnumFactory.RequestMethod.POSTBODY, RequestHttps.TRUE, ProgressBarCancelable.TRUE, RedirectToActivity.TRUE,
				ParallelRequestAllowed.FALSE, Track.TRUE, Cache.FALSE, FinishActivity.TRUE, 0l, true, INDIA, false);

		/**
		 * Private, with getCache() as its reader. The constructor replaces this initial value for
		 * every constant.
		 */
		private Cache cache = Cache.FALSE;
		/**
		 * Public and reassigned by seturl. Since the constant is shared, a changed path stays in
		 * place for every later getLink call on it.
		 */
		public String url;
		/**
		 * Read through getFinishActiivty(), which returns its boolean value.
		 */
		private FinishActivity finishActivity;
		/**
		 * Copied from the last three constructor arguments. The table sets countryWiseEnable only
		 * to INDIA or ALL_COUNTRY.
		 */
		public boolean isNewApi;
		public int countryWiseEnable;
		public boolean showFailureAlert;

		/**
		 * Arguments are positional and mirror the table columns. The wrapper enums make a
		 * misplaced flag a compile error, but the four trailing primitives (interval in minutes,
		 * isNewApi, countryWiseEnable, showFailureAlert) have no such typing, so their order must
		 * be kept by hand.
		 */
		LINK(String SERVER_IP, String url, Class<? extends BaseResponse> responseClassName,
			 EnumFactory.REQUEST_TYPE requestType,
			 HideProgress hideProgress, EnumFactory.RequestMethod requestMethod, RequestHttps requestHttps,
			 ProgressBarCancelable progressBarCancelable, RedirectToActivity redirectToActivity,
			 ParallelRequestAllowed parallelRequestAllowed, Track track, Cache cache, FinishActivity finishActivity,
			 long minutesDifferenceBetweenTwoSuccessfulExecution, boolean isNewApi, int countryWiseEnable, boolean showFailureAlert) {
			// The parameter named SERVER_IP shadows the outer static field here, so this stores
			// the constant's own host argument, which may be null, not HttpLinks.SERVER_IP.
			this.serverIp = SERVER_IP;
			this.url = url;
			this.hideProgress = hideProgress;
			this.responseClassName = responseClassName;
			this.requestType = requestType;
			this.requestMethod = requestMethod;
			this.requestHttps = requestHttps;
			this.progressBarCancelable = progressBarCancelable;
			this.redirectToActivity = redirectToActivity;
			this.parallelRequestAllowed = parallelRequestAllowed;
			this.track = track;
			this.cache = cache;
			this.finishActivity = finishActivity;
			// Kept in minutes; startTask converts it to milliseconds by multiplying by 60 * 1000.
			this.minutesDifferenceBetweenTwoSuccessfulExecution = minutesDifferenceBetweenTwoSuccessfulExecution;
			this.isNewApi = isNewApi;
			this.countryWiseEnable = countryWiseEnable;
			this.showFailureAlert = showFailureAlert;
		}

		/**
		 * Public and changed by setRequestMethod; like url, a change persists on the shared
		 * constant.
		 */
		public EnumFactory.RequestMethod requestMethod = EnumFactory.RequestMethod.POST;

		/**
		 * Declared as a raw Class although the constructor takes Class<? extends BaseResponse>, so
		 * readers of this field get no generic bound.
		 */
		public Class responseClassName = null;

		public EnumFactory.REQUEST_TYPE requestType = EnumFactory.REQUEST_TYPE.STRING;

		public HideProgress hideProgress = HideProgress.FALSE;

		public RequestHttps requestHttps = RequestHttps.TRUE;

		public ProgressBarCancelable progressBarCancelable = ProgressBarCancelable.TRUE;

		/**
		 * The initializer reads HttpLinks.SERVER_IP, but the constructor body runs after it and
		 * overwrites this with the constant's own host argument.
		 */
		public String serverIp = SERVER_IP;

		public RedirectToActivity redirectToActivity = RedirectToActivity.FALSE;

		// this is a flag that will be viewed by this field o decide whether this request should be allowed for
		// multiple thread execution simultaneoulsy
		public ParallelRequestAllowed parallelRequestAllowed = ParallelRequestAllowed.FALSE;

		public Track track = Track.FALSE;

		//This variable tracks the time when the task was started.
		public long taskStartTime = 0l;
		/**
		 * Compared by startTask against the minimum interval. Its starting value of zero lets the
		 * first start through, because elapsed time then equals the current epoch milliseconds.
		 */
		public long taskSuccessFinishTime = 0l;

		// this variable is used to track the minutes difference between two successful execution of this request
		public long minutesDifferenceBetweenTwoSuccessfulExecution = 0l;

		// A task cannot start while the minimum interval since its last successful run hasn't passed, or, when
		// parallel requests are not allowed, within three seconds of its previous start.
		// Otherwise the start time is recorded and true is returned.
		public boolean startTask() {

			// With a 0 interval the limit is 0 ms, and elapsed time is not negative unless the
			// clock moves back, so this check only refuses the four entries with non-zero
			// intervals: the three 300-minute payment-attribute entries and SAVE_DEVICE_INFO at
			// 1200.
			if (System.currentTimeMillis() - taskSuccessFinishTime < minutesDifferenceBetweenTwoSuccessfulExecution * 1 * 60
					* 1000) {
				return false;
			}

			// Example with parallel starts disallowed: after a start at t, a call at t + 2500 ms
			// is refused and one at t + 3001 ms passes. Exactly 3000 ms is still refused because
			// the test is <=. A taskStartTime of 0, on first use or after resetTask, always
			// passes.
			if (parallelRequestAllowed != ParallelRequestAllowed.TRUE && System.currentTimeMillis()
					- taskStartTime <= 3000) {
				return false;
			}
			// The start time is recorded for parallel-allowed entries too, but only the guard
			// above reads it, and only when parallel starts are disallowed.
			taskStartTime = System.currentTimeMillis();
			return true;
		}

		public String getLink(String baseUrl) {
			if (StringUtil.isNullOrEmpty(baseUrl)) {
				baseUrl = getLink();
			} else {
				try {
					baseUrl = baseUrl + url;
					if (requestHttps.value) {
						baseUrl = StringUtil.replaceString(baseUrl, PREFIX_HTTP, PREFIX_HTTPS);
					}
				} catch (Exception ex) {
					// Any exception from the join or the scheme replacement drops the caller's
					// base and returns the default link instead.
					baseUrl = getLink();
				}
			}

			return baseUrl;
		}

		/**
		 * Builds the default link. Debug builds prefix the entry's serverIp or SERVER_IP_DEBUG.
		 * Release builds prefix serverIp or SERVER_IP unless url itself starts with https, then
		 * apply the optional scheme upgrade.
		 */
		public String getLink() {
			String baseUrl = "";
			if (Util.isDebugable()) {
				// Both hosts are read at call time, so a debug build follows any later change to
				// SERVER_IP_DEBUG for entries without their own host.
				baseUrl = (StringUtil.isNullOrEmpty(serverIp) ? SERVER_IP_DEBUG : serverIp) + url;
			} else {
				baseUrl = url;
				// Example: the bill-payment category entry's url starts with https, so it is
				// returned as written, while SIGN_IN's /apiv2/auth/sign-in gets SERVER_IP in
				// front.
				if(!url.startsWith("https")){
				baseUrl = (StringUtil.isNullOrEmpty(serverIp) ? SERVER_IP : serverIp) + url;
				}
			}

			// Applied last so it also covers hosts given with http, such as PASSBOOK's. With
			// RequestHttps.FALSE the built string is returned as it is.
			if (requestHttps.value) {
				baseUrl = StringUtil.replaceString(baseUrl, PREFIX_HTTP, PREFIX_HTTPS);
			}

			return baseUrl;
		}

		/**
		 * Returns the boolean carried by the FinishActivity flag set for this constant in the
		 * table.
		 */
		public boolean getFinishActiivty() {
			return finishActivity.value;
		}

		public Cache getCache() {
			return cache;
		}

		/**
		 * Clears only taskStartTime, so the next startTask skips the three-second guard.
		 * taskSuccessFinishTime and its interval wait are left as they are.
		 */
		public void resetTask() {
			taskStartTime = 0l;
		}

		/**
		 * Changes the method on the shared constant for all later users, for example turning a
		 * POSTBODY entry into GET until it is set back.
		 */
		public void setRequestMethod(EnumFactory.RequestMethod requestMethod) {
			this.requestMethod = requestMethod;
		}

		/**
		 * Used by the empty-path entries (NONE, MOBILE_CONFIG, AUTO_COMPLETE_API and the
		 * bill-payment ones declared with ""). A path set here stays on the constant for later
		 * calls too.
		 */
		public void seturl(String url) {
			this.url = url;
		}

		/**
		 * TRUE carries true and FALSE carries false in value. Each flag enum below has this shape,
		 * giving the constructor typed arguments so two flags cannot be swapped without a compile
		 * error. value is public and non-final, so reassigning it changes the flag for every
		 * holder of that constant.
		 */
		public enum HideProgress {
			TRUE(true), FALSE(false);

			HideProgress(boolean val) {
				value = val;
			}

			public boolean value = false;

		}

		/**
		 * Its value decides whether both getLink overloads pass the built URL through the
		 * http-to-https replacement.
		 */
		public enum RequestHttps {
			TRUE(true), FALSE(false);

			RequestHttps(boolean val) {
				value = val;
			}

			public boolean value = false;

		}

		public enum ProgressBarCancelable {
			TRUE(true), FALSE(false);

			ProgressBarCancelable(boolean val) {
				value = val;
			}

			public boolean value = false;

		}

		public enum RedirectToActivity {
			TRUE(true), FALSE(false);

			RedirectToActivity(boolean val) {
				value = val;
			}

			public boolean value = false;

		}

		/**
		 * startTask compares the constant itself (parallelRequestAllowed != TRUE) rather than its
		 * value field.
		 */
		public enum ParallelRequestAllowed {
			TRUE(true), FALSE(false);

			ParallelRequestAllowed(boolean val) {
				value = val;
			}

			public boolean value = false;

		}

		public enum Track {
			TRUE(true), FALSE(false);

			Track(boolean val) {
				value = val;
			}

			public boolean value = false;

		}

		/**
		 * Exposed through getCache() as the enum constant, not as its boolean.
		 */
		public enum Cache {
			TRUE(true), FALSE(false);

			Cache(boolean val) {
				value = val;
			}

			public boolean value = false;

		}

		public enum FinishActivity {
			TRUE(true), FALSE(false);

			FinishActivity(boolean val) {
				value = val;
			}

			public boolean value = false;

		}

	}

	/**
	 * Defaults the country to INDIA (1), so it always takes the server-hosted branch of the
	 * two-argument version.
	 */
	public static String getFlightIconUrl(String carrierCode) {

		return getFlightIconUrl(carrierCode, 1);
	}

	/**
	 * Codes whose icons are looked up as .png under the mobile-app path. Matching is exact and
	 * case-sensitive through ArrayList.contains. The list is public and mutable, so additions made
	 * anywhere change which icon path getFlightIconUrl picks.
	 */
	public static final ArrayList<String> carrierCodes = new ArrayList<String>();
	static {

		carrierCodes.add("6E");
		carrierCodes.add("SG");
		carrierCodes.add("G8");
		carrierCodes.add("9W");
		carrierCodes.add("AI");
		carrierCodes.add("I5");
		carrierCodes.add("LB");
		carrierCodes.add("UK");
	}

	/**
	 * Three outcomes: country 1 with a listed code gives SERVER_IP plus
	 * /static/img/mobileapp/airlines/<code>.png; country 1 with any other code gives a .gif under
	 * /static/img/airlines/icons/; any other country gives a .gif from a fixed CDN base. Example:
	 * ("6E", 1) ends in 6E.png, while ("6e", 1) ends in icons/6e.gif. SERVER_IP is read at call
	 * time.
	 */
	public static String getFlightIconUrl(String carrierCode, int countryId) {

		String iconUrl;
		if (countryId == INDIA) {
			if (carrierCodes.contains(carrierCode)) {
				iconUrl = SERVER_IP + "/static/img/mobileapp/airlines/" + carrierCode + ".png";

			} else {
				iconUrl = SERVER_IP + "/static/img/airlines/icons/" + carrierCode + ".gif";
			}
		} else {
			iconUrl = "https://cdn.travel.example/static/img/v1/newui/all/airlines/logos/" + carrierCode + ".gif";
		}
		return iconUrl;
	}

	/**
	 * In debug builds the caller's url is replaced by a fixed host path. The result is url, then
	 * endpoint, then Constants.IS_MOBILE_APP, joined with no separator added, so the pieces must
	 * carry their own slashes or query marks.
	 */
	public static String getHolidayWebUrl(String url, String endpoint) {

		if (Util.isDebugable()) {
			url = "https://releaseb2c.travel.example/mobileholidaysflow/-";
		}
		return url + endpoint + Constants.IS_MOBILE_APP;

	}

	/**
	 * Same debug replacement, then appends in this order: endpoint, IS_MOBILE_APP, B2B_APP_TYPE,
	 * tenantId, APP_VERSION and version. Java string concatenation renders a null tenantId as the
	 * text null.
	 */
	public static String getHolidayWebUrlForB2B(String url, String endpoint, String tenantId, int version) {

		if (Util.isDebugable()) {
			url = "https://releaseb2c.travel.example/mobileholidaysflow/-";
		}
		return url + endpoint + Constants.IS_MOBILE_APP+ Constants.B2B_APP_TYPE+tenantId+Constants.APP_VERSION + version;

	}

	/**
	 * The term is appended after term= as given. The host is fixed rather than taken from
	 * SERVER_IP, so init() does not change it.
	 */
	public static String getAutoCompleteApiUrl(String text) {
		return "https://in.travel.example/bdo?action1=AJAX_PACKAGES_AUTOCOMPLETE&output=json&term=" + text;
	}

	/**
	 * The typed text goes into the path and travelerType after filter=, followed by the fixed
	 * __xreq__=true parameter. SERVER_IP is read on each call.
	 */
	public static String getNameAutoCompleteApiUrl(String autoCompletedString, int travelerType) {
		return SERVER_IP + "/apiv2/dashboard/travellers/traveller-auto/" + autoCompletedString + "?filter=" + travelerType
				+ "&__xreq__=true";
	}

	/**
	 * Reads SERVER_IP on each call, so it reflects whatever init() chose.
	 */
	public static String getTopUpStateApiUrl() {
		return SERVER_IP + "/mobile/TOP_UP_STATES";
	}

	/**
	 * Reads HOTEL_SERVER_IP on each call, unlike the copy held by the hotel LINK entries. If the
	 * field is still null, string concatenation renders it as the text null.
	 */
	public static String getHotelStaticInfoAPIURL() {
		return HOTEL_SERVER_IP + "/apiv3/hotel/content/";
	}

	/**
	 * Example: PG_ID 12 produces a URL ending in /logos/12.png. The base is fixed and ignores
	 * SERVER_IP.
	 */
	public static String getPaymentModeLogo(int PG_ID) {
		return "https://images.travel.example/static/img/general/thailand/logos/" + PG_ID + ".png";
	}

	/**
	 * Order matters: the host branch runs first and the debug branch after, so in debug builds
	 * SERVER_IP and HOTEL_SERVER_IP end as the debug values whatever host was passed. A null or
	 * empty host skips the release branch, leaving both fields unchanged outside debug. Hotel
	 * entries that already copied HOTEL_SERVER_IP are not updated.
	 */
	public static void init(String host) {
		if (!StringUtil.isNullOrEmpty(host)) {

			SERVER_IP = host;
			// The scheme is stripped because InetAddress.getByName takes a host name, not a URL.
			// If the lookup fails, SERVER_IP reverts to SERVER_IP_ADDRESS.
			if (!isIpAddressResolved(stripScheme(host))) {
				SERVER_IP = SERVER_IP_ADDRESS;
			}

			// InetAddress.getByName treats a null or empty name as the loopback address, so while
			// HOTEL_SERVER_IP is still null this check succeeds and leaves it null.
			if (!isIpAddressResolved(HOTEL_SERVER_IP)) {
				HOTEL_SERVER_IP = HOTEL_SERVER_IP_ADDRESS;
			}
		}

		// Debug values replace the release choice. HOTEL_SERVER_IP is set without a resolution
		// check; only SERVER_IP is checked, and it falls back to SERVER_IP_ADDRESS_DEBUG.
		if (Util.isDebugable()) {
			SERVER_IP = SERVER_IP_DEBUG;
			HOTEL_SERVER_IP = HOTEL_SERVER_IP_DEBUG;
			if (!isIpAddressResolved(SERVER_IP)) {
				SERVER_IP = SERVER_IP_ADDRESS_DEBUG;
			}
		}
	}

	/**
	 * Returns true only when InetAddress.getByName yields an address whose text
	 * StringUtil.isNullOrEmpty accepts. Any exception, such as an unknown host, gives false. The
	 * lookup may block while the name is resolved.
	 */
	public static boolean isIpAddressResolved(String host) {
		try {
			if (!StringUtil.isNullOrEmpty(InetAddress.getByName(host).getHostAddress())) {
				return true;
			}
		} catch (Exception e) {
			return false;
		}

		return false;
	}

	private static String stripScheme(String host) {
		int index = host.indexOf("://");
		return index >= 0 ? host.substring(index + 3) : host;
	}

	/**
	 * Fixed base that ignores SERVER_IP and init().
	 */
	public static String getAmenityImageBaseURL() {
		return "https://images4.travel.example/static/hotel/mobiamen/";

	}

	/**
	 * Fixed plain-http address. It does not pass through LINK.getLink, so it is independent of
	 * SERVER_IP and gets no https upgrade.
	 */
	public static String getShareAndEarnUrl() {
		return "http://in.travel.example/mobile/refer-and-earn";
	}

   /**
    * Fixed external endpoint returned as is. It does not pass through LINK, so no host prefix or
    * scheme upgrade applies.
    */
   public static String getTopUpOperatorApiUrl() {
		return "https://myaccount.itzcash.com/easy/servlet/MWalletAppServlet";
	}
}
