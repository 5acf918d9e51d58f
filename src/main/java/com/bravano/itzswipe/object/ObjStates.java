package com.bravano.itzswipe.object;

/**
 * A state of the about=state lookup: name and id.
 */
public class ObjStates {

    public String name = "", stateId = "";
}
