/*
 * Holds the header of a dynamic form: a description text and an image URL, each paired with a map
 * of extra attributes keyed by name. It is a plain bean with no logic, and the setters store the
 * caller's map instances as given. FormActivity and UpdateDepositFragment pass it to
 * DynamicFormHandler.setFormHeader.
 */
package app.dynamicform;

import java.util.HashMap;

public class DynamicFormHeader {
    String description, imageUrl;
    HashMap<String, Object> imageAttributes, descriptionAttributes;

    public String getDescription() {
        return description;
    }

    public HashMap<String, Object> getDescriptionAttributes() {
        return descriptionAttributes;
    }

    public HashMap<String, Object> getImageAttributes() {
        return imageAttributes;
    }

    public String getImageUrl() {
        return imageUrl;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public void setDescriptionAttributes(HashMap<String, Object> descriptionAttributes) {
        this.descriptionAttributes = descriptionAttributes;
    }

    public void setImageAttributes(HashMap<String, Object> imageAttributes) {
        this.imageAttributes = imageAttributes;
    }

    public void setImageUrl(String imageUrl) {
        this.imageUrl = imageUrl;
    }
}
