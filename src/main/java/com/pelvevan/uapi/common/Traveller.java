/*
 * Describes one passenger: type, title, names, date of birth, age, passport and corporate info. A
 * display name is built from first and last name. The four-argument title constructor builds it at
 * once, and getName builds it on first call; getFullName falls back to a titled form. Equality and
 * hashing use only first and last name, compared without case. So two travellers with the same
 * names but different titles, ages or passports are equal. The passport getters return an empty
 * string or null when no passport is set.
 */
package com.pelvevan.uapi.common;

import com.pelvevan.uapi.v3.hotels.util.StringUtil;

import java.io.Serializable;
import java.util.Date;

public class Traveller implements Serializable {
    private String id;

    public PaxType passengerType;

    String title;

    public String firstName;

    public String lastName;

    public String middleName;

    /**
     * Cached display name. Once it is non-empty, getName never recomputes it, so later name
     * setters do not change it.
     */
    public String name;

    Date dateOfBirth;

    Integer age;

    Passport passport;

    private CorporateTravellerInfo travellerInfo;

    public Traveller() {

    }

    /**
     * @param id
     * @param passengerType
     * @param title
     * @param firstName
     * @param middleName
     * @param lastName
     * @param passport
     * @param dateOfBirth
     * @param age
     */
    public Traveller(String id, final PaxType passengerType, final String title, final String firstName, final String middleName,
                     final String lastName, final Passport passport, final Date dateOfBirth, final Integer age) {
        // Unlike the four-argument title constructor, this one leaves name null; getName builds it
        // on first call.
        super();
        this.id = id;
        this.passengerType = passengerType;
        this.title = title;
        this.firstName = firstName;
        this.lastName = lastName;
        this.middleName = middleName;
        this.dateOfBirth = dateOfBirth;
        this.passport = passport;
        this.age = age;
    }

    /**
     * @param title
     * @param firstName
     * @param lastName
     * @param age
     */
    public Traveller(final String title, final String firstName, final String lastName, final Integer age) {
        super();

        this.title = title;
        this.firstName = firstName;
        this.lastName = lastName;
        this.age = age;
        // Name is built here from the values just stored. For example, firstName A and lastName B
        // give A B, and lastName null gives just A.
        this.setName();
    }

    /**
     * Always overwrites name, using the same rule as getName's fallback. An empty or null lastName
     * makes name equal to firstName, which may itself be null.
     */
    private void setName() {
        if (StringUtil.isNullOrEmpty(this.lastName)) {
            this.name = this.firstName;
        } else {
            this.name = this.firstName + " " + this.lastName;
        }
    }

    /**
     * Builds and caches name only when it is null or empty, so the result stays fixed after the
     * first non-empty value. For example, first A and last B give A B. If both names are null,
     * name stays null and is rebuilt on every call.
     */
    public String getName() {
        if (StringUtil.isNullOrEmpty(this.name)) {
            if (StringUtil.isNullOrEmpty(this.lastName)) {
                this.name = this.firstName;
            } else {
                this.name = this.firstName + " " + this.lastName;
            }
        }
        return this.name;
    }

    /**
     * Sets neither name nor age; getName fills name later on demand.
     */
    public Traveller(final String title, final PaxType passengerType, final String firstName, final String lastName) {
        super();
        this.title = title;
        this.passengerType = passengerType;
        this.firstName = firstName;
        this.lastName = lastName;
    }

    /**
     * @return the passport number, or an empty string without a passport
     */
    public String getPassportNumber() {
        // Returns the passport's own number as stored, so this is null when a passport exists but
        // has no number.
        return this.passport == null ? "" : this.passport.getNumber();
    }

    /**
     * @return the passport nationality, or an empty string without a passport
     */
    public String getNationality() {
        return this.passport == null ? "" : this.passport.getNationality();
    }

    /**
     * @return the passport expiry date, or null without a passport
     */
    public Date getExpDate() {
        return this.passport == null ? null : this.passport.getExpiryDate();
    }

