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

    /** The remote-config artifact of this label (the POS config service's "SW:1"); stand-alone, so the init one is "". */
    public String getDynaconServiceArtifact() {
        return "SW:1";
    }

    public String getIntitDynaconServiceArtifact() {
        return "";
    }
}
