/*
 * Pairs an items string with a list of ObjIteminfo, with plain accessors.
 */
package com.bravano.itzswipe.object;

import java.util.ArrayList;

public class ObjUtilityItemsLists {

    public String items = "";
    /**
     * Starts as an empty ArrayList rather than null, so it can be iterated at once; the setter may
     * still replace it with null.
     */
    public ArrayList<ObjIteminfo> arrayobjIteminfos = new ArrayList<>();

    public ArrayList<ObjIteminfo> getArrayobjIteminfos() {
        return arrayobjIteminfos;
    }

    public String getItems() {
        return items;
    }

    public void setArrayobjIteminfos(ArrayList<ObjIteminfo> arrayobjIteminfos) {
        this.arrayobjIteminfos = arrayobjIteminfos;
    }

    public void setItems(String items) {
        this.items = items;
    }
}
