/*
 * Holds one sort setting for flight results: the journey type it applies to and whether the order
 * is increasing. Both fields are public and also have accessors. The no-argument constructor
 * leaves the type null and the flag false.
 */
package app.zenvivel.activity.flightsearchresult;

import app.util.EnumFactory;

public class SortCriteria {

    public SortCriteria(EnumFactory.JOURNEY_TYPE joruneyType, boolean isIncreasing){
        setJoruneyType(joruneyType);
        setIncreasing(isIncreasing);
    }

    public SortCriteria(){

    }
    public EnumFactory.JOURNEY_TYPE joruneyType;

    public EnumFactory.JOURNEY_TYPE getJoruneyType() {
        return joruneyType;
    }

    public boolean isIncreasing;

    public boolean isIncreasing() {
        return isIncreasing;
    }

    public void setIncreasing(boolean increasing) {
        isIncreasing = increasing;
    }

    public void setJoruneyType(EnumFactory.JOURNEY_TYPE joruneyType) {
        this.joruneyType = joruneyType;
    }
}
