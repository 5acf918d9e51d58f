/*
 * Chooses the glyph, color and size used to draw a seat from its shape, its booking state and who
 * it is open to. SEAT_CONFIG bundles each visual variant with an RGB color. getDrawableImage picks
 * the variant for a seat's current state, and getSelectedDrawableImage picks the highlighted
 * variant for a seat the user has chosen.
 */
package app.bus.seatmap;

import app.bus.seatmap.response.GSeat;
import app.util.StringUtil;

public class NewSeat {

    /**
     * Each constant's r, g and b values match the hex string of the SEAT_CONFIG entries that use
     * it.
     */
    public enum RGB {

        COLOR_BUS_BOOKED_SEAT(177, 192, 202),
        COLOR_BUS_SELECTED_SEAT(18, 181, 138),
        COLOR_BUS_LADIES_SEAT(246, 201, 202);

        public int r;
        public int g;
        public int b;

        RGB(int r, int g, int b) {
            this.r = r;
            this.g = g;
            this.b = b;
        }

    }

    /**
     * Covers three shapes, each with empty, booked, select and ladies variants. drawableId is a
     * one-character glyph string, colorId is the rgb color written in hex, and drawableSize is 37
     * for horizontal sleepers, 73 for sleepers and 35 for seats. Empty variants share the booked
     * color and differ from booked only in glyph, while select variants reuse the booked glyph in
     * the selected color.
     */
    public enum SEAT_CONFIG {
        HORIZONTAL_SEELPER_EMPTY("\ue664", "#B1C0CA", 37, RGB.COLOR_BUS_BOOKED_SEAT),
        HORIZONTAL_SEELPER_BOOKED("\ue663", "#B1C0CA", 37, RGB.COLOR_BUS_BOOKED_SEAT),
        HORIZONTAL_SEELPER_SELECT("\ue663", "#12B58A", 37, RGB.COLOR_BUS_SELECTED_SEAT),

        SEELPER_EMPTY("\ue666", "#B1C0CA", 73, RGB.COLOR_BUS_BOOKED_SEAT),
        SEELPER_BOOKED("\ue665", "#B1C0CA", 73, RGB.COLOR_BUS_BOOKED_SEAT),
        SEELPER_SELECT("\ue665", "#12B58A", 73, RGB.COLOR_BUS_SELECTED_SEAT),

        SEAT_EMPTY("\ue66c", "#B1C0CA", 35, RGB.COLOR_BUS_BOOKED_SEAT),
        SEAT_BOOKED("\ue66b", "#B1C0CA", 35, RGB.COLOR_BUS_BOOKED_SEAT),
        SEAT_SELECT("\ue66b", "#12B58A", 35, RGB.COLOR_BUS_SELECTED_SEAT),

        // LADIES SEAT'S
        HORIZONTAL_SEELPER_LADIES("\ue664", "#F6C9CA", 37, RGB.COLOR_BUS_LADIES_SEAT),
        SEELPER_LADIES("\ue666", "#F6C9CA", 73, RGB.COLOR_BUS_LADIES_SEAT),
        SEAT_LADIES("\ue66c", "#F6C9CA", 35, RGB.COLOR_BUS_LADIES_SEAT);

        public String drawableId;
        public String colorId;
        public int drawableSize;
        public RGB rgb;

        SEAT_CONFIG(String drawableId, String color, int drawableSize, RGB rgb) {
            this.drawableId = drawableId;
            this.colorId = color;
            this.drawableSize = drawableSize;
            this.rgb = rgb;
        }
    }

    public enum AVAILABLE_SEAT {
        MALE, FEMALE, BOTH, NONE
    }


