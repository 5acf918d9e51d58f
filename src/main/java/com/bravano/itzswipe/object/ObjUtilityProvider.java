package com.bravano.itzswipe.object;

import java.io.Serializable;

/**
 * A provider (service) of a utility of the about=Utilities lookup: name, service id and image URL.
 */
public class ObjUtilityProvider implements Serializable {

    public String name = "", serviceId = "", image = "";
}
