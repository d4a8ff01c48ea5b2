package com.dalmenia.betdroid_lib.data;

import com.dalmenia.betdroid_lib.initialize.loadtask.DynaconConfigLoadTask;

/**
 * Builds the InfoData for a given type; only external_config is supported.
 */
public class InfoDataFactory {
    public static InfoData newInstance(InfoType infoType) {
        InfoData infoData;
        switch (infoType) {
            case external_config: {
                // Both numbers are passed through to InfoData; their meaning is defined there.
                infoData = new InfoData(infoType, new DynaconConfigLoadTask(false), 300000, 5000);
                break;
            }
            default: {
                // Any other type, including one added to InfoType later, fails here.
                throw new IllegalArgumentException();
            }
        }
        return infoData;
    }
}
