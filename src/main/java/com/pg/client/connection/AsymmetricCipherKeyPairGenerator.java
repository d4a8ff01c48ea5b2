package com.pg.client.connection;

/**
 * an interface for asymmetric key pair generators.
 */
public interface AsymmetricCipherKeyPairGenerator {
    // Initialises the key generator.
    void init(KeyGenerationParameters param);

    // Generate a KeyPair.
    // @return a matching key pair for the given parameters.
    AsymmetricCipherKeyPair generateKeyPair();

} // AsymmetricCipherKeyPairGenerator
