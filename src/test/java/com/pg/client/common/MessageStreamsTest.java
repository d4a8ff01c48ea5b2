/*
 * Round-trips values through PokerMessageOutputStream and PokerMessageInputStream, with PelroVel
 * writing and reading objects. Each test writes to an output stream, wraps the written bytes in a
 * Frame, reads them back and compares. A value written after the object proves the reader stopped
 * on the exact byte where the object ended. The tests cover a nested message with a long body, a
 * mixed Vector, a homogeneous int list holding a null, and a cut-off frame.
 */
package com.pg.client.common;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.fail;

import com.pg.client.connection.Frame;

import java.io.IOException;
import java.util.Arrays;
import java.util.Hashtable;
import java.util.Vector;

import messages.NotifyPlayerProfile;
import org.junit.Test;
import pelroVel.PelroVel;

public class MessageStreamsTest {

    private static MessageInputStream reader(MessageOutputStream out) {
        // Builds the reader over the whole byte array written so far, so every test reads back
        // exactly what it wrote.
        return new PokerMessageInputStream(null, new Frame(out.toByteArray(), 0, 0));
    }

    // BW compatibility writes a nested message as class id, body length, body; a body over 127 bytes
    // needs a two-byte length, so the body written after the reserved byte has to move
    @Test
    public void nestedMessageWithLongBodyRoundTripsWithBackwardCompatibility() throws IOException {
        PelroVel factory = new PelroVel();
        factory.setBCEnabled(true);
        NotifyPlayerProfile profile = new NotifyPlayerProfile();
        profile.setMsgNumber(-5);
        // 300 filler bytes push the nested body well past 127 bytes, forcing the two-byte length.
        byte[] encrypted = new byte[300];
        Arrays.fill(encrypted, (byte) 0x9C);
        profile.setEncryptedProfile(encrypted);
        // The non-ASCII character checks that string encoding and decoding agree.
        profile.setSessionKey("sessión-1");

        MessageOutputStream out = new PokerMessageOutputStream(null);
        factory.put(profile, out);
        // If the body were left at the wrong offset or its length mis-sized, this trailing string
        // would read back wrong.
        out.put("after");

        MessageInputStream in = reader(out);
        NotifyPlayerProfile read = (NotifyPlayerProfile) factory.getInternalObject(in);
        assertEquals(-5, read.getMsgNumber());
        assertArrayEquals(encrypted, read.getEncryptedProfile());
        assertEquals("sessión-1", read.getSessionKey());
        assertEquals("after", in.getString());
    }

    @Test
    public void mixedVectorHashtableAndArrayRoundTrip() throws IOException {
        Hashtable<String, Integer> table = new Hashtable<>();
        table.put("seat", 3);
        Vector<Object> vector = new Vector<>();
        vector.add(42);
        // Long.MIN_VALUE, a Boolean, a Hashtable and a 2-D int array with a negative entry check
        // that each element type keeps its type and exact value.
        vector.add(Long.MIN_VALUE);
        vector.add(Boolean.TRUE);
        vector.add(table);
        vector.add(new int[][] {{1, -2}, {3, 4}});

        PelroVel factory = new PelroVel();
        MessageOutputStream out = new PokerMessageOutputStream(null);
        factory.put(vector, out);
        // A null string is written here and is expected to read back as the empty string.
        out.put((String) null);

        MessageInputStream in = reader(out);
        Vector<?> read = factory.getVector(in);
        assertEquals(42, read.get(0));
        assertEquals(Long.MIN_VALUE, read.get(1));
        assertEquals(Boolean.TRUE, read.get(2));
        assertEquals(table, read.get(3));
        assertArrayEquals(new int[][] {{1, -2}, {3, 4}}, (int[][]) read.get(4));
        assertEquals("", in.getString());
    }

    /** A homogeneous list of ints with a null element comes back with the null in its place. */
    @Test
    public void homogeneousIntListWithANullRoundTrips() throws IOException {
        Vector<Integer> balls = new Vector<>(Arrays.asList(7, null, 12));
        MessageOutputStream out = new PokerMessageOutputStream(null);
        // The same list is written twice, once through the factory and once through the stream,
        // both with the flag set; both are read with plain getVector, and the null must stay at
        // index 1.
        new PelroVel().put(balls, true, out);
        out.put(balls, true);

        MessageInputStream in = reader(out);
        assertEquals(balls, in.getVector());
        assertEquals(balls, in.getVector());
    }

    @Test
    public void truncatedBodyFailsWithIOException() throws IOException {
        MessageOutputStream out = new PokerMessageOutputStream(null);
        out.put("a string that will be cut");
        byte[] bytes = out.toByteArray();
        // Only the first 10 bytes are kept, so getString must throw IOException rather than return
        // partial text.
        MessageInputStream in = new PokerMessageInputStream(null, new Frame(Arrays.copyOf(bytes, 10), 0, 0));
        try {
            in.getString();
            fail("read past the end of the frame");
        } catch (IOException expected) {
        }
    }
}
