/*
 * Holds a points validation result: a double points value, a message and a validity flag, mapped
 * by Gson from "points", "message" and "is_valid". The fields are public and are also reachable
 * through getters and setters.
 */
package app.user.points;

import app.common.response.ApiBaseResponseObject;

import com.google.gson.annotations.SerializedName;

public class ViaPointsValidationResponseObject extends ApiBaseResponseObject {

  /**
   * Sets all three fields at once. The class declares no other constructor.
   */
  public ViaPointsValidationResponseObject(double points, String message, boolean isValid) {
    this.points = points;
    this.message = message;
    this.isValid = isValid;
  }

  @SerializedName("points")
  public double points;
  @SerializedName("message")
  public String message;
  @SerializedName("is_valid")
  public boolean isValid;

  public String getMessage() {
    return message;
  }

  public double getPoints() {
    return points;
  }

  public boolean isValid() {
    return isValid;
  }

  public void setMessage(String message) {
    this.message = message;
  }

  public void setPoints(double points) {
    this.points = points;
  }

  public void setValid(boolean is_valid) {
    this.isValid = is_valid;
  }
}
