/*
 * Reads and writes length-prefixed binary frames over a TLS socket opened through SocketConnector.
 * Writing builds the whole frame in memory with generateFrameBytes, deflating bodies above 1024
 * bytes, and sends it in one write. Reading walks the same layout byte by byte: a flag byte, a
 * one- to four-byte big-endian body length, an optional uncompressed size, a three-byte class id,
 * an optional four-byte receiver id, then the body, which is inflated for types 1, 3 and 4. The
 * encoding and parsing helpers are static and hold no state; the only instance state is the
 * socket.
 */
package com.pg.client.connection;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.zip.DataFormatException;
import java.util.zip.Deflater;
import java.util.zip.Inflater;

import javax.net.ssl.SSLSocket;

public class SecureSocket {
    /**
     * Bodies of at least this size are deflated at level 9; bodies above MIN_SIZE_FOR_ZIPPING but
     * below this are deflated at level 1.
     */
    private static int MIN_SIZE_FOR_BEST_COMPRESSION_ZIPPING = 4096;
    /**
     * Compressed bodies whose uncompressed size exceeds this get a four-byte size field and frame
     * type 4; smaller compressed bodies get a two-byte size field.
     */
    private static int MIN_SIZE_FOR_BIG_PKT = 65526;
    private static int MIN_SIZE_FOR_ZIPPING = 1024;
    protected SSLSocket mySocket = null;

    /**
     * Fills the first noOfBytes of toRead, looping because a single read may return fewer bytes
     * than asked; a read returning zero or less means the stream ended early and raises EOF.
     */
    private static void readBytes(InputStream reader, int noOfBytes, byte[] toRead) throws IOException {
        int read = 0;
        while (read < noOfBytes) {
            int justRead = reader.read(toRead, read, noOfBytes - read);
            if (justRead <= 0) {
                throw new IOException("EOF");
            }
            read += justRead;
        }
    }

    /**
     * Parses one frame from the front of an in-memory array; any bytes after the body are ignored.
     */
    public static com.pg.client.connection.Frame readFrame(byte[] bytes) throws IOException {
        return readFrame(new ByteArrayInputStream(bytes));
    }

    /**
     * Copies all of writeBuff into buff starting at offset and returns the offset just past the
     * copied bytes, so writes can be chained.
     */
    private static int writeBytes(byte[] writeBuff, byte[] buff, int offset) {
        for (int i = 0; i < writeBuff.length; i++) {
            buff[offset] = writeBuff[i];
            offset++;
        }
        return offset;
    }

    private static byte[] readBytes(InputStream inStream, int bytes) throws IOException {
        byte[] buff = new byte[bytes];
        readBytes(inStream, bytes, buff);
        return buff;
    }

    /**
     * Reads exactly the requested count through a buffer of at most 8192 bytes, so a large
     * declared length grows the output only as data arrives instead of being allocated up front.
     */
    private static byte[] readBytesInChunks(InputStream inStream, int bytes) throws IOException {
        byte[] chunk = new byte[Math.min(bytes, 8192)];
        ByteArrayOutputStream out = new ByteArrayOutputStream(chunk.length);
        int remaining = bytes;
        while (remaining > 0) {
            int justRead = inStream.read(chunk, 0, Math.min(chunk.length, remaining));
            if (justRead <= 0) {
                throw new IOException("EOF");
            }
            out.write(chunk, 0, justRead);
            remaining -= justRead;
        }
        return out.toByteArray();
    }

    /**
     * Decodes the flag byte: bits 2-3 select a length field of 1 to 4 bytes, bits 4-6 give the
     * frame type, bit 1 says a receiver id follows, and a clear bit 7 marks a frame from the
     * client. The uncompressed size is read before the class id, matching the write order.
     */
    private static com.pg.client.connection.Frame readFrame(InputStream inputStream) throws IOException {
        int elem = readbyte(inputStream);
        int lenOfLen = (elem & 0xc) >>> 2;
        int frameLength = readFrameLength(inputStream, lenOfLen);
        // A four-byte length with its top bit set decodes as negative; it is only logged here, and
        // the inner readFrame rejects it after consuming the ids.
        if(frameLength<0){
            PGConnector.appendToDelegateLog("-ve len"+frameLength+" header:"+elem,PGConnector.ERROR_LOG_LEVEL);
        }
        byte frameType = (byte) ((elem >>> 4) & 0x7);
        return readFrame(inputStream, frameLength - 0, frameType, (elem & 2) != 0, (elem >>> 7) == 0, readUnCompressedSize(inputStream, frameType));
    }