    @Override
    public boolean equals(final Object obj) {
        if (this == obj) {
            return true;
        }
        // Comparing getClass means an instance of a Traveller subclass never equals a plain
        // Traveller, which keeps equals symmetric.
        if (obj == null || this.getClass() != obj.getClass()) {
            return false;
        }

        final Traveller traveller = (Traveller) obj;

        // Null-safe, case-insensitive comparison: two nulls match, one null fails, otherwise
        // equalsIgnoreCase decides.
        if (this.firstName != null ? !this.firstName.equalsIgnoreCase(traveller.firstName) : traveller.firstName != null) {
            return false;
        }
        return !(this.lastName != null ? !this.lastName.equalsIgnoreCase(traveller.lastName) : traveller.lastName != null);
    }

    @Override
    public int hashCode() {
        // Relies on StringUtil.caseInsensitiveHash giving names that differ only in case the same
        // hash. Equals treats such names as equal, so their hashes must match.
        return 31 * StringUtil.caseInsensitiveHash(this.firstName) + StringUtil.caseInsensitiveHash(this.lastName);
    }

    /**
     * Uses the cached name, which carries no title, when it is set. Otherwise it builds title plus
     * first and last name without caching; for example, Mr, A and B give Mr A B. With no name and
     * no firstName, it returns an empty string.
     */
    public String getFullName() {
        final StringBuilder fullName = new StringBuilder();
        if (StringUtil.isNullOrEmpty(this.name)) {
            if (!StringUtil.isNullOrEmpty(this.firstName)) {
                if (!StringUtil.isNullOrEmpty(this.lastName)) {
                    fullName.append(this.getTitle() + " " + this.getFirstName() + " " + this.getLastName());
                } else {
                    fullName.append(this.getTitle() + " " + this.getFirstName());
                }

            }
        } else {
            fullName.append(this.name);
        }

        return fullName.toString();

    }

    /**
     * Returns 0 when no date of birth is set, the same value as a birth date at the epoch.
     */
    public long getDateOfBirthinMillis() {
        return this.dateOfBirth == null ? 0 : this.dateOfBirth.getTime();
    }

    /**
     * @return the age
     */
    public Integer getAge() {
        return this.age;
    }

    /**
     * @return the dateOfBirth
     */
    public Date getDateOfBirth() {
        return this.dateOfBirth;
    }

    /**
     * @return the firstName
     */
    public String getFirstName() {
        return this.firstName;
    }

    /**
     * @return the id
     */
    public String getId() {
        return this.id;
    }

    /**
     * @return the lastName
     */
    public String getLastName() {
        return this.lastName;
    }

    /**
     * @return the middleName
     */
    public String getMiddleName() {
        return this.middleName;
    }

    /**
     * @return the passengerType
     */
    public PaxType getPassengerType() {
        return this.passengerType;
    }

    /**
     * @return the passport
     */
    public Passport getPassport() {
        return this.passport;
    }

    public String getTitle() {
        return this.title;
    }

    /**
     * @return the travellerInfo
     */
    public CorporateTravellerInfo getTravellerInfo() {
        return this.travellerInfo;
    }

    public void setAge(final Integer age) {
        this.age = age;
    }

    public void setDateOfBirth(final Date dateOfBirth) {
        this.dateOfBirth = dateOfBirth;
    }

    /**
     * Does not refresh an already cached name, so getName and getFullName keep the old value;
     * setLastName behaves the same way.
     */
    public void setFirstName(final String firstName) {
        this.firstName = firstName;
    }

    /**
     * @param id
     *            the id to set
     */
    public void setId(final String id) {
        this.id = id;
    }

    public void setLastName(final String lastName) {
        this.lastName = lastName;
    }

    public void setMiddleName(final String middleName) {
        this.middleName = middleName;
    }

    public void setPassengerType(final PaxType passengerType) {
        this.passengerType = passengerType;
    }

    public void setPassport(final Passport passport) {
        this.passport = passport;
    }

    public void setTitle(final String title) {
        this.title = title;
    }


    /**
     * @param travellerInfo the travellerInfo to set
     */
    public void setTravellerInfo(CorporateTravellerInfo travellerInfo) {
        this.travellerInfo = travellerInfo;
    }

}
