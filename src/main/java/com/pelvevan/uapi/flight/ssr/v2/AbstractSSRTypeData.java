package com.pelvevan.uapi.flight.ssr.v2;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

/**
 * Abstract Class for Meal Baggage And Seat
 */

public abstract class AbstractSSRTypeData implements Serializable{
        @SerializedName(value="A")
        private String key;

        public AbstractSSRTypeData(String key){
            this.key = key;
        }

        /**
         * Leaves key null until setKey or deserialization fills it. Subclasses with no explicit
         * super call go through this constructor.
         */
        public AbstractSSRTypeData(){    }//this is for deserialization
        
        /**
         * @return String
         */

        public String getKey() {
            return key;
        }

        /**
         * @param key
         */
        public void setKey(String key) {
            this.key = key;
        }

}
