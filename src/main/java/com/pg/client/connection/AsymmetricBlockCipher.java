package com.pg.client.connection;

/**
 * Whole-block cipher: init must pick the direction first, and processBlock takes at most
 * getInputBlockSize bytes from in at inOffset.
 */
public interface AsymmetricBlockCipher {
    /* this sets the cipher to be either for encryption or decryption. */
    public void init(boolean forEncryption, CipherParameters param);

    /* the largest number of bytes for the input block. */
    public int getInputBlockSize();

    /* the maximum size of the output block that will be produced
    when processing a block of the indicated size. */
    public int getOutputBlockSize();

    //  process a single block using the basic algorithm.
    public byte[] processBlock(byte[] in, int inOffset, int len)
            throws InvalidCipherTextException;

} // interface
