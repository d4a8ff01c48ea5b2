/*
 * Assigns fixed integer ids to bindable property names; the mapper's InnerBrLookup turns these ids
 * back into the same names.
 */
package com.dalmenia.betdroid_lib;

public class BR {
  public static final int _all = 0;

  public static final int depositInfo = 1;

  public static final int gameFragmentViewModel = 2;

  public static final int isEpcotEnabled = 3;

  public static final int isVisible = 4;

  public static final int stringResources = 5;
}
