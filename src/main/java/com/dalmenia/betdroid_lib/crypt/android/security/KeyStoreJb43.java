package com.dalmenia.betdroid_lib.crypt.android.security;

/**
 * Handle on the platform key store of Android 4.3 (API 18). KeySafe keeps a reference for that
 * platform; newer versions use the Android key store provider, so it holds no state here.
 */
public class KeyStoreJb43 {
}
