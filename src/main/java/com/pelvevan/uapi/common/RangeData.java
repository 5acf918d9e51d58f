package com.pelvevan.uapi.common;

public class RangeData {
    private int start, end;

    private TimeUnit timeUnit;

    /**
     * start is not checked against end; the caller must keep them in order.
     */
    public RangeData(final int start, final int end, final TimeUnit timeUnit) {
	super();
	this.start = start;
	this.end = end;
	this.timeUnit = timeUnit;
    }

    /**
     * -1 in both start and end marks a range that is not set yet, and timeUnit stays null.
     */
    public RangeData() {
	this.start = -1;
	this.end = -1;
    }

    /**
     * @return the end
     */
    public int getEnd() {
	return this.end;
    }

    /**
     * @return the start
     */
    public int getStart() {
	return this.start;
    }

    /**
     * @return the timeUnit
     */
    public TimeUnit getTimeUnit() {
	return this.timeUnit;
    }

    /**
     * @param end
     *            the end to set
     */
    public void setEnd(final int end) {
	this.end = end;
    }

    /**
     * @param start
     *            the start to set
     */
    public void setStart(final int start) {
	this.start = start;
    }

    /**
     * @param timeUnit
     *            the timeUnit to set
     */
    public void setTimeUnit(final TimeUnit timeUnit) {
	this.timeUnit = timeUnit;
    }
}
