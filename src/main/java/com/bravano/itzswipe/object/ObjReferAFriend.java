/*
 * Carries a friend's mobile number and the friend's first, middle and last names, plus a
 * responseCode and responseDesc pair. All are public strings with plain accessors.
 */
package com.bravano.itzswipe.object;

public class ObjReferAFriend {

    /**
     * Every field starts empty, so a name part that is never set reads as "" rather than null. No
     * accessor checks or trims the values.
     */
    public String friendMobileNo = "", responseCode = "", responseDesc = "", firstName = "", middleName = "", lastName = "";

    public String getFirstName() {
        return firstName;
    }

    public String getFriendMobileNo() {
        return friendMobileNo;
    }

    public String getLastName() {
        return lastName;
    }

    public String getMiddleName() {
        return middleName;
    }

    public String getResponseCode() {
        return responseCode;
    }

    public String getResponseDesc() {
        return responseDesc;
    }


    public void setFirstName(String firstName) {
        this.firstName = firstName;
    }

    public void setFriendMobileNo(String friendMobileNo) {
        this.friendMobileNo = friendMobileNo;
    }

    public void setLastName(String lastName) {
        this.lastName = lastName;
    }

    public void setMiddleName(String middleName) {
        this.middleName = middleName;
    }

    public void setResponseCode(String responseCode) {
        this.responseCode = responseCode;
    }

    public void setResponseDesc(String responseDesc) {
        this.responseDesc = responseDesc;
    }
}
