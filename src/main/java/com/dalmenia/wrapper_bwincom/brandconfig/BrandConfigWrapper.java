/*
 * Overrides shared brand settings: the dynacon service artifact returned is SW:1, and slider games
 * are enabled.
 */
package com.dalmenia.wrapper_bwincom.brandconfig;

import com.dalmenia.betdroid_lib.brandconfig.BrandConfig;

/**
 * Configuration for this white-label App
 */
public class BrandConfigWrapper extends BrandConfig {

    @Override
    public String getDynaconServiceArtifact() {
        return "SW:1";
    }

    @Override
    public boolean isSupportSliderGames() {
        return true;
    }
}
