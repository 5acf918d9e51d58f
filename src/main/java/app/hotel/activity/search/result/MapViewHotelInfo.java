/*
 * Wraps a HotelInfo as a map cluster item whose position and name are fixed at construction.
 * setHotel can replace the hotel, but the name and position keep their original values. getTitle
 * returns that name and getSnippet returns null, so info windows show no snippet.
 */
package app.hotel.activity.search.result;

import com.google.android.gms.maps.model.LatLng;
import com.google.maps.android.clustering.ClusterItem;
import com.pelvevan.uapi.v3.hotels.search.response.HotelInfo;

public class MapViewHotelInfo implements ClusterItem {
    private final LatLng mPosition;

    public final String name;
    public HotelInfo hotel;

    public MapViewHotelInfo(double lat, double lng, HotelInfo hotel) {

        this.name = hotel.getName();

        setHotel(hotel);
        mPosition = new LatLng(lat, lng);

    }

    public HotelInfo getHotel() {
        return hotel;
    }

    public String getName() {
        return name;
    }

    @Override
    public LatLng getPosition() {
        return mPosition;
    }

    @Override
    public String getTitle() {
        return name;
    }

    @Override
    public String getSnippet() {
        return null;
    }

    public void setHotel(HotelInfo hotel) {
        this.hotel = hotel;
    }
}
