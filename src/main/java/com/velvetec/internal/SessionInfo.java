/*
 * Holds one record with a name, numeric fields, five extra strings and two timeouts, built either
 * from a Parcel or by splitting a text record. Separators and suffixes used in parsing come from
 * decode, which reads the key table that initTables fills in the static initializer. resolve
 * checks the name against a pattern fetched by reflection, then returns extraE, cut at a separator
 * when one is present.
 */
package com.velvetec.internal;

import android.graphics.Color;
import android.os.Parcel;
import android.os.Parcelable;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.ExpandableListView;

import java.io.UnsupportedEncodingException;

public final class SessionInfo implements Parcelable {
    /**
     * Rebuilds an instance through the public byte-tagged constructor, which forwards to the
     * Parcel reader.
     */
    public static final Creator<SessionInfo> CREATOR = new Creator<SessionInfo>() {
        @Override
        public final SessionInfo createFromParcel(Parcel source) {
            return new SessionInfo(source, (byte) 0);
        }

        @Override
        public final SessionInfo[] newArray(int size) {
            return new SessionInfo[size];
        }
    };
    private static char[] keyTable;
    private static boolean fromBytes;
    /**
     * counter and tick are each rewritten as a remainder mod 128 of a non-negative sum, so they
     * stay in 0..127.
     */
    private static int counter = 1;
    private static boolean fromChars;
    private static int tick;
    private static int xorKey;
    private String extraA;
    private String extraB;
    private String extraC;
    private String extraD;
    private String extraE;
    private int extraCount;
    private int group;
    private int level;
    private int limit;
    private String name;
    private int priority;
    private int slot;
    private long timeA;
    private long timeB;
    private long timeoutA;
    private long timeoutB;
    private int type;
    private int uid;

    static {
        // initTables must run before any decode call, so it comes first in the static block; with
        // counter starting at 1, tick becomes 116.
        initTables();
        int next = counter + 115;
        tick = next % 128;
        if (next % 2 != 0) {
            throw null;
        }
    }

    public SessionInfo(Parcel source, byte unused) {
        this(source);
    }

    /**
     * Reads the eighteen fields in exactly the order writeToParcel writes them; a Parcel carries
     * no field names, so one mismatch shifts every later value.
     */
    private SessionInfo(Parcel source) {
        name = source.readString();
        uid = source.readInt();
        type = source.readInt();
        level = source.readInt();
        timeA = source.readLong();
        timeB = source.readLong();
        priority = source.readInt();
        group = source.readInt();
        slot = source.readInt();
        limit = source.readInt();
        extraCount = source.readInt();
        extraA = source.readString();
        extraB = source.readString();
        extraC = source.readString();
        extraD = source.readString();
        extraE = source.readString();
        timeoutA = source.readLong();
        timeoutB = source.readLong();
    }

    @Override
    public final int describeContents() {
        tick = (counter + 25) % 128;
        int next = tick + 31;
        counter = next % 128;
        if (next % 2 != 0) {
            return 0;
        }
        int i = 0;
        return 95 / i;
    }

    public final String resolve() {
        try {
            tick = (counter + 1) % 128;
            String pattern;
            try {
                // Loads a class through ClassResolver, calls its static no-argument valueOf method
                // by reflection, and uses the result as the regular expression for name.
                pattern = (String) ((Class) com.velvetec.client.ClassResolver.resolve((char) (19007
                        - TextUtils.getCapsMode("", 0, 0)), 8528 - TextUtils.getOffsetAfter("", 0),
                        TextUtils.indexOf("", "", 0) + 52)).getDeclaredMethod("valueOf", null).invoke(null, null);
            } catch (Throwable e) {
                // Reflection wraps an exception thrown by valueOf, so its cause is rethrown
                // instead when there is one.
                Throwable cause = e.getCause();
                if (cause != null) {
                    throw cause;
                }
                throw e;
            }
            // A name that does not match yields null, and extraE is never examined.
            if (!name.matches(pattern)) {
                counter = (tick + 111) % 128;
                return null;
            }
            if (!extraE.contains(decode("\u0084", null, null, TextUtils.indexOf("", '0') + 128).intern())) {
                return extraE;
            }
            tick = (counter + 35) % 128;
            // Returns only the text before the first match of the decoded separator.
            return extraE.split(decode("\u0084", null, null, (android.os.Process.myTid() >> 22) + 127).intern())[0];
        } catch (Throwable thrown) {
            // rethrow lets checked throwables leave a method that declares none.
            throw rethrow(thrown);
        }
    }

