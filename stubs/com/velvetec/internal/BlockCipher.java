// Stand-in for the VelveTec location SDK's block cipher BlockCipher (the SDK is not served here); not the real thing.
// The SDK's cipher is not here, so every block refuses with UnsupportedOperationException.
package com.velvetec.internal;

final class BlockCipher {
    private BlockCipher() {
    }

    static void processBlock(int v0, int v1, boolean encrypt, int rounds, int[] primaryKey, int[] secondaryKey, int[] output) {
        throw new UnsupportedOperationException("VelveTec cipher not available");
    }
}
