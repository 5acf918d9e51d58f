/*
 * Pairs an SSRTypeV2 with a list of Common entries, without accessors.
 */
package com.pelvevan.uapi.flight.ssr.v2;

import java.util.List;

public class SSRTypeInfo {
    private SSRTypeV2 ssrTypeV2;
    private List<Common> abstractSSRTypeData;
}
