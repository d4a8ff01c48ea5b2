package com.velvetec.internal;

import java.io.UnsupportedEncodingException;

public final class VelveTecClientLogListener {
    public static int getCode;
    public static byte[] valueOf_3;
    private static int fromCode;
    private static int getCustomFields;
    private static int values_2;
    private static char[] CancelReason;
    private static boolean ClientDeviceConfigListenerNotFoundException;
    private static boolean BuildConfig;
    private static long put;
    private static char CustomFields;
    private static int getMessage_2;

    static {
        VelveTecClientLogListener.getCode = 0;
        VelveTecClientLogListener.valueOf_3 = null;
        // This call runs during class initialization, before the fields below are assigned.
        VelveTecClientLogListener.getCode();
        VelveTecClientLogListener.fromCode = 0;
        VelveTecClientLogListener.getCustomFields = 1;
        VelveTecClientLogListener.values_2 = 123;
        VelveTecClientLogListener.CancelReason = new char[] { '\u00e3', '\u00ef', '\u00eb', '\u00ee', '\u00b5', '\u00aa', '\u00f2', '\u00a9', '\u00e2', '\u00ea', '\u00e7', '\u00e0', '\u00dc', '\u00e4', '\u00de', '\u00e8', '\u00e9', '\u00df', '\u00ed', '\u00e6', '\u00f1', '\u00ac', '\u00e1', '\u00f4', '\u00ba', '\u00b8', '\u00dd', '\u00f0', '\u00a7', '\u00bd', '\u00ce', '\u00c1', '\u00da', '\u00be', '\u009b', '\u00bf', '\u00a2', '\u00d7', '\u00a5', '\u00f3', '\u00c4', '\u00d1', '\u00f6', '\u00ab', '\u00f8', '\u00a1', };
        VelveTecClientLogListener.ClientDeviceConfigListenerNotFoundException = true;
        VelveTecClientLogListener.BuildConfig = true;
        VelveTecClientLogListener.put = 0L;
        VelveTecClientLogListener.CustomFields = '\0';
        VelveTecClientLogListener.getMessage_2 = -237248051;
    }

    // Decodes a string with a rolling four-slot state seeded from the given texts.
    private static String CancelReason(final String seedText, final String cipherText, final char firstMask, final String stateText, final int stateShift) {
        // A null text stays null here and then fails at clone() with a NullPointerException. The
        // seed and state texts need at least four characters, because slots 0 to 3 are indexed.
        final char[] stateChars = (char[])((stateText != null) ? stateText.toCharArray() : stateText);
        final char[] inputChars = (char[])((cipherText != null) ? cipherText.toCharArray() : cipherText);
        final char[] seedChars = (char[])((seedText != null) ? seedText.toCharArray() : seedText);
        // Both loops keep their counter and temporary in static fields of another class, so every
        // call must hold this lock. Without it, concurrent calls would overwrite each other's
        // index.
        synchronized (Api$ApiOptions$HasOptions.values) {
            // Working copies let mix and carry roll through the whole string without touching the
            // char arrays made from the arguments.
            final char[] mix = seedChars.clone();
            final char[] carry = stateChars.clone();
            mix[0] ^= firstMask;
            carry[2] += (char)stateShift;
            final int length = inputChars.length;
            final char[] output = new char[length];
            Api$ApiOptions$HasOptions.BuildConfig = 0;
            while (Api$ApiOptions$HasOptions.BuildConfig < length) {
                final int carryIndex = (Api$ApiOptions$HasOptions.BuildConfig + 2) % 4;
                final int targetIndex = (Api$ApiOptions$HasOptions.BuildConfig + 3) % 4;
                // The new slot value is the remainder and the carry is the quotient of the same
                // product. For example, mix 2 and carry 5 give 65441 % 65535 = 65441, with carry
                // 0.
                Api$ApiOptions$HasOptions.getCode = (char)((32718 * mix[Api$ApiOptions$HasOptions.BuildConfig % 4] + carry[carryIndex]) % 65535);
                // The carry is computed from mix[targetIndex] before that slot is overwritten on
                // the next line. Swapping the two lines would change every later character.
                carry[targetIndex] = (char)((32718 * mix[targetIndex] + carry[carryIndex]) / 65535);
                mix[targetIndex] = Api$ApiOptions$HasOptions.getCode;
                // put and CustomFields stay zero after class initialization, so only the low 16
                // bits of getMessage_2 change the result once it is cast to char.
                output[Api$ApiOptions$HasOptions.BuildConfig] = (char)(inputChars[Api$ApiOptions$HasOptions.BuildConfig] ^ mix[targetIndex] ^ VelveTecClientLogListener.put ^ VelveTecClientLogListener.getMessage_2 ^ VelveTecClientLogListener.CustomFields);
                ++Api$ApiOptions$HasOptions.BuildConfig;
            }
            return new String(output);
        }
    }

    // Decodes a string by reverse lookup into the character table; the source is picked by the mode flags.
    private static String valueOf(final String encodedBytes, final int[] encodedInts, final String encodedChars, final int shift) throws UnsupportedEncodingException {
        final char[] charSource = (char[])((encodedChars != null) ? encodedChars.toCharArray() : encodedChars);
        final byte[] byteSource = (byte[])((encodedBytes != null) ? encodedBytes.getBytes("ISO-8859-1") : encodedBytes);
        synchronized (Api$ApiOptions.values) {
            final char[] table = VelveTecClientLogListener.CancelReason;
            // Every table character has this offset, 123, subtracted before it becomes an output
            // character.
            final int offset = VelveTecClientLogListener.values_2;
            String result;
            // Both mode flags are set true during class initialization, so only the byte branch
            // runs. encodedBytes must therefore be non-null.
            if (VelveTecClientLogListener.ClientDeviceConfigListenerNotFoundException) {
                final char[] fromBytes = new char[Api$ApiOptions.CancelReason = byteSource.length];
                Api$ApiOptions.getCode = 0;
                while (Api$ApiOptions.getCode < Api$ApiOptions.CancelReason) {
                    // The input is read back to front. Each byte plus shift must land in 0 to 45,
                    // the table length. Bytes above 0x7F are negative after decoding, and an
                    // out-of-range index throws ArrayIndexOutOfBoundsException.
                    fromBytes[Api$ApiOptions.getCode] = (char)(table[byteSource[Api$ApiOptions.CancelReason - 1 - Api$ApiOptions.getCode] + shift] - offset);
                    ++Api$ApiOptions.getCode;
                }
                result = new String(fromBytes);
            }
            else if (VelveTecClientLogListener.BuildConfig) {
                final char[] fromChars = new char[Api$ApiOptions.CancelReason = charSource.length];
                Api$ApiOptions.getCode = 0;
                while (Api$ApiOptions.getCode < Api$ApiOptions.CancelReason) {
                    fromChars[Api$ApiOptions.getCode] = (char)(table[charSource[Api$ApiOptions.CancelReason - 1 - Api$ApiOptions.getCode] - shift] - offset);
                    ++Api$ApiOptions.getCode;
                }
                result = new String(fromChars);
            }
            else {
                final char[] fromInts = new char[Api$ApiOptions.CancelReason = encodedInts.length];
                Api$ApiOptions.getCode = 0;
                while (Api$ApiOptions.getCode < Api$ApiOptions.CancelReason) {
                    fromInts[Api$ApiOptions.getCode] = (char)(table[encodedInts[Api$ApiOptions.CancelReason - 1 - Api$ApiOptions.getCode] - shift] - offset);
                    ++Api$ApiOptions.getCode;
                }
                result = new String(fromInts);
            }
            return result;
        }
    }

}
