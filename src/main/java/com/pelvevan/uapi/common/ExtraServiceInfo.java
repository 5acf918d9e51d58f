/*
 * Pairs an extra-service type with product data whose concrete class is listed per type. The
 * annotations on the data field name extraServiceType as the field it depends on, and they map
 * each of LOUNGE, FOREX, CAB and INSURANCE to one data class.
 */
package com.pelvevan.uapi.common;

import com.pelvevan.uapi.helper.gson.ClassType;
import com.pelvevan.uapi.helper.gson.GsonPolymorphismMapping;
import com.pelvevan.uapi.helper.gson.GsonRunTimeAdaptorRequired;
import com.pelvevan.uapi.insurance.InsuranceInfo;

public class ExtraServiceInfo {
    private ExtraServiceType extraServiceType;

    /**
     * Keys are strings that must match the ExtraServiceType constant names exactly. A new constant
     * without a ClassType entry here has no mapped class.
     */
    @GsonRunTimeAdaptorRequired(dependOn = "extraServiceType")
    @GsonPolymorphismMapping(
            value = {
                    @ClassType(key = "LOUNGE", value = LoungeExtraServiceData.class),
                    @ClassType(key = "FOREX", value = ForexExtraServiceData.class),
                    @ClassType(key = "CAB", value = CabExtraServiceData.class),
                    @ClassType(key = "INSURANCE", value = InsuranceInfo.class)
            }
    )
    private ExtraServiceData extraServiceData;

    /**
     * Nothing checks that the data object's class matches the given type, so callers must keep the
     * two consistent, for example CAB with CabExtraServiceData.
     */
    public ExtraServiceInfo(ExtraServiceType extraServiceType, ExtraServiceData extraServiceData) {
        this.extraServiceType = extraServiceType;
        this.extraServiceData = extraServiceData;
    }

    public ExtraServiceInfo() {
    }

    public ExtraServiceData getExtraServiceData() {
        return extraServiceData;
    }

    public ExtraServiceType getExtraServiceType() {
        return extraServiceType;
    }

    public void setExtraServiceData(ExtraServiceData extraServiceData) {
        this.extraServiceData = extraServiceData;
    }

    public void setExtraServiceType(ExtraServiceType extraServiceType) {
        this.extraServiceType = extraServiceType;
    }
}
