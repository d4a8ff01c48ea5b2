/*
 * Groups three logger sub-configs, for Firebase, Kensis and Kibana, with a sync count. Each
 * sub-config is null until its setter runs, and each is set independently of the others.
 */
package com.dalmenia.betdroid_lib.initialize.loadtask.configs;

/** Holds the values the dynacon parsers read into it. */
public class AppLoggerConfig {

    private FirebaseConfig firebaseConfig;
    private KensisConfig kensisConfig;
    private KibanaConfig kibanaConfig;
    /**
     * Stays 0 when never set. The class offers only a setter for this value.
     */
    private int minSyncCount;

    public FirebaseConfig getFirebaseConfig() {
        return firebaseConfig;
    }

    public void setFirebaseConfig(FirebaseConfig firebaseConfig) {
        this.firebaseConfig = firebaseConfig;
    }

    public KensisConfig getKensisConfig() {
        return kensisConfig;
    }

    public void setKensisConfig(KensisConfig kensisConfig) {
        this.kensisConfig = kensisConfig;
    }

    public KibanaConfig getKibanaConfig() {
        return kibanaConfig;
    }

    public void setKibanaConfig(KibanaConfig kibanaConfig) {
        this.kibanaConfig = kibanaConfig;
    }

    public void setMinSyncCount(int minSyncCount) {
        this.minSyncCount = minSyncCount;
    }
}
