package eldeLia;

// Test-side stand-in for com.pg.client.common.MessageOutputStream / MessageInputStream (not the real
// classes, which sit in com/pg/client and do not compile yet). Same layout as those: varint ints,
// longs and booleans, one raw byte for a byte, length-prefixed strings and byte arrays, and a single
// 0 byte for a null string or an empty collection (read back as length 0).

import common.Message;
import common.StringEx;
import common.interfaces.IMessageInputStream;
import common.interfaces.IMessageOutputStream;

import java.io.ByteArrayOutputStream;
import java.io.EOFException;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.sql.Timestamp;
import java.util.Arrays;
import java.util.Hashtable;
import java.util.List;
import java.util.Map;
import java.util.Vector;

final class VarintMessageStreams {
    static final int TYPE_INT = 1, TYPE_LONG = 2, TYPE_STRING = 3, TYPE_BOOLEAN = 4, TYPE_BYTE = 5;

    private VarintMessageStreams() {}

    static final class Out implements IMessageOutputStream {
        private final ByteArrayOutputStream bytes = new ByteArrayOutputStream();

        byte[] toByteArray() { return bytes.toByteArray(); }

        private void varint(long v) {
            while ((v & ~0x7FL) != 0) { bytes.write((int) ((v & 0x7F) | 0x80)); v >>>= 7; }
            bytes.write((int) v);
        }

        public void setPosition(int pos) { throw new UnsupportedOperationException("only used with BC enabled"); }
        public int getPosition() { return bytes.size(); }
        public void put(byte b) { bytes.write(b); }
        public void put(int n) { varint(n); }
        public void put(long n) { varint(n); }
        public void put(boolean b) { varint(b ? 1 : 0); }

        public void put(String s) {
            if (s == null) { bytes.write(0); return; }
            put(s.getBytes(StandardCharsets.UTF_8));
        }

        public void put(byte[] b) {
            if (b == null) { bytes.write(0); return; }
            varint(b.length);
            bytes.write(b, 0, b.length);
        }

        public void put(Timestamp t) { put(t.getTime()); }
        public void put(StringEx s) { throw new UnsupportedOperationException("the factory writes StringEx"); }
        public void putLength(int length, int offset) { throw new UnsupportedOperationException("only used with BC enabled"); }
        public void put(List list, boolean notToIncludeClassID) { throw new UnsupportedOperationException("the factory writes lists"); }
        public void put(Map list, boolean notToIncludeClassID) { throw new UnsupportedOperationException("the factory writes maps"); }
        public void put(List list) { throw new UnsupportedOperationException("the factory writes lists"); }

        public int getJavaType(Object value) {
            if (value instanceof Message) return ENTITY_TYPE_OBJECT;
            if (value instanceof Vector) return ENTITY_TYPE_VECTOR;
            if (value instanceof Hashtable) return ENTITY_TYPE_HASHTABLE;
            if (value instanceof StringEx) return ENTITY_TYPE_STRINGEX;
            if (value instanceof Integer) return TYPE_INT;
            if (value instanceof Long) return TYPE_LONG;
            if (value instanceof String) return TYPE_STRING;
            if (value instanceof Boolean) return TYPE_BOOLEAN;
            if (value instanceof Byte) return TYPE_BYTE;
            throw new IllegalArgumentException("no wire type for " + value);
        }

        public int getMappingType(int javaType) { return javaType; }

        public void writeContent(Object value, int type) throws IOException {
            switch (type) {
                case TYPE_INT: put(((Integer) value).intValue()); break;
                case TYPE_LONG: put(((Long) value).longValue()); break;
                case TYPE_STRING: put((String) value); break;
                case TYPE_BOOLEAN: put(((Boolean) value).booleanValue()); break;
                case TYPE_BYTE: put(((Byte) value).byteValue()); break;
                default: throw new IOException("Cannot write contentType:" + type);
            }
        }

        public void writeContent(Vector value, int type) throws IOException { writeContent((List) value, type); }

        public void writeContent(List value, int type) throws IOException {
            for (Object o : value) writeContent(o, type);
        }

        public void flush() {}
    }

    static final class In implements IMessageInputStream {
        private final byte[] data;
        private int pos;

        In(byte[] data) { this.data = data; }

        private byte raw() throws EOFException {
            if (pos >= data.length) throw new EOFException("end of message at " + pos);
            return data[pos++];
        }

        private long varint() throws EOFException {
            long v = 0;
            for (int shift = 0; shift < 64; shift += 7) {
                byte b = raw();
                v |= (long) (b & 0x7F) << shift;
                if ((b & 0x80) == 0) return v;
            }
            throw new EOFException("malformed varint at " + pos);
        }

        public int getPos() { return pos; }
        public void setPos(int pos) { this.pos = pos; }
        public byte getByte() throws IOException { return raw(); }
        public short getShort() throws IOException { return (short) varint(); }
        public int getInt() throws IOException { return (int) varint(); }
        public int readInt32() throws IOException { return (int) varint(); }
        public long getLong() throws IOException { return varint(); }
        public boolean getBoolean() throws IOException { return varint() != 0; }
        public String getString() throws IOException { return new String(getBytes(), StandardCharsets.UTF_8); }

        public byte[] getBytes() throws IOException {
            int len = (int) varint();
            if (len < 0 || len > data.length - pos) throw new EOFException("length " + len + " past end at " + pos);
            pos += len;
            return Arrays.copyOfRange(data, pos - len, pos);
        }

        public Timestamp getTimestamp() throws IOException { return new Timestamp(getLong()); }

        public Object getObject(int type) throws IOException {
            switch (type) {
                case TYPE_INT: return getInt();
                case TYPE_LONG: return getLong();
                case TYPE_STRING: return getString();
                case TYPE_BOOLEAN: return getBoolean();
                case TYPE_BYTE: return getByte();
                default: throw new IOException("Cannot read contentType:" + type);
            }
        }

        public StringEx getStringEx() { throw new UnsupportedOperationException("the factory reads StringEx"); }
        public Vector getVector() { throw new UnsupportedOperationException("the factory reads vectors"); }
        public Hashtable getHashtable() { throw new UnsupportedOperationException("the factory reads tables"); }
    }
}
