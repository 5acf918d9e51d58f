package app.holiday.holidayfmn.request;

import com.google.gson.annotations.SerializedName;

/**
 * One guest of a holiday room: title, first and last name, type "A" (adult) or "C" (child) and,
 * for a child, its age band. Two guests are the same person when first and last name match,
 * ignoring case, whatever their type.
 */
public class HolidayPassengerDetail {
    @SerializedName("title")
    private String title;
    @SerializedName("type")
    private String type;
    @SerializedName("name")
    private String name;
    @SerializedName("lastName")
    private String lastName;
    @SerializedName("childType")
    private String childType;

    public HolidayPassengerDetail(String title, String type, String name, String lastName, String childType) {
        this.title = title;
        this.type = type;
        this.name = name;
        this.lastName = lastName;
        this.childType = childType;
    }

    public String getTitle() {
        return title;
    }

    public String getType() {
        return type;
    }

    public String getName() {
        return name;
    }

    public String getLastName() {
        return lastName;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (!(o instanceof HolidayPassengerDetail)) return false;
        HolidayPassengerDetail other = (HolidayPassengerDetail) o;
        return same(name, other.name) && same(lastName, other.lastName);
    }

    @Override
    public int hashCode() {
        return (name == null ? 0 : name.toLowerCase().hashCode()) * 31 + (lastName == null ? 0 : lastName.toLowerCase().hashCode());
    }

    private static boolean same(String a, String b) {
        return a == null ? b == null : a.equalsIgnoreCase(b);
    }
}
