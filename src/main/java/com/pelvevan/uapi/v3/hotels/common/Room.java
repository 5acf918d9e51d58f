/*
 * Holds one room: occupancy counts and child ages, name and image, pricing, guest and confirmation
 * data, inclusions, meal plan and the travellers assigned to it. getDisplayPrice is the only
 * computed member; it derives the shown price from the attached Pricing. Everything else is plain
 * state set through setters.
 */
package com.pelvevan.uapi.v3.hotels.common;

import com.pelvevan.uapi.common.Traveller;
import com.pelvevan.uapi.hotels.common.Pricing;

import java.util.List;

public class Room {

    /**
     * Boxed counts, so an unset value is null, not 0. childrenAges is stored separately and
     * nothing here checks its size against children.
     */
    private Integer children;
    private Integer adults;
    private List<Integer> childrenAges;

    private String roomName;
    private String image;
    private Pricing pricing;

    private String guestInfo;
    private String confirmationId;

    private Integer sharing;

    private List<String> inclusions;
    private String mealPlan;

    /**
     * Travellers assigned to this room, of the same Traveller type that RoomPaxInfo.paxDetails
     * holds.
     */
    private List<Traveller> paxInfo;

    /**
     * Returns the pricing's net room-night price. When either the Pricing or that price is null it
     * returns 0.0, so callers never receive null, but a missing price looks the same as a zero
     * price.
     */
    public Double getDisplayPrice() {
        if (pricing != null) {
            if (pricing.getNetRoomNightPrice() != null) {
                return pricing.getNetRoomNightPrice();
            }
        }
        return 0.0;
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

    public String getConfirmationId() {
        return confirmationId;
    }

    public String getGuestInfo() {
        return guestInfo;
    }

    public String getImage() {
        return image;
    }

    public List<String> getInclusions() {
        return inclusions;
    }


    public String getMealPlan() {
        return mealPlan;
    }

    public List<Traveller> getPaxInfo() {
        return paxInfo;
    }

    public Pricing getPricing() {
        return pricing;
    }

    public String getRoomName() {
        return roomName;
    }

    public Integer getSharing() {
        return sharing;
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

    public void setConfirmationId(String confirmationId) {
        this.confirmationId = confirmationId;
    }

    public void setGuestInfo(String guestInfo) {
        this.guestInfo = guestInfo;
    }

    public void setImage(String image) {
        this.image = image;
    }

    public void setInclusions(List<String> inclusions) {
        this.inclusions = inclusions;
    }

    public void setMealPlan(String mealPlan) {
        this.mealPlan = mealPlan;
    }

    public void setPaxInfo(List<Traveller> paxInfo) {
        this.paxInfo = paxInfo;
    }

    public void setPricing(Pricing pricing) {
        this.pricing = pricing;
    }

    public void setRoomName(String roomName) {
        this.roomName = roomName;
    }

    public void setSharing(Integer sharing) {
        this.sharing = sharing;
    }
}
