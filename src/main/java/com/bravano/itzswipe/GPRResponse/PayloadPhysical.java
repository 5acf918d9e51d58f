/*
 * Holds one DataPhysical under data; PhysicalCardResponse exposes it through getPayload.
 */
package com.bravano.itzswipe.GPRResponse;

public class PayloadPhysical {
    private DataPhysical data;

    public DataPhysical getData() {
        return data;
    }

    public void setData(DataPhysical data) {
        this.data = data;
    }
}
