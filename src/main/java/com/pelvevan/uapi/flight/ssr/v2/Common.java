/*
 * Unannotated key, flight keys and SSR info list, with no accessors.
 */
package com.pelvevan.uapi.flight.ssr.v2;

import java.util.List;

public class Common {
    private List<Integer> applicableFlightKeys;
    private List<CommonSSRINFO> ssrData;
    private String key;
}
