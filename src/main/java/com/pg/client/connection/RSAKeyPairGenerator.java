/*
 * Generates an RSA key pair from the parameters set by init, which must run before
 * generateKeyPair. It draws probable primes p and q of about half the strength each. It keeps
 * redrawing q, holding on to the larger prime as p, until the modulus has exactly the requested
 * bit length. It then orders the primes so p exceeds q and builds the public key and a private key
 * holding the CRT values.
 */
package com.pg.client.connection;

import java.math.BigInteger;

public class RSAKeyPairGenerator implements AsymmetricCipherKeyPairGenerator {
    private static BigInteger ONE = BigInteger.valueOf(1L);
    private RSAKeyGenerationParameters param;

    @Override
    public AsymmetricCipherKeyPair generateKeyPair() {
        BigInteger p;
        BigInteger tmp;
        // Strength 1025 gives p 513 bits and q 512; an even strength splits equally.
        int pbitlength = (this.param.getStrength() + 1) / 2;
        int qbitlength = this.param.getStrength() - pbitlength;
        BigInteger e = this.param.getPublicExponent();
        // Rejects p unless e is coprime to p - 1, so that e has an inverse when d is computed.
        do {
            p = new BigInteger(pbitlength, 1, this.param.getRandom());
        } while (p.mod(e).equals(ONE) || !p.isProbablePrime(this.param.getCertainty()) || !e.gcd(p.subtract(ONE)).equals(ONE));
        while (true) {
            BigInteger q = new BigInteger(qbitlength, 1, this.param.getRandom());
            if (q.equals(p) || q.mod(e).equals(ONE) || !q.isProbablePrime(this.param.getCertainty()) || !e.gcd(q.subtract(ONE)).equals(ONE)) {
                continue;
            }
            BigInteger modulus = p.multiply(q);
            if (modulus.bitLength() != this.param.getStrength()) {
                // keep the larger prime and look for a new q
                p = p.max(q);
                continue;
            }
            if (p.compareTo(q) < 0) {
                tmp = p;
                p = q;
                q = tmp;
            }
            BigInteger pSub1 = p.subtract(ONE);
            BigInteger qSub1 = q.subtract(ONE);
            BigInteger d = e.modInverse(pSub1.multiply(qSub1));
            return new AsymmetricCipherKeyPair(new RSAKeyParameters(false, modulus, e), new RSAPrivateCrtKeyParameters(modulus, e, d, p, q, d.remainder(pSub1), d.remainder(qSub1), q.modInverse(p)));
        }
    }

    @Override
    public void init(KeyGenerationParameters parameters) {
        this.param = (RSAKeyGenerationParameters) parameters;
    }
}
