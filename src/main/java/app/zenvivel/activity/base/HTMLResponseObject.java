/*
 * Response model whose html field Gson fills from the JSON key "html", alongside the fields
 * inherited from BaseResponseObject.
 */
package app.zenvivel.activity.base;

import app.common.response.BaseResponseObject;

import com.google.gson.annotations.SerializedName;

public class HTMLResponseObject extends BaseResponseObject{


    @SerializedName("html")
    private String html;

    public String getHTML() {
        return html;
    }

    public void setHTML(String html) {
        this.html = html;
    }
}
