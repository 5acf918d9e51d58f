/*
 * Read-side form of one SSR type entry, with key A, flight keys C and options B as in
 * AbstractRequestedSSRTypeData, plus deck data D for seats. It has only getters, so
 * deserialization fills it, and each list is null when its JSON key is missing.
 */
package com.pelvevan.uapi.flight.ssr.v2;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

public class AppSSRTypeData implements Serializable{
    @SerializedName(value="D")
    List<DeckData> deckData;

    @SerializedName(value="A")
    private String key;
    
    @SerializedName(value="C")
    private List<Integer> applicableFlightKeys;
    @SerializedName(value="B")
    private List<AppSSRInformation> ssrData;
    /**
     * @return List<Integer>
     */
    public List<Integer> getApplicableFlightKeys() {
        return applicableFlightKeys;
    }

    /**
     * @return List<DeckData>
     */
    public List<DeckData> getDeckData(){
        return deckData;
    }

    /**
     * @return String
     */
    public String getKey() {
        return key;
    }

    /**
     * @return List<AppSSRInformation>
     */
    public List<AppSSRInformation> getSsrData() {
        return ssrData;
    }

}
