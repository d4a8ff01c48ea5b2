/*
 * A plain holder with no checks: a null random or a zero or negative strength is stored as given.
 */
package com.pg.client.connection;

import java.security.SecureRandom;

/**
 * The source of randomness and the key size in bits for a key pair generator.
 */
public class KeyGenerationParameters {
    private SecureRandom random;
    private int strength;

    public KeyGenerationParameters(SecureRandom random, int strength) {
        this.random = random;
        this.strength = strength;
    }

    public SecureRandom getRandom() {
        return random;
    }

    public int getStrength() {
        return strength;
    }
}
