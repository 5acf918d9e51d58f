package app.holiday;

/**
 * One row of an option dialog (holiday "Send enquiry"/"Book now", hotel pay options): the option's
 * name, a line describing it and its icon-font glyph.
 */
public class ContactUsItem {

    private String name;
    private String namedesc;
    private String icon;

    public ContactUsItem(String name, String namedesc, String icon) {
        this.name = name;
        this.namedesc = namedesc;
        this.icon = icon;
    }

    public String getName() {
        return name;
    }

    public String getNamedesc() {
        return namedesc;
    }

    public String getIcon() {
        return icon;
    }
}
