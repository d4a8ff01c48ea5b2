/*
 * An immutable row set once by the constructor: title, description and whether it is the current
 * choice.
 */
package com.dalmenia.betdroid_lib.wrapper_handler.nevada.ui;

/** A row of the location settings lists: a title, its explanation and whether it is the chosen one. */
public class LocationSettings {
    private final String title;
    private final String description;
    private final boolean selected;

    public LocationSettings(String title, String description, boolean selected) {
        this.title = title;
        this.description = description;
        this.selected = selected;
    }

    public String getTitle() {
        return title;
    }

    public String getDescription() {
        return description;
    }

    public boolean isSelected() {
        return selected;
    }
}
