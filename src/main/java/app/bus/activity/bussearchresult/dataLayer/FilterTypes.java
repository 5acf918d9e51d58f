/*
 * Lists five filter categories: type, timing, operators, pickup points and drop points.
 */
package app.bus.activity.bussearchresult.dataLayer;

public enum FilterTypes {
    BUS_TYPE, BUS_TIMING, BUS_OPERATORS, BUS_PICKUP_POINTS, BUS_DROP_POINTS;
}
