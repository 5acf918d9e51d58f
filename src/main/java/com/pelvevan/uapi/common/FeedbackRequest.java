/*
 * Feedback submission carrying the comment text, the page URL, a rating, and the user's mail id
 * and name, each with a getter and a setter.
 */
package com.pelvevan.uapi.common;

import com.pelvevan.uapi.base.BaseRequest;

public class FeedbackRequest extends BaseRequest {

    private String feedback;

    private String pageUrl;

    /**
     * Boxed Integer with no range check here, so null, zero or negative ratings pass through
     * unchanged.
     */
    private Integer rating;

    private String userMailId;

    private String userName;


    public String getFeedback() {
        return feedback;
    }

    public String getPageUrl() {
        return pageUrl;
    }

    public Integer getRating() {
        return rating;
    }

    public String getUserMailId() {
        return userMailId;
    }

    public String getUserName() {
        return userName;
    }

    public void setFeedback(String feedback) {
        this.feedback = feedback;
    }

    public void setPageUrl(String pageUrl) {
        this.pageUrl = pageUrl;
    }

    public void setRating(Integer rating) {
        this.rating = rating;
    }

    public void setUserMailId(String userMailId) {
        this.userMailId = userMailId;
    }

    public void setUserName(String userName) {
        this.userName = userName;
    }
}
