/*
 * Holds two strings that only setters write; each stays null until its setter runs.
 */
package com.dalmenia.kibana.model;

/**
 * A user action on a feature (both given as KibanaEnumType names), the "clickActions" part of an
 * analytics event.
 */
public class KibanaClickActionEvent {

    private String feature;
    private String userAction;

    public void setFeature(String feature) {
        this.feature = feature;
    }

    public void setUserAction(String userAction) {
        this.userAction = userAction;
    }
}
