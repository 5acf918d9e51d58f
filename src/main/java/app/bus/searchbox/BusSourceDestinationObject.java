/*
 * Pairs a city name (key "value") with its BusCityCode (key "data"). Entries sort so that names
 * containing "india" come first.
 */
package app.bus.searchbox;

import app.common.response.BaseResponseObject;

import com.google.gson.annotations.SerializedName;

public class BusSourceDestinationObject extends BaseResponseObject implements Comparable{


	@SerializedName("value")
	private String cityName;

	@SerializedName("data")
	private BusCityCode cityCode;

	public BusSourceDestinationObject() {

	}

	public BusSourceDestinationObject(String cityName, BusCityCode cityCode) {
		super();
		this.cityName = cityName;
		this.cityCode = cityCode;
	}

	public BusCityCode getCityCode() {
		// When the code is missing, each call yields a new empty BusCityCode that is not stored,
		// so changes made to it are lost.
		return cityCode ==null?new BusCityCode():cityCode;
	}

	@Override
	public int compareTo(Object o) {
		// Reads the field rather than getCityName, so a null name on either side throws
		// NullPointerException. The argument must be a BusSourceDestinationObject.
		boolean thisInIndia = this.cityName.toLowerCase().contains("india");
		boolean otherInIndia= ((BusSourceDestinationObject)o).cityName.toLowerCase().contains("india");

		// Two entries on the same side compare equal. For example, "North India" compared with
		// "Goa" gives -1, which places the India entry first.
		if(thisInIndia == otherInIndia)
			return 0;
		else if(otherInIndia)
			return 1;
		else
			return -1;
	}

	@Override
	public String toString() {
		return getCityName();
	}

	public String getCityName() {
		return cityName == null?"":cityName;
	}


	public void setCityCode(BusCityCode cityCode) {
		this.cityCode = cityCode;
	}


	public void setCityName(String cityName) {
		this.cityName = cityName;
	}

}
