/*
 * Holds a child's age and whether its name is needed. As in Adult, an unset flag reads as false,
 * so the counting loops can test it directly.
 */
package com.pelvevan.uapi.v3.hotels.common;

public class Children {

    private Boolean nameRequired;
    /**
     * Primitive, so an age never set reads as 0.
     */
    private int age;

    public Boolean getNameRequired() {
        if (nameRequired == null) {
            return false;
        }
        return nameRequired;
    }

    public int getAge() {
        return age;
    }

    public void setAge(int age) {
        this.age = age;
    }

    public void setNameRequired(Boolean nameRequired) {
        this.nameRequired = nameRequired;
    }
}
