/*
 * Both parts are set once by the constructor and only read through the getters. Either may be
 * null, since the constructor checks nothing.
 */
package com.pg.client.connection;

/**
 * A public key with its matching private key.
 */
public class AsymmetricCipherKeyPair {
    private CipherParameters publicParam;
    private CipherParameters privateParam;

    public AsymmetricCipherKeyPair(CipherParameters publicParam, CipherParameters privateParam) {
        this.publicParam = publicParam;
        this.privateParam = privateParam;
    }

    public CipherParameters getPublic() {
        return publicParam;
    }

    public CipherParameters getPrivate() {
        return privateParam;
    }
}
