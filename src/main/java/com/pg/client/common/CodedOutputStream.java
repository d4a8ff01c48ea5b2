/*
 * Accumulates encoded values in a growable byte array. position is where the next write goes and
 * size is the end of the data so far; the two differ only after setPosition or putLength moves the
 * cursor back. A length-prefixed block is framed by noting getPosition, writing one spare byte,
 * writing the body, then calling putLength. Nothing reaches the OutputStream until flush.
 */
package com.pg.client.common;

import java.io.IOException;
import java.io.OutputStream;
import java.nio.charset.StandardCharsets;

/**
 * Writes the body encoding read by {@link CodedInputStream}. Bytes are built in an own buffer with
 * a movable position (so a length can be filled in after the body, see putLength); flush hands the
 * buffered bytes to the output stream and empties the buffer.
 */
public class CodedOutputStream {
    private final OutputStream output;
    private byte[] buffer = new byte[256];
    private int size;
    private int position;

    private CodedOutputStream(OutputStream output) {
        this.output = output;
    }

    public static CodedOutputStream newInstance(OutputStream output) {
        return new CodedOutputStream(output);
    }

    private void ensure(int capacity) {
        if (capacity > buffer.length) {
            // Grows to at least double the size, so many small writes copy the buffer only a few
            // times. Only bytes up to size are carried over.
            byte[] grown = new byte[Math.max(capacity, buffer.length * 2)];
            System.arraycopy(buffer, 0, grown, 0, size);
            buffer = grown;
        }
    }

    private void writeRawByte(int b) {
        ensure(position + 1);
        buffer[position++] = (byte) b;
        // A write after a backward move overwrites existing bytes and leaves size unchanged.
        if (position > size) {
            size = position;
        }
    }

    private static int varintSize(long value) {
        int n = 1;
        // Counts seven-bit groups: 127 needs 1 byte, 128 and 300 need 2, and any negative value
        // needs 10 because >>> shifts in zeros.
        while ((value & ~0x7FL) != 0) {
            value >>>= 7;
            n++;
        }
        return n;
    }

    private void writeRawVarint64(long value) {
        // Emits the low seven bits first, with 0x80 marking that more follow, so 300 becomes 0xAC
        // 0x02.
        while ((value & ~0x7FL) != 0) {
            writeRawByte((int) ((value & 0x7F) | 0x80));
            value >>>= 7;
        }
        writeRawByte((int) value);
    }

    public void writeRawBytes(byte[] bytes) {
        // Appends the whole array with no length prefix; bytes must not be null.
        writeRawBytes(bytes, bytes.length);
    }

    private void writeRawBytes(byte[] bytes, int length) {
        ensure(position + length);
        System.arraycopy(bytes, 0, buffer, position, length);
        position += length;
        if (position > size) {
            size = position;
        }
    }

    public void writeInt32(int value) {
        // sign-extended, so a negative value takes 10 bytes as in protobuf
        writeRawVarint64(value);
    }

    public void writeInt64(long value) {
        writeRawVarint64(value);
    }

    public void writeFixed8(int value) {
        writeRawByte(value);
    }

    public void writeBool(boolean value) {
        writeRawByte(value ? 1 : 0);
    }

    public void writeBytes(byte[] bytes, int length) {
        // length is both the prefix and the count copied, so it must not exceed bytes.length or
        // arraycopy throws.
        writeRawVarint64(length);
        writeRawBytes(bytes, length);
    }

    public void writeString(String value) {
        byte[] bytes = value.getBytes(StandardCharsets.UTF_8);
        writeBytes(bytes, bytes.length);
    }

    /**
     * Writes len as a varint at pos, where one byte was left free. A longer varint moves the bytes
     * after that byte to make room.
     */
    public void putLength(int pos, int len) {
        // For len 300, n is 2, so everything after pos+1 shifts right by one byte before the
        // varint is written.
        int n = varintSize(len);
        if (n > 1) {
            ensure(size + n - 1);
            // System.arraycopy behaves correctly on overlapping ranges of the same array, which
            // this shift relies on.
            System.arraycopy(buffer, pos + 1, buffer, pos + n, size - pos - 1);
            size += n - 1;
            // The cursor moves with the data only if it was past the reserved byte, so it keeps
            // its logical place.
            if (position > pos) {
                position += n - 1;
            }
        }
        // Writes into the freed slot, then restores the cursor so later writes continue after the
        // body.
        int saved = position;
        position = pos;
        writeRawVarint64(len);
        position = saved;
    }

    public int getPosition() {
        return position;
    }

    public void setPosition(int pos) {
        // Moving past size extends size without clearing the gap, which keeps whatever bytes the
        // buffer already held.
        ensure(pos);
        position = pos;
        if (position > size) {
            size = position;
        }
    }

    public byte[] toByteArray() {
        byte[] out = new byte[size];
        System.arraycopy(buffer, 0, out, 0, size);
        return out;
    }

    public void flush() throws IOException {
        // The counters are reset before the write, so the buffer is already empty even if write
        // throws.
        int length = size;
        size = 0;
        position = 0;
        output.write(buffer, 0, length);
    }
}
