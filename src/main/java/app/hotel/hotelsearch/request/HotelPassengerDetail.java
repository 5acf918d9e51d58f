package app.hotel.hotelsearch.request;

import com.google.gson.annotations.SerializedName;

/**
 * One guest of a room in the old hotel booking request; type is "A" (adult) or "C" (child).
 */
public class HotelPassengerDetail {
    @SerializedName("type")
    private String type;

    public String getType() {
        return type;
    }
}
