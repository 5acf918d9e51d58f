package app.billpayment;

/**
 * A name/value tag of a bill-payment XML answer (the name and value attributes of a Tag element).
 */
public class Tag {

    private String name;

    private String value;

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getValue() {
        return value;
    }

    public void setValue(String value) {
        this.value = value;
    }
}
