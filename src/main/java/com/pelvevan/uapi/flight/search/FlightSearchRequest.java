/*
 * Describes a flight search: its sectors, passenger counts by type, preferred carriers, cabin
 * class, routing and a set of trip flags. Gson writes each field under a one-letter JSON key, so
 * changing a letter changes the wire format while renaming the Java field does not. The
 * collections start null and are built lazily by their add or put methods. The constructor fills
 * in defaults for cabin, routing and three flags. getPreferenceKey and getReversePreferenceKey
 * turn the first sector's endpoints and one or two dates into a string key.
 */
package com.pelvevan.uapi.flight.search;

import com.google.gson.annotations.SerializedName;
import com.pelvevan.uapi.common.AbstractSearchRequest;
import com.pelvevan.uapi.common.PaxType;
import com.pelvevan.uapi.flight.common.CabinClass;
import com.pelvevan.uapi.flight.common.CarrierDesc;
import com.pelvevan.uapi.flight.common.Routing;
import com.pelvevan.uapi.flight.common.SectorInfo;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;

public class FlightSearchRequest extends AbstractSearchRequest {

	@SerializedName("C")
	private String cabinClass;

	@SerializedName("E")
	private Routing routing;

	@SerializedName("F")
	private boolean isDiscounted;

	@SerializedName("G")
	private boolean isMultiHop;

	@SerializedName("H")
	private boolean isMultiCity;

	@SerializedName("I")
	private boolean isSeniorCitizen;

	@SerializedName("K")
	private boolean isDomestic;

	@SerializedName("J")
	private Boolean isSpecialSearch;

	@SerializedName("M")
	private Boolean isOfflineSearch;

	@SerializedName("N")
	private boolean isPaxWiseCommission;

	@SerializedName("D")
	private HashMap<PaxType, Integer> passengerCount;

	@SerializedName("B")
	private HashSet<CarrierDesc> preferredAirline;

	@SerializedName("A")
	private ArrayList<SectorInfo> sectorInfoList;

	/**
	 * Cabin class is stored as the enum constant's name string. isSpecialSearch and
	 * isOfflineSearch are boxed, so setting them here keeps them non-null for isSpecialSearch,
	 * which unboxes.
	 */
	public FlightSearchRequest() {
		cabinClass = CabinClass.ALL.name();
		routing = Routing.ALL;
		isOfflineSearch = isSpecialSearch = false;
		isPaxWiseCommission = false;
	}

	public void addSectorInfo(SectorInfo sector) {
		if (sectorInfoList == null) {
			sectorInfoList = new ArrayList<>();
		}
		sectorInfoList.add(sector);
	}

	/**
	 * A set, so adding the same carrier twice keeps one entry, as judged by CarrierDesc equals and
	 * hashCode.
	 */
	public void addPreferredAirline(CarrierDesc carrierDesc) {
		if (preferredAirline == null) {
			preferredAirline = new HashSet<>();
		}
		preferredAirline.add(carrierDesc);
	}

	/**
	 * Passing a null list throws NullPointerException from addAll.
	 */
	public void addPreferredAirline(ArrayList<CarrierDesc> carriers) {
		if (preferredAirline == null) {
			preferredAirline = new HashSet<>();
		}
		preferredAirline.addAll(carriers);
	}

	/**
	 * Replaces any count already stored for that passenger type.
	 */
	public void putPassengerCount(PaxType paxtype, Integer count) {
		if (passengerCount == null) {
			passengerCount = new HashMap<>();
		}
		passengerCount.put(paxtype, count);
	}

	/**
	 * Returns 0 when no counts exist yet and also when the type has no entry or a null entry, so
	 * callers never see null.
	 */
	public int getPaxCount(PaxType paxtype) {
		if (passengerCount != null) {
			return passengerCount.get(paxtype) != null ? passengerCount.get(paxtype) : 0;
		} else {
			return 0;
		}
	}

	public boolean isSpecialSearch() {
		return isSpecialSearch;
	}

	public void setIsSpecialSearch(boolean isSpecial) {
		isSpecialSearch = isSpecial;
	}

