/*
 * Holds a tabular query result as a header list and rows of string cells, and lazily turns those
 * rows into KycCenterResponse objects by finding each column through its header name. The built
 * list is cached in a field, and conversion reruns only while that cached list is empty.
 */
package app.common.quertadmin;

import app.util.StringUtil;

import com.google.gson.annotations.SerializedName;
import com.pelvevan.uapi.base.BaseResponse;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class QueryResponse extends BaseResponse {
	@SerializedName("header")
	public List<String> header = new ArrayList<String>();
	public List<List<String>> rows = new ArrayList<List<String>>();
	public Map<String, Object> keyValueMap = new HashMap<String, Object>();

	private List<KycCenterResponse> kycCenterResponsesList = new ArrayList<KycCenterResponse>();

	public List<KycCenterResponse> getKycResponseList() {
		// Builds only when rows exist and nothing is cached yet; if every row lacks a name, the
		// list stays empty and the loop runs again on the next call.
		if (rows.size() != 0 && kycCenterResponsesList.size() == 0) {
			for (List<String> row : rows) {
				KycCenterResponse kycCenterResponse = new KycCenterResponse();
				String name = getHeaderValue(row, "name");
				String number = getHeaderValue(row, "mobile");
				String latitude = getHeaderValue(row, "latitude");
				String longitude = getHeaderValue(row, "longitude");
				String distance = getHeaderValue(row, "distance");
				String address = getHeaderValue(row, "address");
				kycCenterResponse.setName(name);
				kycCenterResponse.setNumber(number);
				kycCenterResponse.setLat(parseFloat(latitude));
				kycCenterResponse.setLng(parseFloat(longitude));
				kycCenterResponse.setDistance(distance);
				kycCenterResponse.setAddress(address);
				// Rows whose name is null or empty are dropped, so the list can be shorter than
				// rows.
				if (!StringUtil.isNullOrEmpty(name))
					kycCenterResponsesList.add(kycCenterResponse);
			}
		}
		return kycCenterResponsesList;
	}

	/**
	 * Returns null when the header has no such column; with header [name, mobile], asking for
	 * "mobile" reads row index 1.
	 */
	private String getHeaderValue(List<String> row, String var) {
		int index = header.indexOf(var);
		String value;
		if (index != -1) {
			value = row.get(index);
		} else {
			value = null;
		}
		return value;
	}

	/**
	 * Null becomes 0.0f, while non-numeric text makes Float.parseFloat throw
	 * NumberFormatException.
	 */
	private float parseFloat(String val) {
		float value;
		if (val != null) {
			value = Float.parseFloat(val);
		} else {
			value = 0.0f;
		}
		return value;
	}

	public List<String> getHeader() {
		return header;
	}

	public void setHeader(List<String> header) {
		this.header = header;
	}
}
