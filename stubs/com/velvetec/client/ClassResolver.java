// Stand-in for the VelveTec location SDK's ClassResolver (the SDK is not served here); not the real thing.
// The real one looks a class up in the SDK's own encoded class table; that table is not here, so every look-up
// fails with ClassNotFoundException.
package com.velvetec.client;

public final class ClassResolver {
    private ClassResolver() {
    }

    public static Object resolve(char key, int offset, int length) throws ClassNotFoundException {
        throw new ClassNotFoundException("VelveTec class table not available (" + (int) key + ", " + offset + ", " + length + ")");
    }
}