    /**
     * Copies only the first bytes entries of writeBuff, as needed for deflated output whose buffer
     * is larger than its content.
     */
    private static int writeBytes(byte[] writeBuff, int bytes, byte[] buff, int offset) {
        for (int i = 0; i < bytes; i++) {
            buff[offset] = writeBuff[i];
            offset++;
        }
        return offset;
    }

    /**
     * Reads the class id, then the receiver id when flagged (otherwise 0), and for frames not from
     * the client two more bytes, which are discarded.
     */
    private static com.pg.client.connection.Frame readFrame(InputStream inputStream, int frameLength, byte frameType, boolean isReceiverPresent, boolean fromClient, int unCompressedSize) throws IOException {
        int classId = readMedium(inputStream);
        int receiverId = isReceiverPresent ? readInt(inputStream) : 0;
        if (!fromClient) {
            readShort(inputStream);
        }
        // Sizes are checked only after the ids are consumed, so a bad length still advances the
        // stream past those fields.
        if (frameLength < 0 || unCompressedSize < 0) {
            throw new IOException("Invalid frame size");
        }
        byte[] msg = readBytesInChunks(inputStream, frameLength);
        // Types 1, 3 and 4 are the compressed types that generateFrameBytes produces; a null
        // return for a corrupt body reaches the callers of readNextFrame.
        if (frameType == 1 || frameType == 3 || frameType == 4) {
            Inflater decompressor = new Inflater();
            decompressor.setInput(msg);
            try {
                ByteArrayOutputStream out = new ByteArrayOutputStream(Math.min(unCompressedSize, 8192));
                byte[] chunk = new byte[Math.min(Math.max(unCompressedSize, 1), 8192)];
                // Inflation stops at the declared size, when the stream ends, or when it stalls
                // needing input or a dictionary; each call asks for no more than the bytes still
                // missing, so output never exceeds the declared size.
                while (out.size() < unCompressedSize && !decompressor.finished()) {
                    int inflated = decompressor.inflate(chunk, 0, Math.min(chunk.length, unCompressedSize - out.size()));
                    if (inflated == 0 && (decompressor.needsInput() || decompressor.needsDictionary())) {
                        break;
                    }
                    out.write(chunk, 0, inflated);
                }
                // A truncated body fails here: a declared size of 2000 with only 1500 bytes
                // inflated throws, is logged below, and yields null.
                if (out.size() != unCompressedSize) {
                    throw new DataFormatException("Uncompressed size mismatch");
                }
                byte[] unCompressedData = out.toByteArray();
                return new com.pg.client.connection.Frame(unCompressedData, classId, frameType, receiverId);
            } catch (DataFormatException e) {
                PGConnector.appendToDelegateLog("Exception while reading Frame ",e);
                return null;
            } finally {
                // Frees the inflater's native resources on every exit, including both returns.
                decompressor.end();
            }
        }
        return new com.pg.client.connection.Frame(msg, classId, frameType, receiverId);
    }

    /**
     * Connects with a 10-second limit, then clears the 15-second read timeout that SocketConnector
     * set, so readNextFrame blocks until a frame arrives or the socket closes.
     */
    public SecureSocket(String host, int port) throws IOException {
        this.mySocket = SocketConnector.connectSocket(host, port, 10);
        this.mySocket.setSoTimeout(0);
    }

    /**
     * Renders each byte as a signed decimal followed by a space, so 0xFF shows as -1.
     */
    public static String dump(byte[] msg) {
        StringBuilder buff = new StringBuilder();
        for (byte b : msg) {
            buff.append(((int) b) + " ");
        }
        return buff.toString();
    }

