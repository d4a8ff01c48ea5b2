/*
 * Builds one empty defaults record named TestDefaults when the class is initialised and exposes it
 * through the static field. Every reader shares that single instance.
 */
package com.dalmenia.betdroid_lib.environments.config;

/**
 * Last-priority values for the QA environment configs: applied after a config's own, parent and
 * shared values, so they fill only what none of those set. None are built in; every value comes
 * from the environment XML files.
 */
public final class EnvironmentConfigDefaultsTest {

    /**
     * Static and final, so it is assigned once and never replaced. It is built from the same
     * template tags as every other environment config.
     */
    public static final EnvironmentConfigData configData = create();

    private static EnvironmentConfigData create() {
        EnvironmentConfigData data = new EnvironmentConfigData(EnvironmentConfigTemplate.TAGS);
        data.setName("TestDefaults");
        return data;
    }

    private EnvironmentConfigDefaultsTest() {
    }
}
