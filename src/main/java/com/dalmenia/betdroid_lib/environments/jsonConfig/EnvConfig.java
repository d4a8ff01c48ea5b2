/*
 * Gson fills the name from the JSON. There is no setter, so the name stays null unless the file
 * supplies it.
 */
package com.dalmenia.betdroid_lib.environments.jsonConfig;

/**
 * One environment of the bundled env_config.json, known by its name.
 */
public class EnvConfig {

    private String name;

    public String getName() {
        return name;
    }

    @Override
    public String toString() {
        return "EnvConfig{name=" + name + "}";
    }
}
