/*
 * Empty class with no members, usable only as a common supertype.
 */
package com.pelvevan.uapi.common;

public class AbstractJourneyDetail {
}
