package app.common.passenger;

/**
 * A traveller the user booked with before, as the traveller-name autocomplete lists them.
 * toString gives the name, which the autocomplete field puts in when a suggestion is picked.
 */
public class CoTravellers {

    private String name;

    public String getName() {
        return name;
    }

    @Override
    public String toString() {
        return name;
    }
}
