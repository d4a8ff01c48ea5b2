/*
 * Wraps Android's Base64 with the same NO_WRAP and URL_SAFE flags in both directions, so text from
 * encode always decodes back to the same bytes.
 */
package com.dalmenia.betdroid_lib.crypt;

import android.util.Base64;

/**
 * URL-safe Base64 without line breaks, as the crypto helpers store their cipher texts: its alphabet has no '/',
 * which they put between the encoded parts.
 */
public final class B64 {

    private B64() {
    }

    public static String encode(byte[] data) {
        // URL_SAFE writes '-' and '_' in place of '+' and '/', and NO_WRAP leaves out line breaks.
        return Base64.encodeToString(data, Base64.NO_WRAP | Base64.URL_SAFE);
    }

    public static byte[] decode(String text) {
        // Text that is not valid Base64 for these flags makes Base64.decode throw
        // IllegalArgumentException.
        return Base64.decode(text, Base64.NO_WRAP | Base64.URL_SAFE);
    }
}
