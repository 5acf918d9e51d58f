/*
 * Fixed set of error outcomes. Each constant pairs a numeric code with a message, returned by
 * getErrorCode and getMessage.
 */
package com.pelvevan.uapi.common;

public enum CustomErrorCode {
    LOGIN_UNSUCCESSFUL(1001, "Login Unsuccessful"),
    ACCOUNT_LOCKED(1002, "Account is locked"),
    EMAIL_MOBILE_ALREADY_REGISTERED(1003, "Given email/ mobile is already registered"),
    USER_DEACTIVATED(1004, "User is not active"),
    USER_INVALID(1005, "User does not exist"),
    /**
     * Uses 401 instead of following the 1001-onward sequence that the other constants use.
     */
    UNAUTHORIZED_ACCESS(401, "Unauthorized Access"),
    VOUCHER_INVALID(1006, "Invalid or expired Voucher."),
    UNAUTHORIZED_ORDER_RETRIEVAL(1007, "Order not linked with user"),
    HTTP_NOT_SUPPORTED(1008, "Http request is not supported"),
    INVALID_ORDER(1009, "Order not found"),
    INVALID_INSURANCE(1010, "Insurance not valid."),
    KEY_EXPIRED(1011, "Key has expired");

    private int errorCode;
    private String message;

    /**
     * The setters are private and called only from these constructors, so each constant's code and
     * message are fixed once the enum is initialized.
     */
    private CustomErrorCode(int errorCode, String message) {
        setErrorCode(errorCode);
        setMessage(message);
    }

    private CustomErrorCode(int errorCode) {
        setErrorCode(errorCode);
    }

    private void setErrorCode(int errorCode) {
        this.errorCode = errorCode;
    }

    private void setMessage(String message) {
        this.message = message;
    }

    public int getErrorCode() {
        return errorCode;
    }

    public String getMessage() {
        return message;
    }
}
