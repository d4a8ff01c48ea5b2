/*
 * Holds the RSA public exponent and the primality certainty, along with the random source and
 * strength passed to KeyGenerationParameters.
 */
package com.pg.client.connection;

import java.math.BigInteger;
import java.security.SecureRandom;

public class RSAKeyGenerationParameters extends KeyGenerationParameters {
	private BigInteger publicExponent;
	private int certainty;

	public RSAKeyGenerationParameters(BigInteger publicExponent,
			SecureRandom random, int strength, int certainty) {
		super(random, strength);

		// The check runs after the superclass constructor, so a strength below 12 is rejected only
		// once the base fields are set. Certainty is not checked.
		if (strength < 12) {
			throw new IllegalArgumentException("key strength too small");
		}

		this.publicExponent = publicExponent;
		this.certainty = certainty;
	}

	public int getCertainty() {
		return certainty;
	}

	public BigInteger getPublicExponent() {
		return publicExponent;
	}

}
