package com.pg.client.connection;

/**
 * Fixed-size block cipher; processBlock handles exactly one getBlockSize block and returns the
 * number of bytes written.
 */
public interface BlockCipher {
    /**
     * initializes this algorithm. Must be called before all others
     *
     * @param param parameters required by the algorithm.
     * @throws IllegalArgumentException if parameters required
     *                                  or passes wrong parameters
     */
    void init(boolean forEncryption, byte[] param)
            throws IllegalArgumentException;

    /**
     * Same as the one-key init but takes a second byte array, and may throw
     * IllegalArgumentException the same way.
     */
    void init(boolean forEncryption, byte[] param, byte[] param2)
            throws IllegalArgumentException;

    /**
     * The name of the algorithm.
     *
     * @return the name of the algorithm.
     */
    String getAlgorithmName();

    /**
     * Returns the block size for this cipher in bytes.
     * @return the block size for this cipher in bytes.
     */
    int getBlockSize();
    /**
     * process one block of input from the array in and write it to
     * out.
     *
     * @param in the array containing the input data.
     * @param offIn the offset into the in array where the data starts.
     * @param out the array to write the output data to.
     * @param outOff the offset into the out array the output will start at.
     */
    int processBlock(byte[] in, int offIn, byte[] out, int outOff)
            throws DataLengthException, IllegalStateException;

    /**
     * resets the algorithm, used when it is re-used for a new
     * set of data.
     */
    void reset();


} // BlockCipher
