/*
 * Carries one points entry (a reference id, a points count, a comment and a generation time), with
 * Gson mapping each field to its JSON key through SerializedName.
 */
package app.user;

import app.common.response.BaseResponseObject;

import com.google.gson.annotations.SerializedName;

import java.util.Calendar;

public class PointsDetail extends BaseResponseObject {

    @SerializedName(value = "referenceId")
    private String m_referenceId;
    @SerializedName(value = "points")
    private int m_points;
    @SerializedName(value = "comments")
    private String m_comments;
    @SerializedName(value = "generationTime")
    private Calendar m_generationTime;

    /**
     * Leaves the reference id and comments null and points at 0, but stamps the generation time
     * with the current moment instead of leaving it null.
     */
    public PointsDetail() {
        super();
        m_referenceId = null;
        m_generationTime = Calendar.getInstance();
        m_comments = null;
    }

    /**
     * Keeps the given Calendar reference itself, so later changes made through that same object
     * show up in this entry.
     */
    public PointsDetail(String referenceId, int points, String comments, Calendar generationTime) {
        super();
        m_referenceId = referenceId;
        m_points = points;
        m_comments = comments;
        m_generationTime = generationTime;
    }

    public String getComments() {
        return m_comments;
    }

    public Calendar getGenerationTime() {
        return m_generationTime;
    }

    public int getPoints() {
        return m_points;
    }

    public String getReferenceId() {
        return m_referenceId;
    }

    public void setComments(String m_comments) {
        this.m_comments = m_comments;
    }

    public void setGenerationTime(Calendar m_generationTime) {
        this.m_generationTime = m_generationTime;
    }

    public void setPoints(int m_points) {
        this.m_points = m_points;
    }

    public void setReferenceId(String m_referenceId) {
        this.m_referenceId = m_referenceId;
    }
}
