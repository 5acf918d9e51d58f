/*
 * Declares the departure, duration and price values an item exposes as numbers for sorting.
 */
package app.bus.sorter;

public interface ISorter {
    double getDepartureForSorting();

    double getDurationForSorting();

    double getPriceForSorting();

}
