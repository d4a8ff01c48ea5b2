/*
 * A mutable pair of strings, both null until assigned; the byte argument is ignored.
 */
package com.velvetec.internal;

public final class ResourcePair {
    public String first;
    public String second;

    private ResourcePair() {
    }

    public ResourcePair(byte b) {
        this();
    }
}
