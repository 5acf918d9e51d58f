/*
 * UPI payment detail identified by a virtual payment address. Two instances are equal when their
 * addresses are equal, and the hash code comes from the address alone. This keeps equal instances
 * together in hash-based collections.
 */
package com.pelvevan.uapi.payment.configurations;

public class UPIDetail extends AbstractPaymentDetail {
	private String virtualPayAddress;
	public UPIDetail(String virtualPayAddress) {
		this.virtualPayAddress = virtualPayAddress;
	}

    /**
     * Leaves the address null until setVirtualPayAddress is called.
     */
    public UPIDetail(){};

	@Override
	public boolean equals(Object obj) {
		// Equality compares the other instance's address against this one with String.equals. The
		// other instance must therefore have a non-null address, and a non-UPIDetail argument
		// returns false.
		return (obj instanceof UPIDetail && ((UPIDetail) obj).virtualPayAddress.equals(this.virtualPayAddress));
	}

	@Override
	public int hashCode() {
		// Uses the address's own hash so that any two instances that are equal hash alike. It
		// requires a non-null address.
		return this.virtualPayAddress.hashCode();
	}

	public String getVirtualPayAddress() {
		return virtualPayAddress;
	}

	public void setVirtualPayAddress(String virtualPayAddress) {
		this.virtualPayAddress = virtualPayAddress;
	}
}
