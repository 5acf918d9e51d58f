/*
 * Describes one booked room: name, guest counts, pricing, meal plan and inclusions.
 */
package com.pelvevan.uapi.hotels.reprice;

import com.pelvevan.uapi.hotels.common.Pricing;

import java.util.ArrayList;
import java.util.List;

public class RoomDetail {
    private String roomName;
    private int numAdults;
    private Pricing pricing;
    private String mealPlan;
    /**
     * Starts empty, and the child count starts at 0.
     */
    private List<String> inclusions = new ArrayList<String>();
    private int numChildren = 0;
}
