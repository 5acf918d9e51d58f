/*
 * Gson-mapped image set made of one main image string and a list of further image strings, both
 * stored and returned as given.
 */
package app.hotel.hotelsearch.response;

import app.common.response.BaseResponseObject;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;

public class ImageLinks extends BaseResponseObject {

    @SerializedName("mi")
    private String mainImage;

    /**
     * Has no initializer, so it stays null until a value is set.
     */
    @SerializedName("moi")
    private ArrayList<String> moreImages;

    public String getMainImage() {
        return mainImage;
    }

    public ArrayList<String> getMoreImages() {
        return moreImages;
    }

    public void setMainImage(String mainImage) {
        this.mainImage = mainImage;
    }

    public void setMoreImages(ArrayList<String> moreImages) {
        this.moreImages = moreImages;
    }
}
