/*
 * Passenger record used both as a Gson model and as a row of a local SQL table. The static helpers
 * turn a passenger list into a display-name array and a selection array in matching order.
 * Identity rests on the first name: it is the table's primary key, and equals and hashCode both
 * use it.
 */
package app.common;

import app.common.response.BaseResponseObject;
import app.util.EnumFactory;

import com.google.gson.annotations.SerializedName;
import com.pelvevan.uapi.v3.hotels.util.StringUtil;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Iterator;

public class PassengerDetail extends BaseResponseObject implements Serializable {
    /**
     * Column names of the table built by getCreateQuery.
     */
    public static String COLUMN_age = "age";
    public static String COLUMN_dob = "dob";
    public static String COLUMN_expDate = "expDate";
    public static String COLUMN_firstName = "firstName";
    public static String COLUMN_lastName = "lastName";
    public static String COLUMN_nationality = "nationality";
    public static String COLUMN_passport = "passport";
    public static String COLUMN_paxtype = "paxtype";
    public static String COLUMN_title = "title";
    public static String TABLE_NAME = "PassengerDetail";

    /**
     * Public, and also reachable through isSelected() and setSelected.
     */
    public boolean isSelected;
    /**
     * Defaults to "A". It has no SerializedName, so Gson uses the key "type".
     */
    private String type = "A";

    /**
     * These fields default to "" so that unset values read as empty rather than null; title and
     * names have no default.
     */
    @SerializedName("age")
    private String passengerAge = "";

    @SerializedName("dob")
    private String dob = "";

    @SerializedName("passport")
    private String passport = "";

    @SerializedName("nationality")
    private String nationality = "";

    @SerializedName("expDate")
    private String expDate = "";

    @SerializedName("title")
    private String passengerTitle;

    @SerializedName("firstName")
    private String passengerFirstName;

    @SerializedName("lastName")
    private String passengerLastName;

    public enum REQUEST_INFO_TYPE {
        SAVE_INFO,
        FETCH_INFO
    }

    /**
     * Sets title, names and age. dob, passport, nationality and expDate stay "", and type stays
     * "A".
     */
    public PassengerDetail(String passengerTitle, String passengerFirstName, String passengerLastName, String passengerAge) {
        this.passengerTitle = passengerTitle;
        this.passengerFirstName = passengerFirstName;
        this.passengerLastName = passengerLastName;
        this.passengerAge = passengerAge;
    }

    public PassengerDetail() {
    }

    public static String getCreateQuery() {
        // The column names are written into the string rather than taken from the COLUMN_
        // constants, so renaming a constant does not change the table. firstName is the primary
        // key, so two saved rows cannot share a first name.
        return "CREATE TABLE " + TABLE_NAME + "(firstName text primary key, paxtype text, lastName text,title text,age text,dob text,passport text,nationality text,expDate text)";
    }

    public static String[] getPaxArray(ArrayList<PassengerDetail> paxInfo) {
        // Names are produced in list order, so index i matches index i of getPaxSelectedArray.
        String[] paxarray = new String[paxInfo.size()];
        int tempInt = 0;
        for (PassengerDetail detail : paxInfo) {

            // Each entry is the display title, first name and last name joined by single spaces; a
            // null first or last name appears as "" through the getters.
            paxarray[tempInt] = detail.getTitleDisplay(detail.getPassengerTitle()) + " " + detail.getPassengerFirstName() + " " + detail.getPassengerLastName();
            tempInt++;
        }
        return paxarray;
    }

    public static boolean[] getPaxSelectedArray(ArrayList<PassengerDetail> paxInfo) {
        // Same length and order as getPaxArray, so one index refers to the same passenger in both
        // arrays.
        boolean[] checkArray = new boolean[paxInfo.size()];
        int tempInt = 0;
        Iterator<PassengerDetail> it = paxInfo.iterator();
        while (it.hasNext()) {
            checkArray[tempInt] = it.next().isSelected;
            tempInt++;
        }
        return checkArray;

    }

    public String getTitleDisplay(String title) {
        // Maps the stored title through EnumFactory.TITLE_TYPE.getTitle and uses no instance
        // state.
        return EnumFactory.TITLE_TYPE.getTitle(title);

    }

    // Passengers are equal when their first names match, ignoring case
    @Override
    public boolean equals(Object obj) {
        boolean isEqual = true;

        if (this == obj) {
            return isEqual;
        } else if (obj != null && this.getClass() == obj.getClass()) {
            PassengerDetail that = (PassengerDetail) obj;
            String firstName;
            String otherFirstName;
            // When this first name is null, the two are equal only if the other's first name is
            // null too.
            if (this.passengerFirstName != null) {
                firstName = this.passengerFirstName;
                otherFirstName = that.passengerFirstName;
                isEqual = firstName.equalsIgnoreCase(otherFirstName);
                return isEqual;
            }

            if (that.passengerFirstName != null) {
                isEqual = false;
            }

            return isEqual;
        } else {
            return false;
        }
    }

    @Override
    public int hashCode() {
        // Hashes only the first name, the field equals compares, so the two methods must change
        // together.
        return StringUtil.caseInsensitiveHash(this.passengerFirstName);
    }

    public String getDob() {
        return this.dob;
    }

    public String getExpDate() {
        return this.expDate;
    }

    public String getNationality() {
        return this.nationality;
    }

    public String getPassengerAge() {
        return this.passengerAge;
    }

    public String getPassengerFirstName() {

        // First and last names read as "" when null, whereas getPassengerTitle can return null.
        return this.passengerFirstName == null ? "" : this.passengerFirstName;
    }

    public String getPassengerLastName() {
        return this.passengerLastName == null ? "" : this.passengerLastName;
    }

    public String getPassengerTitle() {
        return this.passengerTitle;
    }

    public String getPassport() {
        return this.passport;
    }

    public String getType() {
        return this.type;
    }

    public boolean isSelected() {
        return this.isSelected;
    }

    public void setDob(String dob) {
        this.dob = dob;
    }

    public void setExpDate(String expDate) {
        this.expDate = expDate;
    }

    public void setNationality(String nationality) {
        this.nationality = nationality;
    }

    public void setPassengerAge(String passengerAge) {
        this.passengerAge = passengerAge;
    }

    public void setPassengerFirstName(String passengerFirstName) {
        this.passengerFirstName = passengerFirstName;
    }

    public void setPassengerLastName(String passengerLastName) {
        this.passengerLastName = passengerLastName;
    }

    public void setPassengerTitle(String passengerTitle) {
        this.passengerTitle = passengerTitle;
    }

    public void setPassport(String passport) {
        this.passport = passport;
    }

    public void setSelected(boolean selected) {
        this.isSelected = selected;
    }

    public void setType(String type) {
        this.type = type;
    }
}
