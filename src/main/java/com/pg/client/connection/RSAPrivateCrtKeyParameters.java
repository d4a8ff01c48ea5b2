/*
 * Passes the modulus and private exponent to the parent as a private key and keeps the CRT values
 * alongside. In standard RSA, dP and dQ are d mod (p-1) and d mod (q-1), and qInv is q⁻¹ mod p.
 * These relations are not checked.
 */
package com.pg.client.connection;

import java.math.BigInteger;

/**
 * An RSA private key with the primes and Chinese-remainder values.
 */
public class RSAPrivateCrtKeyParameters extends RSAKeyParameters {
    private BigInteger publicExponent;
    private BigInteger p;
    private BigInteger q;
    private BigInteger dP;
    private BigInteger dQ;
    private BigInteger qInv;

    public RSAPrivateCrtKeyParameters(BigInteger modulus, BigInteger publicExponent, BigInteger privateExponent,
            BigInteger p, BigInteger q, BigInteger dP, BigInteger dQ, BigInteger qInv) {
        super(true, modulus, privateExponent);
        this.publicExponent = publicExponent;
        this.p = p;
        this.q = q;
        this.dP = dP;
        this.dQ = dQ;
        this.qInv = qInv;
    }
}
