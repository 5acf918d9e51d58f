package app.holiday.holidayfmn.request;

import com.google.gson.annotations.SerializedName;

/**
 * Lead contact of a holiday booking: the first guest's name with the e-mail and mobile (country
 * code and number joined) the booking is confirmed to.
 */
public class HolidayPassengerContactDetails {
    @SerializedName("title")
    private String title;
    @SerializedName("name")
    private String name;
    @SerializedName("lastName")
    private String lastName;
    @SerializedName("email")
    private String email;
    @SerializedName("mobile")
    private String mobile;

    public HolidayPassengerContactDetails(String title, String name, String lastName, String email, String mobile) {
        this.title = title;
        this.name = name;
        this.lastName = lastName;
        this.email = email;
        this.mobile = mobile;
    }

    public String getEmail() {
        return email;
    }

    public String getMobile() {
        return mobile;
    }
}
