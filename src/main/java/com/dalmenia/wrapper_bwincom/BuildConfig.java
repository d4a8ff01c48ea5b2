package com.dalmenia.wrapper_bwincom;

/**
 * Automatically generated file. DO NOT MODIFY
 */
public final class BuildConfig {
  public static final boolean DEBUG = Boolean.parseBoolean("false");
  public static final String APPLICATION_ID = "com.dalmenia.betdroid";
  public static final String BUILD_TYPE = "release";
  public static final String FLAVOR = "prod";
  public static final int VERSION_CODE = 400000071;
  public static final String VERSION_NAME = "21.05.27";
  public static final String WEBDEMO_PASSWORD = "WEBDEMO_PASSWORD_PLACEHOLDER";
  public static final String WEBDEMO_USER = "demo_user";

  public static final boolean isProdReleaseTypeOfBuild = true;
}
