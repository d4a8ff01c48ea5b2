/*
 * Decrypts a stream of 8-byte blocks as it is read. fillBuffer fetches and decrypts the next block
 * with the CipherKey built in the constructor, and the read, skip and available methods hand out
 * bytes from that block until it is used up. One byte of lookahead shows when the current block is
 * the last one, so its padding can be dropped.
 */
package com.velvetec.internal;

import java.io.FilterInputStream;
import java.io.IOException;
import java.io.InputStream;

// Reads the wrapped stream in 8-byte blocks and decrypts each block before handing it out.
public final class GoogleApiAvailability extends FilterInputStream {
    private final int blockSize;

    private int[] output;
    private CipherKey cipher;
    private byte[] block;
    private byte[] iv;
    private byte[] chain;
    private int position;
    private int limit;
    private int mode;
    private int pendingByte;

    public GoogleApiAvailability(InputStream in, int[] key, byte[] iv, int blockSize, boolean encode, int inMode) throws IOException {
        super(in);
        // Clamped to the range 3..16 before it reaches CipherKey and processBlock; for example, 1
        // becomes 3 and 20 becomes 16.
        this.blockSize = Math.min(Math.max(blockSize, 3), 16);
        this.block = new byte[8];
        this.iv = new byte[8];
        this.chain = new byte[8];
        this.output = new int[2];
        // position and limit both start at 8, so the first read sees a used-up block and triggers
        // a fill.
        this.position = 8;
        this.limit = 8;
        // Integer.MAX_VALUE marks that no lookahead byte has been read yet; in.read never returns
        // it.
        this.pendingByte = Integer.MAX_VALUE;
        this.mode = inMode;
        if (inMode == 2) {
            System.arraycopy(iv, 0, this.iv, 0, 8);
        }
        this.cipher = new CipherKey(key, this.blockSize, true, false);
    }

    private void decryptBlock() {
        // In mode 2 each block is chained with the previous raw block.
        if (mode == 2) {
            // The block is decrypted in place, so its ciphertext is kept here to become the next
            // iv.
            System.arraycopy(block, 0, chain, 0, block.length);
        }

        // Big-endian packing: bytes 01 02 03 04 give 0x01020304.
        int v0 = (block[0] << 24 & ~0xFFFFFF) + (block[1] << 16 & 0xFF0000) + (block[2] << 8 & 0xFF00) + (block[3] & 0xFF);
        int v1 = (block[4] << 24 & ~0xFFFFFF) + (block[5] << 16 & 0xFF0000) + (block[6] << 8 & 0xFF00) + (block[7] & 0xFF);
        BlockCipher.processBlock(v0, v1, false, blockSize, cipher.primaryKey, cipher.secondaryKey, output);

        v0 = output[0];
        v1 = output[1];

        block[0] = (byte) (v0 >> 24);
        block[1] = (byte) (v0 >> 16);
        block[2] = (byte) (v0 >> 8);
        block[3] = (byte) (v0);
        block[4] = (byte) (v1 >> 24);
        block[5] = (byte) (v1 >> 16);
        block[6] = (byte) (v1 >> 8);
        block[7] = (byte) (v1);
        if (mode == 2) {
            for (int i = 0; i < 8; i++) {
                block[i] ^= iv[i];
            }
            System.arraycopy(chain, 0, iv, 0, chain.length);
        }
    }

    private int fillBuffer() throws IOException {
        if (pendingByte == Integer.MAX_VALUE) {
            pendingByte = in.read();
        }
        if (this.position == 8) {
            block[0] = (byte) pendingByte;
            if (pendingByte < 0) {
                // The wrapped stream must hold at least one whole block; an empty or short stream
                // throws here instead of returning -1.
                throw new IllegalStateException("unexpected block size");
            }
            int blockLength = 1;
            while (true) {
                // in.read may return fewer bytes than requested, so the loop keeps reading until
                // the block is full or the stream ends.
                int bytesRead = in.read(block, blockLength, 8 - blockLength);
                if (bytesRead <= 0) break;
                blockLength += bytesRead;
                if (blockLength >= 8) break;
            }
            if (blockLength < 8) {
                throw new IllegalStateException("unexpected block size");
            }
            decryptBlock();

            // The last block carries the number of padding bytes in its final byte.
            pendingByte = in.read();
            this.position = 0;
            // For example, a final byte of 3 gives a limit of 5, so only five bytes of the last
            // block are returned.
            this.limit = pendingByte < 0 ? 8 - (block[7] & 0xFF) : 8;
        }
        return limit;
    }

    @Override
    public final int available() throws IOException {
        fillBuffer();
        return limit - position;
    }

    @Override
    public final boolean markSupported() {
        return false;
    }

    @Override
    public final int read() throws IOException {
        fillBuffer();
        return position >= limit ? -1 : block[position++] & 0xFF;
    }

    @Override
    public final long skip(long bytesToSkip) throws IOException {
        long i = 0;
        for (; i < bytesToSkip && read() != -1; i++) {
        }
        return i;
    }

    @Override
    public final int read(byte[] b, int off, int len) throws IOException {
        int resultLength = 0;
        for (int i = off, j = off + len; i < j; i++, resultLength++) {
            fillBuffer();
            if (position >= limit) {
                // Returns -1 only when nothing was copied; with len 0 the loop never runs and 0 is
                // returned.
                return resultLength == 0 ? -1 : resultLength;
            }
            b[i] = block[position++];
        }
        return resultLength;
    }
}
