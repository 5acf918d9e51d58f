package com.pelvevan.uapi.hotels.reprice;

import java.util.List;

/**
 * One request type's selectable options plus a free-text info string.
 */
public class SpecialRequestData {
    private List<SpecialRequestOption> options;
    private String info;
}
