/*
 * Holds the brand's cloud-to-device messaging permission name as a constant.
 */
package com.dalmenia.wrapper_bwincom;

public final class Manifest {
  public static final class permission {
    public static final String C2D_MESSAGE = "com.dalmenia.betdroid.permission.C2D_MESSAGE";
  }
}
