/*
 * Binds the shared application to this brand by creating brand-specific singletons.
 * initializeBrandFlavor sets the brand config, then installs the brand helper and a new initialize
 * manager as global instances. The dedicated-process variant sets only the brand config, so in
 * that process the helper and the manager are not set by this class.
 */
package com.dalmenia.betdroid;

import com.dalmenia.betdroid.brandconfig.BrandConfigCOM;
import com.dalmenia.betdroid_lib.AppHelper;
import com.dalmenia.betdroid_lib.BetdroidApplication;
import com.dalmenia.betdroid_lib.InitializeManager;

/**
 * This class provides global access to the whole application.
 */
public class BetdroidApplicationCOM extends BetdroidApplication {

    protected void initializeBrandFlavorDedicatedProcess(String dedicatedProcessSufix) {
        mBrandConfig = new BrandConfigCOM();
    }

    @Override
    public void initializeBrandFlavor() {
        mBrandConfig = new BrandConfigCOM();
        AppHelper.setInstance(new AppHelperCOM());
        InitializeManager.setInstance(new InitializeManager());
    }
}
