// Stand-in for the casino game server (server side of the PG socket protocol), not the real server.
// Reads the frames a client writes (com.pg.client.connection.SecureSocket) and writes frames the way a
// server does (header bit 7 set, two extra bytes after the receiver id); the message bodies go through
// the project's own codecs (CasinoMessageSerializer, ARAMessageFactory, PelroVel, PelmeVik) and streams.
package com.dalmenia.stubs.gameserver;

import com.pg.client.common.PokerMessageInputStream;
import com.pg.client.common.PokerMessageOutputStream;
import com.pg.client.connection.Frame;
import com.pg.client.connection.ProtocolVersion;

import common.Message;
import common.interfaces.IPGMessageFactory;

import eldeLia.CasinoMessageSerializer;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.Arrays;
import java.util.List;
import java.util.zip.DataFormatException;
import java.util.zip.Inflater;

import pelmeVik.PelmeVik;
import pelroVel.PelroVel;
import quateZa.ARAMessageFactory;

final class WireCodec {

    private final List<IPGMessageFactory> factories;

    /** bcEnabled must match the client's BW_COMPATIBILITY setting (the slider always sends "true"). */
    WireCodec(boolean bcEnabled) {
        factories = Arrays.asList(new CasinoMessageSerializer(), new ARAMessageFactory(), new PelroVel(), new PelmeVik());
        for (IPGMessageFactory f : factories) {
            f.setBCEnabled(bcEnabled);
        }
    }

    /** A client frame: class id, receiver (peer) id and the decoded message, or null message for an unknown class. */
    static final class Incoming {
        final int classId;
        final int peerId;
        final Message message;

        Incoming(int classId, int peerId, Message message) {
            this.classId = classId;
            this.peerId = peerId;
            this.message = message;
        }
    }

    Incoming read(InputStream in) throws IOException {
        int header = readUnsigned(in, 1);
        int lenOfLen = (header & 0xc) >>> 2;
        int length = readUnsigned(in, lenOfLen + 1);
        int version = (header >>> 4) & 0x7;
        int unCompressedSize = version == 1 || version == 3 ? readUnsigned(in, 2) : version == 4 ? readUnsigned(in, 4) : 0;
        int classId = readUnsigned(in, 3);
        int peerId = (header & 2) != 0 ? readUnsigned(in, 4) : 0;
        if ((header >>> 7) != 0) {
            readUnsigned(in, 2);
        }
        if (length < 0 || unCompressedSize < 0) {
            throw new IOException("Invalid frame size");
        }
        byte[] body = readFully(in, length);
        if (version == 1 || version == 3 || version == 4) {
            body = inflate(body, unCompressedSize);
        }
        Frame frame = new Frame(body, classId, (byte) version, peerId);
        for (IPGMessageFactory f : factories) {
            if (f.getClass(classId) != null) {
                return new Incoming(classId, peerId, f.getMessageObject(new PokerMessageInputStream(null, frame), classId, peerId));
            }
        }
        return new Incoming(classId, peerId, null);
    }

    /** Encodes the message with the first codec that knows its class and writes it as a server frame to peerId. */
    void write(OutputStream out, Message message, int peerId) throws IOException {
        for (IPGMessageFactory f : factories) {
            int classId = f.getClassId(message.getClass());
            if (classId != 0) {
                PokerMessageOutputStream body = new PokerMessageOutputStream(null);
                f.putObject(message, body);
                out.write(frame(body.toByteArray(), classId, peerId));
                out.flush();
                return;
            }
        }
        throw new IOException("No codec knows " + message.getClass().getName());
    }

    private static byte[] frame(byte[] body, int classId, int peerId) {
        int len = body.length;
        int lenType = len < 256 ? 0 : len < 65536 ? 1 : len < 16777216 ? 2 : 3;
        boolean receiver = peerId != 0;
        ByteArrayOutputStream f = new ByteArrayOutputStream(len + 12);
        int version = ProtocolVersion.PROTOBUF.value;
        // bit 7: sent by the server, bits 4-6: version, bits 2-3: extra length bytes, bit 1: receiver id present
        f.write(0x80 | version << 4 | lenType << 2 | (receiver ? 2 : 0));
        writeUnsigned(f, len, lenType + 1);
        writeUnsigned(f, classId, 3);
        if (receiver) {
            writeUnsigned(f, peerId, 4);
        }
        writeUnsigned(f, 0, 2);
        f.write(body, 0, len);
        return f.toByteArray();
    }

    private static void writeUnsigned(ByteArrayOutputStream out, int value, int bytes) {
        for (int i = bytes - 1; i >= 0; i--) {
            out.write(value >>> (8 * i));
        }
    }

    private static int readUnsigned(InputStream in, int bytes) throws IOException {
        int value = 0;
        for (byte b : readFully(in, bytes)) {
            value = value << 8 | (b & 0xff);
        }
        return value;
    }

    private static byte[] readFully(InputStream in, int n) throws IOException {
        byte[] buf = new byte[n];
        int read = 0;
        while (read < n) {
            int r = in.read(buf, read, n - read);
            if (r <= 0) {
                throw new IOException("EOF");
            }
            read += r;
        }
        return buf;
    }

    private static byte[] inflate(byte[] data, int size) throws IOException {
        Inflater inflater = new Inflater();
        inflater.setInput(data);
        try {
            byte[] out = new byte[size];
            int n = 0;
            while (n < size && !inflater.finished()) {
                int r = inflater.inflate(out, n, size - n);
                if (r == 0 && (inflater.needsInput() || inflater.needsDictionary())) {
                    break;
                }
                n += r;
            }
            if (n != size) {
                throw new IOException("Uncompressed size mismatch");
            }
            return out;
        } catch (DataFormatException e) {
            throw new IOException(e);
        } finally {
            inflater.end();
        }
    }
}
