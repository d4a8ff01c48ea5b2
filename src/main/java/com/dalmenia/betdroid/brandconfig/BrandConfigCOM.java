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

    @Override
    public String getDynaconServiceArtifact() {
        // The sportsbook wrapper label's config artifact (the base names SW:1 / CW:1).
        return "SW:1";
    }
}
