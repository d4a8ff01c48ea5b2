// Stand-in for the VelveTec location SDK's obfuscated class look-up com.velvetec.client.values (the SDK is not served
// here); not the real thing. The real one decodes a class from the SDK's own table; that table is not here, so every
// look-up fails with ClassNotFoundException.
package com.velvetec.client;

public final class values {
    private values() {
    }

    public static Object CancelReason(char key, int offset, int length) throws ClassNotFoundException {
        throw new ClassNotFoundException("VelveTec class table not available (" + (int) key + ", " + offset + ", " + length + ")");
    }
}
