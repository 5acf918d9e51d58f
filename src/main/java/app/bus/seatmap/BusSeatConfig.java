/*
 * Groups a seat with its chosen icon config and a female-reserved flag.
 */
package app.bus.seatmap;

import app.bus.seatmap.response.GSeat;

public class BusSeatConfig {
    public boolean isFemaleReserved;
    public GSeat busSeat;
    public NewSeat.SEAT_CONFIG seatConfig;
}
