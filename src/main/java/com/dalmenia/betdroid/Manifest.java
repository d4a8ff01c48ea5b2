/*
 * Declares the brand's cloud-to-device message permission name as a string constant.
 */
package com.dalmenia.betdroid;

public final class Manifest {

	public static final class permission {
        public static final String C2D_MESSAGE = "com.dalmenia.betdroid.permission.C2D_MESSAGE";
    }
}
