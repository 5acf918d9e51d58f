/*
 * Gson-mapped result of a points validation: the JSON keys points, message and is_valid fill the
 * public fields. The setters let callers adjust a parsed object.
 */
package app.zenvivel.activity.paymentoption;

import app.common.response.BaseResponseObject;

import com.google.gson.annotations.SerializedName;

public class ViaPointsResponseObject extends BaseResponseObject {

    @SerializedName("points")
    public double points;

    @SerializedName("message")
    public String message;

    @SerializedName("is_valid")
    public boolean isValid;

    public ViaPointsResponseObject(double points, String message, boolean isValid) {
        this.points = points;
        this.message = message;
        this.isValid = isValid;
    }

    /**
     * Overrides the base accessor so callers reading getMessageNewApi get this object's message
     * field.
     */
    @Override
    public String getMessageNewApi() {
        return message;
    }

    public double getPoints() {
        return points;
    }

    public boolean isValid() {
        return isValid;
    }

    public void setMessage(String message){
        this.message = message;
    }

    public void setPoints(double points){
        this.points = points;
    }

    public void setValid(boolean isValid){
        this.isValid = isValid;
    }

}
