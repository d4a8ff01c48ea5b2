/*
 * Smaller than DynaconConfigInfo. Its two public fields start null and are set directly, so
 * readers check both before use.
 */
package com.dalmenia.betdroid_lib.initialize.loadtask;

import com.dalmenia.betdroid_lib.data.info.Info;
import com.dalmenia.betdroid_lib.initialize.loadtask.configs.UnifiedDataConfig;
import com.dalmenia.betdroid_lib.pos.GeoLocationData;

/**
 * What the start-up (single init) load of the dynacon service brought: the per-state data of the
 * unified app and the caller's geolocation.
 */
public class DynaconConfigInitInfo extends Info {

    public UnifiedDataConfig unifiedDataConfig;
    public GeoLocationData geoLocationData;
}
