/*
 * Chooses how a seat is drawn. Each SEAT_CONFIG pairs a drawable string, a hex colour, a size and
 * an RGB colour, and the static methods pick one from a SeatInformation's booked flag, seat type,
 * vertical flag and availableFor value. getDrawableImage handles normal display, while the other
 * two methods handle non-existing and selected seats. SeatInformation.getSeatConfig calls
 * getDrawableImage, which may mark the seat booked, so one call can change what later calls
 * return.
 */
package com.pelvevan.uapi.v2.bus.seatmap;

import com.pelvevan.uapi.v3.hotels.util.StringUtil;

public class NewSeat {
	/**
	 * Matched case-insensitively against SeatInformation.availableFor in getDrawableImage.
	 */
	public enum AVAILABLE_SEAT {
		MALE, FEMALE, BOTH, NONE
	}

	/**
	 * Empty and booked entries share #B1C0CA (177, 192, 202), select entries use #12B58A (18, 181,
	 * 138) and ladies entries #F6C9CA (246, 201, 202). Booked and select entries of a kind share a
	 * drawableId and differ only in colour.
	 */
	public enum SEAT_CONFIG {
		HORIZONTAL_SEELPER_EMPTY("\ue664", "#B1C0CA", 37,
				RGB.COLOR_BUS_BOOKED_SEAT), HORIZONTAL_SEELPER_BOOKED("\ue663", "#B1C0CA", 37,
				RGB.COLOR_BUS_BOOKED_SEAT), HORIZONTAL_SEELPER_SELECT("\ue663", "#12B58A", 37,
				RGB.COLOR_BUS_SELECTED_SEAT), SEELPER_EMPTY("\ue666", "#B1C0CA", 73,
				RGB.COLOR_BUS_BOOKED_SEAT), SEELPER_BOOKED("\ue665", "#B1C0CA", 73, RGB.COLOR_BUS_BOOKED_SEAT), SEELPER_SELECT(
				"\ue665", "#12B58A", 73, RGB.COLOR_BUS_SELECTED_SEAT), SEAT_EMPTY("\ue66c", "#B1C0CA", 35,
				RGB.COLOR_BUS_BOOKED_SEAT), SEAT_BOOKED("\ue66b", "#B1C0CA", 35,
				RGB.COLOR_BUS_BOOKED_SEAT), SEAT_SELECT("\ue66b",
				"#12B58A", 35, RGB.COLOR_BUS_SELECTED_SEAT), HORIZONTAL_SEELPER_LADIES(
				"\ue664", "#F6C9CA", 37, RGB.COLOR_BUS_LADIES_SEAT), SEELPER_LADIES("\ue666", "#F6C9CA", 73,
				RGB.COLOR_BUS_LADIES_SEAT), SEAT_LADIES("\ue66c", "#F6C9CA", 35,
				RGB.COLOR_BUS_LADIES_SEAT);
		public String drawableId;
		public String colorId;
		public int drawableSize;
		public RGB rgb;

		SEAT_CONFIG(String drawableId, String colorId, int drawableSize,
				RGB rgb) {
			this.drawableId = drawableId;
			this.colorId = colorId;
			this.drawableSize = drawableSize;
			this.rgb = rgb;
		}
	}

