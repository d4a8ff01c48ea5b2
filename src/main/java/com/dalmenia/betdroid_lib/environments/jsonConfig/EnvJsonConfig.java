/*
 * Mirrors the JSON nesting with one wrapper level, so callers reach the array through
 * getEnvConfigs().getEnvConfig(). Either step returns null when its key is absent from the file.
 */
package com.dalmenia.betdroid_lib.environments.jsonConfig;

/**
 * Root of the bundled env_config.json, read with Gson: {"envConfigs": {"envConfig": [...]}}.
 */
public class EnvJsonConfig {

    private EnvConfigs envConfigs;

    public EnvConfigs getEnvConfigs() {
        return envConfigs;
    }

    public static class EnvConfigs {

        private EnvConfig[] envConfig;

        public EnvConfig[] getEnvConfig() {
            return envConfig;
        }
    }
}
