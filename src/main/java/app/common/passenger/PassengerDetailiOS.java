/*
 * Passenger record used both as a Gson model and as a selectable list entry. Each JSON field
 * carries matching Gson and AppSerializedName keys, while type and isSelected carry neither
 * annotation. Both constructors start dob, passport, nationality and expiry date at empty strings,
 * and title and names stay null unless passed in. The static helpers turn a list into a
 * display-name array and a selected-flag array that share the list's indexes. Equality rests only
 * on a case-insensitive first name.
 */
package app.common.passenger;

import app.common.response.BaseResponseObject;
import app.util.EnumFactory;

import com.google.gson.annotations.SerializedName;
import com.pelvevan.uapi.helper.gson.AppSerializedName;

import java.util.ArrayList;

public class PassengerDetailiOS extends BaseResponseObject {

    /**
     * Two request kinds: saving passenger info or fetching it.
     */
    public enum REQUEST_INFO_TYPE {
        SAVE_INFO,
        FETCH_INFO
    }

    @SerializedName("title")
    @AppSerializedName("title")
    private String passengerTitle;

    @SerializedName("firstName")
    @AppSerializedName("firstName")
    private String passengerFirstName;

    @SerializedName("lastName")
    @AppSerializedName("lastName")
    private String passengerLastName;

    /**
     * Age is text, not a number; the no-argument constructor starts it as an empty string.
     */
    @SerializedName("age")
    @AppSerializedName("age")
    private String passengerAge;

    /**
     * paxType and paxTypeFlight stay 0 when absent from the JSON or never set.
     */
    @SerializedName("paxType")
    @AppSerializedName("paxType")
    private int paxType;

    @SerializedName("paxTypeFlight")
    @AppSerializedName("paxTypeFlight")
    private int paxTypeFlight;

    /**
     * Defaults to "A" on construction; with no annotation, Gson uses the field name "type" as its
     * JSON key, and an absent key keeps "A".
     */
    private String type = "A";

    /**
     * The empty-string defaults here and below keep getDob, getPassport, getNationality and
     * getExpDate from returning null, unless null is set or deserialized.
     */
    @SerializedName("dob")
    @AppSerializedName("dob")
    private String dob = "";

    @SerializedName("passport")
    @AppSerializedName("passport")
    private String passport = "";

    @SerializedName("nationality")
    @AppSerializedName("nationality")
    private String nationality = "";

    @SerializedName("expDate")
    @AppSerializedName("expDate")
    private String expDate = "";

    /**
     * Public and unannotated, so Gson reads and writes it under "isSelected"; getPaxSelectedArray
     * reads this field directly.
     */
    public boolean isSelected;

    /**
     * Re-assigns the string defaults and also starts age as empty, while title and both names stay
     * null.
     */
    public PassengerDetailiOS() {
        this.passengerAge = "";
        this.dob = "";
        this.passport = "";
        this.nationality = "";
        this.expDate = "";
    }

    /**
     * Age and names are stored as passed, so null arguments stay null; of the getters, only the
     * two name getters map null to "".
     */
    public PassengerDetailiOS(String passengerTitle, String passengerFirstName, String passengerLastName, String passengerAge) {
        this.dob = "";
        this.passport = "";
        this.nationality = "";
        this.expDate = "";
        this.passengerTitle = passengerTitle;
        this.passengerFirstName = passengerFirstName;
        this.passengerLastName = passengerLastName;
        this.passengerAge = passengerAge;
    }


    public boolean isSelected() {
        return isSelected;
    }

    public void setSelected(boolean isSelected) {
        this.isSelected = isSelected;
    }

    /**
     * Builds one "title first last" label per passenger, in the same order as paxList. E.g. a
     * title key that EnumFactory maps to "Mr", first name "A" and last name "B" give "Mr A B"; a
     * null last name contributes "", giving "Mr A ". An empty list yields an empty array, and a
     * null list throws NullPointerException.
     */
    public static String[] getPaxArray(ArrayList<PassengerDetailiOS> paxList) {
        String paxArr[] = new String[paxList.size()];
        int counter = 0;
        for (PassengerDetailiOS pass : paxList) {
            paxArr[counter] = pass.getTitleDisplay(pass.getPassengerTitle()) + " " + pass.getPassengerFirstName() + " " + pass.getPassengerLastName();
            counter++;
        }
        return paxArr;
    }

