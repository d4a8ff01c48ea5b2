// Stand-in for the VelveTec location SDK's cipher key schedule CipherKey (the SDK is not served here); not the real
// thing. The SDK's cipher is not here, so no key can be made: the constructor refuses with
// UnsupportedOperationException.
package com.velvetec.internal;

final class CipherKey {
    final int[] primaryKey;
    final int[] secondaryKey;

    CipherKey(int[] key, int rounds, boolean forDecryption, boolean extended) {
        throw new UnsupportedOperationException("VelveTec cipher not available");
    }
}
