/*
 * Seat position on a grid with an optional orientation; its ordering and its text form both come
 * from a row-then-column key.
 */
package com.pelvevan.uapi.v2.bus.seatmap;

import java.text.DecimalFormat;

public class GridConfiguration implements Comparable<GridConfiguration> {

	private int xPosition;
	private int yPosition;
	private Double orientation;

	public GridConfiguration(int xPosition, int yPosition) {
		this.xPosition = xPosition;
		this.yPosition = yPosition;
	}

	/**
	 * Orders by the toString key, so yPosition decides first and xPosition second; e.g. x=3,y=1
	 * gives "01-03" and sorts before x=1,y=2, which gives "02-01". Text order matches numeric
	 * order only while both values stay within 0 to 99.
	 */
	@Override
	public int compareTo(GridConfiguration other) {
		return this.toString().compareTo(other.toString());
	}

	@Override
	public String toString() {
		// The "00" pattern pads each value to at least two digits, so x=5, y=12 yields "12-05".
		DecimalFormat df_obj = new DecimalFormat("00");
		return df_obj.format(yPosition) + "-" + df_obj.format(xPosition);
	}

	public Double getOrientation() {
		return orientation;
	}

	public int getxPosition() {
		return xPosition;
	}

	public int getyPosition() {
		return yPosition;
	}

}
