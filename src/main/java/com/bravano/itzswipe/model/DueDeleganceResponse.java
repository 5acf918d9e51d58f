/*
 * Holder for desc, is_completed and status, all strings with plain accessors.
 */
package com.bravano.itzswipe.model;

public class DueDeleganceResponse {
    private String desc;
    /**
     * Completion is kept as text, not as a boolean, so callers must compare the string themselves.
     */
    private String is_completed;
    private String status;

    public String getDesc() {
        return desc;
    }

    public String getIs_completed() {
        return is_completed;
    }

    public String getStatus() {
        return status;
    }

    public void setDesc(String description) {
        desc = description;
    }

    public void setIs_completed(String isCompleted) {
        is_completed = isCompleted;
    }

    public void setStatus(String statusValue) {
        status = statusValue;
    }
}
