/*
 * Carries static hotel reference data: landmarks, id-to-name lookups for amenities, property types
 * and tags, an image base URL and review metadata. getImageBaseUrl adds the HTTPS prefix to the
 * stored URL when it lacks one. getImageMap exposes the review image map and falls back to an
 * empty map.
 */
package com.pelvevan.uapi.v3.hotels.common;

import com.pelvevan.uapi.base.BaseResponse;
import com.pelvevan.uapi.hotels.common.ReviewMetaData;
import com.pelvevan.uapi.v3.hotels.util.Constants;
import com.pelvevan.uapi.v3.hotels.util.StringUtil;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class HotelStaticResponse extends BaseResponse {

    private List<Landmark> landmarks;
    /**
     * Integer ids mapped to names, the same shape as propertyTypes and tags.
     */
    private Map<Integer, String> amenities;
    private Map<Integer, String> propertyTypes;
    private String imageBaseUrl;
    private ReviewMetaData reviewMetaData;
    private Map<Integer, String> tags;

    public ReviewMetaData getReviewMetaData() {
        return reviewMetaData;
    }

    public Map<Integer, String> getTags() {

        return tags;
    }

    public Map<Integer, String> getPropertyTypes() {

        return propertyTypes;
    }

    /**
     * Adds Constants.PREFIX_HTTPS when the value passes StringUtil.isNullOrEmpty and contains no
     * "http" anywhere. The result is written back to the field, so the prefix is added once and
     * later calls return the stored value. A value containing "http" anywhere, including a plain
     * http address, is returned unchanged.
     */
    public String getImageBaseUrl() {
        if (imageBaseUrl != null && !StringUtil.isNullOrEmpty(imageBaseUrl) && !imageBaseUrl.contains("http")) {
            imageBaseUrl = Constants.PREFIX_HTTPS.concat(imageBaseUrl);
        }
        return imageBaseUrl;
    }

    public Map<Integer, String> getAmenities() {
        return amenities;
    }

    public List<Landmark> getLandmarks() {
        return landmarks;
    }

    public void setLandmarks(List<Landmark> landmarks) {
        this.landmarks = landmarks;
    }

    /**
     * Returns the review metadata's image map when both the metadata and its map are set.
     * Otherwise it returns a new empty HashMap that is not stored, so anything put into it is
     * lost.
     */
    public Map<Double, String> getImageMap() {
        if (reviewMetaData != null) {
            if (reviewMetaData.getImages() != null) {
                return reviewMetaData.getImages();
            }
        }
        return new HashMap<>();
    }

    public void setAmenities(Map<Integer, String> amenities) {
        this.amenities = amenities;
    }

    public void setReviewMetaData(ReviewMetaData reviewMetaData) {
        this.reviewMetaData = reviewMetaData;
    }

    public void setPropertyTypes(Map<Integer, String> propertyTypes) {
        this.propertyTypes = propertyTypes;
    }

    public void setImageBaseUrl(String imageBaseUrl) {
        this.imageBaseUrl = imageBaseUrl;
    }

    public void setTags(Map<Integer, String> tags) {
        this.tags = tags;
    }
}
