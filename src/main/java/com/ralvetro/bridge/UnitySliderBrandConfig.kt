package com.ralvetro.bridge

/**
 * The type UnitySlider brand config.
 */
object UnitySliderBrandConfig {
    /**
     * The enum Brand name.
     */
    enum class BrandName {
        /**
         * The constant names are used as they stand, so renaming one changes any name-based
         * lookup.
         */
        BWINBE,
        BETMGM,
        BWINES,
        BETMGMONCA,
        SBZA
    }

    /**
     * The enum US state.
     */
    enum class USState {
        /**
         * Only these four states are listed; any other state has no constant here.
         */
        PA,
        WV,
        MI,
        NJ
    }
}
