/*
 * Fetches each supplier's lowest prices for one search and merges them into the host's result
 * list. fetchLowestPriceBySupplier sends one request per searcher id and records how many answers
 * to expect. Every answer reaches onEndParsingResponse, which counts it and keeps the cheaper
 * price for each matching hotel. Once all expected answers are counted, it reruns the host's price
 * filter. The host must be a HotelSearchResultActivity, because of the casts in
 * onEndParsingResponse.
 */
package app.hotel.activity.search.result;

import app.common.HttpLinks;
import app.util.Util;
import app.zenvivel.ViaOkHttpClient;
import app.zenvivel.activity.base.BaseDefaultActivity;
import app.zenvivel.activity.base.ResponseParserListener;

import com.pelvevan.uapi.v3.hotels.search.lowestprice.LowestPriceRequest;
import com.pelvevan.uapi.v3.hotels.search.lowestprice.LowestPriceResponse;
import com.pelvevan.uapi.v3.hotels.search.response.HotelInfo;
import com.pelvevan.uapi.v3.hotels.search.response.LowestPriceData;
import com.pelvevan.uapi.v3.hotels.search.response.Pricing;

import java.util.Iterator;
import java.util.Map;
import java.util.Set;

public class HotelLowestPriceHandler implements
		ResponseParserListener<LowestPriceResponse> {

	private LowestPriceRequest lowestPriceRequest;
	private BaseDefaultActivity activity;
	/**
	 * Answers received against answers expected for the current fetch. Both are reset when a fetch
	 * starts.
	 */
	private int responseCount = 0;
	private int supplierIdCount = 0;

	HotelLowestPriceHandler(BaseDefaultActivity activity) {
		this.activity = activity;
	}

	public void fetchLowestPriceBySupplier(String searchId, Set<Integer> ids) {
		lowestPriceRequest = new LowestPriceRequest();
		// A null searchId returns before the counters are reset, so no request is sent.
		if (searchId == null)
			return;
		lowestPriceRequest.setSearchId(searchId);
		responseCount = 0;
		supplierIdCount = ids.size();

		Iterator<Integer> iterator = ids.iterator();
		while (iterator.hasNext()) {
			Integer searcherId = iterator.next();
			// One request object is reused across suppliers. It is converted to JSON inside the
			// loop, so each call carries the searcher id set just before it.
			lowestPriceRequest.setSearcherId(searcherId);
			ViaOkHttpClient<LowestPriceResponse> viaHttp = new ViaOkHttpClient<LowestPriceResponse>(
					activity, HttpLinks.LINK.HOTEL_LOWEST_PRICE, null, this, "",
					Util.getJSON(lowestPriceRequest), "");
			viaHttp.execute(true, HttpLinks.HOTEL_SERVER_IP);
		}
	}

	@Override
	public void onEndParsingResponse(LowestPriceResponse response) {
		responseCount++;
		// Null answers still count. A failed answer that is not the last one returns here; the
		// last one still reaches the filter step.
		if (response == null && responseCount < supplierIdCount)
			return;
		if (response != null && response.getCheapestPrice() != null
				&& !response.getCheapestPrice().isEmpty()) {
			for (Map.Entry<Integer, LowestPriceData> mapData : response
					.getCheapestPrice().entrySet()) {
				// Each returned hotel id is matched against the result list, and the loop stops at
				// the first hotel with that id.
				for (HotelInfo hotelInfo : ((HotelSearchResultActivity) activity).mHandler.currentResultList) {
					if (hotelInfo.getHotelId().equals(mapData.getKey())) {
						if (hotelInfo.getLowestPriceData() == null) {
							hotelInfo.setLowestPriceData(mapData.getValue());
							((HotelSearchResultActivity) activity).mHandler.hotelAdapter
									.notifyDataSetChanged();
							break;
						}

						// keep whichever supplier offers the cheaper room night
						Pricing existingPrice = hotelInfo.getLowestPriceData()
								.getPricing();
						Pricing responsePrice = mapData.getValue()
								.getPricing();
						// Only a strictly cheaper room night replaces the stored price. With 120
						// stored, an answer of 100 replaces it, while 120 or more keeps it.
						if (existingPrice.getRoomNightSellPrice() > responsePrice
								.getRoomNightSellPrice()) {
							hotelInfo.setLowestPriceData(mapData.getValue());
							((HotelSearchResultActivity) activity).mHandler.hotelAdapter
									.notifyDataSetChanged();
						}
						break;
					}
				}
			}
		}
		// The price filter runs exactly once per fetch, when the count reaches the number of
		// suppliers. With an empty id set no request is sent, so it never runs.
		if (responseCount == supplierIdCount) {
			((HotelSearchResultActivity) activity).hotelSearchFilterMenu
					.filterBasedOnPrice(((HotelSearchResultActivity) activity).mHandler.currentResultList);
		}
	}

}
