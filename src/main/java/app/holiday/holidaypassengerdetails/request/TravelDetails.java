/*
 * Request body giving the travel date and the list of rooms, with static helpers that sum adults
 * and children across any room list. getTotalPassenger adds those two sums after an emptiness
 * check.
 */
package app.holiday.holidaypassengerdetails.request;

import app.common.request.BaseRequestObject;
import app.util.ListUtil;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;

public class TravelDetails extends BaseRequestObject {

    @SerializedName("travelDate")
    private String travelDate;

    @SerializedName("rooms")
    private ArrayList<HolidayRoom> holidayRooms = new ArrayList<>();

    /**
     * Adds each room's child field, not the size of its age list; a null list throws when
     * iterated.
     */
    public static int getTotalChild(ArrayList<HolidayRoom> rooms) {
        int childCount = 0;

        for (HolidayRoom room : rooms)
            childCount += room.getChild();

        return childCount;
    }

    public static int getTotalAdult(ArrayList<HolidayRoom> rooms) {
        int adultCount = 0;

        for (HolidayRoom room : rooms)
            adultCount += room.getAdults();

        return adultCount;
    }

    /**
     * For one room with 2 adults and 0 children and another with 1 adult and 2 children this gives
     * 3 + 2 = 5; an empty list gives 0.
     */
    public static int getTotalPassenger(ArrayList<HolidayRoom> roomList) {
        int totalPassenger = 0;

        if (!ListUtil.isEmpty(roomList)) {
            int totalAdults = getTotalAdult(roomList);
            int totalChild = getTotalChild(roomList);

            totalPassenger = totalAdults + totalChild;
        }

        return totalPassenger;
    }

    /**
     * Uses the raw ArrayList type, so callers must cast elements to HolidayRoom themselves and the
     * setter accepts a list of any element type.
     */
    public ArrayList getRoomList() {
        return holidayRooms;
    }

    public String getTravelDate() {
        return travelDate;
    }

    public void setRoomList(ArrayList roomList) {
        this.holidayRooms = roomList;
    }

    public void setTravelDate(String date) {
        this.travelDate = date;
    }
}
