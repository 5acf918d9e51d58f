/*
 * Maps a payee-list JSON reply through Gson. @SerializedName binds the keys error, p2abene and
 * p2pbene to these fields, and @Expose marks them for inclusion when Gson is built to honour that
 * annotation.
 */
package com.bravano.itzswipe.beneficiary.response;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class PayeeListResponse
{

    @SerializedName("error")
    @Expose
    private String error;
    /**
     * Both lists stay null, not empty, when the reply lacks their key, so callers should check
     * each getter's result for null before iterating.
     */
    @SerializedName("p2abene")
    @Expose
    private List<P2abene> p2abene = null;
    @SerializedName("p2pbene")
    @Expose
    private List<P2pbene> p2pbene = null;

    /**
     * 
     * @return
     *     The error
     */
    public String getError() {
        return error;
    }

    /**
     * 
     * @param error
     *     The error
     */
    public void setError(String error) {
        this.error = error;
    }

    /**
     * 
     * @return
     *     The p2abene
     */
    public List<P2abene> getP2abene() {
        return p2abene;
    }

    /**
     * 
     * @param p2abene
     *     The p2abene
     */
    public void setP2abene(List<P2abene> p2abene) {
        this.p2abene = p2abene;
    }

    /**
     * 
     * @return
     *     The p2pbene
     */
    public List<P2pbene> getP2pbene() {
        return p2pbene;
    }

    /**
     * 
     * @param p2pbene
     *     The p2pbene
     */
    public void setP2pbene(List<P2pbene> p2pbene) {
        this.p2pbene = p2pbene;
    }

}
