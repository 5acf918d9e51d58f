/*
 * Two display flags, one for NTA and one for incentive, serialized by Gson under the short keys
 * "A" and "B".
 */
package com.pelvevan.uapi.common;

import com.google.gson.annotations.SerializedName;

public class Conditions {

  /**
   * Boxed Booleans, so a flag missing from the JSON stays null rather than becoming false.
   */
  @SerializedName("A")
  private Boolean showNTA;

  @SerializedName("B")
  private Boolean showIncentive;

  public Conditions(Boolean showNTA, Boolean showIncentive) {
    this.showNTA = showNTA;
    this.showIncentive = showIncentive;
  }

  public Conditions() {
  }

  public Boolean getShowIncentive() {
    return showIncentive;
  }

  public Boolean getShowNTA() {
    return showNTA;
  }

  public void setShowIncentive(Boolean showIncentive) {
    this.showIncentive = showIncentive;
  }

  public void setShowNTA(Boolean showNTA) {
    this.showNTA = showNTA;
  }
}
