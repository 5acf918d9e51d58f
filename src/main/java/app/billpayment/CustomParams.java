package app.billpayment;

/**
 * One customer parameter a biller asks for when a bill is fetched, as the bill-fetch XML gives it:
 * all attributes are text (maxLength too, so it may be missing).
 */
public class CustomParams {

    private String name;

    private String type;

    private String isMandatory;

    private String minLength;

    private String maxLength;

    private String regex;

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public void setIsMandatory(String isMandatory) {
        this.isMandatory = isMandatory;
    }

    public void setMinLength(String minLength) {
        this.minLength = minLength;
    }

    public String getMaxLength() {
        return maxLength;
    }

    public void setMaxLength(String maxLength) {
        this.maxLength = maxLength;
    }

    public void setRegex(String regex) {
        this.regex = regex;
    }
}
