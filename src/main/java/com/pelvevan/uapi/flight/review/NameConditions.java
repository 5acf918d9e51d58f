/*
 * Holds three nullable name size values and a restricted-name list, without accessors.
 */
package com.pelvevan.uapi.flight.review;

import java.util.List;

public class NameConditions {

    private Integer nameSize, firstNameSize, lastNameSize;

    private List<String> restricedNames;
}