    /**
     * Uses the same indexing as getPaxArray, so entry i of both arrays describes the same
     * passenger; e.g. three passengers with only the second selected give {false, true, false}.
     */
    public static boolean[] getPaxSelectedArray(ArrayList<PassengerDetailiOS> paxList) {
        boolean paxArr[] = new boolean[paxList.size()];
        int counter = 0;
        for (PassengerDetailiOS pass : paxList) {
            paxArr[counter] = pass.isSelected;
            counter++;
        }
        return paxArr;
    }

    public String getTitleDisplay(String titleKey) {
        return EnumFactory.TITLE_TYPE.getTitle(titleKey);
    }

    /**
     * Two passengers are equal when their classes match and their first names match ignoring case,
     * e.g. "ann" and "ANN". Last name, title and the other fields are ignored, and two null first
     * names count as equal.
     */
    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;

        PassengerDetailiOS that = (PassengerDetailiOS) o;

        return passengerFirstName != null ? passengerFirstName.equalsIgnoreCase(that.passengerFirstName) : that.passengerFirstName == null;

    }

    /**
     * Hashes only the first name as stored; a null first name gives 0.
     */
    @Override
    public int hashCode() {
        return passengerFirstName != null ? passengerFirstName.hashCode() : 0;
    }

    /**
     * Getter @getDob
     */
    public String getDob() {
        return dob;
    }

    /**
     * Getter @getExpDate
     */
    public String getExpDate() {
        return expDate;
    }

    /**
     * Getter @getNationality
     */
    public String getNationality() {
        return nationality;
    }

    /**
     * Getter @getPassengerAge
     */
    public String getPassengerAge() {
        return passengerAge;
    }

    /**
     * Getter @getPassengerFirstName
     */
    public String getPassengerFirstName() {
        // Null becomes "" here, so the name parts built in getPaxArray never print "null".
        return this.passengerFirstName == null ? "" : this.passengerFirstName;
    }

    /**
     * Getter @getPassengerLastName
     */
    public String getPassengerLastName() {
        return this.passengerLastName == null ? "" : this.passengerLastName;
    }

    /**
     * Getter @getPassengerTitle
     */
    public String getPassengerTitle() {
        return passengerTitle;
    }

    /**
     * Getter @getPassport
     */
    public String getPassport() {
        return passport;
    }

    /**
     * Getter @getPaxType
     */
    public int getPaxType() {
        return paxType;
    }

    /**
     * Getter @getPaxTypeFlight
     */
    public int getPaxTypeFlight() {
        return paxTypeFlight;
    }

    /**
     * Getter @getType
     */
    public String getType() {
        return type;
    }


    /**
     * Setter @setDob
     *
     * @param dob
     */
    public void setDob(String dob) {
        this.dob = dob;
    }

    /**
     * Setter @setExpDate
     *
     * @param expDate
     */
    public void setExpDate(String expDate) {
        this.expDate = expDate;
    }

    /**
     * Setter @setNationality
     *
     * @param nationality
     */
    public void setNationality(String nationality) {
        this.nationality = nationality;
    }

    /**
     * Setter @setPassengerAge
     *
     * @param passengerAge
     */
    public void setPassengerAge(String passengerAge) {
        this.passengerAge = passengerAge;
    }

    /**
     * Setter @setPassengerFirstName
     *
     * @param passengerFirstName
     */
    public void setPassengerFirstName(String passengerFirstName) {
        this.passengerFirstName = passengerFirstName;
    }

    /**
     * Setter @setPassengerLastName
     *
     * @param passengerLastName
     */
    public void setPassengerLastName(String passengerLastName) {
        this.passengerLastName = passengerLastName;
    }

    /**
     * Setter @setPassengerTitle
     *
     * @param passengerTitle
     */
    public void setPassengerTitle(String passengerTitle) {
        this.passengerTitle = passengerTitle;
    }

    /**
     * Setter @setPassport
     *
     * @param passport
     */
    public void setPassport(String passport) {
        this.passport = passport;
    }

    /**
     * Setter @setPaxType
     *
     * @param paxType
     */
    public void setPaxType(int paxType) {
        this.paxType = paxType;
    }

    /**
     * Setter @setPaxTypeFlight
     *
     * @param paxTypeFlight
     */
    public void setPaxTypeFlight(int paxTypeFlight) {
        this.paxTypeFlight = paxTypeFlight;
    }

    /**
     * Setter @setType
     *
     * @param type
     */
    public void setType(String type) {
        this.type = type;
    }


}