	public enum RGB {
		COLOR_BUS_BOOKED_SEAT(177, 192, 202), COLOR_BUS_SELECTED_SEAT(18, 181, 138), COLOR_BUS_LADIES_SEAT(
				246, 201, 202);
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
	 * Requires a non-null isBooked and seatType, and a non-null isVertical for any seat that is
	 * not a seater; Boolean unboxing and equalsIgnoreCase throw NullPointerException on null.
	 */
	public static SEAT_CONFIG getDrawableImage(SeatInformation seatInformation) {
		String availableFor = seatInformation.getAvailableFor();

		// Kinds are tested in a fixed order: seater, then vertical, then sleeper. A seater that is
		// also vertical therefore gets seat configs. Within each kind, BOTH, MALE and any
		// unmatched or null availableFor give the empty config, and FEMALE gives the ladies
		// config.
		if (!seatInformation.getBooked()) {

			if (seatInformation.isSeatSitting()) {
				if (AVAILABLE_SEAT.BOTH.toString().equalsIgnoreCase(
						availableFor))
					return SEAT_CONFIG.SEAT_EMPTY;
				else if (AVAILABLE_SEAT.MALE.toString().equalsIgnoreCase(
						availableFor))
					return SEAT_CONFIG.SEAT_EMPTY;
				else if (AVAILABLE_SEAT.FEMALE.toString().equalsIgnoreCase(
						availableFor))
					return SEAT_CONFIG.SEAT_LADIES;
				else if (AVAILABLE_SEAT.NONE.toString().equalsIgnoreCase(
						availableFor)) {
					// NONE marks the seat booked as a side effect, so a later call takes the
					// booked branch and returns the same config. For example, a non-vertical
					// sleeper with availableFor "none" yields SEELPER_BOOKED on both calls.
					seatInformation.setBooked(true);
					return SEAT_CONFIG.SEAT_BOOKED;
				}
				return SEAT_CONFIG.SEAT_EMPTY;
			} else if (seatInformation.getVertical()) {
				if (AVAILABLE_SEAT.BOTH.toString().equalsIgnoreCase(
						availableFor))
					return SEAT_CONFIG.HORIZONTAL_SEELPER_EMPTY;
				else if (AVAILABLE_SEAT.MALE.toString().equalsIgnoreCase(
						availableFor))
					return SEAT_CONFIG.HORIZONTAL_SEELPER_EMPTY;
				else if (AVAILABLE_SEAT.FEMALE.toString().equalsIgnoreCase(
						availableFor))
					return SEAT_CONFIG.HORIZONTAL_SEELPER_LADIES;
				else if (AVAILABLE_SEAT.NONE.toString().equalsIgnoreCase(
						availableFor)) {
					seatInformation.setBooked(true);
					return SEAT_CONFIG.HORIZONTAL_SEELPER_BOOKED;
				}
				return SEAT_CONFIG.HORIZONTAL_SEELPER_EMPTY;
			} else if (seatInformation.isSeatSleeping()) {
				if (AVAILABLE_SEAT.BOTH.toString().equalsIgnoreCase(
						availableFor))
					return SEAT_CONFIG.SEELPER_EMPTY;
				else if (AVAILABLE_SEAT.MALE.toString().equalsIgnoreCase(
						availableFor))
					return SEAT_CONFIG.SEELPER_EMPTY;
				else if (AVAILABLE_SEAT.FEMALE.toString().equalsIgnoreCase(
						availableFor))
					return SEAT_CONFIG.SEELPER_LADIES;
				else if (AVAILABLE_SEAT.NONE.toString().equalsIgnoreCase(
						availableFor)) {
					seatInformation.setBooked(true);
					return SEAT_CONFIG.SEELPER_BOOKED;
				}
				return SEAT_CONFIG.SEELPER_EMPTY;
			} else {
				if (!StringUtil.isNullOrEmpty(seatInformation.getGender())&&
						seatInformation.getGender().equalsIgnoreCase("O"))
					return SEAT_CONFIG.SEAT_EMPTY;
				else
					return SEAT_CONFIG.SEAT_EMPTY;
			}
		} else {

			// Booked seats follow the same kind order and return the booked config of their kind,
			// with SEAT_BOOKED for seaters and unknown kinds.
			if (seatInformation.isSeatSitting()) {
				 if (!StringUtil.isNullOrEmpty(seatInformation.getGender())&&
						 seatInformation.getGender().equalsIgnoreCase("O"))
					return SEAT_CONFIG.SEAT_BOOKED;
				else
					return SEAT_CONFIG.SEAT_BOOKED;
			} else if (seatInformation.getVertical()) {
				return SEAT_CONFIG.HORIZONTAL_SEELPER_BOOKED;
			} else if (seatInformation.isSeatSleeping())
				return SEAT_CONFIG.SEELPER_BOOKED;
			else
				return SEAT_CONFIG.SEAT_BOOKED;
		}
	}

	/**
	 * Ignores isBooked and availableFor and tests vertical first, so isVertical must be non-null.
	 * Vertical, seater and unknown seats all get SEAT_BOOKED, and only a non-vertical sleeper gets
	 * SEELPER_BOOKED.
	 */
	public static SEAT_CONFIG getDrawableImageForNonexistingSeat(
			SeatInformation seatInformation) {
		if (seatInformation.getVertical()) {
			return SEAT_CONFIG.SEAT_BOOKED;
		} else if (seatInformation.isSeatSitting()) {
			return SEAT_CONFIG.SEAT_BOOKED;
		} else if (seatInformation.isSeatSleeping())
			return SEAT_CONFIG.SEELPER_BOOKED;
		else
			return SEAT_CONFIG.SEAT_BOOKED;
	}

	/**
	 * Ignores booking state and availableFor; the kind order matches getDrawableImage, so a
	 * vertical seater still gets SEAT_SELECT.
	 */
	public static SEAT_CONFIG getSelectedDrawableImage(SeatInformation seatInformation) {
		if (seatInformation.isSeatSitting()) {
			return SEAT_CONFIG.SEAT_SELECT;
		} else if (seatInformation.getVertical()) {
			return SEAT_CONFIG.HORIZONTAL_SEELPER_SELECT;
		} else if (seatInformation.isSeatSleeping())
			return SEAT_CONFIG.SEELPER_SELECT;
		else
			return SEAT_CONFIG.SEAT_SELECT;
	}
}
