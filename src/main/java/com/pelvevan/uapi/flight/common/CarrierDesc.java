package com.pelvevan.uapi.flight.common;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

/**
 * An airline: its code and name. Like EndPointDesc, Gson writes "A" and "B" and also reads
 * "code" and "name". Two carriers are the same when their codes are, so sets of preferred and
 * frequent-flier carriers hold each airline once.
 */
public class CarrierDesc implements Serializable {

	@SerializedName(value = "A", alternate = "code")
	private String code;

	@SerializedName(value = "B", alternate = "name")
	private String name;

	public String getCode() {
		return code;
	}

	public String getName() {
		return name;
	}

	@Override
	public boolean equals(Object o) {
		if (this == o) return true;
		if (!(o instanceof CarrierDesc)) return false;
		String other = ((CarrierDesc) o).code;
		return code == null ? other == null : code.equals(other);
	}

	@Override
	public int hashCode() {
		return code == null ? 0 : code.hashCode();
	}
}
