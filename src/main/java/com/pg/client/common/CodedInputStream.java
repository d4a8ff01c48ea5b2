/*
 * Decodes values in call order from a byte array with one cursor, bufferPos, which every read
 * advances. Nothing in the data marks fields, so callers must read the same types in the same
 * order as they were written.
 */
package com.pg.client.common;

import java.io.IOException;
import java.nio.charset.StandardCharsets;

/**
 * Reads the body encoding of the protocol (protobuf style): int32/int64/bool and lengths are
 * base-128 varints, strings and byte arrays are a varint length then the bytes, and a fixed8 is
 * one raw byte. Reading past the end of the buffer throws an IOException.
 */
public class CodedInputStream {
    protected byte[] buffer;
    protected int bufferSize;
    protected int bufferPos;

    public CodedInputStream(byte[] buf) {
        buffer = buf;
        // A null array gives size 0, so the first read fails with the truncation IOException
        // rather than a NullPointerException.
        bufferSize = buf == null ? 0 : buf.length;
        bufferPos = 0;
    }

    private byte readRawByte() throws IOException {
        if (bufferPos >= bufferSize) {
            throw new IOException("Truncated message at offset=" + bufferPos);
        }
        return buffer[bufferPos++];
    }

    private long readRawVarint64() throws IOException {
        long result = 0;
        // Each byte adds seven low bits, least significant group first: bytes 0xAC 0x02 give 0x2C
        // | (0x02 << 7) = 300.
        for (int shift = 0; shift < 64; shift += 7) {
            byte b = readRawByte();
            result |= (long) (b & 0x7F) << shift;
            if ((b & 0x80) == 0) {
                return result;
            }
        }
        // Reached only after ten bytes that all had the continuation bit set.
        throw new IOException("Malformed varint at offset=" + bufferPos);
    }

    private byte[] readRawBytes(int size) throws IOException {
        // The check is written as size > bufferSize - bufferPos, so a huge length cannot overflow
        // int and slip through.
        if (size < 0 || size > bufferSize - bufferPos) {
            throw new IOException("Invalid length=" + size + " at offset=" + bufferPos);
        }
        byte[] out = new byte[size];
        System.arraycopy(buffer, bufferPos, out, 0, size);
        bufferPos += size;
        return out;
    }

    // negative ints are sent sign-extended as 10-byte varints
    public int readInt32() throws IOException {
        // Keeps the low 32 bits, so a 10-byte sign-extended negative decodes back to the same int.
        return (int) readRawVarint64();
    }

    public long readInt64() throws IOException {
        return readRawVarint64();
    }

    public byte readFixed8() throws IOException {
        return readRawByte();
    }

    public boolean readBool() throws IOException {
        return readRawVarint64() != 0;
    }

    public byte[] readBytes() throws IOException {
        // A length varint above the int range can narrow to a negative value, which readRawBytes
        // rejects.
        return readRawBytes(readInt32());
    }

    public String readString() throws IOException {
        return new String(readBytes(), StandardCharsets.UTF_8);
    }
}
