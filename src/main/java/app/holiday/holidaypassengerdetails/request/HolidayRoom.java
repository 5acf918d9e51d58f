/*
 * Holds one room's occupancy for a holiday booking: adult and child counts, a list of child ages,
 * and a comma-joined childInfo string sent under its own serialized name. The age list and
 * childInfo are filled by separate methods and are not kept in step with each other or with the
 * child count.
 */
package app.holiday.holidaypassengerdetails.request;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;

public class HolidayRoom {

    @SerializedName("adults")
    private int adults = 2;

    @SerializedName("child")
    private int child = 0;


    @SerializedName("childInfo")
    private String childInfo = "";

    private ArrayList<Integer> children = new ArrayList<>();


    /**
     * default parameter makes 2 adults in room
     */
    public HolidayRoom() {
    }

    public HolidayRoom(int numberOfAdults) {
        this.adults = numberOfAdults;
        this.child = 0;
    }

    /**
     * @param numberOfAdults
     * @param numberOfChildren
     * @param childrenAges     ideal in the correct order of child index
     */
    public HolidayRoom(int numberOfAdults, int numberOfChildren, int... childrenAges) {
        this.adults = numberOfAdults;
        this.child = numberOfChildren;
        // The age list is filled from childrenAges whatever numberOfChildren says, so the count
        // and the list length can differ; the child >= 0 check only skips copying when the count
        // is negative.
        this.children.clear();
        if (child >= 0) {
            for (int i = 0; i < childrenAges.length; i++) {
                this.children.add(childrenAges[i]);
            }
        }
    }

    /**
     * Clears and refills the existing list in place, so a list already returned by getChildren
     * sees the new ages.
     */
    public void setChildrenAge(int... ages) {
        this.children.clear();
        for (int i = 0; i < ages.length; i++) {
            this.children.add(ages[i]);
        }
    }

    /**
     * Rebuilds childInfo from scratch, joining with commas and no spaces, e.g. ["5","8"] gives
     * "5,8" and an empty list gives ""; the child count and age list are left untouched.
     */
    public void setChildInfo(ArrayList<String> ages) {
        childInfo = "";

        for(int k=0;k<ages.size();k++) {
            childInfo = childInfo + ( k == 0 ? "":",") + ages.get(k);
        }

    }

    public int getAdults() {
        return adults;
    }

    public int getChild() {
        return child;
    }

    public String getChildInfo() {
        return childInfo;
    }

    public ArrayList<Integer> getChildren() {
        return children;
    }

    public void setAdults(int adults) {
        this.adults = adults;
    }

    public void setChild(int child) {
        this.child = child;
    }

    /**
     * Stores the caller's list itself, so later setChildrenAge calls clear and refill that same
     * list.
     */
    public void setChildren(ArrayList<Integer> children) {
        this.children = children;
    }
}
