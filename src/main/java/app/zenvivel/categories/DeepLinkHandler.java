/*
 * Turns incoming deep links into navigation inside the category screen. openDeepLinkActivity reads
 * a link from an intent extra or a VIEW intent and may switch the app's country based on the link
 * host. It then routes the link by path and by the activity query parameter to flight, chat,
 * hotel, bus, holiday, FAQ or named-activity launches. Hotel links build a search whose dates come
 * from getHotelDates, which prefers recent searches dated today or later and otherwise uses a
 * week-ahead default. The static notificationDeepLinkClickHandler handles notification links
 * separately.
 */
package app.zenvivel.categories;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;

import app.bus.searchbox.SaveBusFragment;
import app.common.PreferenceKey;
import app.holiday.HolidayCity;
import app.holiday.activity.holidaysearch.HolidaySearchHandler;
import app.hotel.activity.search.HotelFragmentHandler;
import app.hotel.hotelsearch.request.HotelSearchRequestObject;
import app.util.CommonUtil;
import app.util.DateUtil;
import app.util.EnumFactory;
import app.util.StringUtil;
import app.util.Util;
import app.zenvivel.DeepLinkHandlers.FlightDeeplinkHandler;
import app.zenvivel.DeepLinkHandlers.HelpshiftConversationDeeplinkHandler;
import app.zenvivel.activity.base.BaseDefaultActivity;
import app.zenvivel.categories.bus.BusFragmentHandler;
import app.zenvivel.categories.flight.FlightSearchBoxHandler;
import app.zenvivel.util.CountryWiseFeatureController;
import app.zenvivel.util.EnumUtil;
import app.zenvivel.util.HelpShiftController;
import app.zenvivel.util.PreferenceManagerHelper;
import app.zenvivel.util.UIUtilities;

import com.helpshift.support.Support;
import com.pelvevan.uapi.flight.common.SectorInfo;
import com.pelvevan.uapi.flight.search.FlightSearchRequest;
import com.pelvevan.uapi.v3.hotels.search.request.HotelSearchRequest;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

public class DeepLinkHandler {
    private String uriData;
    /**
     * Category screen passed to the constructor. It is the context for launches and preference
     * reads. The country switch and the flight and chat handlers use the activity passed to
     * openDeepLinkActivity instead.
     */
    private Activity context;
    /**
     * Hosts matched in changeCountry, each mapped by its position to country ids 1 to 4 in
     * declaration order.
     */
    private static final String APP_LINK_HOST_SG = "sg.travel.example";
    private static final String APP_LINK_HOST_ID ="id.travel.example";
    private static final String APP_LINK_HOST_AE = "ae.travel.example";
    private static final String APP_LINK_HOST_TH = "th.travel.example";
    public DeepLinkHandler(CategoryActivity categoryActivity) {
        context = categoryActivity;
    }

    /**
     * Static, so it needs no handler instance. An FAQ id parameter wins over a section id. With
     * neither, the whole link goes to any app that can view it, and a failure to start that
     * activity, such as no matching app, is ignored.
     */
    public static void notificationDeepLinkClickHandler(BaseDefaultActivity activity, String deeplinkUrl) {


        if (!StringUtil.isNullOrEmpty(deeplinkUrl)) {

            Uri uri = Uri.parse(deeplinkUrl);
            String faqId =
                    uri.getQueryParameter(EnumFactory.DEEPLINK_PARAMS.FAQ_ID.value);

            if(!StringUtil.isNullOrEmpty(faqId)) {
                Support.showSingleFAQ(activity, faqId);
            } else {
                String sectionId =
                        uri.getQueryParameter(EnumFactory.DEEPLINK_PARAMS.HELPSHIFT_SECTION_ID.value);
                if(!StringUtil.isNullOrEmpty(sectionId))
                    HelpShiftController.showFAQSection(activity, sectionId);
                else {
                    try {
                        Intent browserIntent = new Intent(Intent.ACTION_VIEW, uri);
                        activity.startActivity(browserIntent);
                    } catch (Exception e) {
                    }
                }
            }
        } }

