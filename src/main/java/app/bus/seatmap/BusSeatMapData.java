/*
 * Turns a seat map response into two maps keyed by grid position, one per deck, and counts the
 * unbooked seats on each deck. It then marks each free seat as open to anyone or to women only,
 * based on its left and right neighbours. The first deck fills the lower map, and a second deck
 * fills the upper map when present. createSeatMap must be called before the maps or counts are
 * read; until then the maps are empty and both counts are 0.
 */
package app.bus.seatmap;

import com.pelvevan.uapi.v2.bus.seatmap.BusSeatMapResponse;
import com.pelvevan.uapi.v2.bus.seatmap.DeckData;
import com.pelvevan.uapi.v2.bus.seatmap.GridConfiguration;
import com.pelvevan.uapi.v2.bus.seatmap.OverrideType;
import com.pelvevan.uapi.v2.bus.seatmap.SeatInformation;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.Map;
import java.util.TreeMap;

public class BusSeatMapData {

    public BusSeatMapResponse seatsMap;
    /**
     * These TreeMaps have no comparator, so GridConfiguration keys are ordered by their own
     * comparison. Neighbour lookups build new keys and rely on that ordering to find the stored
     * seat.
     */
    public TreeMap<GridConfiguration, SeatInformation> lowerBirthSeatMap = new TreeMap<>();
    public TreeMap<GridConfiguration, SeatInformation> upperBirthSeatMap = new TreeMap<>();
    private int lowerBirthAvailableSeats = 0, upperBirthAvailableSeats = 0;

    public BusSeatMapData(BusSeatMapResponse seatsMap) {
        this.seatsMap = seatsMap;
    }

    public void createSeatMap() {


        // Any exception, such as a missing first deck, is swallowed, and whatever was already put
        // into the maps remains. The counts are assigned only after both decks have been read.
        try {
            ArrayList<DeckData> deckData = seatsMap.getDeckData();

            int lowerAvailableSeatCount = 0, upperAvailableSeatCount = 0;

            for (SeatInformation sLowerBirth : deckData.get(0).getSeats()) {
                GridConfiguration config = sLowerBirth.getSeatConfiguration();
                lowerBirthSeatMap.put(config, sLowerBirth);

                if(!sLowerBirth.getBooked()) ++lowerAvailableSeatCount;
            }

            if (seatsMap.getDeckData().size() > 1)
                for (SeatInformation sUpperBirth : seatsMap.getDeckData().get(1).getSeats()) {
                    GridConfiguration config = sUpperBirth.getSeatConfiguration();
                    upperBirthSeatMap.put(config, sUpperBirth);

                    if(!sUpperBirth.getBooked()) ++upperAvailableSeatCount;
                }

            lowerBirthAvailableSeats = lowerAvailableSeatCount;
            upperBirthAvailableSeats = upperAvailableSeatCount;

            // Runs after both maps are complete, so every neighbour lookup sees its deck's full
            // layout.
            seatsAvailable(lowerBirthSeatMap);
            seatsAvailable(upperBirthSeatMap);
        } catch (Exception e) {

        }
    }

    /**
     * Only unbooked seats are rewritten. A put on a key already present replaces the value without
     * changing the map's structure, so the live entry iterator stays valid. Neighbours are read
     * only for their booked flag and gender, which this pass never changes, so the visiting order
     * does not affect the outcome.
     */
    private void seatsAvailable(TreeMap<GridConfiguration, SeatInformation> seatMap) {
        if (seatMap.size() == 0)
            return;

        Iterator it = seatMap.entrySet().iterator();

        while (it.hasNext()) {
            Map.Entry pair = (Map.Entry) it.next();
            GridConfiguration key = (GridConfiguration) pair.getKey();
            SeatInformation seatData = (SeatInformation) pair.getValue();

            if (!(seatData.getBooked())) {
                seatMap.put(key, getAvailablSeat(seatData, seatMap.get(getPreviousMapKey(key)), seatMap.get(getNextMapKey(key))));
            }
        }
    }

    /**
     * Left and right neighbours differ only in x; seats in other rows are never consulted.
     */
    private GridConfiguration getPreviousMapKey(GridConfiguration seat) {
        return new GridConfiguration(seat.getxPosition() - 1, seat.getyPosition() );
    }

    private GridConfiguration getNextMapKey(GridConfiguration seat) {
        return new GridConfiguration(seat.getxPosition() + 1, seat.getyPosition());
    }

    // A free seat next to a seat booked by a woman is offered to women only
    private SeatInformation getAvailablSeat(SeatInformation currentSeat, SeatInformation previousSeat, SeatInformation nextSeat) {

        boolean isPreviousEmpty = true, isNextEmpty = true;
        String previousSeatGender = null, nextSeatGender = null;
        // The default is set before the try, so a failure while reading neighbours leaves the seat
        // open to both, and a missing neighbour counts as empty. For example, with seats at x 1, 2
        // and 3 in one row and seat 2 booked with a gender matching FEMALE (ignoring case), seats
        // 1 and 3 become FEMALE. A free seat at x 4, with seat 3 free and no seat at x 5, stays
        // BOTH.
        currentSeat.setAvailableFor(NewSeat.AVAILABLE_SEAT.BOTH.toString());

        try {
            if (previousSeat != null) {
                isPreviousEmpty = !previousSeat.getBooked();
                previousSeatGender = previousSeat.getGender();
            }

            if (nextSeat != null) {
                isNextEmpty = !nextSeat.getBooked();
                nextSeatGender = nextSeat.getGender();
            }

            if ((!isPreviousEmpty && previousSeatGender != null && previousSeatGender.equalsIgnoreCase(OverrideType.FEMALE.toString()))
                    || (!isNextEmpty && nextSeatGender != null && nextSeatGender.equalsIgnoreCase(OverrideType.FEMALE.toString()))) {
                currentSeat.setAvailableFor(NewSeat.AVAILABLE_SEAT.FEMALE.toString());
            }
        } catch (Exception ex) {
        }
        return currentSeat;
    }

    /**
     * Unbooked seats on the first deck as of the last createSeatMap call.
     */
    public int getLowerBirthAvailableSeats() {
        return lowerBirthAvailableSeats;
    }

    public int getUpperBirthAvailableSeats() {
        return upperBirthAvailableSeats;
    }
}
