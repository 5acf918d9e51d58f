/*
 * Empty supertype that lets the different package components share one list type in
 * PackageDetails.
 */
package com.pelvevan.uapi.holidays.common;

public class AbstractComponent {

}