    @Override
    public final void writeToParcel(Parcel dest, int flags) {
        counter = (tick + 125) % 128;
        dest.writeString(name);
        dest.writeInt(uid);
        dest.writeInt(type);
        dest.writeInt(level);
        dest.writeLong(timeA);
        dest.writeLong(timeB);
        dest.writeInt(priority);
        dest.writeInt(group);
        dest.writeInt(slot);
        dest.writeInt(limit);
        dest.writeInt(extraCount);
        dest.writeString(extraA);
        dest.writeString(extraB);
        dest.writeString(extraC);
        dest.writeString(extraD);
        dest.writeString(extraE);
        dest.writeLong(timeoutA);
        dest.writeLong(timeoutB);
        int next = tick + 77;
        counter = next % 128;
        if (next % 2 != 0) {
            return;
        }
        throw null;
    }

    public SessionInfo(String in, byte unused) throws UnsupportedEncodingException {
        this(in);
    }

    // Splits the record and parses its fields; records of 16 parts have no first extra field.
    private SessionInfo(String in) throws UnsupportedEncodingException {
        // The decoded string is used as a regular expression; a record with fewer than 16 parts
        // throws ArrayIndexOutOfBoundsException, and a non-numeric number field throws
        // NumberFormatException.
        String[] parts = in.split(decode("\u0083\u0082\u0081", null, null,
                (ViewConfiguration.getEdgeSlop() >> 16) + 127).intern());
        name = parts[0];
        uid = android.os.Process.getUidForName(name);
        type = Integer.parseInt(parts[1]);
        level = Integer.parseInt(parts[2]);
        // The shift multiplies by 1024 in int arithmetic before the value is widened: 4 becomes
        // 4096, and values above 2097151 overflow before they reach the long field.
        timeA = Integer.parseInt(parts[3]) << 10;
        timeB = Integer.parseInt(parts[4]) << 10;
        priority = Integer.parseInt(parts[5]);
        group = Integer.parseInt(parts[6]);
        slot = Integer.parseInt(parts[7]);
        limit = Integer.parseInt(parts[8]);
        extraCount = Integer.parseInt(parts[9]);
        // With exactly 16 parts, extraA is set empty and each later field sits one index lower;
        // any other length needs at least 17 parts.
        if (parts.length == 16) {
            extraA = "";
            extraB = parts[10];
            extraC = parts[11];
            extraD = parts[12];
            extraE = parts[13];
            String timeoutField = parts[14];
            long globalActionKeyTimeout = ViewConfiguration.getGlobalActionKeyTimeout();
            // Takes the piece after the first separator, strips a decoded suffix and multiplies by
            // 1000, so 30 becomes 30000; a field with no separator throws
            // ArrayIndexOutOfBoundsException.
            timeoutA = Integer.parseInt(timeoutField.split(decode("\u0084", null, null,
                    (globalActionKeyTimeout < 0L ? -1 : globalActionKeyTimeout == 0L ? 0 : 1) + 126).intern())[1]
                    .replace(decode("\u0085", null, null, View.combineMeasuredStates(0, 0) + 127).intern(), ""))
                    * 1000;
            timeoutB = Integer.parseInt(parts[15]
                    .split(decode("\u0084", null, null, 127 - ExpandableListView.getPackedPositionType(0L))
                    .intern())[1]
                    .replace(decode("\u0086", null, null, 127 - KeyEvent.getDeadChar(0, 0)).intern(), "")) * 1000;
            return;
        }
        extraA = parts[10];
        extraB = parts[11];
        extraC = parts[12];
        extraD = parts[13];
        extraE = parts[14];
        // Same parse as in the 16-part branch, one index later.
        timeoutA = Integer.parseInt(parts[15]
                .split(decode("\u0084", null, null, 127 - (ViewConfiguration.getFadingEdgeLength() >> 16))
                .intern())[1].replace(decode("\u0085", null, null, -16777089 - Color.rgb(0, 0, 0)).intern(), ""))
                * 1000;
        String timeoutField = parts[16];
        long packedPositionForGroup = ExpandableListView.getPackedPositionForGroup(0);
        timeoutB = Integer.parseInt(timeoutField.split(decode("\u0084", null, null,
                127 - (packedPositionForGroup < 0L ? -1 : packedPositionForGroup == 0L ? 0 : 1)).intern())[1]
                .replace(decode("\u0086", null, null, 127 - (ViewConfiguration.getPressedStateDuration() >> 16))
                .intern(), "")) * 1000;
    }