    private static void dumpInFile(com.pg.client.connection.Frame frame) {
        try {
            FileOutputStream fos = new FileOutputStream(new File("D:\\" + frame.getClassId() + "." + System.currentTimeMillis()));
            byte[] msgBytes = frame.getMsg();
            for (byte b : msgBytes) {
                fos.write(b);
            }
            fos.flush();
        } catch (Exception e) {
            PGConnector.appendToDelegateLog("Exception while dumping into File ",e);
        }
    }

    /**
     * Builds the complete wire form of a frame in one array, sized up front from the body length
     * and the optional fields.
     */
    private static byte[] generateFrameBytes(com.pg.client.connection.Frame frame) throws IOException {
        int unCompressedSize;
        byte[] compressedBytes = null;
        byte[] msg = frame.getMsg();
        unCompressedSize = msg.length;
        boolean isCompressed = false;
        int totalBytes = 0;
        int version = frame.getVersion();
        if (unCompressedSize > MIN_SIZE_FOR_ZIPPING) {
            // A 2000-byte body is deflated at level 1 and a 5000-byte one at level 9; bodies of
            // 1024 bytes or fewer are sent as they are.
            Deflater compresser = new Deflater(unCompressedSize >= MIN_SIZE_FOR_BEST_COMPRESSION_ZIPPING ? 9 : 1);
            compresser.setInput(msg);
            compresser.finish();
            // The output buffer is only as large as the input, so data that does not shrink leaves
            // the deflater unfinished and the frame goes out uncompressed.
            compressedBytes = new byte[unCompressedSize];
            totalBytes = compresser.deflate(compressedBytes);
            compresser.end();
            if (compresser.finished()) {
                isCompressed = true;
            }
        }
        int len = isCompressed ? totalBytes : unCompressedSize;
        // number of extra bytes (beyond one) used by the length field
        int lenType;
        if (len < 256) {
            lenType = 0;
        } else if (len < 65536) {
            lenType = 1;
        } else if (len < 16777216) {
            lenType = 2;
        } else {
            lenType = 3;
        }
        // Counts one flag byte plus one to four length bytes.
        int headerLen = 0 + ((2 + lenType));
        if (isCompressed) {
            // The frame type doubles as the compression marker: 4 for large bodies, otherwise the
            // version plus one, so a version-0 frame goes out as type 1; readUnCompressedSize
            // relies on these values.
            if (unCompressedSize > MIN_SIZE_FOR_BIG_PKT) {
                headerLen += 4;
                version = 4;
            } else {
                headerLen += 2;
                version++;
            }
        }
        // Adds the three-byte class id and the optional four-byte receiver id; a 100-byte
        // uncompressed body with no receiver needs 2 + 3 = 5 header bytes and a 105-byte array.
        int toSend = (headerLen + 3) + (frame.isReceiverPresent() ? 4 : 0);
        byte[] sendableFrame = new byte[(len + toSend)];
        // header byte: bit 7 = not from client, bits 4-6 = version, bits 2-3 = length type, bit 1 = receiver present
        int i = writeByte((byte) ((((version | (!frame.isMsgFrmClient() ? 1 : 0) << 3) << 2 | lenType) << 1 | (frame.isReceiverPresent() ? 1 : 0)) << 1), sendableFrame, 0);
        if (lenType != 0) {
            switch (lenType) {
                case 1:
                    // The short cast keeps the low 16 bits, so a length of 40000 is written as its
                    // two bytes, and the masking in readShort restores 40000.
                    i = writeShort((short) len, sendableFrame, i);
                    break;
                case 2:
                    i = writeMedium(len, sendableFrame, i);
                    break;
                case 3:
                    i = writeInt(len, sendableFrame, i);
                    break;
            }
        } else {
            i = writeByte((byte) len, sendableFrame, i);
        }
        // Written before the class id, matching the order in which readFrame reads it.
        if (isCompressed) {
            if (unCompressedSize > MIN_SIZE_FOR_BIG_PKT) {
                i = writeInt(unCompressedSize, sendableFrame, i);
            } else {
                i = writeShort((short) unCompressedSize, sendableFrame, i);
            }
        }
        i = writeMedium(frame.getClassId(), sendableFrame, i);
        if (frame.isReceiverPresent()) {
            i = writeInt(frame.getRcvrId(), sendableFrame, i);
        }
        if (isCompressed) {
            // Copies only the deflated byte count, not the whole oversized buffer.
            writeBytes(compressedBytes, totalBytes, sendableFrame, i);
        } else {
            writeBytes(msg, sendableFrame, i);
        }
        return sendableFrame;
    }

