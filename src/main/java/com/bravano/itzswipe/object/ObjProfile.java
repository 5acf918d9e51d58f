/*
 * Holds the profile fields that Simple XML maps from a registration response; every element is
 * optional and the root is non-strict, so absent elements stay null and unknown ones are skipped.
 */
package com.bravano.itzswipe.object;

import org.simpleframework.xml.Element;
import org.simpleframework.xml.Root;

/**
 * The profile element of a registration response.
 */
@Root(name = "profile", strict = false)
public class ObjProfile {
    @Element(required = false)
    public String firstName;
    @Element(required = false)
    public String lastName;
    @Element(required = false)
    public String emailId;
    @Element(required = false)
    public String mobileNo;
    @Element(required = false)
    public String gender;
    @Element(required = false)
    public String userType;
    @Element(required = false)
    public String bankAccountNo;
    @Element(required = false)
    public String ifscCode;
}