    /**
     * Shape is tested in the order vertical, sitting, sleeping, so a seat reporting more than one
     * shape takes the first match; vertical seats get the HORIZONTAL_ variants.
     */
    public static SEAT_CONFIG getDrawableImage(GSeat seat) {

        String gender = seat.getAvailableFor();

        // For a free seat, FEMALE picks the ladies variant, and NONE picks the booked variant and
        // also writes status "N" onto the seat. BOTH, MALE, null or any other value picks the
        // empty variant, and the comparison ignores case.
        if (seat.isSeatEmpty()) {
            if (seat.isSeatVerticle()) {
                if (AVAILABLE_SEAT.BOTH.toString().equalsIgnoreCase(gender)) {
                    return SEAT_CONFIG.HORIZONTAL_SEELPER_EMPTY;
                } else if (AVAILABLE_SEAT.MALE.toString().equalsIgnoreCase(gender)) {
                    return SEAT_CONFIG.HORIZONTAL_SEELPER_EMPTY;
                } else if (AVAILABLE_SEAT.FEMALE.toString().equalsIgnoreCase(gender)) {
                    return SEAT_CONFIG.HORIZONTAL_SEELPER_LADIES;
                } else if (AVAILABLE_SEAT.NONE.toString().equalsIgnoreCase(gender)) {
                    seat.setStatus("N");
                    return SEAT_CONFIG.HORIZONTAL_SEELPER_BOOKED;
                } else {
                    return SEAT_CONFIG.HORIZONTAL_SEELPER_EMPTY;
                }
            } else if (seat.isSeatSitting()) {
                if (AVAILABLE_SEAT.BOTH.toString().equalsIgnoreCase(gender)) {
                    return SEAT_CONFIG.SEAT_EMPTY;
                } else if (AVAILABLE_SEAT.MALE.toString().equalsIgnoreCase(gender)) {
                    return SEAT_CONFIG.SEAT_EMPTY;
                } else if (AVAILABLE_SEAT.FEMALE.toString().equalsIgnoreCase(gender)) {
                    return SEAT_CONFIG.SEAT_LADIES;
                } else if (AVAILABLE_SEAT.NONE.toString().equalsIgnoreCase(gender)) {
                    seat.setStatus("N");
                    return SEAT_CONFIG.SEAT_BOOKED;
                } else {
                    return SEAT_CONFIG.SEAT_EMPTY;
                }
            } else if (seat.isSeatSleeping()) {

                if (AVAILABLE_SEAT.BOTH.toString().equalsIgnoreCase(gender)) {
                    return SEAT_CONFIG.SEELPER_EMPTY;
                } else if (AVAILABLE_SEAT.MALE.toString().equalsIgnoreCase(gender)) {
                    return SEAT_CONFIG.SEELPER_EMPTY;
                } else if (AVAILABLE_SEAT.FEMALE.toString().equalsIgnoreCase(gender)) {
                    return SEAT_CONFIG.SEELPER_LADIES;
                } else if (AVAILABLE_SEAT.NONE.toString().equalsIgnoreCase(gender)) {
                    seat.setStatus("N");
                    return SEAT_CONFIG.SEELPER_BOOKED;
                } else {
                    return SEAT_CONFIG.SEELPER_EMPTY;
                }
            } else if (!StringUtil.isNullOrEmpty(seat.getGender()) && seat.getGender().equalsIgnoreCase("O")) {
                return SEAT_CONFIG.SEAT_EMPTY;
            } else {
                return SEAT_CONFIG.SEAT_EMPTY;
            }
        } else {
            // An occupied seat gets the booked variant of its shape, and its gender does not
            // change the result.
            if (seat.isSeatVerticle()) {
                return SEAT_CONFIG.HORIZONTAL_SEELPER_BOOKED;
            } else if (seat.isSeatSitting()) {
                if (!StringUtil.isNullOrEmpty(seat.getGender()) && seat.getGender().equalsIgnoreCase("O")) {
                    return SEAT_CONFIG.SEAT_BOOKED;
                } else {
                    return SEAT_CONFIG.SEAT_BOOKED;
                }
            } else if (seat.isSeatSleeping()) {
                return SEAT_CONFIG.SEELPER_BOOKED;
            } else {
                return SEAT_CONFIG.SEAT_BOOKED;
            }
        }
    }

    /**
     * Uses the same shape order as getDrawableImage, falls back to the seat icon, and ignores
     * booking state and gender.
     */
    public static SEAT_CONFIG getSelectedDrawableImage(GSeat seat) {
        if (seat.isSeatVerticle()) {
            return SEAT_CONFIG.HORIZONTAL_SEELPER_SELECT;
        } else if (seat.isSeatSitting()) {
            return SEAT_CONFIG.SEAT_SELECT;
        } else if (seat.isSeatSleeping()) {
            return SEAT_CONFIG.SEELPER_SELECT;
        } else {
            return SEAT_CONFIG.SEAT_SELECT;
        }
    }
}