    /**
     * Takes the deeplink_data extra first and falls back to the data of an ACTION_VIEW intent.
     * Paths under /action, /mobileapp and /chat keep the current country, while all others first
     * switch country by host. For example, a /flight link on the SG host switches country and then
     * runs the flight handler. Any exception during parsing or dispatch is caught at the end,
     * which stops processing silently.
     */
    public void openDeepLinkActivity(Intent intent, CategoryActivity activity) {
        if(intent != null) {
            try {
                uriData =
                        intent.getStringExtra("deeplink_data");

                if (StringUtil.isNullOrEmpty(uriData)) {
                    uriData = getURIData(intent);
                }

                if (!StringUtil.isNullOrEmptyOrZero(uriData)) {
                    Uri uri = Uri.parse(uriData);
                    String path = uri.getPath();

                    if (!path.startsWith("/action") && !path.startsWith("/mobileapp") && !path.startsWith("/chat")) {
                        changeCountry(activity, uri.getHost());
                    }

                    if (path.startsWith("/flight")) {
                        new FlightDeeplinkHandler(uriData, activity).execute();
                    } else if (path.startsWith("/chat")) {
                        new HelpshiftConversationDeeplinkHandler(uriData, activity).execute();
                    } else {
                        // The activity parameter is compared with drawer action names, ignoring
                        // case. HOTEL, BUS, FLIGHT and HOLIDAYS have their own branches, and any
                        // other value reaches the final else.
                        String ac = uri.getQueryParameter(EnumFactory.DEEPLINK_PARAMS.ACTIVITY.value);

                        if (!StringUtil.isNullOrEmpty(ac)) {
                            String queryParamString = uri.getEncodedQuery();
                            String action = uri.getQueryParameter(EnumFactory.DEEPLINK_PARAMS.ACTIVITY.value);

                            if (action.equalsIgnoreCase(NavDrawerItem.DRAWER_ACTON.HOTEL.name())) {
                                startHotelSearchActivityUsingDeeplink(uri, queryParamString);
                            } else if (action.equalsIgnoreCase(NavDrawerItem.DRAWER_ACTON.BUS.name())) {
                                createRequestFromDeepLink(uri, NavDrawerItem.DRAWER_ACTON.BUS);
                            } else if (action.equalsIgnoreCase(NavDrawerItem.DRAWER_ACTON.FLIGHT.name())) {
                                createRequestFromDeepLink(uri, NavDrawerItem.DRAWER_ACTON.FLIGHT);
                            } else if (action.equalsIgnoreCase(NavDrawerItem.DRAWER_ACTON.HOLIDAYS.name())) {
                                createRequestFromDeepLink(uri, NavDrawerItem.DRAWER_ACTON.HOLIDAYS);
                            } else {

                                // The last path segment chooses which search box to prefill, with
                                // FLIGHT as the default when it does not parse. The target is then
                                // launched with the link's encoded query and the request code from
                                // the result-code parameter.
                                NavDrawerItem.DRAWER_ACTON parseType =
                                        EnumUtil.getEnumParse(uri.getLastPathSegment(), NavDrawerItem.DRAWER_ACTON.class, NavDrawerItem.DRAWER_ACTON.FLIGHT);
                                createRequestFromDeepLink(uri, parseType);
                                // The activity parameter holds a class name to launch
                                Intent activityintent = new Intent(context, Class.forName(action));

                                activityintent =
                                        UIUtilities.getIntentFromUrl(activityintent, queryParamString);

                                int requestCode = CommonUtil.parseInt
                                        (uri.getQueryParameter(EnumFactory.DEEPLINK_PARAMS.RESULT_CODE.value));

                                context.startActivityForResult(activityintent, requestCode);
                            }


                        } else if (!StringUtil.isNullOrEmpty(uri.getQueryParameter(EnumFactory.DEEPLINK_PARAMS.FAQ_ID.value))) {
                            // Without an activity parameter, an FAQ id takes priority over a
                            // section id, and a link with neither does nothing.
                            HelpShiftController.showSingleFAQ(context, uri.getQueryParameter(EnumFactory.DEEPLINK_PARAMS.FAQ_ID.value));
                        } else if (!StringUtil.isNullOrEmpty(uri.getQueryParameter(EnumFactory.DEEPLINK_PARAMS.HELPSHIFT_SECTION_ID.value))) {
                            HelpShiftController.showFAQSection(context, uri.getQueryParameter(EnumFactory.DEEPLINK_PARAMS.HELPSHIFT_SECTION_ID.value));
                        }
                    }
                }
            }
            catch (Exception e) {

            }

        }
    }

    /**
     * Returns the data URI as text only for ACTION_VIEW intents that carry data. Otherwise it
     * returns null, which the caller treats as no link.
     */
    private String getURIData(Intent intent) {
        String action = intent.getAction();
        if (Intent.ACTION_VIEW.equals(action)) {
            Uri data = intent.getData();
            if (data != null) {
                return data.toString();
            }
        }
        return null;
    }

