/*
 * Position and orientation on a deck grid. The coordinates are primitive ints, so they read 0 when
 * absent from JSON, while orientation is a boxed Double that stays null. There are no
 * @SerializedName annotations here.
 */
package com.pelvevan.uapi.flight.ssr.v2;

import java.io.Serializable;

public class GridConfiguration implements Serializable {
	private int xPosition;
	private int yPosition;
	private Double orientation;
	
	/**
	 * @return Double
	 */
	public Double getOrientation() {
		return orientation;
	}
	/**
	 * @return integer
	 */
	public int getxPosition() {
		return xPosition;
	}
	/**
	 * @return integer
	 */
	public int getyPosition() {
		return yPosition;
	}
	/**
	 * @param orientation
	 */
	public void setOrientation(Double orientation) {
		this.orientation = orientation;
	}
	/**
	 * @param xPosition
	 */
	public void setxPosition(int xPosition) {
		this.xPosition = xPosition;
	}
	/**
	 * @param yPosition
	 */
	public void setyPosition(int yPosition) {
		this.yPosition = yPosition;
	}

}
