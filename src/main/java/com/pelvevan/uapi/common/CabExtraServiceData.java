/*
 * Cab-specific extra-service data, holding a list of cab details and a list of term strings.
 */
package com.pelvevan.uapi.common;

import com.google.gson.annotations.SerializedName;
import com.pelvevan.uapi.flight.book.CabDetail;

import java.util.ArrayList;

public class CabExtraServiceData extends ExtraServiceData {

  /**
   * Gson uses the key "C" here and "G" for terms, so renaming the Java fields does not change the
   * JSON shape.
   */
  @SerializedName("C")
  private ArrayList<CabDetail> cabDetails;

  @SerializedName("G")
  private ArrayList<String> terms;

  public ArrayList<CabDetail> getCabDetails() {
    return cabDetails;
  }

  public ArrayList<String> getTerms() {
    return terms;
  }

  public void setCabDetails(ArrayList<CabDetail> cabDetails) {
    this.cabDetails = cabDetails;
  }

  public void setTerms(ArrayList<String> terms) {
    this.terms = terms;
  }

}
