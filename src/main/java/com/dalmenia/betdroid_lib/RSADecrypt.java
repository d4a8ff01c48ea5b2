/*
 * Leaves the host list exactly as it was: updateDomainHosts reads neither the encrypted text nor
 * the list, so callers see the same hosts after the call.
 */
package com.dalmenia.betdroid_lib;

import java.util.List;

/**
 * Reader of the encrypted fallback host list that the config loaders fetch when no config host
 * answers. The list is encrypted with a key that is not part of this build, so it is not read and
 * the host list stays as it is.
 */
public final class RSADecrypt {

    private RSADecrypt() {
    }

    public static void updateDomainHosts(String encryptedHosts, List<String> hosts) {
        // the encrypted host list cannot be read without the brand's key; hosts stay unchanged
    }
}
