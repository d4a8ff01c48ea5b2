/*
 * Appends input to a one-block buffer and runs the cipher each time it fills, carrying any
 * remainder over to the next call. There is no final step, so a trailing partial block is never
 * output. reset drops the remainder and resets the cipher.
 */
package com.pg.client.connection;

/**
 * Feeds a block cipher whole blocks, keeping a partial block until more input arrives.
 */
public class BufferedBlockCipher {
    private final BlockCipher cipher;
    private final byte[] buf;
    private int bufOff;

    public BufferedBlockCipher(BlockCipher cipher) {
        this.cipher = cipher;
        this.buf = new byte[cipher.getBlockSize()];
    }

    public int getBlockSize() {
        return cipher.getBlockSize();
    }

    // whole blocks among the pending and the new bytes
    public int getOutputSize(int len) {
        int total = len + bufOff;
        // With block size 8, 3 bytes pending and len 14: total is 17 and the output is 16.
        return total - total % buf.length;
    }

    public int processBytes(byte[] in, int inOff, int len, byte[] out, int outOff) throws DataLengthException {
        if (len < 0) {
            throw new IllegalArgumentException("Can't have a negative input length!");
        }
        // Room is checked before any byte is consumed, so a failure leaves the pending bytes
        // unchanged.
        if (out.length - outOff < getOutputSize(len)) {
            throw new DataLengthException("output buffer too short");
        }
        int resultLen = 0;
        while (len > 0) {
            int take = Math.min(len, buf.length - bufOff);
            System.arraycopy(in, inOff, buf, bufOff, take);
            bufOff += take;
            inOff += take;
            len -= take;
            if (bufOff == buf.length) {
                resultLen += cipher.processBlock(buf, 0, out, outOff + resultLen);
                // The buffer is refilled from offset 0, so processBlock must finish with it before
                // the next bytes are copied in.
                bufOff = 0;
            }
        }
        return resultLen;
    }

    public void reset() {
        bufOff = 0;
        cipher.reset();
    }
}
