/*
 * Stores the modulus, one exponent and the private flag exactly as given to the constructor. The
 * CRT subclass always passes true for the flag.
 */
package com.pg.client.connection;

import java.math.BigInteger;

/**
 * An RSA key: the modulus and one exponent (public or private).
 */
public class RSAKeyParameters implements CipherParameters {
    private boolean privateKey;
    private BigInteger modulus;
    private BigInteger exponent;

    public RSAKeyParameters(boolean isPrivate, BigInteger modulus, BigInteger exponent) {
        this.privateKey = isPrivate;
        this.modulus = modulus;
        this.exponent = exponent;
    }
}
