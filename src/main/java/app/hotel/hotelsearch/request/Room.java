/*
 * Describes one room in a hotel search: an adult count, a child count serialized as "chileds", and
 * a list of child ages serialized as "children". The constructors and setChildrenAge fill the ages
 * from varargs, and getAllChildAges turns them into display text.
 */
package app.hotel.hotelsearch.request;

import app.common.response.BaseResponseObject;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;

public class Room extends BaseResponseObject {

    @SerializedName("adults")
    private int adults = 1;

    @SerializedName("chileds")
    private int child = 0;

    @SerializedName("children")
    private ArrayList<Integer> children = new ArrayList<>();

    public Room() {}

    public Room(int adults) {
        this.adults = adults;
        this.child = 0;
    }

    /**
     * child and the ages are stored independently, and a negative child keeps the age list empty
     * whatever ages are passed.
     */
    public Room(int adults, int child, int... ages) {
        this.adults = adults;
        this.child = child;
        children.clear();
        if (child >= 0) {
            for (int i = 0; i < ages.length; i++) {
                children.add(ages[i]);
            }
        }
    }

    /**
     * Replaces the ages but leaves the child count unchanged.
     */
    public void setChildrenAge(int... ages) {
        children.clear();
        for (int i = 0; i < ages.length; i++) {
            children.add(ages[i]);
        }
    }

    /**
     * Appends "age year, " for each entry, so ages 5 and 8 give "5 year, 8 year, " with the
     * trailing separator. An empty or null list gives "".
     */
    public String getAllChildAges() {
        if (children == null) {
            return "";
        }
        String childString = "";
        for (int x : children) {
            childString += x + " year, ";
        }
        return childString;
    }

    public int getAdults() {
        return adults;
    }

    public int getChild() {
        return child;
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

    public void setChildren(ArrayList<Integer> children) {
        this.children = children;
    }
}
