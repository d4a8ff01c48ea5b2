/*
 * Adapts the platform Cipher to the BlockCipher interface. init builds a fresh DES cipher in
 * encrypt or decrypt mode, and processBlock then transforms exactly eight bytes per call. ECB
 * keeps no chaining, so blocks are independent. Calling processBlock before init fails.
 */
package com.pg.client.connection;

import java.security.GeneralSecurityException;

import javax.crypto.Cipher;
import javax.crypto.spec.SecretKeySpec;

/**
 * DES on single 8-byte blocks (the platform's DES/ECB without padding); the key is the first 8
 * bytes given to init.
 */
public class DESEngine implements BlockCipher {
    private static final int BLOCK_SIZE = 8;
    private Cipher cipher;

    @Override
    public void init(boolean forEncryption, byte[] key) throws IllegalArgumentException {
        // Keys longer than 8 bytes are accepted, but SecretKeySpec uses only bytes 0 to 7.
        if (key == null || key.length < BLOCK_SIZE) {
            throw new IllegalArgumentException("DES key must be 8 bytes");
        }
        try {
            cipher = Cipher.getInstance("DES/ECB/NoPadding");
            cipher.init(forEncryption ? Cipher.ENCRYPT_MODE : Cipher.DECRYPT_MODE,
                    new SecretKeySpec(key, 0, BLOCK_SIZE, "DES"));
        } catch (GeneralSecurityException e) {
            throw new IllegalArgumentException("DES not available: " + e);
        }
    }

    @Override
    public void init(boolean forEncryption, byte[] key, byte[] key2) throws IllegalArgumentException {
        // Always throws; only the single-key init prepares this engine.
        throw new IllegalArgumentException("DES takes a single key");
    }

    @Override
    public String getAlgorithmName() {
        return "DES";
    }

    @Override
    public int getBlockSize() {
        return BLOCK_SIZE;
    }

    @Override
    public int processBlock(byte[] in, int inOff, byte[] out, int outOff)
            throws DataLengthException, IllegalStateException {
        if (cipher == null) {
            throw new IllegalStateException("DES engine not initialised");
        }
        // The bounds are checked here so that short arrays fail with DataLengthException before
        // reaching the cipher.
        if (inOff + BLOCK_SIZE > in.length) {
            throw new DataLengthException("input buffer too short");
        }
        if (outOff + BLOCK_SIZE > out.length) {
            throw new DataLengthException("output buffer too short");
        }
        try {
            // With NoPadding and eight input bytes, update returns 8, the count
            // BufferedBlockCipher adds to its result.
            return cipher.update(in, inOff, BLOCK_SIZE, out, outOff);
        } catch (GeneralSecurityException e) {
            // Checked cipher exceptions become DataLengthException, keeping the interface's
            // signature.
            throw new DataLengthException(e.toString());
        }
    }

    @Override
    public void reset() {
    }
}
