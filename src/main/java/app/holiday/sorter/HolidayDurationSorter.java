/*
 * Comparator ordering holiday packages by total nights; null packages are placed after non-null
 * ones whichever direction is chosen.
 */
package app.holiday.sorter;

import app.holiday.holidaypackagedetail.response.PackageData;

import java.util.Comparator;

public class HolidayDurationSorter implements Comparator<PackageData> {
    boolean isIncreasing;

    public HolidayDurationSorter(boolean sortIndexIncresing) {
        isIncreasing = sortIndexIncresing;
    }

    @Override
    public int compare(PackageData packageData, PackageData otherPackage) {
        boolean packageData1IsNull, packageData2IsNull;
        packageData1IsNull = packageData == null;
        packageData2IsNull = otherPackage == null;
        if (packageData1IsNull && packageData2IsNull) {
            return 0;
        } else if (packageData1IsNull) {
            return 1;
        } else if (packageData2IsNull) {
            return -1;
        } else {

            try {
                // With isIncreasing true, the package with fewer nights compares greater and so
                // sorts later, e.g. 3 nights against 5 returns 1, giving longer stays first; with
                // false, fewer nights sort first.
                boolean fewerNights = packageData.getTotalPackageNights() < otherPackage.getTotalPackageNights();
                if (isIncreasing) {
                    if (packageData.getTotalPackageNights() == otherPackage.getTotalPackageNights())
                        return 0;
                    else
                        return fewerNights ? 1 : -1;
                } else {
                    if (packageData.getTotalPackageNights() == otherPackage.getTotalPackageNights())
                        return 0;
                    else
                        return fewerNights ? -1 : 1;
                }
            } catch (Exception e) {
                return 0;
            }
        }
    }
}
