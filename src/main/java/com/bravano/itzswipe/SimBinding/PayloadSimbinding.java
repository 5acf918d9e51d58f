/*
 * Wraps the DataSimbinding that SimBindingResponse returns as its payload.
 */
package com.bravano.itzswipe.SimBinding;

public class PayloadSimbinding {
    DataSimbinding data;

    public DataSimbinding getData() {
        return data;
    }

    public void setData(DataSimbinding data) {
        this.data = data;
    }
}
