/*
 * Wraps a public list of ObjInfo that starts null, with a getter and setter, so callers must check
 * for null.
 */
package com.bravano.itzswipe.object;

import java.util.ArrayList;

public class ObjUtilityInfoList {

    public ArrayList<ObjInfo> arrayListObjInfos = null;

    public ArrayList<ObjInfo> getArrayListObjInfos() {
        return arrayListObjInfos;
    }


    public void setArrayListObjInfos(ArrayList<ObjInfo> arrayListObjInfos) {
        this.arrayListObjInfos = arrayListObjInfos;
    }
}
