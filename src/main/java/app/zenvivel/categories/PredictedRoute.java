/*
 * Predicts a flight route from a device location. It picks the nearest airport from a resource
 * array, pairs it with a destination taken from a per-country default sector, and returns one
 * sector dated now, or two for a round trip. Any exception inside its try block makes it return
 * null.
 */
package app.zenvivel.categories;

import android.app.Activity;
import android.location.Location;

import app.common.PreferenceKey;
import app.util.LocationUtil;
import app.util.Util;
import app.via.library.R;
import app.zenvivel.util.PreferenceManagerHelper;

import com.pelvevan.uapi.flight.common.AirportDesc;
import com.pelvevan.uapi.flight.common.SectorInfo;

import java.util.ArrayList;
import java.util.Date;

public class PredictedRoute {
	/**
	 * Reloaded on every getRoute call. Each entry is comma-separated, with the city at index 1,
	 * the code at index 3, and latitude and longitude at indexes 4 and 5.
	 */
	public static String[] popularCities = {};

	public static ArrayList<SectorInfo> getRoute(Location location, Activity activity, Boolean isRound ) {
		popularCities = activity.getResources().getStringArray(R.array.important_airports);
		double latitude = location.getLatitude();
		double longitude = location.getLongitude();

		// Only an airport closer than 9999.99 can be picked. If none is, result stays empty,
		// splitting it gives one element, and place[3] throws inside the try, so null is returned.
		double distance = 9999.99;
		String result = "";
		ArrayList<SectorInfo> sectortemlist = new ArrayList<SectorInfo>();
		for (String cityInfo : popularCities) {
			String[] place = cityInfo.split(",");
			double cityLatitude = Double.parseDouble(place[4]);
			double cityLongitude = Double.parseDouble(place[5]);
			double DistanceFromGpsLocation = LocationUtil.measureDistance(
					latitude, longitude, cityLatitude, cityLongitude);
			if (DistanceFromGpsLocation < distance) {
				result = cityInfo;
				distance = DistanceFromGpsLocation;
			}
		}
		SectorInfo sectorInfo1=null;

		int defaultFlight = PreferenceManagerHelper.getInt(activity,
				PreferenceKey.COUNTRY_CODE_BIT, 1);
		// Looks up default_sector_<bit>; for example, a bit of 2 gives default_sector_2.
		// getIdentifier returns 0 when no such string exists.
		int resId = activity.getResources().getIdentifier(
				"default_sector_" + defaultFlight, "string",
				activity.getPackageName());
		if (resId == 0) // fall back to the first default sector
		{
			resId = R.string.default_sector_1;
		}
		String defaultSource = activity.getResources().getString(resId);
		SectorInfo defaultFilterList = Util.parseGson(SectorInfo.class,
				defaultSource);
		String[] place = result.split(",");
		String Destinationcode = defaultFilterList.getSource().getCode();
		String DestinationName = defaultFilterList.getSource().getName();
		try {

			// Keeps the route from starting and ending at the same airport. With a default sector
			// A to B, a nearest airport of A gives A to B, and a nearest airport of C gives C to
			// A.
			if (place[3].equals(Destinationcode)) {
				Destinationcode = defaultFilterList.getDestination().getCode();
				DestinationName = defaultFilterList.getDestination().getName();
			}
			AirportDesc onwardSrc = new AirportDesc();
			onwardSrc.setCode(place[3]);
			onwardSrc.setCity(place[1]);
			onwardSrc.setName(place[1]);

			AirportDesc onwardDest = new AirportDesc();
			onwardDest.setCode(Destinationcode);
			onwardDest.setCity(DestinationName);
			onwardDest.setName(DestinationName);

			SectorInfo sectorInfo = new SectorInfo();
			sectorInfo.setDate(new Date());
			sectorInfo.setSource(onwardSrc);
			sectorInfo.setDestination(onwardDest);

			sectortemlist.add(sectorInfo);

			if(isRound){
				// The return sector reuses the same two AirportDesc objects with their roles
				// swapped.
				sectorInfo1 = new SectorInfo();
				sectorInfo1.setDate(new Date());
				sectorInfo1.setSource(onwardDest);
				sectorInfo1.setDestination(onwardSrc);
				sectortemlist.add(sectorInfo1);
			}

		} catch (Exception e) {
			return null;
		}
		return sectortemlist;
	}

}