    // Maps each source code, read back to front, through the key table.
    private static String decode(String byteSource, int[] codes, String charSource, int offset) throws UnsupportedEncodingException {
        String duplicate;
        char[] cIn = charSource != null ? charSource.toCharArray() : null;
        byte[] bIn = byteSource != null ? byteSource.getBytes("ISO-8859-1") : null;
        // The loop counters live in the shared static fields Api$ApiOptions.length and index, so
        // the lock keeps concurrent decode calls from overwriting each other's counters.
        synchronized (Api$ApiOptions.lock) {
            char[] mapping = SessionInfo.keyTable;
            int seed = SessionInfo.xorKey;
            // initTables sets fromBytes to true and no other code writes it, so this byte branch
            // is the one taken and codes and charSource go unused.
            if (fromBytes) {
                Api$ApiOptions.length = bIn.length;
                char[] output = new char[Api$ApiOptions.length];
                Api$ApiOptions.index = 0;
                while (Api$ApiOptions.index < Api$ApiOptions.length) {
                    // Output index i reads source byte length-1-i, which reverses the order; that
                    // byte plus offset indexes keyTable, and xorKey is subtracted from the entry.
                    output[Api$ApiOptions.index] = (char) (mapping[bIn[(Api$ApiOptions.length - 1) - Api$ApiOptions.index] + offset] - seed);
                    Api$ApiOptions.index++;
                }
                duplicate = new String(output);
            } else if (fromChars) {
                Api$ApiOptions.length = cIn.length;
                char[] output = new char[Api$ApiOptions.length];
                Api$ApiOptions.index = 0;
                while (Api$ApiOptions.index < Api$ApiOptions.length) {
                    output[Api$ApiOptions.index] = (char) (mapping[cIn[(Api$ApiOptions.length - 1) - Api$ApiOptions.index] - offset] - seed);
                    Api$ApiOptions.index++;
                }
                duplicate = new String(output);
            } else {
                Api$ApiOptions.length = codes.length;
                char[] output = new char[Api$ApiOptions.length];
                Api$ApiOptions.index = 0;
                while (Api$ApiOptions.index < Api$ApiOptions.length) {
                    output[Api$ApiOptions.index] = (char) (mapping[codes[(Api$ApiOptions.length - 1) - Api$ApiOptions.index] - offset] - seed);
                    Api$ApiOptions.index++;
                }
                duplicate = new String(output);
            }
        }
        return duplicate;
    }

    /**
     * Sets the key table and seed that decode reads; the static initializer runs it before any
     * decoding.
     */
    public static void initTables() {
        xorKey = 49;
        keyTable = new char[]{'\u008d', '\u00a4', '\\', 'k', ']', 'Z'};
        fromBytes = true;
        fromChars = true;
    }

    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
