/*
 * Fetches discounted round-trip fares and stores, per carrier, the cheapest onward, return and
 * combined option. executeAirFareSearchResultRequest sends the search only for a return trip that
 * passes the country check below. onEndParsingResponse flattens the onward and return journeys
 * into FlightDetail rows, replaces the stored rows and carrier set, and runs generateRT before
 * initialising the round-trip widget. generateRT rebuilds the RT_DISCOUNT key-value entries and
 * saves the carrier and flight-key sets to preferences.
 */
package app.zenvivel.categories.flight;

import app.common.HttpLinks;
import app.common.PreferenceKey;
import app.common.response.GKeyValueDatabase;
import app.countrywise.AppTypeController;
import app.db.FlightDetailDB;
import app.flight.search.request.FlightSearchNetworkRequestObject;
import app.flight.searchboxdiscounted.response.DiscountedFareListResponse;
import app.flight.searchboxdiscounted.response.FlightDetail;
import app.flight.searchboxdiscounted.response.KeyPrice;
import app.util.EnumFactory;
import app.util.ListUtil;
import app.util.StringUtil;
import app.util.Util;
import app.zenvivel.ViaOkHttpClient;
import app.zenvivel.activity.base.KeyValueDatabase;
import app.zenvivel.activity.base.ResponseParserListener;
import app.zenvivel.activity.flightsearchresult.FlightSearchResultActivity;
import app.zenvivel.activity.flightsearchresult.FlightSearchResultHandlerDomestic;
import app.zenvivel.util.PreferenceManagerHelper;

import com.pelvevan.uapi.flight.search.FlightSearchRequest;
import com.pelvevan.uapi.flight.search.RTFlightDetails;
import com.pelvevan.uapi.flight.search.RTFlightSearchResponse;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

