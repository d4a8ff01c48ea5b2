/*
 * Wraps one string-to-string map of the same name; the map is null until set and shared by
 * reference, so edits through the getter change the stored map.
 */
package com.dalmenia.betdroid_lib.initialize.loadtask.configs;

import java.util.Map;

/** Holds the values the dynacon parsers read into it. */
public class VersionSpecificUrlConfig {

    private Map<String,String> versionSpecificUrlConfig;

    public Map<String,String> getVersionSpecificUrlConfig() {
        return versionSpecificUrlConfig;
    }

    public void setVersionSpecificUrlConfig(Map<String,String> versionSpecificUrlConfig) {
        this.versionSpecificUrlConfig = versionSpecificUrlConfig;
    }
}
