/*
 * Gson model of a list of configuration key-value entries read from the "keyvalues" array.
 */
package app.common;

import app.common.response.ApiBaseResponseObject;
import app.common.response.GKeyValueDatabase;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;

public class GConfigResponseObject extends ApiBaseResponseObject {

    /**
     * Starts empty. Because the class has a no-argument constructor, Gson keeps this empty list
     * when the key is absent.
     */
    @SerializedName("keyvalues")
    public ArrayList<GKeyValueDatabase> keyValueList = new ArrayList<>();

    public GConfigResponseObject() {

    }
}
