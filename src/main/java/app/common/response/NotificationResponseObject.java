/*
 * Holds one notification, filled either by Gson from the JSON keys named in the annotations or
 * through the six-argument constructor, and describes the SQL table that stores it. getCreateQuery
 * builds the schema from the COLUMN_ constants, so code that reads or writes rows must use those
 * same constants. Several of them differ from the JSON keys: "Like_DisLike" in JSON is the
 * like_dislike column, and "faqid" is faqId. genTime is stamped when the object is built and is
 * later formatted by getTime.
 */
package app.common.response;

import app.util.Util;

import com.google.gson.annotations.SerializedName;

public class NotificationResponseObject extends BaseResponseObject {
    @SerializedName("title")
    public String title;
    @SerializedName("id")
    private int id;
    @SerializedName("imgUrl")
    public String imgUrl;
    @SerializedName("deepLink")
    public String deepLink;
    @SerializedName("icon")
    public String icon;
    @SerializedName("alert")
    public String alert;
    @SerializedName("expInHours")
    public String expInHours = "";
    @SerializedName("Like_DisLike")
    public String like_dislike = "";
    @SerializedName("openplay")
    public boolean openPlay = false;
    @SerializedName("product")
    public String product;
    @SerializedName("tags")
    public String tags;
    @SerializedName("faqid")
    public String faqId;

    /**
     * Set from the clock whenever an instance is created, including when Gson builds one through
     * the no-argument constructor. An object parsed from JSON therefore carries its creation time
     * unless setGenTime or the JSON overwrites it.
     */
    private long genTime = System.currentTimeMillis();
    public static String TABLE_NAME = "NotificationResponseObject";
    public static String COLUMN_id = "id", COLUMN_alert = "alert",
            COLUMN_imageUrl = "imgUrl", COLUMN_deepLink = "deepLink",
            COLUMN_icon = "icon", COLUMN_expInHours = "expInHours",
            COLUMN_genTime = "genTime", COLUMN_like_dislike = "like_dislike",
            COLUMN_openplay = "openplay", COLUMN_product = "product",
            COLUMN_tags = "tags",COLUMN_faqId = "faqId",
            COLUMN_title = "title";

    /**
     * id is the integer primary key, and alert is declared unique, so two rows with the same alert
     * text conflict on insert. genTime is declared as long and holds the millisecond timestamp.
     */
    public static String getCreateQuery() {
        return "create table " + TABLE_NAME + " (" + COLUMN_id
                + " integer primary key," + COLUMN_openplay + " boolean," + COLUMN_like_dislike + " text,"
                + COLUMN_product + " text," + COLUMN_icon + " text," + COLUMN_tags
                + " text," + COLUMN_expInHours + " text," + COLUMN_faqId + " text,"
                + COLUMN_imageUrl + " text," + COLUMN_deepLink + " text,"
                + COLUMN_title +  " text," + COLUMN_alert + " text unique,"
                + COLUMN_genTime + " long)";
    }

    public NotificationResponseObject() {
    }

    /**
     * Sets title, alert text, link, image URL, expiry and tags, then restamps genTime. id stays 0;
     * icon, product and faqId stay null; like_dislike and openPlay keep their initial "" and
     * false.
     */
    public NotificationResponseObject(String title, String msg, String link,
                                      String imgurl, String expirytime,String tags) {
        this.setTitle(title);
        this.setAlert(msg);
        this.setDeepLink(link);
        this.setImgUrl(imgurl);
        this.setExpInHours(expirytime);
        this.setTags(tags);
        this.setGenTime(System.currentTimeMillis());
    }

    /**
     * Delegates formatting of the stored millisecond timestamp to Util.getTimeSMS.
     */
    public String getTime() {
        return Util.getTimeSMS(genTime);
    }

    public String getAlert() {
        return alert;
    }

    public String getDeepLink() {
        return deepLink;
    }

    public String getExpInHours() {
        return expInHours;
    }

    public String getFaqId() {
        return faqId;
    }

    public long getGenTime() {
        return genTime;
    }

    public String getIcon() {
        return icon;
    }

    public int getId() {
        return id;
    }

    public String getImgUrl() {
        return imgUrl;
    }

    public String getLike_DisLike(){
        return like_dislike;
    }

    public String getProduct() {
        return product;
    }

    public String getTags() {
        return tags;
    }

    public String getTitle() {
        return title;
    }

    public boolean isOpenPlay() {
        return openPlay;
    }

    public void setAlert(String alert) {
        this.alert = alert;
    }

    public void setDeepLink(String deepLink) {
        this.deepLink = deepLink;
    }

    public void setExpInHours(String expInHours) {
        this.expInHours = expInHours;
    }

    public void setFaqId(String faqId) {
        this.faqId = faqId;
    }

    public void setGenTime(long genTime) {
        this.genTime = genTime;
    }

    public void setIcon(String icon) {
        this.icon = icon;
    }

    public void setId(int id) {
        this.id = id;
    }

    public void setImgUrl(String imgUrl) {
        this.imgUrl = imgUrl;
    }

    public void setLike_DisLike(String like_dislike) {
        this.like_dislike = like_dislike;
    }

    public void setOpenPlay(boolean openPlay) {
        this.openPlay = openPlay;
    }

    public void setProduct(String product) { this.product = product; }

    public void setTags(String tags) { this.tags = tags; }

    public void setTitle(String title) { this.title = title; }
}
