/*
 * Wraps one EasebuzzTransactionResponseModel, set through the constructor or setResponseModel and
 * returned unchanged by getResponseModel.
 */
package com.bravano.itzswipe.model;

public class EasebuzzResponse {
    /**
     * The accessor names differ from this field name, so any mapping done by field name sees
     * easebuzz_response.
     */
    private EasebuzzTransactionResponseModel easebuzz_response;

    public EasebuzzResponse(EasebuzzTransactionResponseModel responseModel) {
        this.easebuzz_response = responseModel;
    }

    public EasebuzzTransactionResponseModel getResponseModel() {
        return this.easebuzz_response;
    }

    public void setResponseModel(EasebuzzTransactionResponseModel responseModel) {
        this.easebuzz_response = responseModel;
    }
}
