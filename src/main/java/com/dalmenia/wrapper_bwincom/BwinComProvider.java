/*
 * Reuses the base provider unchanged under this package.
 */
package com.dalmenia.wrapper_bwincom;

import com.dalmenia.betdroid_lib.data.BwinProvider;

public class BwinComProvider extends BwinProvider {
}
