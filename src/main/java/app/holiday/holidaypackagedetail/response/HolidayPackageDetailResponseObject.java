/*
 * Wraps the package-detail response, which holds a currency and a list of packages, each of which
 * may carry alternative same packages. getSourceCityList walks both levels to build a city list
 * that starts with All. sortItinerary reorders a caller's list in place with the price or duration
 * comparator.
 */
package app.holiday.holidaypackagedetail.response;

import app.common.response.ApiBaseResponseObject;
import app.holiday.sorter.HolidayDurationSorter;
import app.holiday.sorter.HolidayPriceSorter;
import app.util.EnumFactory;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;

public class HolidayPackageDetailResponseObject extends ApiBaseResponseObject {

    @SerializedName("currency")
    private String currency;

    @SerializedName("packageData")
    private ArrayList<PackageData> packageData;

    /**
     * Starts empty so getSourceCityList can loop when the JSON has no packageData key.
     */
    public HolidayPackageDetailResponseObject() {
        this.packageData = new ArrayList<>();
    }

    /**
     * Sorts the given list in place and returns nothing. The ascending flag is passed to the
     * comparator, and any other sorter value leaves the list unchanged.
     */
    public void sortItinerary(ArrayList<PackageData> list, boolean ascending, EnumFactory.ITINERARY_SORTER itinerarySorter) {
        switch (itinerarySorter) {
            case PRICE_SORTER: {
                Comparator priceSorter = new HolidayPriceSorter(ascending);
                Collections.sort(list, priceSorter);
                break;
            }
            case DURATION_SORTER: {
                Comparator durationSorter = new HolidayDurationSorter(ascending);
                Collections.sort(list, durationSorter);
                break;
            }
        }
    }

    /**
     * Lists All first, then each distinct source city in order of first appearance, checking each
     * package before its same packages. For example, a package from X with alternatives in Y and
     * X, then a package from Y, gives All, X, Y.
     */
    public ArrayList<String> getSourceCityList() {
        ArrayList<String> sourceCities = new ArrayList<>();
        sourceCities.add("All");
        for (PackageData packageData : getPackageData()) {
            if (!sourceCities.contains(packageData.getSourceCityName())) {
                sourceCities.add(packageData.getSourceCityName());
            }
            for (SamePackage samePackage : packageData.getSamePackages()) {
                if (!sourceCities.contains(samePackage.getSourceCityName())) {
                    sourceCities.add(samePackage.getSourceCityName());
                }
            }
        }
        return sourceCities;
    }

    public String getCurrency() {
        return currency;
    }

    public ArrayList<PackageData> getPackageData() {
        return packageData;
    }

    public void setCurrency(String currency) {
        this.currency = currency;
    }

    public void setPackageData(ArrayList<PackageData> packageData) {
        this.packageData = packageData;
    }
}
