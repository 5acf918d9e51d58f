package app.common;

import com.google.gson.annotations.SerializedName;

/**
 * One offer of the home page's offer list. It comes in the same config file shape as the holiday
 * main-page tiles ("ismain", "tag"); expiryDate is text in dd/MM/yyyy. code is copied for the user,
 * deeplink followed and url opened when the offer is acted on.
 */
public class OffersResponseObject {
    @SerializedName("ismain")
    private boolean isMain;
    @SerializedName("tag")
    private String tag;
    private String title;
    private String description;
    private String code;
    private String expiryDate;
    private String imgMaterial;
    private String icon;
    private String deeplink;
    private String url;
    private String ctaText;

    public boolean getIsMain() {
        return isMain;
    }

    public String getTag() {
        return tag;
    }

    public String getTitle() {
        return title;
    }

    public String getDescription() {
        return description;
    }

    public String getCode() {
        return code;
    }

    public String getExpiryDate() {
        return expiryDate;
    }

    public String getImgMaterial() {
        return imgMaterial;
    }

    public String getIcon() {
        return icon;
    }

    public String getDeeplink() {
        return deeplink;
    }

    public String getUrl() {
        return url;
    }

    public String getCtaText() {
        return ctaText;
    }
}
