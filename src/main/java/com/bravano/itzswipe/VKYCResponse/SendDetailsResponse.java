/*
 * Holds a reply of four strings: a link, its link_expiry, and a status_code/status_desc pair.
 * link_expiry is kept as raw text, so any expiry check must parse it outside this class. All
 * fields are null until set.
 */
package com.bravano.itzswipe.VKYCResponse;

public class SendDetailsResponse {
    private String link;
    private String link_expiry;
    private String status_code;
    private String status_desc;

    public String getLink() {
        return link;
    }

    public String getLink_expiry() {
        return link_expiry;
    }

    public String getStatus_code() {
        return status_code;
    }

    public String getStatus_desc() {
        return status_desc;
    }

    public void setLink(String link) {
        this.link = link;
    }

    public void setLink_expiry(String link_expiry) {
        this.link_expiry = link_expiry;
    }

    public void setStatus_code(String status_code) {
        this.status_code = status_code;
    }

    public void setStatus_desc(String status_desc) {
        this.status_desc = status_desc;
    }
}
