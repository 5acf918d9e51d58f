/*
 * Holds a profile reply as seventeen independent strings: personal details (annual_income,
 * marital_status, occupation, physically_disabled), a nominee block, and a status_code/status_desc
 * pair. Every value is kept as a String, so any parsing or comparison is left to callers. Nothing
 * is validated or derived, and each getter returns what its setter last stored, or null.
 */
package com.bravano.itzswipe.VKYCResponse;

public class ProfileDetailsResponse {
    /**
     * add_a_nomine and is_nominee_address_same are strings, not booleans. Their accepted values
     * are not fixed here, so compare them exactly as the sender writes them.
     */
    private String add_a_nomine;
    private String annual_income;
    private String is_nominee_address_same;
    private String marital_status;
    /**
     * The three nomine_address lines are separate fields with no join logic. Code that builds a
     * single address must concatenate them and skip nulls itself.
     */
    private String nomine_address1;
    private String nomine_address2;
    private String nomine_address3;
    private String nomine_city;
    /**
     * nomine_dob is an unparsed string with no format enforced. nomine_pincode is a string too, so
     * leading zeros survive as stored.
     */
    private String nomine_dob;
    private String nomine_name;
    private String nomine_pincode;
    private String nomine_relationship;
    private String nomine_state;
    private String occupation;
    private String physically_disabled;
    /**
     * status_code and status_desc sit among the data fields rather than in a wrapper, so one
     * object carries both the outcome and the profile values.
     */
    private String status_code;
    private String status_desc;

    public String getAdd_a_nomine() {
        return add_a_nomine;
    }

    public String getAnnual_income() {
        return annual_income;
    }

    public String getIs_nominee_address_same() {
        return is_nominee_address_same;
    }

    public String getMarital_status() {
        return marital_status;
    }

    public String getNomine_address1() {
        return nomine_address1;
    }

    public String getNomine_address2() {
        return nomine_address2;
    }

    public String getNomine_address3() {
        return nomine_address3;
    }

    public String getNomine_city() {
        return nomine_city;
    }

    public String getNomine_dob() {
        return nomine_dob;
    }

    public String getNomine_name() {
        return nomine_name;
    }

    public String getNomine_pincode() {
        return nomine_pincode;
    }

    public String getNomine_relationship() {
        return nomine_relationship;
    }

    public String getNomine_state() {
        return nomine_state;
    }

    public String getOccupation() {
        return occupation;
    }

    public String getPhysically_disabled() {
        return physically_disabled;
    }

    public String getStatus_code() {
        return status_code;
    }

    public String getStatus_desc() {
        return status_desc;
    }

    /**
     * Setters are plain assignments, so passing null clears a field. No setter touches any other
     * field, so partial updates leave earlier values in place.
     */
    public void setAdd_a_nomine(String add_a_nomine) {
        this.add_a_nomine = add_a_nomine;
    }

    public void setAnnual_income(String annual_income) {
        this.annual_income = annual_income;
    }

    public void setIs_nominee_address_same(String is_nominee_address_same) {
        this.is_nominee_address_same = is_nominee_address_same;
    }

    public void setMarital_status(String marital_status) {
        this.marital_status = marital_status;
    }

    public void setNomine_address1(String nomine_address1) {
        this.nomine_address1 = nomine_address1;
    }

    public void setNomine_address2(String nomine_address2) {
        this.nomine_address2 = nomine_address2;
    }

    public void setNomine_address3(String nomine_address3) {
        this.nomine_address3 = nomine_address3;
    }

    public void setNomine_city(String nomine_city) {
        this.nomine_city = nomine_city;
    }

    public void setNomine_dob(String nomine_dob) {
        this.nomine_dob = nomine_dob;
    }

    public void setNomine_name(String nomine_name) {
        this.nomine_name = nomine_name;
    }

    public void setNomine_pincode(String nomine_pincode) {
        this.nomine_pincode = nomine_pincode;
    }

    public void setNomine_relationship(String nomine_relationship) {
        this.nomine_relationship = nomine_relationship;
    }

    public void setNomine_state(String nomine_state) {
        this.nomine_state = nomine_state;
    }

    public void setOccupation(String occupation) {
        this.occupation = occupation;
    }

    public void setPhysically_disabled(String physically_disabled) {
        this.physically_disabled = physically_disabled;
    }

    public void setStatus_code(String status_code) {
        this.status_code = status_code;
    }

    public void setStatus_desc(String status_desc) {
        this.status_desc = status_desc;
    }
}
