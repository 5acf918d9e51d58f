/*
 * Gson-mapped room offer combining room objects, inclusions, pricing, cancellation and deal texts,
 * and a payment-type map keyed by payment mode. equals compares two offers only by inclusions and
 * room names, ignoring case, so offers with different prices or suppliers can still be equal.
 * isPayAtHotel, isPayLater and getPaymentFlow all read the same payment map. They fall back to
 * false or a fixed flow when the map is null, empty or lacks the key.
 */
package app.hotel.hotelsearch.response;

import app.common.response.BaseResponseObject;
import app.util.StringUtil;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.Map;

public class RoomDetails extends BaseResponseObject {
	
	/**
	 * Comparison goes position by position, so the order of inclusions and rooms matters.
	 */
	@Override
    public boolean equals(Object obj) {
		
		if(!(obj instanceof RoomDetails))
			return false;
		RoomDetails otherRoomDetails = (RoomDetails)obj;
		
		// Inclusion lists of different sizes are unequal without any further checks. A missing
		// list matches only another missing list.
		if(otherRoomDetails.getInclusions() == null || inclusions == null) {
			if(otherRoomDetails.getInclusions() != inclusions)
				return false;
		}
		else if(otherRoomDetails.getInclusions().size() != inclusions.size())
		   return false;
		
		// The null test in the condition skips the loop when both lists are missing. A null
		// inclusion on the other side matches whatever sits at that position here.
		for(int i=0 ; inclusions != null && i<inclusions.size() ; i++) {
			
			if(otherRoomDetails.getInclusions().get(i)!=null) {
				if (!otherRoomDetails.getInclusions().get(i).equalsIgnoreCase(inclusions.get(i))) 
				   return false ;
			}
		}
		
		// Both room lists are read without a null test, so each side must have one set.
		if(otherRoomDetails.getRoomList().size() != roomList.size())
			return false;

		for(int i=0 ; i<roomList.size() ; i++) {
			
			HotelRoomObject room = roomList.get(i);
			HotelRoomObject hotelRoomObject = otherRoomDetails.getRoomList().get(i);

				// Two rooms whose names are both null or empty count as matching. Otherwise the
				// other name must be non-null and equal ignoring case, so "Deluxe" matches
				// "DELUXE" but not "" or null.
				if(StringUtil.isNullOrEmpty(room.getRoomName()) && StringUtil.isNullOrEmpty(hotelRoomObject.getRoomName()));
                else if(hotelRoomObject.getRoomName() == null || !hotelRoomObject.getRoomName().equalsIgnoreCase(room.getRoomName())) 
					return false ;
			
		}

		return true;
	}

	@SerializedName("fc")
	boolean freeCancellation ;


	@SerializedName("oif")
	ArrayList<String> otherImpotentInfo ;
	
	public ArrayList<String> getCancellationDetails() {
		return cancellationDetails;
	}

	public String getDealImage() {
		return dealImage;
	}

	public String getDealText() {
		return dealText;
	}



	public ArrayList<String> getInclusions() {
		return inclusions;
	}

	public String getMealPlan() {
		return mealPlan;
	}

	public String getNonRefundalble() {
		return nonRefundalble;
	}

	/**
	 * Returns the flow stored for the given mode, or "VIA_HOTEL_FLOW" when the map is null, empty
	 * or has no such key.
	 */
	public String getPaymentFlow(String paymentMode){
		if(paymentTypeInfoMap!=null && !paymentTypeInfoMap.isEmpty() && paymentTypeInfoMap.containsKey(paymentMode)) {
			return paymentTypeInfoMap.get(paymentMode).getPaymentFlow();
		}

		return "VIA_HOTEL_FLOW";
	}


	public ArrayList<String> getOtherImpotentInfo() {
		return otherImpotentInfo;
	}

	/**
	 * True only when the map holds the exact key "Pay@Hotel", with the same case and spelling.
	 */
	public boolean isPayAtHotel(){

		if(paymentTypeInfoMap!=null && !paymentTypeInfoMap.isEmpty()) {
			return paymentTypeInfoMap.containsKey("Pay@Hotel");
		}

		return false;
	}

	/**
	 * Same test as isPayAtHotel, with the exact key "Pay Later".
	 */
	public boolean isPayLater(){

		if(paymentTypeInfoMap!=null && !paymentTypeInfoMap.isEmpty()) {
			return paymentTypeInfoMap.containsKey("Pay Later");
		}

		return false;
	}

	public Map<String, PaymentTypeInfo> getPaymentTypeInfoMap() {
		return paymentTypeInfoMap;
	}

	public Pricing getPricing() {
		return pricing;
	}

	public String getRoomId() {
		return roomId;
	}

	public ArrayList<String> getRoomImages() {
		return roomImages;
	}
	
	public ArrayList<HotelRoomObject> getRoomList() {
		return roomList;
	}

	public String getSkuCode() {
		return skuCode;
	}


	public String getSupplier() {
		return supplier;
	}

	public boolean isFreeCancellation() {
		return freeCancellation;
	}

	public void setCancellationDetails(ArrayList<String> cancellationDetails) {
		this.cancellationDetails = cancellationDetails;
	}

	public void setDealImage(String dealImage) {
		this.dealImage = dealImage;
	}

	public void setDealText(String dealText) {
		this.dealText = dealText;
	}

	public void setInclusions(ArrayList<String> inclusions) {
		this.inclusions = inclusions;
	}

	public void setMealPlan(String mealPlan) {
		this.mealPlan = mealPlan;
	}

	public void setNonRefundalble(String nonRefundalble) {
		this.nonRefundalble = nonRefundalble;
	}

	public void setPricing(Pricing pricing) {
		this.pricing = pricing;
	}

	public void setRoomId(String roomId) {
		this.roomId = roomId;
	}

	public void setRoomImages(ArrayList<String> roomImages) {
		this.roomImages = roomImages;
	}

	public void setRoomList(ArrayList<HotelRoomObject> roomList) {
		this.roomList = roomList;
	}

	public void setSkuCode(String skuCode) {
		this.skuCode = skuCode;
	}

	public void setSupplier(String supplier) {
		this.supplier = supplier;
	}

	@SerializedName("cd")
	private ArrayList<String> cancellationDetails;
	 
	@SerializedName("dl")
	private String dealImage;
	 
	@SerializedName("dt")
	private String dealText;
	 
	@SerializedName("inc")
	private ArrayList<String> inclusions;

	@SerializedName("mp")
	private String mealPlan;
	  
	@SerializedName("nrf")
	private String nonRefundalble;

	/**
	 * Insertion-ordered, so iterating the map follows the order in which entries were added.
	 */
	@SerializedName("pti")
	private LinkedHashMap<String ,PaymentTypeInfo> paymentTypeInfoMap;

	@SerializedName("pr")
	private Pricing pricing;
	 
	@SerializedName("rid")
	private String roomId;
	

	@SerializedName("ro")
	private ArrayList<HotelRoomObject> roomList;

	@SerializedName("sc")
	private String skuCode;
	 
	@SerializedName("sup")
	private String supplier;
	 
	@SerializedName("rim")
	private ArrayList<String> roomImages ;

}