    /**
     * Builds a one-city hotel search from the city-code parameter and goes straight to the results
     * screen, forwarding the raw encoded query. If the parameter is missing, the list's single
     * entry is null. The date strings from getHotelDates are converted by
     * DateUtil.getDateFromPaxDOB.
     */
    private void startHotelSearchActivityUsingDeeplink(Uri uri,String queryParamString) {


        String hCityCode = uri.getQueryParameter(EnumFactory.DEEPLINK_PARAMS.HOTEL_CITY_CODE.value);
        String hCityName = uri.getQueryParameter(EnumFactory.DEEPLINK_PARAMS.HOTEL_CITY_NAME.value);
        boolean isLaunchImmediate =
        !StringUtil.isNullOrEmpty(uri.getQueryParameter(EnumFactory.DEEPLINK_PARAMS.CATEGORY.value));

        String[] dateRange = getHotelDates();

        HotelSearchRequest hotelSearchRequest;
        List<String> cityCodeList = new ArrayList<String>();
        cityCodeList.add(hCityCode);
        hotelSearchRequest =
        new HotelSearchRequest(DateUtil.getDateFromPaxDOB(dateRange[0]), DateUtil.getDateFromPaxDOB(dateRange[1]), cityCodeList);

        HotelFragmentHandler.startHotelSearchResultActivity(context, hotelSearchRequest, false, queryParamString);
    }


    /**
     * Checks whether each host constant contains the link host, and unmatched hosts give 0. The id
     * is passed on plus one, so the SG host yields 2 and an unknown host yields 1. The drawer and
     * country-wise APIs are then reinitialised.
     */
    private void changeCountry(CategoryActivity dhacontext, String host) {
        int countryId = 0;
        if(APP_LINK_HOST_SG.contains(host))
            countryId = 1;
        else if(APP_LINK_HOST_ID.contains(host))
            countryId = 2;
        else if(APP_LINK_HOST_AE.contains(host))
            countryId = 3;
        else if(APP_LINK_HOST_TH.contains(host))
            countryId = 4;
        else countryId = 0;

        CountryWiseFeatureController.setCountryBitAndServerLinks(countryId + 1,
                dhacontext);
        dhacontext.initializeDrawerAndCountryWiseAPI(true);

    }
	
	/**
	 * Prefills the product's search box from the source and destination parameters. Only FLIGHT
	 * uses the dates and the is-search flag, which Boolean.parseBoolean reads as false unless it
	 * equals "true" in any case, including when the flag is absent. Parse types without a case do
	 * nothing.
	 */
	public void createRequestFromDeepLink(Uri uri,NavDrawerItem.DRAWER_ACTON parseType) {
        String scode = uri.getQueryParameter(EnumFactory.DEEPLINK_PARAMS.SOURCE_CODE.value);
        String dcode = uri.getQueryParameter(EnumFactory.DEEPLINK_PARAMS.DESTINATION_CODE.value);
        String sname = uri.getQueryParameter(EnumFactory.DEEPLINK_PARAMS.SOURCE_NAME.value);
        String dname = uri.getQueryParameter(EnumFactory.DEEPLINK_PARAMS.DESTINATION_NAME.value);
        String onwardDate = uri.getQueryParameter(EnumFactory.DEEPLINK_PARAMS.ONWARD_DATE.value);
        String returnDate = uri.getQueryParameter(EnumFactory.DEEPLINK_PARAMS.RETURN_DATE.value);
        boolean isLaunchImmediate = Boolean.parseBoolean(uri.getQueryParameter(EnumFactory.DEEPLINK_PARAMS.IS_SEARCH.value));
        switch (parseType) {
            case BUS:
                BusFragmentHandler.setDefaultBSROFromDeepLink(context, scode, sname, dcode, dname);
                break;
            case FLIGHT:
                FlightSearchBoxHandler.setDefaultFSROFromDeeplink(context, scode, sname, dcode, dname, onwardDate, returnDate, isLaunchImmediate);
                break;
            case HOLIDAYS:
                String holidayId = uri.getQueryParameter(EnumFactory.DEEPLINK_PARAMS.HOLIDAY_ID.value);
                String holidayPtype = uri.getQueryParameter(EnumFactory.DEEPLINK_PARAMS.HOLIDAY_PTYPE.value);
                // A holiday link missing its id, package type or source name returns here, so no
                // detail screen opens.
                if(StringUtil.isNullOrEmpty(holidayId) || StringUtil.isNullOrEmpty(holidayPtype) || StringUtil.isNullOrEmpty(sname))
                    return;
                HolidayCity holidayCity = new HolidayCity(sname, holidayId, holidayPtype, true);
                HolidaySearchHandler.startHolidayPackageDetailFromDeeplink(context, holidayCity);
                break;

        }
    }

