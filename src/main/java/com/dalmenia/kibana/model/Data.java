/*
 * Holds the message text and event name of a log entry for Gson serialization. It can be created
 * directly or through the nested Builder, which passes its two values straight to the constructor.
 */
package com.dalmenia.kibana.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class Data {
    @SerializedName("message")
    @Expose
    private String message;
    /**
     * Serialized under the key "event_name", even though the field and its getter use the name
     * eventType.
     */
    @SerializedName("event_name")
    @Expose
    private String eventType;



    public Data(String message, String eventType) {
        this.message = message;
        this.eventType = eventType;
    }

    public String getMessage() {
        return this.message;
    }
    public String getEventType(){
        return  this.eventType;
    }
    /**
     * Any value whose setter is never called stays null. Each build() call returns a new Data made
     * from the current builder values.
     */
    public static class Builder {

        private String message;
        private String eventType;

        public Builder setMessage(String message) {
            this.message = message;
            return this;
        }


        public Builder setEventType(String eventType) {
            this.eventType = eventType;
            return this;
        }


        public Data build() {
            return new Data(
                    message,
                    eventType
            );
        }
    }
}
