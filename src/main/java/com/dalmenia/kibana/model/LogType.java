/*
 * Log severity levels, each with a key string. SSL_Exception's key contains a space: "SSL
 * Exception".
 */
package com.dalmenia.kibana.model;

public enum LogType {
    Info("Info"),
    Error("Error"),
    Debug("Debug"),
    SSL_Exception("SSL Exception");

      private String key;

    LogType(String key) {
        this.key = key;
    }

    public String getKey() {
        return key;
    }
}