    /**
     * Computes the default first: check-in seven days from now, check-out the day after. A saved
     * hotel search whose check-in is not before today wins next, with its stored strings
     * unchanged. After that come the first flight sector's date and then the saved bus departure,
     * each giving a one-night stay from that date.
     */
    private String[] getHotelDates() {
        String[] dateRange = new String[2];

        dateRange = getStringDates(dateRange, "", "yyyy-MM-dd");
        FlightSearchRequest flightSearchRequestObject = null;
        HotelSearchRequestObject hotelSearchRequestObject =
                PreferenceManagerHelper.getObject(context, PreferenceKey.HOTEL_FRAGMENT, HotelSearchRequestObject.class);

        String flightSearchRequestObjectString =
                PreferenceManagerHelper.getString(context, PreferenceKey.RECENTLY_SEARCHED_FLIGHT, null);

        if (!StringUtil.isNullOrEmpty(flightSearchRequestObjectString)) {
            flightSearchRequestObject =
                    Util.parseGson(FlightSearchRequest.class, flightSearchRequestObjectString);
        }

       SaveBusFragment saveBusFragment = PreferenceManagerHelper.getObject(context, PreferenceKey.BUS_FRAGMENT_PAGE, SaveBusFragment.class);



        Calendar currentCalender = Calendar.getInstance();

        if (hotelSearchRequestObject != null) {
            String checkInDate = hotelSearchRequestObject.getCheckInDate();
            String checkOutDate = hotelSearchRequestObject.getCheckOutDate();

            Calendar checkInCalendar = DateUtil.extractCalendarFromViaApi(checkInDate);
            if (!DateUtil.isFirstDateBeforeSecondDateExcludingTime(checkInCalendar, currentCalender, false)) {
                dateRange[0]= checkInDate;
                dateRange[1] =checkOutDate;
                return dateRange;
            }
        }
        if(flightSearchRequestObject != null) {
            String onwardDate = ((SectorInfo) flightSearchRequestObject.getSectorInfoList().get(0)).getDate().toString();
            Calendar onwardCalendar = DateUtil.extractCalendarFromViaApi(onwardDate);
            if (!DateUtil.isFirstDateBeforeSecondDateExcludingTime(onwardCalendar, currentCalender, false)) {
                return getStringDates(dateRange, onwardDate, "yyyy-MM-dd");
            }
        }

        if (saveBusFragment != null) {
            String busOnwardDate = saveBusFragment.getDateOfdeparture();
            // Bus dates are parsed with the EEE, MMM d, yyyy display pattern rather than the
            // yyyy-MM-dd form used for flights.
            Calendar busOnwardCalendar = DateUtil.extractCalendarFromViaApi(busOnwardDate, "EEE, MMM d, yyyy");
            if (!DateUtil.isFirstDateBeforeSecondDateExcludingTime(busOnwardCalendar, currentCalender, false)) {
                return getStringDates(dateRange, busOnwardDate, "EEE, MMM d, yyyy");
            }
        }

        return dateRange;
    }

    /**
     * Writes into and returns the same two-slot array. An empty check-in means today plus seven
     * days. Otherwise check-in is parsed with dateFormat and reformatted by
     * DateUtil.getDateForViaApi. In both cases check-out is one day later, so day D gives D and
     * D+1. The check-in string is taken before the Calendar is advanced in place.
     */
    private String[] getStringDates(String[] dateRange, String checkInDate, String dateFormat) {
        String checkOutDate;
        if (StringUtil.isNullOrEmpty(checkInDate)) {
            Calendar c = Calendar.getInstance();
            c.add(Calendar.DAY_OF_MONTH, 7);
            long alertDayInMillis = c.getTimeInMillis();
            checkInDate= DateUtil.getDateForViaApi(alertDayInMillis);
            c.add(Calendar.DAY_OF_MONTH, 1);
            checkOutDate = DateUtil.getDateForViaApi(c.getTimeInMillis());

        } else{
            Calendar c = DateUtil.extractCalendarFromViaApi(checkInDate,dateFormat);
            long alertDayInMillis = c.getTimeInMillis();
                checkInDate= DateUtil.getDateForViaApi(alertDayInMillis);
                c.add(Calendar.DAY_OF_MONTH, 1);
                checkOutDate = DateUtil.getDateForViaApi(c.getTimeInMillis());
        }
        dateRange[0] = checkInDate;
        dateRange[1] = checkOutDate;
        return dateRange;
    }
}
