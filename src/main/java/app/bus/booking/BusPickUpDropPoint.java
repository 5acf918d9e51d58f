/*
 * Holds one pick-up or drop point name with a count and a selection flag, filled by Gson from the
 * short keys "A" and "B". The name getter trims it and turns null or empty into "". Equality
 * compares only a leading part of both names, ignoring case. The part's length comes from a
 * configured index, shrunk to the shorter name when either name is not longer than that index.
 */
package app.bus.booking;

import app.common.KeyValueDeafult;
import app.util.CommonUtil;
import app.util.StringUtil;

import com.google.gson.annotations.SerializedName;

/**
 * <p>
 * This class holds value for a particular bus pick up drop
 * points
 * <p>
 *
 **/
public class BusPickUpDropPoint {

    /**
     * Gson reads and writes this field under the key "A", not under its Java name.
     */
    @SerializedName("A")
    private String pickUpDropPoint;

    @SerializedName("B")
    private int count;
    /**
     * Public and not serialized by any annotation, so callers may set it directly or through
     * setIsSelected.
     */
    public  boolean isSelected =false;

    public BusPickUpDropPoint(String aPickUpDropPoint, int aCount) {
        this.pickUpDropPoint = aPickUpDropPoint;
        this.count = aCount;
    }

    public BusPickUpDropPoint() {
    }

    public String getPickUpDropPoint() {
        // Null or empty gives "", and other values lose surrounding spaces, so the equality check
        // below never meets null.
        return StringUtil.isNullOrEmpty(pickUpDropPoint) ? "" : pickUpDropPoint.trim();
    }

    @Override
    public boolean equals(Object o) {
        // The prefix length comes from a configured value parsed as an int.
        int matchIndex = CommonUtil.parseInt(KeyValueDeafult.bus_search_filter_stop_index);
        BusPickUpDropPoint aPickDrop = (BusPickUpDropPoint) o;

        // Checking whether compared and compare to object doesn't fall into
        // substring range
        if ((aPickDrop.getPickUpDropPoint().length() <= matchIndex)
                || (getPickUpDropPoint().length() <= matchIndex)) {
            // With an index of 7, "Central Park" and "central square" match on "Central". If one
            // name is "Cent" (4 ≤ 7), the length drops to 4, so it is compared with "cent", the
            // first four letters of the other name.
            matchIndex = (aPickDrop.getPickUpDropPoint().length() < getPickUpDropPoint().length()) ? aPickDrop
                    .getPickUpDropPoint().length() : getPickUpDropPoint().length();
        }

        // Compare the required prefix of both stop names, ignoring case
        return getPickUpDropPoint().substring(0, matchIndex).equalsIgnoreCase(
                aPickDrop.getPickUpDropPoint().substring(0, matchIndex));

    }

    public int getCount() {
        return count;
    }

   public boolean isSelected(){
        return isSelected;
    }

    public void setCount(int count) {
        this.count = count;
    }

    public void setIsSelected(boolean isSelected){
       this.isSelected=isSelected;
    }


    public void setPickUpDropPoint(String pickUpDropPoint) {
        this.pickUpDropPoint = pickUpDropPoint;
    }
}
