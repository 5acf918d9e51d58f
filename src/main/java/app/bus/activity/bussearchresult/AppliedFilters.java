/*
 * Holds the filters chosen for bus search results. There are five sets, for bus types, departure
 * timings, operator names, pickup points and drop points, plus a selected price range that sits
 * inside the full price range. Callers change the sets directly through the getters, because the
 * getters return the stored sets themselves. A filter counts as applied when its set is non-empty
 * or when a selected price bound differs from the matching full-range bound. reset empties every
 * set and returns the selected range to the full range.
 */
package app.bus.activity.bussearchresult;

import app.bus.activity.bussearchresult.dataLayer.BusTiming;

import com.pelvevan.uapi.v2.bus.common.BusType;
import com.pelvevan.uapi.v2.bus.search.BusPickUpDropPoint;

import java.util.HashSet;
import java.util.Set;

public class AppliedFilters
{
	Set<BusType> filteredBusTypes = new HashSet<>();

	Set<BusTiming> filteredBusTimings = new HashSet<>();

	Set<String> filteredBusOperators = new HashSet<>();

	Set<BusPickUpDropPoint> filteredBusPickupPoints = new HashSet<>();

	Set<BusPickUpDropPoint> filteredBusDropPoints = new HashSet<>();

	/**
	 * The selected range starts equal to the full range of 0 to 1000, so a new instance reports no
	 * price filter.
	 */
	public double selectedMinBusPrice = 0;

	public double selectedMaxBusPrice = 1000;

	public double minBusPrice = 0;

	public double maxBusPrice = 1000;

	
	/**
	 * The constructor replaces the sets made by the field initializers, so every instance starts
	 * with five empty sets.
	 */
	public AppliedFilters()
	{
		filteredBusTypes = new HashSet<>();
		filteredBusTimings = new HashSet<>();
		filteredBusOperators = new HashSet<>();
		filteredBusPickupPoints = new HashSet<>();
		filteredBusDropPoints = new HashSet<>();
	}

	public boolean isFilterApplied()
	{

		// Here the price check compares each selected bound with the full-range bound cast to int.
		// With minBusPrice 150.75 and selectedMinBusPrice 150.75, the test is 150.75 against 150,
		// and the method returns true. isPriceFilterApplied compares the two bounds without the
		// cast.
		return filteredBusTimings.size() != 0
				|| filteredBusTypes.size() != 0
				|| filteredBusOperators.size() != 0
				|| filteredBusPickupPoints.size() != 0
				|| filteredBusDropPoints.size() != 0
				|| (selectedMinBusPrice != (int) this.minBusPrice)
				|| (selectedMaxBusPrice != (int) this.maxBusPrice);
	}


	public boolean isBusTypesFilterApplied()
	{
		return (filteredBusTypes.size() != 0);
	}

	public boolean isBusTimingsFilterApplied()
	{
		return (filteredBusTimings.size() != 0);
	}

	public boolean isBusOperatorsFilterApplied()
	{
		return (filteredBusOperators.size() != 0);
	}

	public boolean isBusPickupPointsApplied()
	{
		return (filteredBusPickupPoints.size() != 0);
	}

	public boolean isBusDropPointsApplied()
	{
		return (filteredBusDropPoints.size() != 0);
	}

	
	public void reset()
	{
		filteredBusTypes.clear();

		filteredBusTimings.clear();

		filteredBusDropPoints.clear();

		filteredBusPickupPoints.clear();

		filteredBusOperators.clear();

		// The selected bounds take the full bounds as they are at the moment of the call. If the
		// full range is changed later, the selection is not updated with it.
		selectedMinBusPrice = minBusPrice;

        selectedMaxBusPrice = maxBusPrice;
		
	}
	

	/**
	 * Each getter returns the stored set itself, so adding or removing entries through it changes
	 * the filter state directly.
	 */
	public Set<BusPickUpDropPoint> getFilteredBusDropPoints()
	{
		return filteredBusDropPoints;
	}

	public Set<String> getFilteredBusOperators()
	{
		return filteredBusOperators;
	}

	public Set<BusPickUpDropPoint> getFilteredBusPickupPoints()
	{
		return filteredBusPickupPoints;
	}

	public Set<BusTiming> getFilteredBusTimings()
	{
		return filteredBusTimings;
	}

	public Set<BusType> getFilteredBusTypes()
	{
		return filteredBusTypes;
	}

	public double getMaxBusPrice()
	{
		return maxBusPrice;
	}

	public double getMinBusPrice()
	{
		return minBusPrice;
	}

	public double getSelectedMaxBusPrice()
	{
		return selectedMaxBusPrice;
	}

	public double getSelectedMinBusPrice()
	{
		return selectedMinBusPrice;
	}

	public boolean isPriceFilterApplied()
	{
		return ((selectedMinBusPrice != minBusPrice) || (selectedMaxBusPrice != maxBusPrice));
	}
}
