/*
 * Comparator ordering holiday packages by twin-sharing price read from each package's price
 * details. A null package or one with no price details counts as missing and sorts before priced
 * packages in either direction.
 */
package app.holiday.sorter;

import app.holiday.holidaypackagedetail.response.PackageData;

import java.util.Comparator;

public class HolidayPriceSorter implements Comparator<PackageData> {
    boolean isIncreasing;

    public HolidayPriceSorter(boolean sortIndexIncreasing) {
        isIncreasing = sortIndexIncreasing;
    }

    @Override
    public int compare(PackageData packageData, PackageData otherPackage) {
        boolean packageData1IsNull, packageData2IsNull;
        packageData1IsNull = (packageData == null || packageData.getPriceDetails() == null);
        packageData2IsNull = (otherPackage == null || otherPackage.getPriceDetails() == null);
        boolean bothAreNull = packageData1IsNull && packageData2IsNull;
        if (bothAreNull) {
            return 0;
        } else if (packageData1IsNull) {
            return -1;
        } else if (packageData2IsNull) {
            return 1;
        } else {

            try {
                // With isIncreasing true a higher price compares lower and sorts earlier, e.g.
                // 20000 against 15000 returns -1, putting dearer packages first; with false,
                // cheaper packages come first.
                boolean higherPrice = packageData.getPriceDetails().getTwinSharingPrice() > otherPackage.getPriceDetails().getTwinSharingPrice();
                if (isIncreasing) {
                    if (packageData.getPriceDetails().getTwinSharingPrice() == otherPackage.getPriceDetails().getTwinSharingPrice())
                        return 0;
                    else
                        return higherPrice ? -1 : 1;
                } else
                    return packageData.getPriceDetails().getTwinSharingPrice() == otherPackage.getPriceDetails().getTwinSharingPrice() ? 0 : higherPrice ? 1 : -1;
            } catch (Exception e) {
                // Any exception while reading the prices makes the pair compare equal, so a sort
                // carries on.
                return 0;
            }
        }
    }
}
