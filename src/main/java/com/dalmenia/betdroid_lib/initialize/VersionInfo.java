/*
 * Plain holder for the version and availability limits read from the remote config.
 */
package com.dalmenia.betdroid_lib.initialize;

import android.os.Build;

import java.net.URL;

/**
 * DTO for version info
 * 
 */
public class VersionInfo {
  public boolean disabled;
  public boolean marketDisabled;
  public boolean applicationDisabled;
  
  public URL updateUrl;
  public Integer lastSupportedApiLevel;
  public int lastSupportedVersionCode;
  public int latestVersionCode;
  
  public boolean apiSupported() {
    // Null means no minimum; with a minimum of 23, a device on SDK 21 gives false.
    return lastSupportedApiLevel == null || (Build.VERSION.SDK_INT >= lastSupportedApiLevel);
  }
}