	/**
	 * Concatenates the source code, the destination code and the date as ddMMyyyy; a single sector
	 * from AAA to BBB gives AAABBB followed by eight date digits. With two sectors only the first
	 * sector's codes are used, then the first and second dates, 16 digits in all. Any other sector
	 * count, or no list, gives null. A new formatter is made per call because SimpleDateFormat is
	 * not thread-safe.
	 */
	public String getPreferenceKey() {
		if (sectorInfoList == null) {
			return null;
		}

		SimpleDateFormat format = new SimpleDateFormat("ddMMyyyy");

		if (sectorInfoList.size() == 1) {
			return sectorInfoList.get(0).getSource().getCode() + sectorInfoList.get(0).getDestination().getCode() + "" + format.format(sectorInfoList.get(0).getDate().getTime());
		} else if (sectorInfoList.size() == 2) {
			return (sectorInfoList.get(0).getSource().getCode() + sectorInfoList.get(0).getDestination().getCode() + "" + (format.format(sectorInfoList.get(0).getDate().getTime())) + (format.format(sectorInfoList.get(1).getDate().getTime())));
		}

		return null;
	}

	/**
	 * Returns the key with source and destination reversed
	 */
	public String getReversePreferenceKey() {
		if (sectorInfoList == null) {
			return null;
		}

		SimpleDateFormat format = new SimpleDateFormat("ddMMyyyy");

		if (sectorInfoList.size() == 1) {
			// Same layout as getPreferenceKey with the codes swapped, so a one-sector search from
			// AAA to BBB yields BBBAAA plus the date digits. That equals the forward key of the
			// opposite trip on the same date.
			return sectorInfoList.get(0).getDestination().getCode() + sectorInfoList.get(0).getSource().getCode() + format.format(sectorInfoList.get(0).getDate().getTime());
		} else if (sectorInfoList.size() == 2) {
			return (sectorInfoList.get(0).getDestination().getCode() + sectorInfoList.get(0).getSource().getCode() + (format.format(sectorInfoList.get(0).getDate().getTime())) + (format.format(sectorInfoList.get(1).getDate().getTime())));
		}
		return null;
	}

	public String getCabinClass() {
		return cabinClass;
	}

	public HashMap<PaxType, Integer> getPassengerCount() {
		return passengerCount;
	}

	public HashSet<CarrierDesc> getPreferredAirline() {
		return preferredAirline;
	}

	public Routing getRouting() {
		return routing;
	}

	public ArrayList<SectorInfo> getSectorInfoList() {
		return sectorInfoList;
	}

	public boolean isDiscounted() {
		return isDiscounted;
	}

	public boolean isDomestic() {
		return isDomestic;
	}

	public boolean isMultiCity() {
		return isMultiCity;
	}

	public boolean isMultiHop() {
		return isMultiHop;
	}

	public boolean isSeniorCitizen() {
		return isSeniorCitizen;
	}

	public void setCabinClass(String cabinClass) {
		this.cabinClass = cabinClass;
	}

	public void setDiscounted(boolean discounted) {
		this.isDiscounted = discounted;
	}

	public void setDomestic(boolean domestic) {
		this.isDomestic = domestic;
	}

	public void setIsMultiCity(boolean isMulticity) {
		isMultiCity = isMulticity;
	}

	public void setIsMultiHop(boolean isMultihop) {
		isMultiHop = isMultihop;
	}

	public void setIsOfflineSearch(Boolean isOfflineSearch) {
		this.isOfflineSearch = isOfflineSearch;
	}

	public void setIsPaxWiseCommission(boolean isPaxwiseComm) {
		this.isPaxWiseCommission = isPaxwiseComm;
	}

	public void setIsSeniorCitizen(boolean isSeniorCitizen) {
		this.isSeniorCitizen = isSeniorCitizen;
	}

	public void setPassengerCount(HashMap<PaxType, Integer> passengerCount) {
		this.passengerCount = passengerCount;
	}

	public void setPreferredAirline(HashSet<CarrierDesc> preferredAirline) {
		this.preferredAirline = preferredAirline;
	}

	public void setRouting(Routing routing) {
		this.routing = routing;
	}

	public void setSectorInfoList(ArrayList<SectorInfo> sectorInfoList) {
		this.sectorInfoList = sectorInfoList;
	}
}
