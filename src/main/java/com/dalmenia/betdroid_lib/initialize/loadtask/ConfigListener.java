/*
 * Callback interface through which a caller receives a loaded brand configuration.
 */
package com.dalmenia.betdroid_lib.initialize.loadtask;

import com.dalmenia.betdroid_lib.brandconfig.BrandConfig;

/**
 * Configuration listener.
 *
 */
public interface ConfigListener {
  public void onConfigObtained(BrandConfig config);
}
