/*
 * Runs a bus search for the activity. executeRequest clears the previous search and starts a
 * supplier-list request. The response to that request is passed to executeSearchRequest, which
 * sends one search per journey key without supplier ids and one per supplier id. Each
 * BusSearchResponse arrives in onEndParsingResponse. There it is merged into the activity's shared
 * result, activity.bsr, on an io thread under this object's lock, and then trackSearchResults runs
 * on the main thread. trackSearchResults acts only when suppliersCount is zero. It then shows a
 * no-result message, a gateway-city dialog or a missing-return dialog, and logs tracking events.
 * initializeJourney switches the view between the onward and return results.
 */
package app.bus.activity.bussearchresult;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.graphics.PorterDuff;
import android.view.View;

import app.bus.activity.citiessearch.BusGatewayCityAdapter;
import app.bus.searchbox.BusCityCode;
import app.bus.searchbox.BusSourceDestinationObject;
import app.bus.searchbox.SaveBusFragment;
import app.common.HttpLinks;
import app.common.PreferenceKey;
import app.common.eventtracker.TrackBusApiError;
import app.common.eventtracker.TrackBusSearchResult;
import app.util.DateUtil;
import app.util.ListUtil;
import app.util.Util;
import app.via.library.R;
import app.zenvivel.ViaOkHttpClient;
import app.zenvivel.activity.base.ResponseParserListener;
import app.zenvivel.activity.paymentoption.AllProductsPaymentAttributeHandler;
import app.zenvivel.rxJavaUtil.DisposableManager;
import app.zenvivel.tracker.TrackingEventHandler;
import app.zenvivel.util.PreferenceManagerHelper;
import app.zenvivel.util.UIUtilities;

import com.pelvevan.uapi.v2.bus.common.BusJourneyType;
import com.pelvevan.uapi.v2.bus.common.BusSegment;
import com.pelvevan.uapi.v2.bus.common.BusStationDesc;
import com.pelvevan.uapi.v2.bus.search.AjaxBusSupplierListResponse;
import com.pelvevan.uapi.v2.bus.search.BusSearchRequest;
import com.pelvevan.uapi.v2.bus.search.BusSearchResponse;

