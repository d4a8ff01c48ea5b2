/*
 * A log record pairing a Data payload with a type string. Gson serializes it as an object with
 * "data" and "type" keys, and the data object holds "message" and "event_name". It has no getters.
 * Values come in through the constructor or the nested Builder, which passes both straight
 * through.
 */
package com.dalmenia.kibana.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class KibanaLog {

    @SerializedName("data")
    @Expose
    private Data data;
    @SerializedName("type")
    @Expose
    private String type;


    public KibanaLog(Data data, String type) {
        this.data = data;
        this.type = type;
    }

    /**
     * Data overrides no toString, so the data part prints in Object's default class-name@hash
     * form, not as its field values.
     */
    @Override
    public String toString() {
        return new StringBuilder(KibanaLog.class.getName())
                .append('@')
                .append(Integer.toHexString(System.identityHashCode(this)))
                .append('[')
                .append("data")
                .append('=')
                .append(((this.data == null) ? "<null>" : this.data))
                .append(',')
                .append("type")
                .append('=')
                .append(((this.type == null) ? "<null>" : this.type))
                .append(']')
                .toString();
    }

    /**
     * A value whose setter is never called stays null. Each build() returns a new KibanaLog from
     * the current values.
     */
    public static class Builder {

        private Data data;
        private String type;



        public Builder setData(Data data) {
            this.data = data;
            return this;
        }

        public Builder setType(String type) {
            this.type = type;
            return this;
        }

        public KibanaLog build() {
            return new KibanaLog(
                    data,
                    type
            );
        }
    }
}
