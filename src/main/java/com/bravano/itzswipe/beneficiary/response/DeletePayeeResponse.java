package com.bravano.itzswipe.beneficiary.response;

/**
 * Answer of the delete / re-enable payee request: the same fields as the add-payee exchange
 * (response code and description, session, device, request type, user name).
 */
public class DeletePayeeResponse extends AddNewPayeeResponse {
}
