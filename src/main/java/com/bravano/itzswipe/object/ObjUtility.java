/*
 * Extends OperatorEntity with a utility name, ID, image and provider list. When its own name or
 * image is empty, it reads the inherited operator name or image URL instead.
 */
package com.bravano.itzswipe.object;

import com.bravano.itzswipe.room.OperatorEntity;

import java.io.Serializable;
import java.util.ArrayList;

public class ObjUtility extends OperatorEntity implements Serializable {

    public String name = "", utilityId = "", image = "";

    public ArrayList<ObjUtilityProvider> arrayUtilityProviders = null;

    // Falls back to the operator entity's name when none is set
    public String getName() {
        String name = this.name;
        // The fallback fires only for an exact empty string. With name "" and operator name "X"
        // the result is "X", but a name set to null is returned as null.
        if ("".equals(name)) {
            name = getOperatorName();
        }
        return name;
    }

    // Falls back to the operator entity's image URL when none is set
    public String getImage() {
        String image = this.image;
        if ("".equals(image)) {
            image = getImgUrl();
        }
        return image;
    }

    /**
     * Copies the image URL, operator name, position and mobile from the argument, which must not
     * be null, so the fallbacks above have values.
     */
    public void setOperatorEntity(OperatorEntity operatorEntity) {

        this.setImgUrl(operatorEntity.getImgUrl());
        this.setOperatorName(operatorEntity.getOperatorName());
        this.setPosition(operatorEntity.getPosition());
        this.setMobile(operatorEntity.getMobile());
    }

    public ArrayList<ObjUtilityProvider> getArrayUtilityProviders() {
        return arrayUtilityProviders;
    }

    public String getUtilityId() {
        return utilityId;
    }

    public void setArrayUtilityProviders(ArrayList<ObjUtilityProvider> arrayUtilityProviders) {
        this.arrayUtilityProviders = arrayUtilityProviders;
    }

    public void setImage(String image) {
        this.image = image;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setUtilityId(String utilityId) {
        this.utilityId = utilityId;
    }

}
