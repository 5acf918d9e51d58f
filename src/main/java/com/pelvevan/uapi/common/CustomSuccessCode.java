/*
 * Success outcomes, each pairing a code in the 2000 range with a message. The code is read through
 * getErrorCode, the same accessor name CustomErrorCode uses.
 */
package com.pelvevan.uapi.common;

public enum CustomSuccessCode {
    LOGIN_SUCCESSFUL(2001, "Login Successful"),
    VOUCHER_VALID(2002, "Voucher is Validated.");

    private int errorCode;
    private String message;

    /**
     * The private setters run only from the constructors, so values are fixed after the enum is
     * initialized.
     */
    private CustomSuccessCode(int errorCode, String message) {
        setErrorCode(errorCode);
        setMessage(message);
    }

    private CustomSuccessCode(int errorCode) {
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