public class FlightSearchDiscounted implements
    ResponseParserListener<RTFlightSearchResponse> {

  private FlightSearchResultActivity mActivity;
  private FlightSearchHandler        handler;

  public FlightSearchDiscounted(FlightSearchResultActivity mActivity,
      FlightSearchHandler handler) {
    this.mActivity = mActivity;
    this.handler = handler;

  }

  public void executeAirFareSearchResultRequest(
      FlightSearchRequest flightSearchRequest) {
    String souceCC =
        PreferenceManagerHelper.getString(mActivity,
            PreferenceKey.SOURCE_COUNTRY_CODE, "");
    String destCC =
        PreferenceManagerHelper.getString(mActivity,
            PreferenceKey.DESTINATION_COUNTRY_CODE, "");
    String rtHitCountryCodes =
        KeyValueDatabase.getValueFormGTM(mActivity,
            GKeyValueDatabase.KEY.RT_HIT_COUNTRY.name());
    // The request goes out only for a return trip. Even then it is sent only when the configured
    // country value or either stored country code is empty, or when source and destination both
    // equal that value. For example, with value AA a trip from AA to AA is sent, while one from AA
    // to BB is not.
    if (mActivity.isReturn
        && (StringUtil.isNullOrEmpty(rtHitCountryCodes)
            || StringUtil.isNullOrEmpty(souceCC)
            || StringUtil.isNullOrEmpty(destCC) || (rtHitCountryCodes
            .equals(souceCC) && rtHitCountryCodes.equals(destCC)))) {

      FlightSearchNetworkRequestObject requestObject =
          new FlightSearchNetworkRequestObject(
              Util.getJSON(flightSearchRequest));
      // For a B2B app the request map is dropped and the link's request method is set to POSTBODY.
      // The search JSON is passed to the client in either case.
      if (AppTypeController.isB2BApp(mActivity)) {
        requestObject = null;
        app.common.HttpLinks.LINK.FLIGHT_SEARCH_DISCOUNTED
            .setRequestMethod(EnumFactory.RequestMethod.POSTBODY);
      }

      @SuppressWarnings({ "unchecked", "rawtypes" })
      ViaOkHttpClient<RTFlightSearchResponse> client =
          new ViaOkHttpClient<RTFlightSearchResponse>(mActivity,
              HttpLinks.LINK.FLIGHT_SEARCH_DISCOUNTED,
              requestObject != null ? requestObject.getRequestMap() : null,
              this, "", Util.getJSON(flightSearchRequest), "");
      client.execute();
    }

  }

  @Override
  public void onEndParsingResponse(RTFlightSearchResponse result) {
    try {
      // Stored flight rows are removed first, so a null result leaves none behind.
      FlightDetailDB.remove(mActivity, null);
      if (result != null) {
        DiscountedFareListResponse response = new DiscountedFareListResponse();
        response.flightDetail.addAll(
            convert(result.getOnwardJourneys(), false));
        response.flightDetail.addAll(
            convert(result.getReturnJourneys(), true));
        FlightDetailDB.remove(mActivity, null);
        // The carrier set is cleared before the new rows are checked, and only generateRT writes
        // it again.
        PreferenceManagerHelper.putSet(mActivity,
            "carrier_set", null);
        if (!ListUtil.isEmpty(response.flightDetail)) {
          FlightDetailDB.addAll(mActivity, response.flightDetail);
          generateRT(response.flightDetail);
          // The domestic result handler is created on demand when the activity has none, so
          // initRTWidget always has a target.
          if (null == mActivity.flightSearchResultHandler.mHandler) {
            mActivity.flightSearchResultHandler.mHandler =
                new FlightSearchResultHandlerDomestic(mActivity,
                    mActivity.flightSearchResultHandler);
          }
          mActivity.flightSearchResultHandler.mHandler.initRTWidget();
        }
      }
    } catch (Exception exception) {
    }
  }

  /**
   * Returns an empty list for null or empty input. The combined and return flags become the
   * strings true or false, which generateRT compares case-insensitively.
   */
  private List<FlightDetail> convert(List<RTFlightDetails> list,
      boolean isReturn) {
    List<FlightDetail> response = new ArrayList<FlightDetail>();
    if (!ListUtil.isEmpty(list)) {
      for (int i = 0; i < list.size(); i++) {
        RTFlightDetails base = list.get(i);
        FlightDetail temp =
            new FlightDetail(base.getFlightKey(), base.getCarrier(),
                base.isCombined() + "", isReturn + "", base.getFare(),
                base.getKey());
        response.add(temp);
      }
    }
    return response;
  }

  private void generateRT(List<FlightDetail> flightDetails) {
    Set<String> setCarrier = new HashSet<String>();
    Map<String, KeyPrice> rtMap = new HashMap<String, KeyPrice>();
    Set<String> setFlightKeys = new HashSet<String>();

    // All earlier RT_DISCOUNT entries are removed, so only the cheapest fares from this response
    // remain.
    KeyValueDatabase.removeAllForKey(mActivity,
        GKeyValueDatabase.KEY_TYPE.RT_DISCOUNT);
    for (FlightDetail flightDetail : flightDetails) {
      String key = null;
      String carrierCode = flightDetail.getCarrierCode();
      setCarrier.add(flightDetail.getCarrierCode());
      setFlightKeys.addAll(flightDetail.getFlightKey().flights);
      // A combined row is keyed as COMBO whatever its return flag says. Otherwise the return flag
      // picks ONWARD or RETURN, and each key is built from the carrier code.
      if (flightDetail.getIsCombination().equalsIgnoreCase("true")) {
        key = KeyPrice.RTKEY.COMBO.getKey(carrierCode);
      } else if (flightDetail.getIsReturn().equalsIgnoreCase("false")) {
        key = KeyPrice.RTKEY.ONWARD.getKey(carrierCode);
      } else {
        key = KeyPrice.RTKEY.RETURN.getKey(carrierCode);
      }
      if (rtMap.containsKey(key)) {
        KeyPrice keyPrice = rtMap.get(key);
        // Keeps the lowest fare per key, and a tie keeps the earlier row. For example, onward
        // fares of 5000 then 4500 for one carrier replace the entry and store it again.
        if (keyPrice.getFare() > flightDetail.getFare()) {
          keyPrice.setFlightKey(flightDetail.getFlightKey());
          keyPrice.setFare(flightDetail.getFare());
          KeyValueDatabase.saveKeyValue(mActivity,
              new GKeyValueDatabase(key, keyPrice,
                  GKeyValueDatabase.KEY_TYPE.RT_DISCOUNT));
        }
      } else {
        KeyPrice keyPrice =
            new KeyPrice(flightDetail.getFlightKey(), flightDetail.getFare());
        rtMap.put(key, keyPrice);
        KeyValueDatabase.saveKeyValue(mActivity, new GKeyValueDatabase(key,
            keyPrice, GKeyValueDatabase.KEY_TYPE.RT_DISCOUNT));
      }

    }
    // Every carrier code and flight key seen is saved, with duplicates removed, including those
    // from rows that did not win a key.
    PreferenceManagerHelper.putSet(mActivity,
        "carrier_set", setCarrier);
    PreferenceManagerHelper.putSet(mActivity, "rt_flight_set",
        setFlightKeys);
  }
}
