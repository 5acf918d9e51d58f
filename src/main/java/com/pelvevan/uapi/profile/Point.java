/*
 * Number of points available to a user.
 */
package com.pelvevan.uapi.profile;

public class Point {
	int availablePoints;
}
