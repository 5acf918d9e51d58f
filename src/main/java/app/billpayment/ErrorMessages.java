/*
 * Holds an error code and its detail text as two strings, set and read through plain accessors;
 * both start null.
 */
package app.billpayment;

public class ErrorMessages {

    private String errorCd;
    private String errorDtl;

    public String getErrorCd() {
        return errorCd;
    }

    public String getErrorDtl() {
        return errorDtl;
    }

    public void setErrorCd(String errorCd) {
        this.errorCd = errorCd;
    }

    public void setErrorDtl(String errorDtl) {
        this.errorDtl = errorDtl;
    }
}
