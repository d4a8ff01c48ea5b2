package com.dalmenia.betdroid.brandconfig;

import com.dalmenia.betdroid_lib.brandconfig.BrandConfig;

/**
 * Specific configuration parameters of this brand flavor.
 */
public class BrandConfigCOM extends BrandConfig {

    public boolean hasCocos2dxCppLib() {
        // This flavor ships the Cocos2d-x native library, so code gated on this flag may load it.
        return true;
    }

    /** This brand's config artifacts on the config service (Common.svc/Configuration/<artifact>). */
    @Override
    public String getDynaconServiceArtifact() {
        return "SW:1";
    }

    @Override
    public String getIntitDynaconServiceArtifact() {
        return "";
    }
}