    /**
     * Maps the two-bit length type to a field of one to four big-endian bytes; the default case
     * cannot be reached from readFrame, which masks the value to 0-3.
     */
    private static int readFrameLength(InputStream inputStream, int lenOfLen) throws IOException {
        switch (lenOfLen) {
            case 0:
                return readbyte(inputStream);
            case 1:
                return readShort(inputStream);
            case 2:
                return readMedium(inputStream);
            case 3:
                return readInt(inputStream);
            default:
                throw new RuntimeException("unexpected length of the field:" + lenOfLen);
        }
    }

    /**
     * Big-endian; a first byte of 0x80 or more gives a negative int, which readFrame treats as an
     * invalid size.
     */
    private static int readInt(InputStream inputStream) throws IOException {
        byte[] dataStream = readBytes(inputStream, 4);
        return ((dataStream[0] & 255) << 24) + ((dataStream[1] & 255) << 16) + ((dataStream[2] & 255) << 8) + (dataStream[3] & 255);
    }

    private static int readMedium(InputStream inputStream) throws IOException {
        byte[] dataStream = readBytes(inputStream, 3);
        return ((dataStream[0] & 255) << 16) + ((dataStream[1] & 255) << 8) + (dataStream[2] & 255);
    }

    private static int readShort(InputStream inputStream) throws IOException {
        byte[] dataStream = readBytes(inputStream, 2);
        return ((dataStream[0] & 255) << 8) + (dataStream[1] & 255);
    }

    /**
     * Only compressed types carry this field: two bytes for types 1 and 3, four bytes for type 4;
     * other types read nothing and report 0.
     */
    private static int readUnCompressedSize(InputStream inputStream, byte flag) throws IOException {
        if (flag == 1 || flag == 3) {
            return readShort(inputStream);
        }
        if (flag == 4) {
            return readInt(inputStream);
        }
        return 0;
    }

    /**
     * Masks to 0-255 so the flag byte and one-byte lengths are not sign-extended.
     */
    private static int readbyte(InputStream inputStream) throws IOException {
        return readBytes(inputStream, 1)[0] & 255;
    }

    /**
     * Each write helper stores its value big-endian at offset and returns the next free offset,
     * which generateFrameBytes threads through i.
     */
    private static int writeByte(byte data, byte[] arr, int offset) {
        arr[offset] = data;
        return offset + 1;
    }

    private static int writeInt(int data, byte[] arr, int offset) {
        arr[offset] = (byte) (data >>> 24);
        arr[offset + 1] = (byte) (data >>> 16);
        arr[offset + 2] = (byte) (data >>> 8);
        arr[offset + 3] = (byte) data;
        return offset + 4;
    }

    private static int writeMedium(int data, byte[] arr, int offset) {
        arr[offset] = (byte) (data >>> 16);
        arr[offset + 1] = (byte) (data >>> 8);
        arr[offset + 2] = (byte) data;
        return offset + 3;
    }

    private static int writeShort(short data, byte[] arr, int offset) {
        arr[offset] = (byte) (data >>> 8);
        arr[offset + 1] = (byte) data;
        return offset + 2;
    }

    public void close() throws IOException {
        this.mySocket.close();
    }

    public boolean isClosed() {
        return this.mySocket.isClosed();
    }

    /**
     * Blocks on the socket stream until one whole frame is read; returns null if a compressed body
     * fails to inflate.
     */
    public com.pg.client.connection.Frame readNextFrame() throws IOException {
        return readFrame(this.mySocket.getInputStream());
    }

    /**
     * Replaces the socket used by all later reads and writes; the previous socket is not closed
     * here.
     */
    public void setSocket(SSLSocket socket) {
        this.mySocket = socket;
    }

    /**
     * Encodes the frame completely first, so the socket receives it in a single write call.
     */
    public void writeFrame(com.pg.client.connection.Frame n) throws IOException {
        this.mySocket.getOutputStream().write(generateFrameBytes(n));
    }
}
