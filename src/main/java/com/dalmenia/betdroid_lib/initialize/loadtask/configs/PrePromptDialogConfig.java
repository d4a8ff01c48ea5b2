/*
 * Three flags named camera, location and storage, each false until set; only location has a getter
 * here, isLocation.
 */
package com.dalmenia.betdroid_lib.initialize.loadtask.configs;

/** Holds the values the dynacon parsers read into it. */
public class PrePromptDialogConfig {

    private boolean camera;
    private boolean location;
    private boolean storage;

    public void setCamera(boolean camera) {
        this.camera = camera;
    }

    public boolean isLocation() {
        return location;
    }

    public void setLocation(boolean location) {
        this.location = location;
    }

    public void setStorage(boolean storage) {
        this.storage = storage;
    }
}
