/*
 * Gson-mapped price breakdown where most amounts arrive as strings, with numeric commission, tds
 * and total payable alongside. The derived getters parse those strings through
 * CommonUtil.parseDouble, passing 0.0 as the default. From them they rebuild the net price,
 * combined taxes and room charge.
 */
package app.hotel.hotelsearch.response;

import app.common.response.BaseResponseObject;
import app.util.CommonUtil;

import com.google.gson.annotations.SerializedName;

public class Pricing extends BaseResponseObject {
	
	/**
	 * Net price is the total minus taxes, service tax and extra occupancy: total "1000", taxes
	 * "100", service tax "50" and extra "0" give 850.0. The HTML text shows the net as a computed
	 * double but every other part as its raw string.
	 */
	public String getPriceDetail() {
		double defaultNetPrice = CommonUtil.parseDouble(totalPrice, 0.0D) - CommonUtil.parseDouble(totalTaxes, 0.0D) - CommonUtil.parseDouble(totalServiceTax, 0.0D) - CommonUtil.parseDouble(totalExtraOccupancyCharges, 0.0D);
		return "Net price = " + defaultNetPrice + "<br/>Taxes = " + totalTaxes + "<br/>Service taxes = " + totalServiceTax + "<br/>Extra occupency charge = " + totalExtraOccupancyCharges + "<br/><b>Total price = " + totalPrice + "</b>";
	}

	/**
	 * The sum is a double turned into text, so "100" plus "50" gives "150.0".
	 */
	public String getTotalTaxesAndServiceTax() {

		double taxesServiceTax = CommonUtil.parseDouble(totalServiceTax, 0.0D) + CommonUtil.parseDouble(totalTaxes, 0.0D);

		return taxesServiceTax + "";
	}

	/**
	 * Re-parses the text from getTotalTaxesAndServiceTax and, unlike the net price, does not
	 * subtract extra occupancy. Total "1000", taxes "100", service "50" and extra "20" give 850.0
	 * here but 830.0 as the net price.
	 */
	public String getRoomCharge() {

		double roomCharge = CommonUtil.parseDouble(totalPrice , 0.0D) - CommonUtil.parseDouble(getTotalTaxesAndServiceTax() , 0.0d);
		return roomCharge+"";
	}

	/**
	 * String concatenation turns a null totalPayable into the text "null", and a value into its
	 * double text such as "1200.0".
	 */
	public String getAgentNetPrice() {
		return  getTotalPayable() + "";
	}

	public String getPerRoomPerNightRate() {
		return perRoomPerNightRate;
	}


	public String getPrice() {
		return price;
	}


	public String getPricingType() {
		return pricingType;
	}

	public double getTds() {
		return tds;
	}

	public double getTotalCommission() {
		return totalCommission;
	}

	public String getTotalExtraOccupancyCharges() {
		return totalExtraOccupancyCharges;
	}

	public String getTotalNetPrice() {
		return totalNetPrice;
	}

	public Double getTotalPayable() {
		return totalPayable;
	}

	public String getTotalPrice() {
		return totalPrice;
	}

	public String getTotalServiceTax() {
		return totalServiceTax;
	}

	public String getTotalTaxes() {
		return totalTaxes;
	}

	public void setPerRoomPerNightRate(String perRoomPerNightRate) {
		this.perRoomPerNightRate = perRoomPerNightRate;
	}

	public void setPrice(String price) {
		this.price = price;
	}

	public void setPricingType(String pricingType) {
		this.pricingType = pricingType;
	}

	public void setTotalExtraOccupancyCharges(
			String totalExtraOccupancyCharges) {
		this.totalExtraOccupancyCharges = totalExtraOccupancyCharges;
	}

	public void setTotalNetPrice(String totalNetPrice) {
		this.totalNetPrice = totalNetPrice;
	}

	public void setTotalPayable(Double totalPayable) {
		this.totalPayable = totalPayable;
	}

	public void setTotalPrice(String totalPrice) {
		this.totalPrice = totalPrice;
	}

	public void setTotalServiceTax(String totalServiceTax) {
		this.totalServiceTax = totalServiceTax;
	}

	public void setTotalTaxes(String totalTaxes) {
		this.totalTaxes = totalTaxes;
	}

	@SerializedName("prpnr")
	private String perRoomPerNightRate;
	 
	@SerializedName("tsp")
	private String price;
	 
	@SerializedName("pt")
	private String pricingType;
	 
	@SerializedName("tst")
	private String totalServiceTax ;

	@SerializedName("tc")
	private double totalCommission ;
	 
	@SerializedName("tt")
	private String totalTaxes ;

 
	@SerializedName("teoc")
    private String totalExtraOccupancyCharges ;
    
	@SerializedName("tnp")
    private String totalNetPrice ;

    @SerializedName("tds")
    private double tds ;
    
	@SerializedName("tp")
    private String totalPrice;
    
	@SerializedName("tpa")
    private Double totalPayable;
}
