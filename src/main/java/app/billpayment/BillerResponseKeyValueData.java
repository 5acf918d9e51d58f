package app.billpayment;

/**
 * One line of a fetched bill (the attributes of a biller response parameter): its name and value.
 */
public class BillerResponseKeyValueData {

    private String paramName;

    private String paramValue;

    public String getParamName() {
        return paramName;
    }

    public void setParamName(String paramName) {
        this.paramName = paramName;
    }

    public String getParamValue() {
        return paramValue;
    }

    public void setParamValue(String paramValue) {
        this.paramValue = paramValue;
    }
}
