package com.pelvevan.uapi.v3.hotels.common;

/**
 * The v3 hotel content calls this a Landmark too: same name, lat, lng and bounds as the
 * hotels.search one, which is the real class.
 */
public class Landmark extends com.pelvevan.uapi.hotels.search.Landmark {
}