import io.reactivex.Completable;
import io.reactivex.CompletableEmitter;
import io.reactivex.CompletableObserver;
import io.reactivex.CompletableOnSubscribe;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class BusSearchHandler implements ResponseParserListener<BusSearchResponse>
{

	// Number of supplier search requests counted for the current search; results are tracked once it is zero
	public int suppliersCount = 0;
	// Stores the bus search response received in the latest search request
	public BusSearchResponse busSearchResponse = null;

	/**
	 * Any dialog button given this listener closes the whole activity.
	 */
	DialogInterface.OnClickListener noResultOnclickListner = new DialogInterface.OnClickListener()
	{
		@Override
		public void onClick(DialogInterface dialog, int which)
		{
			activity.finish();
		}
	};

	private BusSearchResultActivity activity;

	// View shown when no bus result is found
	View tvNoResult;

	/**
	 * The no-result view is looked up only once, so the activity layout must be set before this
	 * handler is built.
	 */
	public BusSearchHandler(BusSearchResultActivity activity)
	{
		this.activity = activity;
		this.tvNoResult = activity.findViewById(R.id.tvNoResult);
	}


	// clears the previous search and starts the supplier list search
	public void executeRequest(SaveBusFragment saveBusFragment)
	{
		// The stored fragment is read later by executeSearchRequest, by the tracking methods and
		// by the gateway-city dialog. It must therefore be in place before the supplier search
		// starts.
		activity.saveBusFragment = saveBusFragment;

		// A round trip means the activity's journey type equals RETURN by name.
		boolean isRoundTrip = BusJourneyType.RETURN.name().equals(activity.busJourneyType);
		// Cleanup runs before the new journey is set up, so old results, filters and open calls
		// cannot leak into the new search.
		doCleanUpOfPreviousData();
		activity.initializeCurrentJourneyStaticElements(isRoundTrip);
		activity.setProgressDialogMsg(activity.getString(R.string.bus_search_box_activity_dialog_message));

		new BusSupplierSearchHandler(activity, this).executeSupplierSearchRequest();

	}

	// clears the state of the previous search
	public void doCleanUpOfPreviousData()
	{
		// With bsr cleared, the next onResponse uses the first new response as the merged result
		// instead of appending to old data.
		activity.bsr = null;
		// The full price range goes back to the same 0 to 1000 defaults used by AppliedFilters.
		// This happens before the filters are invalidated.
		activity.mHandler.appliedFilters.minBusPrice = 0.0;
		activity.mHandler.appliedFilters.maxBusPrice = 1000.0;

		activity.mHandler.invalidateFilters();
		// Merge jobs registered through DisposableManager and this activity's open HTTP calls are
		// ended before the counter and results are reset.
		DisposableManager.dispose();
		activity.cancelHttpCallsOfThisActivity();
		suppliersCount = 0;
		activity.mHandler.resetSearchResults();
	}

	// Called with the supplier list response. For each journey key of the supplier list it sends
	// one search request without supplier ids and then one search request per supplier id
	public void executeSearchRequest(AjaxBusSupplierListResponse supplierSearchResponse)
	{

		// The departure date is used only for the month name and day number in the progress
		// message.
		Calendar startTime = DateUtil.getCalendarFromString(activity.saveBusFragment.getDateOfdeparture());

		// The message contains HTML bold tags. The bold tag opened before the dates is closed only
		// after the optional return date, so both dates share one bold run.
		String progressDialogMsg = activity.getString(R.string.searching_buses) + " <b>" + activity.saveBusFragment.getSource().getCityName()
				+ "</b> " + activity.getString(R.string.to) + " <b>" + activity.saveBusFragment.getDestination().getCityName()
				+ "</b> " + activity.getString(R.string.on) + " <b>" + DateUtil.month[startTime.get(Calendar.MONTH)] + " " + startTime.get(Calendar.DATE) + "";

		if (activity.isRoundTrip)
		{
			Calendar returnDateCal = DateUtil.getCalendarFromString(activity.saveBusFragment.getDateOfReturn());
			progressDialogMsg += " | " + DateUtil.month[returnDateCal.get(Calendar.MONTH)] + " " + returnDateCal.get(Calendar.DATE) + "";
		}
		progressDialogMsg += " </b>";

		activity.setProgressDialogMsg(progressDialogMsg);

		// The linear bar is shown as indeterminate and tinted green for the whole fan-out of
		// requests.
		activity.binding.pbLinearProgressBar.setVisibility(View.VISIBLE);
		activity.binding.pbLinearProgressBar.setIndeterminate(true);
		activity.binding.pbLinearProgressBar.getIndeterminateDrawable().setColorFilter(activity.getResources().getColor(R.color.new_bottle_green_light), PorterDuff.Mode.MULTIPLY);
		// Each key in the supplier list names a journey segment. Its value is a list of
		// supplier-id lists.
		for (Map.Entry<String, ArrayList<ArrayList<Integer>>> supplierData : supplierSearchResponse.getSupplierList().entrySet())
		{

			ArrayList<ArrayList<Integer>> supplierResponse = supplierSearchResponse.getSupplierList().get(supplierData.getKey());

			// One request without supplier ids per key, then one per supplier id. For example,
			// lists [3,5] and [7] add 1 + 2 + 1 = 4.
			suppliersCount++;
			for (ArrayList<Integer> c : supplierResponse)
			{
				suppliersCount += c.size();
			}

			// Each key gets a request holding only its own segment. The same request object is
			// then reused for every send for that key, with only its supplier ids changed between
			// sends.
			BusSearchRequest busSearchRequest = getRequestObject(supplierSearchResponse.getBusSearchRequest(), supplierData.getKey());
			ArrayList<Integer> base = new ArrayList<>();

			// The first send for the key goes out with an empty supplier-id list.
			busSearchRequest.getSegments().get(supplierData.getKey()).setSupplierIds(base);

			executeWebSearchRequest(busSearchRequest, false);

			for (ArrayList<Integer> list : supplierResponse)
			{
				ArrayList<Integer> temp;
				for (Integer id : list)
				{
					// Every supplier gets a new single-element list. For ids 3 and 5, two sends
					// follow, with supplier ids [3] and then [5].
					temp = new ArrayList<>();
					temp.add(id);
					busSearchRequest.getSegments().get(supplierData.getKey()).setSupplierIds(temp);
					executeWebSearchRequest(busSearchRequest, false);
				}


			}

		}

	}

	private BusSearchRequest getRequestObject(BusSearchRequest busSearchRequest, String key)
	{
		// The new request keeps the passenger count, API type and senior-citizen flag, and carries
		// only the segment for the given key.
		HashMap<String, BusSegment> segmentHashmap = new HashMap<>();
		segmentHashmap.put(key, busSearchRequest.getSegments().get(key));
		return new BusSearchRequest(segmentHashmap, busSearchRequest.getPassengerCount(), busSearchRequest.getBusAPIType(), busSearchRequest.isSeniorCitizen());
	}

	// sends the bus search request
	private void executeWebSearchRequest(BusSearchRequest busSearchRequest, boolean isSupplierSearch)
	{
		// Every search send also starts a payment-attribute request. A key with three supplier ids
		// therefore starts four of them.
		new AllProductsPaymentAttributeHandler(activity).execute();

		// The request is turned into JSON when each client is built, and each response comes back
		// to onEndParsingResponse on this handler.
		new ViaOkHttpClient<BusSearchResponse>(activity, HttpLinks.LINK.BUS_SEARCH, null, this, "", Util.getJSON(busSearchRequest), "").execute();

	}

	// This is the callback of the search request when it either fails or succeeds
	@Override
	public void onEndParsingResponse(BusSearchResponse result)
	{

		synchronized (this)
		{
			// The latest result is recorded under the lock even when it is empty and will not be
			// merged.
			busSearchResponse = result;
		}
		// A failed or empty response is not merged. Tracking then judges the outcome from the
		// results merged so far.
		if (result == null || result.getJourneys() == null || result.getJourneys().size() == 0)
		{
			trackSearchResults();
		}
		else
		{
			// The no-result view is hidden as soon as any response brings journeys.
			tvNoResult.setVisibility(View.GONE);
			// Responses arrive close together and merge on io threads: each merge takes its own
			// response, one at a time.
			final BusSearchResponse response = result;
			Completable.create(new CompletableOnSubscribe()
			{
				@Override
				public void subscribe(CompletableEmitter CompletableEmitter) throws Exception
				{
					synchronized (BusSearchHandler.this)
					{
						// onResponse reads this field rather than taking a parameter, so the field
						// is set again inside the same lock that guards the merge.
						busSearchResponse = response;
						onResponse();
					}
					CompletableEmitter.onComplete();
				}

			}).subscribeOn(Schedulers.io())
					.observeOn(AndroidSchedulers.mainThread())
					.subscribeWith(new CompletableObserver()
					{
						@Override
						public void onSubscribe(Disposable d)
						{
							// Each merge is registered so that doCleanUpOfPreviousData can dispose
							// of it when a new search starts.
							DisposableManager.add(d);
						}

						@Override
						public void onComplete()
						{
							trackSearchResults();
						}

						@Override
						public void onError(Throwable e)
						{

						}
					});


		}


	}

	//this tracks the search result of bus hits
	public void trackSearchResults()
	{
		// Nothing is shown or tracked while the counter is above zero.
		if (suppliersCount == 0)
		{
			int onewayBusSize = 0;
			int roundTripBusSize = 0;
			// The first case covers results with no journeys of the current type but with gateway
			// cities. On a one-way trip the user is offered those cities. On a round trip only the
			// no-bus message is shown.
			if (activity.bsr != null && ListUtil.isEmpty(activity.bsr.getJourneys().get(activity.busJourneyType)) && activity.bsr.getGatewayCityList() != null && !ListUtil.isEmpty(activity.bsr.getGatewayCityList().get(activity.busJourneyType)))
			{
				if (!activity.isRoundTrip)
				{
					showRootDialog(activity.bsr.getGatewayCityList().get(activity.busJourneyType));
				}
				else
				{
					UIUtilities.showSnackBar(activity, R.string.no_bus_available);
					tvNoResult.setVisibility(View.VISIBLE);
				}
			}
			else if (activity.bsr == null || ListUtil.isEmpty(activity.bsr.getJourneys().get(activity.busJourneyType)))
			{
				UIUtilities.showSnackBar(activity, R.string.no_bus_available);
				tvNoResult.setVisibility(View.VISIBLE);
				trackBusApiError();
			}
			else
			{
				// The third case covers a round trip that is showing onward results. Both list
				// sizes are tracked, and if the return list is empty a closing dialog is shown as
				// well. In every other case with results, both sizes stay 0.
				if (BusJourneyType.ONEWAY.name().equals(activity.busJourneyType) && activity.isRoundTrip)
				{
					if (ListUtil.isEmpty(activity.bsr.getJourneys().get(BusJourneyType.RETURN.name())))
					{
						showDialog();
						onewayBusSize = activity.bsr.getJourneys().get(BusJourneyType.ONEWAY.name()).size();
						trackBusApiError();
					}
					else
					{
						onewayBusSize = activity.bsr.getJourneys().get(BusJourneyType.ONEWAY.name()).size();
						roundTripBusSize = activity.bsr.getJourneys().get(BusJourneyType.RETURN.name()).size();
					}
				}

			}
			// The search-result event is logged in every branch once the counter is zero.
			trackBusSearchResult(onewayBusSize, roundTripBusSize);
		}
	}


	//merges the new search result into the existing one and refreshes the results of the current journey
	public void onResponse()
	{
		// The first response becomes the merged result itself. Later responses add their journeys
		// and gateway cities to it.
		if (activity.bsr == null)
		{
			activity.bsr = busSearchResponse;
		}
		else
		{
			activity.bsr.addJourneys(busSearchResponse.getJourneys());
			activity.bsr.addGateWaCityList(busSearchResponse.getGatewayCityList());
		}

		// The result list is refreshed only when the current journey type already has entries.
		if (!ListUtil.isEmpty(activity.bsr.getJourneys().get(activity.busJourneyType)))
		{
			activity.mHandler.initializeCurrentJourneyDynamicElements(true);

		}
	}

	//initialize the journey type with which the results are to be viewed, either oneway or return
	public void initializeJourney(String busJourneyType)
	{
		// The journey type is set first, because the static setup and currentJourneyBusesAvailable
		// both read it.
		activity.busJourneyType = busJourneyType;
		activity.initializeCurrentJourneyStaticElements(true);

		if (!activity.mHandler.currentJourneyBusesAvailable())
		{
			//Since current journey buses are not available reset the search results.
			activity.mHandler.resetSearchResults();
			// A counter of zero means no responses are pending, so the empty list is final.
			// Otherwise the search is still running and the progress message is shown again.
			if (suppliersCount == 0)
			{
				int errorMsg = R.string.no_bus_available;
				// Choosing RETURN shows the return-specific message, and any other type shows the
				// general one.
				if (busJourneyType.equals(BusJourneyType.RETURN.name()))
				{
					errorMsg = R.string.no_return_bus_available;
				}
				UIUtilities.showSnackBar(activity, errorMsg);
				tvNoResult.setVisibility(View.VISIBLE);
			}
			else
			{
				activity.setProgressDialogMsg(activity.getString(R.string.bus_search_box_activity_dialog_message));
			}

		}

		// Filters are invalidated and the dynamic elements rebuilt in every case, including after
		// the results were reset.
		activity.mHandler.invalidateFilters();
		activity.mHandler.initializeCurrentJourneyDynamicElements(true);

	}

	private void showRootDialog(List<BusStationDesc> busGatewayCityList)
	{
		// The dialog lists gateway cities reachable from the search when no direct bus exists.
		final BusGatewayCityAdapter adapter = new BusGatewayCityAdapter(activity, R.layout.payment_list, busGatewayCityList);

		final AlertDialog.Builder builder = new AlertDialog.Builder(activity);

		builder.setCustomTitle(UIUtilities.setCustomDialogTitle(activity, activity.getString(R.string.no_direct_bus)));

		// The positive button and cancelling the dialog both close the activity without saving
		// anything.
		builder.setPositiveButton(activity.getString(R.string.dialog_button_Cancel), new DialogInterface.OnClickListener()
		{

			public void onClick(DialogInterface dialog, int which)
			{

                activity.finish();

			}
		});

		builder.setOnCancelListener(new DialogInterface.OnCancelListener()
		{

			public void onCancel(DialogInterface dialog)
			{

				activity.finish();
			}
		});

		builder.setAdapter(adapter, new DialogInterface.OnClickListener()
		{
			@Override
			public void onClick(DialogInterface dialog, int pos)
			{
				// Picking a city makes it the new destination, saves the fragment under
				// BUS_FRAGMENT_PAGE and closes the activity.
				BusStationDesc city = (BusStationDesc) adapter.getItem(pos);

				activity.saveBusFragment.setDestination(new BusSourceDestinationObject(city.getCity(), new BusCityCode(city.getCityId().toString())));

				PreferenceManagerHelper.putObject(activity, PreferenceKey.BUS_FRAGMENT_PAGE, activity.saveBusFragment);

				activity.finish();
			}
		});
		UIUtilities.showDialogWithGreenDivider(activity, builder);

	}

	private void showDialog()
	{

		final AlertDialog.Builder builder = new AlertDialog.Builder(activity);

		builder.setCustomTitle(UIUtilities.setCustomDialogTitle(activity, activity.getString(R.string.no_return_bus_available)));

		builder.setMessage(activity.getString(R.string.select_different_journey_detail));

		builder.setPositiveButton(activity.getString(R.string.dialog_button_Ok), new DialogInterface.OnClickListener()
		{

			public void onClick(DialogInterface dialog, int which)
			{

				activity.finish();
			}
		});
		// The dialog cannot be cancelled, so OK, which closes the activity, is the only way out.
		builder.setCancelable(false);
		UIUtilities.showDialogWithGreenDivider(activity, builder);
	}

	private void trackBusApiError()
	{
		// Any failure while building or sending the event is swallowed, so tracking cannot
		// interrupt the search flow.
		try
		{
			Date startTime = DateUtil.getCalendarFromString(activity.saveBusFragment.getDateOfdeparture()).getTime();
			String sourceCity = activity.saveBusFragment.getSource().getCityName();
			String destinationCity = activity.saveBusFragment.getDestination().getCityName();
			TrackBusApiError trackBusApiError = new TrackBusApiError("No bus result found", startTime, sourceCity, destinationCity, "0", "", "", sourceCity + "-" + destinationCity, activity.isRoundTrip, activity.busJourneyType);
			TrackingEventHandler.trackEvent(activity, trackBusApiError.getEvent_primary_tracker(), trackBusApiError.getEventMap());
		}
		catch (Exception e)
		{
		}
	}

	// tracks the search result of bus hits - number of oneway / roundtrip buses
	private void trackBusSearchResult(int oneWayBusSize, int roundTripBusSize)
	{
		try
		{
			String sourceCity = activity.saveBusFragment.getSource().getCityName();
			String destinationCity = activity.saveBusFragment.getDestination().getCityName();
			// The dates are parsed with an explicit pattern, and the return date is parsed only
			// for round trips. Otherwise it is passed as null.
			Calendar onwardDateCal = DateUtil.getCalendarFromStringFormat(activity.saveBusFragment.getDateOfdeparture(), "yyyy-MM-dd HH:mm:ss.SSS");
			Calendar returnDateCal = null;
			if (activity.isRoundTrip)
			{
				returnDateCal = DateUtil.getCalendarFromStringFormat(activity.saveBusFragment.getDateOfReturn(), "yyyy-MM-dd HH:mm:ss.SSS");
			}
			TrackBusSearchResult trackBusSearchResult = new TrackBusSearchResult(sourceCity, destinationCity, onwardDateCal, returnDateCal, activity.isRoundTrip, oneWayBusSize, roundTripBusSize, "", "");
			TrackingEventHandler.trackEvent(activity, trackBusSearchResult.getEvent_primary_tracker(), trackBusSearchResult.getEventMap());
		}
		catch (Exception e)
		{
		}
	}
}
