/*
 * Describes one room's requested occupancy as adult and child counts plus child ages, set through
 * the three-argument constructor or the setters. All three values are stored as given, with no
 * check that childrenAges has children entries. For example, children 2 with a single age is
 * accepted unchanged.
 */
package com.pelvevan.uapi.v3.hotels.common;

import java.util.List;

public class RoomConfig {

    private Integer adults;
    private Integer children;
    private List<Integer> childrenAges;

    public RoomConfig(Integer adults, Integer children, List<Integer> childrenAges) {
        this.adults = adults;
        this.children = children;
        this.childrenAges = childrenAges;
    }

    public RoomConfig() {
    }

    public Integer getAdults() {
        return adults;
    }

    public Integer getChildren() {
        return children;
    }

    public List<Integer> getChildrenAges() {
        return childrenAges;
    }

    public void setAdults(Integer adults) {
        this.adults = adults;
    }

    public void setChildren(Integer children) {
        this.children = children;
    }

    public void setChildrenAges(List<Integer> childrenAges) {
        this.childrenAges = childrenAges;
    }
}
