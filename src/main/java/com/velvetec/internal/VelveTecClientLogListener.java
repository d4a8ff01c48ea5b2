/*
 * Turns embedded data into strings, class names and int programs, and runs those programs in six
 * interpreters that each work on a getResultData object built from their arguments. An interpreter
 * decodes a program string with getCode(int, int, short), cuts it into parts through a
 * reflectively resolved method, and turns each part into an int. It then loops: data.values maps
 * program[pc] to an opcode, and the handler reads operands from the state, calls a platform or
 * reflected method, writes a result back, and either advances pc or jumps. A step error resumes at
 * a fixed handler index only when the step lies in a guarded range; any other error leaves through
 * rethrow$. The static initializer must fill the byte table valueOf_3 first, because getCode and
 * every interpreter read it, and the static ints fromCode and getCustomFields carry values between
 * interpreter runs.
 */
package com.velvetec.internal;

import java.io.UnsupportedEncodingException;
import android.util.TypedValue;
import android.view.KeyEvent;
import android.view.MotionEvent;
import java.lang.reflect.Array;
import org.w3c.dom.Element;
import android.os.SystemClock;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.ExpandableListView;

/**
 * Every member is static and no instance field is declared. One opcode in getCode(Element, ...)
 * still casts an operand to this type, but only to take its hash code.
 */
public final class VelveTecClientLogListener {
    /**
     * Set to 113 by getCode() once the table is in place. valueOf(String, ...) ORs this value into
     * a length key, so its value at call time decides how many characters that program string has.
     */
    public static int getCode;
    /**
     * Byte table of 21030 entries filled by getCode(). getCode(int, int, short) reads it as a run
     * of differences, and the interpreters read single bytes from it (such as 35, 36, 39, 42, 379,
     * 381, 422, 1174 and 18846) as start values and keys.
     */
    public static byte[] valueOf_3;
    /**
     * Shared int written by several opcodes from an operand (for example case -35 of
     * BuildConfig(Element, ...) and case -13 of BuildConfig(Element)). Other opcodes copy it into
     * data.values before values(8), so a value stored by one run is seen by later runs of any
     * interpreter.
     */
    private static int fromCode;
    /**
     * Shared int that starts at 1. It is written and read by the same kinds of opcodes as
     * fromCode, so it also keeps its value across interpreter calls.
     */
    private static int getCustomFields;
    /**
     * Offset subtracted from each char looked up in CancelReason by valueOf(String, int[], String,
     * int).
     */
    private static int values_2;
    /**
     * Lookup table of 46 chars for valueOf(String, int[], String, int). Every computed index must
     * fall in 0..45, or the lookup throws ArrayIndexOutOfBoundsException.
     */
    private static char[] CancelReason;
    /**
     * First mode flag of valueOf(String, int[], String, int). While it is true, only the byte form
     * of the input is decoded.
     */
    private static boolean ClientDeviceConfigListenerNotFoundException;
    /**
     * Second mode flag, checked only when the first is false. The static block sets both flags to
     * true and no shown code changes them, so the char and int branches of valueOf are not
     * reached.
     */
    private static boolean BuildConfig;
    /**
     * XOR term in CancelReason(String, String, char, String, int). Being a long, it widens the
     * whole XOR expression to long, but the final char cast keeps only the low 16 bits.
     */
    private static long put;
    /**
     * Char XOR term in the same decoder. It is zero after static setup, so with put also at zero
     * the output depends on getMessage_2 and the key stream.
     */
    private static char CustomFields;
    /**
     * XOR term whose low 16 bits are the only part that reaches the output, because each result is
     * cast to char.
     */
    private static int getMessage_2;

    static {
        // The table and its marker are reset and then filled by getCode() before any other field
        // is set. Any decoder that runs later depends on the table that call leaves in valueOf_3.
        VelveTecClientLogListener.getCode = 0;
        VelveTecClientLogListener.valueOf_3 = null;
        VelveTecClientLogListener.getCode();
        VelveTecClientLogListener.fromCode = 0;
        // Initial value of the shared getCustomFields. Programs see 1 here until some opcode
        // stores a different operand.
        VelveTecClientLogListener.getCustomFields = 1;
        // 123 is subtracted from every char looked up by valueOf, so a table entry t decodes to t
        // - 123.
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
        // A null stateText stays null here, and the clone below then fails with
        // NullPointerException. A null seedText fails the same way, and a null cipherText fails at
        // .length.
        final char[] stateChars = (char[])((stateText != null) ? stateText.toCharArray() : stateText);
        final char[] inputChars = (char[])((cipherText != null) ? cipherText.toCharArray() : cipherText);
        final char[] seedChars = (char[])((seedText != null) ? seedText.toCharArray() : seedText);
        // The loop counter and the scratch value are static fields of Api$ApiOptions$HasOptions.
        // Every decode must hold this lock, or two threads would advance one shared counter.
        synchronized (Api$ApiOptions$HasOptions.values) {
            // mix and carry are read at indices 0..3 (index mod 4, with carry slot 2 shifted), so
            // seedText and stateText each need at least four chars.
            final char[] mix = seedChars.clone();
            final char[] carry = stateChars.clone();
            // Only mix slot 0 is masked and only carry slot 2 is shifted. The same seed and state
            // strings with a different firstMask or stateShift therefore give a different key
            // stream.
            mix[0] ^= firstMask;
            carry[2] += (char)stateShift;
            final int length = inputChars.length;
            final char[] output = new char[length];
            Api$ApiOptions$HasOptions.BuildConfig = 0;
            while (Api$ApiOptions$HasOptions.BuildConfig < length) {
                // At step 0, carryIndex is 2 and targetIndex is 3; at step 1 they are 3 and 0.
                // Each step therefore reads the carry slot written by the step before and writes
                // the next slot in rotation.
                final int carryIndex = (Api$ApiOptions$HasOptions.BuildConfig + 2) % 4;
                final int targetIndex = (Api$ApiOptions$HasOptions.BuildConfig + 3) % 4;
                // The new value is (32718 × mix[i mod 4] + carry) mod 65535. For example, mix 2
                // and carry 5 give (65436 + 5) mod 65535 = 65441, which still fits a char.
                Api$ApiOptions$HasOptions.getCode = (char)((32718 * mix[Api$ApiOptions$HasOptions.BuildConfig % 4] + carry[carryIndex]) % 65535);
                // This uses mix[targetIndex] before the next line overwrites it. For example, mix
                // 3 and carry 5 give 98159 / 65535 = 1. Swapping the two lines would change every
                // later char.
                carry[targetIndex] = (char)((32718 * mix[targetIndex] + carry[carryIndex]) / 65535);
                mix[targetIndex] = Api$ApiOptions$HasOptions.getCode;
                // Each output char is the input char XORed with the new mix value and the three
                // static terms. The output length equals the cipherText length, whatever the
                // lengths of the seed and state.
                output[Api$ApiOptions$HasOptions.BuildConfig] = (char)(inputChars[Api$ApiOptions$HasOptions.BuildConfig] ^ mix[targetIndex] ^ VelveTecClientLogListener.put ^ VelveTecClientLogListener.getMessage_2 ^ VelveTecClientLogListener.CustomFields);
                ++Api$ApiOptions$HasOptions.BuildConfig;
            }
            return new String(output);
        }
    }

    // Decodes a string by reverse lookup into the character table; the source is picked by the mode flags.
    private static String valueOf(final String encodedBytes, final int[] encodedInts, final String encodedChars, final int shift) throws UnsupportedEncodingException {
        final char[] charSource = (char[])((encodedChars != null) ? encodedChars.toCharArray() : encodedChars);
        // ISO-8859-1 turns each char up to 0xFF into one byte. Chars above 0x7F become negative
        // Java bytes, so shift must bring b + shift back into 0..45 for those as well.
        final byte[] byteSource = (byte[])((encodedBytes != null) ? encodedBytes.getBytes("ISO-8859-1") : encodedBytes);
        // The output length and loop counter are static fields of Api$ApiOptions, so this lock
        // serializes every decode that uses them.
        synchronized (Api$ApiOptions.values) {
            final char[] table = VelveTecClientLogListener.CancelReason;
            final int offset = VelveTecClientLogListener.values_2;
            String result;
            if (VelveTecClientLogListener.ClientDeviceConfigListenerNotFoundException) {
                // Output is built back to front: position i reads source index length - 1 - i.
                // Input bytes b0 b1 b2 therefore produce chars from b2, then b1, then b0. An empty
                // input returns an empty string.
                final char[] fromBytes = new char[Api$ApiOptions.CancelReason = byteSource.length];
                Api$ApiOptions.getCode = 0;
                while (Api$ApiOptions.getCode < Api$ApiOptions.CancelReason) {
                    // Each char is table[b + shift] - 123. With b = 10 and shift = 5 it reads
                    // table[15].
                    fromBytes[Api$ApiOptions.getCode] = (char)(table[byteSource[Api$ApiOptions.CancelReason - 1 - Api$ApiOptions.getCode] + shift] - offset);
                    ++Api$ApiOptions.getCode;
                }
                result = new String(fromBytes);
            }
            else if (VelveTecClientLogListener.BuildConfig) {
                // Same reversed walk, but the char code is reduced by shift instead of increased.
                // A null encodedChars would fail on .length here.
                final char[] fromChars = new char[Api$ApiOptions.CancelReason = charSource.length];
                Api$ApiOptions.getCode = 0;
                while (Api$ApiOptions.getCode < Api$ApiOptions.CancelReason) {
                    fromChars[Api$ApiOptions.getCode] = (char)(table[charSource[Api$ApiOptions.CancelReason - 1 - Api$ApiOptions.getCode] - shift] - offset);
                    ++Api$ApiOptions.getCode;
                }
                result = new String(fromChars);
            }
            else {
                // The int source also subtracts shift, and it needs a non-null encodedInts.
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

    /**
     * Runs a decoded program against state built from element and the second argument. Its float
     * result comes only from opcode -31.
     */
    private static float BuildConfig(Element element, com.velvetec.client.valueOf of) {
        try {
            // All operand traffic goes through this object. Handlers write a count or value into
            // callClient.values, call callClient.values(n), and read CancelReason, put, getMessage
            // or ClientDeviceConfigListenerNotFoundException.
            getResultData callClient = new getResultData(element, of);
            byte[] codes = VelveTecClientLogListener.valueOf_3;
            // Program string. The start index is 21018 - 1610 = 19408 and the length is 17195 -
            // 16796 = 399 chars, following the rules of getCode(int, int, short).
            String source = getCode((byte) codes[36], (short) 1610, (short) 16796);
            byte separatorByte = (byte) codes[42];
            // A length key of 17194 gives a one-char result, so only the start byte from table[42]
            // matters. The offset part is never used, because a one-char result reads no table
            // entry.
            String separator = getCode(separatorByte, (short) (separatorByte | 0x4dc8), (short) 17194);
            short nameKey;
            short nameSeed;
            Object[] parts;
            try {
                Object[] args = {separator};
                byte classByte = (byte) codes[39];
                // nameKey and nameSeed are assigned outside the inner blocks because later
                // handlers reuse them to decode the same class name as a parameter or element
                // type.
                nameKey = (short) 2213;
                nameSeed = (short) 17179;
                // A reflectively resolved instance method is called on the program string with the
                // one-char separator. Its result is cast to Object[] and gives one part per
                // program entry.
                parts = (Object[]) Class.forName(getCode(classByte, nameKey, nameSeed))
                        .getMethod(getCode((byte) -codes[35], (short) 20691, (short) 17190),
                        Class.forName(getCode((byte) codes[39], nameKey, nameSeed))).invoke(source, args);
            } catch (Throwable ex) {
                // Method.invoke wraps exceptions thrown by the target in
                // InvocationTargetException. Rethrowing getCause() passes on the original. A
                // failure with no cause, such as a failed lookup, is rethrown as it is.
                Throwable cause = ex.getCause();
                if (cause != null) {
                    throw cause;
                }
                throw ex;
            }
            // The program has one int per part. If there are no parts, program[0] throws at the
            // first dispatch and the error leaves the method because pc 0 is in no guarded range.
            int[] program = new int[parts.length];
            for (int index = 0; index < parts.length; index++) {
                Object part = parts[index];
                byte[] codeTable;
                short intKey;
                short intSeed;
                Object boxed;
                try {
                    Object[] args = {part};
                    codeTable = VelveTecClientLogListener.valueOf_3;
                    byte classByte = (byte) codeTable[39];
                    intKey = (short) 20972;
                    intSeed = (short) 17178;
                    // Each part goes to a static method on one decoded class to get a boxed value.
                    // A no-argument method on that value then yields the int stored in the
                    // program.
                    boxed = Class.forName(getCode(classByte, intKey, intSeed))
                            .getMethod(getCode((byte) (codeTable[422] + 1), (short) 2097, (short) 17188),
                            Class.forName(getCode((byte) codeTable[39], nameKey, nameSeed))).invoke(null, args);
                } catch (Throwable ex) {
                    Throwable cause = ex.getCause();
                    if (cause != null) {
                        throw cause;
                    }
                    throw ex;
                }
                int value;
                try {
                    value = (Integer) Class.forName(getCode((byte) codeTable[39], intKey, intSeed))
                            .getMethod(getCode((byte) (codeTable[39] - 1), (short) 2091, (short) 17187), null)
                            .invoke(boxed, null);
                } catch (Throwable ex) {
                    Throwable cause = ex.getCause();
                    if (cause != null) {
                        throw cause;
                    }
                    throw ex;
                }
                program[index] = value;
            }
            // Runs the decoded step program; each handler picks the next step index.
            int pc = 0;
            while (true) {
                // next is fixed before dispatch. Plain advances and the error routing both work
                // from the slot after the current one, so a failure at pc 13 is routed with next =
                // 14.
                int next = pc + 1;
                advance: {
                    Throwable error;
                    failed: {
                        failedInHandler: {
                            failedInStep: {
                                reportError: {
                                    try {
                                        // The switch runs on the value callClient.values returns
                                        // for the entry, not on the raw program int.
                                        int opcode = callClient.values(program[pc]);
                                        jumpFifty: {
                                            jumpFiftySix: {
                                                pushFloat: {
                                                    switch (opcode) {
                                                        // Jump opcodes set pc and use continue, which skips
                                                        // the pc = next at the end of the loop body.
                                                        case -49:
                                                            pc = 100;
                                                            continue;
                                                        case -48:
                                                            {
                                                                callClient.values(483);
                                                                int flag = callClient.CancelReason;
                                                                // flag != 7 && flag == 89 is true only when flag is
                                                                // 89. A flag of 89 exits jumpFiftySix and goes to
                                                                // index 56; any other value exits jumpFifty and goes
                                                                // to index 50.
                                                                if (flag != 7 && flag == 89) {
                                                                    break jumpFiftySix;
                                                                }
                                                                break jumpFifty;
                                                            }
                                                        case -47:
                                                            pc = 95;
                                                            continue;
                                                        case -46:
                                                            {
                                                                callClient.values(483);
                                                                // Inverse of the previous case: a result of 71 goes
                                                                // to index 56, and every other value goes to index
                                                                // 50.
                                                                if (callClient.CancelReason != 71) {
                                                                    break jumpFifty;
                                                                }
                                                                break jumpFiftySix;
                                                            }
                                                        case -45:
                                                            pc = 1;
                                                            continue;
                                                        case -44:
                                                            pc = 94;
                                                            continue;
                                                        case -43:
                                                            {
                                                                // Conditional jump: if values(211) leaves
                                                                // CancelReason at 0, pc becomes 93; any other value
                                                                // moves on to the next slot.
                                                                callClient.values(211);
                                                                if (callClient.CancelReason == 0) {
                                                                    pc = 93;
                                                                    continue;
                                                                }
                                                                break advance;
                                                            }
                                                        case -42:
                                                            pc = 101;
                                                            continue;
                                                        case -41:
                                                            pc = 103;
                                                            continue;
                                                        case -40:
                                                            {
                                                                // Same pattern with values(167): zero jumps to 84,
                                                                // nonzero advances.
                                                                callClient.values(167);
                                                                if (callClient.CancelReason == 0) {
                                                                    pc = 84;
                                                                    continue;
                                                                }
                                                                break advance;
                                                            }
                                                        case -39:
                                                            {
                                                                callClient.values(162);
                                                                // The object in put is thrown inside the guarded
                                                                // try, so it follows the same routing as any step
                                                                // failure. A handler in the program can catch it
                                                                // when the slot lies in a guarded range.
                                                                throw (Throwable) callClient.put;
                                                            }
                                                        case -38:
                                                            pc = 44;
                                                            continue;
                                                        case -37:
                                                            pc = 76;
                                                            continue;
                                                        case -36:
                                                            {
                                                                callClient.values(211);
                                                                if (callClient.CancelReason == 0) {
                                                                    pc = 74;
                                                                    continue;
                                                                }
                                                                break advance;
                                                            }
                                                        case -35:
                                                            {
                                                                try {
                                                                    // The count of 1 written before values(2) matches
                                                                    // the single operand read afterwards. Every handler
                                                                    // that takes operands writes a count equal to the
                                                                    // number of reads that follow.
                                                                    callClient.values = 1;
                                                                    callClient.values(2);
                                                                } catch (Throwable ex) {
                                                                    error = ex;
                                                                    break failedInStep;
                                                                }
                                                                callClient.values(56);
                                                                // The operand is stored in the shared static
                                                                // fromCode, where later runs of this or another
                                                                // interpreter can load it.
                                                                fromCode = callClient.CancelReason;
                                                                break advance;
                                                            }
                                                        case -34:
                                                            try {
                                                                // Loads the shared getCustomFields (1 until a
                                                                // program stores another value) and calls values(8)
                                                                // right after.
                                                                callClient.values = getCustomFields;
                                                                callClient.values(8);
                                                                break advance;
                                                            } catch (Throwable ex) {
                                                                error = ex;
                                                                break failedInStep;
                                                            }
                                                        case -33:
                                                            try {
                                                                pc = 85;
                                                                continue;
                                                            } catch (Throwable ex) {
                                                                error = ex;
                                                                break failedInStep;
                                                            }
                                                        case -32:
                                                            try {
                                                                pc = 63;
                                                                continue;
                                                            } catch (Throwable ex) {
                                                                error = ex;
                                                                break failedInStep;
                                                            }
                                                        case -31:
                                                            try {
                                                                callClient.values(511);
                                                                // The only normal return of this method. After
                                                                // values(511), the state's
                                                                // ClientDeviceConfigListenerNotFoundException field
                                                                // becomes the float result.
                                                                return callClient.ClientDeviceConfigListenerNotFoundException;
                                                            } catch (Throwable ex) {
                                                                error = ex;
                                                                break failedInStep;
                                                            }
                                                        case -30:
                                                            break jumpFiftySix;
                                                        case -29:
                                                            try {
                                                                pc = 96;
                                                                continue;
                                                            } catch (Throwable ex) {
                                                                error = ex;
                                                                break failedInStep;
                                                            }
                                                        case -28:
                                                            try {
                                                                pc = 98;
                                                                continue;
                                                            } catch (Throwable ex) {
                                                                error = ex;
                                                                break failedInStep;
                                                            }
                                                        case -27:
                                                            try {
                                                                // Conditional jump on values(167): zero goes to 49,
                                                                // anything else advances.
                                                                callClient.values(167);
                                                                if (callClient.CancelReason == 0) {
                                                                    pc = 49;
                                                                    continue;
                                                                }
                                                                break advance;
                                                            } catch (Throwable ex) {
                                                                error = ex;
                                                                break failedInStep;
                                                            }
                                                        case -26:
                                                            try {
                                                                callClient.values = 1;
                                                                callClient.values(2);
                                                                callClient.values(3);
                                                                // Cases -26 and -22 put a float into
                                                                // callClient.BuildConfig and exit through pushFloat.
                                                                // That path calls values(66) instead of the
                                                                // values(4) used after a plain switch break.
                                                                callClient.BuildConfig = ((com.velvetec.client.valueOf) callClient.put)
                                                                        .getCode();
                                                                break pushFloat;
                                                            } catch (Throwable ex) {
                                                                error = ex;
                                                                break failedInStep;
                                                            }
                                                        case -25:
                                                            break jumpFifty;
                                                        case -24:
                                                            try {
                                                                pc = 65;
                                                                continue;
                                                            } catch (Throwable ex) {
                                                                error = ex;
                                                                break failedInStep;
                                                            }
                                                        case -23:
                                                            try {
                                                                // Conditional jump on values(508): zero goes to 43.
                                                                callClient.values(508);
                                                                if (callClient.CancelReason == 0) {
                                                                    pc = 43;
                                                                    continue;
                                                                }
                                                                break advance;
                                                            } catch (Throwable ex) {
                                                                error = ex;
                                                                break failedInStep;
                                                            }
                                                        case -22:
                                                            try {
                                                                callClient.values = 1;
                                                                callClient.values(2);
                                                                callClient.values(3);
                                                                callClient.BuildConfig = ((com.velvetec.client.valueOf) callClient.put)
                                                                        .ClientDeviceConfigListenerNotFoundException();
                                                                break pushFloat;
                                                            } catch (Throwable ex) {
                                                                error = ex;
                                                                break failedInStep;
                                                            }
                                                        case -21:
                                                            // Opcode -21 goes straight to the reporting block
                                                            // after the try.
                                                            break reportError;
                                                        case -20:
                                                            {
                                                                callClient.values = 1;
                                                                callClient.values(2);
                                                                callClient.values(3);
                                                                // Runs the Element-only interpreter on the operand.
                                                                // A non-Element operand fails the cast, and the
                                                                // String result is stored in getMessage.
                                                                callClient.getMessage = BuildConfig((Element) callClient.put);
                                                                break;
                                                            }
                                                        case -19:
                                                            {
                                                                callClient.values = 1;
                                                                callClient.values(2);
                                                                callClient.values(3);
                                                                // The operand must be of the client valueOf type.
                                                                // The String its BuildConfig() returns is stored,
                                                                // and values(4) is called before advancing.
                                                                callClient.getMessage = ((com.velvetec.client.valueOf) callClient.put)
                                                                        .BuildConfig();
                                                                break;
                                                            }
                                                        case -18:
                                                            {
                                                                callClient.values = 1;
                                                                callClient.values(2);
                                                                try {
                                                                    // Only the length read sits in its own try. A
                                                                    // failure there skips the array creation and goes to
                                                                    // routing through the failed label.
                                                                    callClient.values(56);
                                                                } catch (Throwable ex) {
                                                                    error = ex;
                                                                    break failed;
                                                                }
                                                                int length = callClient.CancelReason;
                                                                byte[] codeTable = VelveTecClientLogListener.valueOf_3;
                                                                // Builds an array whose length is the operand and
                                                                // whose element class is decoded from table bytes 39
                                                                // and 1174. A negative length makes
                                                                // Array.newInstance throw
                                                                // NegativeArraySizeException, which is routed like
                                                                // any other step failure.
                                                                callClient.getMessage = Array.newInstance(Class.forName(getCode((byte) codeTable[39],
                                                                        (short) codeTable[1174], nameSeed)), length);
                                                                break;
                                                            }
                                                        case -17:
                                                            {
                                                                callClient.values = 1;
                                                                callClient.values(2);
                                                                callClient.values(3);
                                                                Object operand = callClient.put;
                                                                Object result;
                                                                try {
                                                                    byte[] codeTable = VelveTecClientLogListener.valueOf_3;
                                                                    // Calls a no-argument method, resolved on the class
                                                                    // decoded with nameKey and nameSeed, on the operand.
                                                                    // The result is stored as an Object.
                                                                    result = Class.forName(getCode((byte) codeTable[39], nameKey,
                                                                            nameSeed))
                                                                            .getMethod(getCode((byte) (codeTable[39]
                                                                            - 1), (short) 2148, (short) 17189), null)
                                                                            .invoke(operand, null);
                                                                } catch (Throwable ex) {
                                                                    Throwable cause = ex.getCause();
                                                                    if (cause != null) {
                                                                        throw cause;
                                                                    }
                                                                    throw ex;
                                                                }
                                                                callClient.getMessage = result;
                                                                break;
                                                            }
                                                        case -16:
                                                            {
                                                                // Count 4 matches the three object reads and one int
                                                                // read below. Both mode flags of valueOf are true,
                                                                // so only input affects the decoded string;
                                                                // keyStream and charset are passed but not used for
                                                                // the result.
                                                                callClient.values = 4;
                                                                callClient.values(2);
                                                                callClient.values(3);
                                                                String input = (String) callClient.put;
                                                                callClient.values(3);
                                                                int[] keyStream = (int[]) callClient.put;
                                                                callClient.values(3);
                                                                String charset = (String) callClient.put;
                                                                callClient.values(56);
                                                                callClient.getMessage = valueOf(input, keyStream, charset,
                                                                        callClient.CancelReason);
                                                                break;
                                                            }
                                                        case -15:
                                                            {
                                                                callClient.values = 2;
                                                                callClient.values(2);
                                                                callClient.values(3);
                                                                Object operand = callClient.put;
                                                                callClient.values(56);
                                                                // The int operand is narrowed to char, which keeps
                                                                // its low 16 bits, so 65601 becomes 65.
                                                                char ch = (char) callClient.CancelReason;
                                                                int value;
                                                                try {
                                                                    Object[] args = new Object[2];
                                                                    // Arguments fill the reflective call in parameter
                                                                    // order: the operand first, then the char, matching
                                                                    // the (decoded class, char) signature.
                                                                    args[1] = ch;
                                                                    args[0] = operand;
                                                                    byte[] codeTable = VelveTecClientLogListener.valueOf_3;
                                                                    byte classByte = (byte) codeTable[381];
                                                                    short classSeed = (short) 17173;
                                                                    value = (Integer) Class.forName(getCode(classByte,
                                                                            (short) 1652, classSeed))
                                                                            .getMethod(getCode((byte) codeTable[113],
                                                                            (short) 653, (short) 17184),
                                                                            Class.forName(getCode((byte) codeTable[39],
                                                                            (short) 19997, classSeed)), char.class)
                                                                            .invoke(null, args);
                                                                } catch (Throwable ex) {
                                                                    Throwable cause = ex.getCause();
                                                                    if (cause != null) {
                                                                        throw cause;
                                                                    }
                                                                    throw ex;
                                                                }
                                                                // The int result goes into values and values(8) is
                                                                // called here, so this case skips the values(4)
                                                                // after the switch.
                                                                callClient.values = value;
                                                                callClient.values(8);
                                                                break advance;
                                                            }
                                                        case -14:
                                                            // Opcodes -14 and -13 both store an empty string as
                                                            // the result and then reach values(4) after the
                                                            // switch.
                                                            callClient.getMessage = "";
                                                            break;
                                                        case -13:
                                                            callClient.getMessage = "";
                                                            break;
                                                        case -12:
                                                            pc = 38;
                                                            continue;
                                                        case -11:
                                                            {
                                                                callClient.values = 1;
                                                                callClient.values(2);
                                                                callClient.values(3);
                                                                Object operand = callClient.put;
                                                                float floatValue;
                                                                try {
                                                                    Object[] args = {operand};
                                                                    byte[] codeTable = VelveTecClientLogListener.valueOf_3;
                                                                    // The float from this static call is handed over
                                                                    // here with values(66), the same call pushFloat
                                                                    // would make.
                                                                    floatValue = (Float) Class.forName(getCode((byte) codeTable[39],
                                                                            (short) 21001, (short) 17180))
                                                                            .getMethod(getCode((byte) codeTable[379],
                                                                            (short) 19819, (short) 17185),
                                                                            Class.forName(getCode((byte) codeTable[39],
                                                                            nameKey, nameSeed))).invoke(null, args);
                                                                } catch (Throwable ex) {
                                                                    Throwable cause = ex.getCause();
                                                                    if (cause != null) {
                                                                        throw cause;
                                                                    }
                                                                    throw ex;
                                                                }
                                                                callClient.BuildConfig = floatValue;
                                                                callClient.values(66);
                                                                break advance;
                                                            }
                                                        case -10:
                                                            {
                                                                callClient.values = 1;
                                                                callClient.values(2);
                                                                callClient.values(3);
                                                                Object operand = callClient.put;
                                                                Object result;
                                                                try {
                                                                    // The class name starts from table byte 379 minus 1,
                                                                    // and the method name from the fixed start byte 59.
                                                                    // The result is stored in getMessage.
                                                                    result = Class.forName(getCode((byte) (VelveTecClientLogListener.valueOf_3[379]
                                                                            - 1), (short) 19446, nameSeed))
                                                                            .getMethod(getCode((byte) 59, (short) 664,
                                                                            (short) 17183), null).invoke(operand, null);
                                                                } catch (Throwable ex) {
                                                                    Throwable cause = ex.getCause();
                                                                    if (cause != null) {
                                                                        throw cause;
                                                                    }
                                                                    throw ex;
                                                                }
                                                                callClient.getMessage = result;
                                                                break;
                                                            }
                                                        case -9:
                                                            {
                                                                callClient.values = 1;
                                                                callClient.values(2);
                                                                callClient.values(3);
                                                                Object operand = callClient.put;
                                                                Object result;
                                                                try {
                                                                    // Same shape as case -10, with other offset and
                                                                    // length keys for the class and method names.
                                                                    result = Class.forName(getCode((byte) (VelveTecClientLogListener.valueOf_3[379]
                                                                            - 1), (short) 610, (short) 17176))
                                                                            .getMethod(getCode((byte) 59, (short) 2225,
                                                                            (short) 17182), null).invoke(operand, null);
                                                                } catch (Throwable ex) {
                                                                    Throwable cause = ex.getCause();
                                                                    if (cause != null) {
                                                                        throw cause;
                                                                    }
                                                                    throw ex;
                                                                }
                                                                callClient.getMessage = result;
                                                                break;
                                                            }
                                                        case -8:
                                                            {
                                                                callClient.values = 1;
                                                                callClient.values(2);
                                                                callClient.values(3);
                                                                Object operand = callClient.put;
                                                                float floatValue;
                                                                try {
                                                                    byte[] codeTable = VelveTecClientLogListener.valueOf_3;
                                                                    // A no-argument method on the operand returns a
                                                                    // Float, which goes to callClient.BuildConfig
                                                                    // followed by values(66).
                                                                    floatValue = (Float) Class.forName(getCode((byte) codeTable[39],
                                                                            (short) 2198, nameSeed))
                                                                            .getMethod(getCode((byte) (codeTable[25]
                                                                            + 1), (short) 19934, (short) 17185), null)
                                                                            .invoke(operand, null);
                                                                } catch (Throwable ex) {
                                                                    Throwable cause = ex.getCause();
                                                                    if (cause != null) {
                                                                        throw cause;
                                                                    }
                                                                    throw ex;
                                                                }
                                                                callClient.BuildConfig = floatValue;
                                                                callClient.values(66);
                                                                break advance;
                                                            }
                                                        case -7:
                                                            {
                                                                callClient.values = 1;
                                                                callClient.values(2);
                                                                callClient.values(3);
                                                                // Stores the operand itself as the result,
                                                                // unchanged.
                                                                callClient.getMessage = callClient.put;
                                                                break;
                                                            }
                                                        case -6:
                                                            {
                                                                callClient.values = 1;
                                                                callClient.values(2);
                                                                callClient.values(3);
                                                                callClient.getMessage = ((com.velvetec.client.valueOf) callClient.put)
                                                                        .CustomFields();
                                                                break;
                                                            }
                                                        case -5:
                                                            pc = 58;
                                                            continue;
                                                        case -4:
                                                            pc = 7;
                                                            continue;
                                                        case -3:
                                                            {
                                                                // If values(368) leaves zero, pc becomes 6.
                                                                // Otherwise pc = next is set directly, with the same
                                                                // effect as a plain advance.
                                                                callClient.values(368);
                                                                if (callClient.CancelReason == 0) {
                                                                    pc = 6;
                                                                    continue;
                                                                }
                                                                pc = next;
                                                                continue;
                                                            }
                                                        case -2:
                                                            {
                                                                callClient.values = 1;
                                                                callClient.values(2);
                                                                callClient.values(3);
                                                                // The int from the operand's valueOf() replaces the
                                                                // operand count in values, then values(8) follows.
                                                                callClient.values = ((com.velvetec.client.valueOf) callClient.put)
                                                                        .valueOf();
                                                                callClient.values(8);
                                                                break advance;
                                                            }
                                                        case -1:
                                                            pc = 60;
                                                            continue;
                                                        default:
                                                            // Opcodes without a case simply advance to the next
                                                            // slot.
                                                            break advance;
                                                    }
                                                    // Reached by every case that ends with a plain
                                                    // switch break. Each of them left its result in
                                                    // getMessage, and values(4) is called before
                                                    // advancing.
                                                    callClient.values(4);
                                                    break advance;
                                                }
                                                // Exit of pushFloat, shared by cases -26 and -22.
                                                try {
                                                    callClient.values(66);
                                                    break advance;
                                                } catch (Throwable ex) {
                                                    error = ex;
                                                    break failedInStep;
                                                }
                                            }
                                            // Exit of jumpFiftySix: opcodes -30 and -48 (flag 89)
                                            // and -46 (result 71) continue at index 56.
                                            try {
                                                pc = 56;
                                                continue;
                                            } catch (Throwable ex) {
                                                error = ex;
                                                break failedInStep;
                                            }
                                        }
                                        // Exit of jumpFifty: opcode -25 and the other outcomes of
                                        // -48 and -46 continue at index 50.
                                        try {
                                            pc = 50;
                                            continue;
                                        } catch (Throwable ex) {
                                            error = ex;
                                            break failedInStep;
                                        }
                                    } catch (Throwable ex) {
                                        error = ex;
                                        break failedInHandler;
                                    }
                                }
                                Throwable thrown;
                                String message;
                                Object[] formatArgs;
                                try {
                                    // Reporting reads three operands in order: a Throwable, a
                                    // String and an Object[]. A wrong type fails with
                                    // ClassCastException and goes to routing.
                                    callClient.values = 3;
                                    callClient.values(2);
                                    callClient.values(3);
                                    thrown = (Throwable) callClient.put;
                                    callClient.values(3);
                                    message = (String) callClient.put;
                                    callClient.values(3);
                                    formatArgs = (Object[]) callClient.put;
                                } catch (Throwable ex) {
                                    error = ex;
                                    break failed;
                                }
                                try {
                                    Object[] args = new Object[3];
                                    args[2] = formatArgs;
                                    args[1] = message;
                                    args[0] = thrown;
                                    char keyChar = (char) (MotionEvent.axisFromString("") + 63944);
                                    // complexToFraction(0, 0, 0) is 0, so the middle argument is
                                    // 8109. getMaxKeyCode() is far below 65536, so the shift gives
                                    // 0 and the last argument is 35.
                                    float fraction = TypedValue.complexToFraction(0, 0.0F, 0.0F);
                                    // The result of values.CancelReason is cast to Class. Its
                                    // public static CancelReason(Throwable, String, Object[]) then
                                    // receives the three operands in order.
                                    Class loggerClass = (Class) com.velvetec.client.values.CancelReason(keyChar,
                                            (fraction > 0.0F ? 1 : fraction == 0.0F ? 0 : -1) + 8109,
                                            35 - (KeyEvent.getMaxKeyCode() >> 16));
                                    Class[] paramTypes = new Class[3];
                                    paramTypes[0] = Throwable.class;
                                    paramTypes[1] = String.class;
                                    paramTypes[2] = Object[].class;
                                    loggerClass.getMethod("CancelReason", paramTypes).invoke(null, args);
                                    // A successful report advances to the next slot.
                                    break advance;
                                } catch (Throwable ex) {
                                    try {
                                        try {
                                            // An exception raised by the report target is
                                            // unwrapped and kept as error, so it goes through the
                                            // routing below like a step failure.
                                            Throwable cause = ex.getCause();
                                            if (cause != null) {
                                                throw cause;
                                            }
                                            throw ex;
                                        } catch (Throwable nested) {
                                            error = nested;
                                        }
                                    } catch (Throwable nested) {
                                        error = nested;
                                        break failedInHandler;
                                    }
                                }
                            }
                        }
                    }
                    // Errors from a step resume at a fixed handler when the next index lies in a guarded range.
                    if (Class.forName(getCode((byte) VelveTecClientLogListener.valueOf_3[39], (short) 19912,
                            (short) 17176)).isInstance(error) && next >= 12 && next <= 18) {
                        // A matching error at pc 15 has next = 16, which lies in 12..18, so
                        // execution resumes at 18. A failure at pc 18 has next = 19 and is not
                        // covered by this range.
                        next = 18;
                    } else {
                        // Errors of any type with next in 80..85 resume at 75. A failure at pc 82
                        // (next 83) goes to 75, while one at pc 85 (next 86) is rethrown to the
                        // caller.
                        if (next < 80 || next > 85) {
                            throw error;
                        }
                        next = 75;
                    }
                    // The error is stored in getMessage and values(465) is called before pc moves
                    // to the handler index, so the state holds the error when the handler runs.
                    callClient.getMessage = error;
                    callClient.values(465);
                }
                pc = next;
            }
        } catch (Throwable undeclared) {
            // rethrow$ throws the original throwable unchanged, checked or not, even though the
            // method declares none.
            throw rethrow$(undeclared);
        }
    }

    // Decodes an instruction list and runs it on the input until it returns a string or throws.
    private static String BuildConfig(String s) {
        try {
            // All operand reads and writes go through this state, built from the input string.
            getResultData data = new getResultData(s);
            byte[] table = VelveTecClientLogListener.valueOf_3;
            byte keyByte = table[36];
            // Program string. The start index is 21018 - (keyByte | 0x4d3e), so it depends on
            // table[36], and the length is 17195 - 16946 = 249 chars.
            String decoded = getCode(keyByte, (short) (keyByte | 0x4d3e), (short) 16946);
            byte argByte = table[42];
            // One-char separator, decoded the same way as in the other interpreters.
            String decodedArg = getCode(argByte, (short) (argByte | 0x4dc8), (short) 17194);
            short classArgA;
            short classArgB;
            Object[] parts;
            try {
                Object[] args = {decodedArg};
                byte indexByte = table[39];
                classArgA = (short) 2213;
                classArgB = (short) 17179;
                // Cuts the program string into parts with a reflectively resolved method.
                // classArgA and classArgB are kept for later case handlers.
                parts = (Object[]) Class.forName(getCode(indexByte, classArgA, classArgB))
                        .getMethod(getCode((byte) -table[35], (short) 20691, (short) 17190),
                        Class.forName(getCode(table[39], classArgA, classArgB))).invoke(decoded, args);
            } catch (Throwable t) {
                Throwable cause = t.getCause();
                if (cause != null) {
                    throw cause;
                }
                throw t;
            }
            int[] program = new int[parts.length];
            // Each part becomes an int through a static reflective call followed by a no-argument
            // call on its result.
            for (int index = 0; index < parts.length; index++) {
                Object part = parts[index];
                byte[] loopTable;
                short loopArgA;
                short loopArgB;
                Object boxed;
                try {
                    Object[] args = {part};
                    loopTable = VelveTecClientLogListener.valueOf_3;
                    byte indexByte = loopTable[39];
                    loopArgA = (short) 20972;
                    loopArgB = (short) 17178;
                    boxed = Class.forName(getCode(indexByte, loopArgA, loopArgB))
                            .getMethod(getCode((byte) (loopTable[422] + 1), (short) 2097, (short) 17188),
                            Class.forName(getCode(loopTable[39], classArgA, classArgB))).invoke(null, args);
                } catch (Throwable t) {
                    Throwable cause = t.getCause();
                    if (cause != null) {
                        throw cause;
                    }
                    throw t;
                }
                int value;
                try {
                    value = (Integer) Class.forName(getCode(loopTable[39], loopArgA, loopArgB))
                            .getMethod(getCode((byte) (loopTable[39] - 1), (short) 2091, (short) 17187), null)
                            .invoke(boxed, null);
                } catch (Throwable t) {
                    Throwable cause = t.getCause();
                    if (cause != null) {
                        throw cause;
                    }
                    throw t;
                }
                program[index] = value;
            }
            int pc = 0;
            while (true) {
                // next is computed before the step runs. The routing below compares it, not pc,
                // with the guarded range.
                int next = pc + 1;
                advance: {
                    Throwable error;
                    failed: {
                        failedLate: {
                            invokeStep: {
                                formatStep: {
                                    int left;
                                    int right;
                                    try {
                                        // The value returned by data.values for the entry selects
                                        // the case.
                                        switch (data.values(program[pc])) {
                                            case -30:
                                                pc = 62;
                                                continue;
                                            case -29:
                                                {
                                                    data.values(483);
                                                    int flag = data.CancelReason;
                                                    // Only a flag of 98 jumps to 51; every other value
                                                    // jumps to 29.
                                                    if (flag != 54 && flag == 98) {
                                                        pc = 51;
                                                        continue;
                                                    }
                                                    pc = 29;
                                                    continue;
                                                }
                                            case -28:
                                                pc = 57;
                                                continue;
                                            case -27:
                                                {
                                                    data.values(483);
                                                    int flag = data.CancelReason;
                                                    // Only a flag of 90 jumps to 21; every other value
                                                    // jumps to 31.
                                                    if (flag != 24 && flag == 90) {
                                                        pc = 21;
                                                        continue;
                                                    }
                                                    pc = 31;
                                                    continue;
                                                }
                                            case -26:
                                                {
                                                    data.values(162);
                                                    // The object in put is thrown inside the guarded
                                                    // try, so the program's own handler at 50 can
                                                    // receive it when next is in 52..57.
                                                    throw (Throwable) data.put;
                                                }
                                            case -25:
                                                pc = 63;
                                                continue;
                                            case -24:
                                                pc = 65;
                                                continue;
                                            case -23:
                                                {
                                                    // Conditional jump on values(159): zero goes to 49,
                                                    // anything else advances.
                                                    data.values(159);
                                                    if (data.CancelReason == 0) {
                                                        pc = 49;
                                                        continue;
                                                    }
                                                    break advance;
                                                }
                                            case -22:
                                                pc = 6;
                                                continue;
                                            case -21:
                                                pc = 40;
                                                continue;
                                            case -20:
                                                {
                                                    data.values(159);
                                                    if (data.CancelReason == 0) {
                                                        pc = 39;
                                                        continue;
                                                    }
                                                    break advance;
                                                }
                                            case -19:
                                                {
                                                    data.values = 1;
                                                    data.values(2);
                                                    data.values(56);
                                                    // Stores the operand in the shared getCustomFields.
                                                    getCustomFields = data.CancelReason;
                                                    break advance;
                                                }
                                            case -18:
                                                {
                                                    // Loads the shared fromCode into values, then calls
                                                    // values(8).
                                                    data.values = fromCode;
                                                    data.values(8);
                                                    break advance;
                                                }
                                            case -17:
                                                {
                                                    data.values(162);
                                                    // The only normal exit. After values(162), put must
                                                    // hold a String; anything else fails the cast inside
                                                    // the guarded try and is routed like any step
                                                    // failure.
                                                    return (String) data.put;
                                                }
                                            case -16:
                                                pc = 1;
                                                continue;
                                            case -15:
                                                pc = 27;
                                                continue;
                                            case -14:
                                                pc = 41;
                                                continue;
                                            case -13:
                                                // -13 goes to the no-argument reflective call after
                                                // invokeStep, and -12 to the five-operand decode
                                                // after formatStep.
                                                break invokeStep;
                                            case -12:
                                                break formatStep;
                                            case -11:
                                                {
                                                    // Count 2 matches the two int reads. The plain break
                                                    // leads to the two-int reflective call below, which
                                                    // is the only way to reach it.
                                                    data.values = 2;
                                                    data.values(2);
                                                    data.values(56);
                                                    left = data.CancelReason;
                                                    data.values(56);
                                                    right = data.CancelReason;
                                                    break;
                                                }
                                            case -10:
                                                {
                                                    // Fixed int handed over with values(8).
                                                    data.values = 1282326692;
                                                    data.values(8);
                                                    break advance;
                                                }
                                            case -9:
                                                {
                                                    // Opcodes -9, -7 and -6 each store an empty string
                                                    // and call values(4) themselves.
                                                    data.getMessage = "";
                                                    data.values(4);
                                                    break advance;
                                                }
                                            case -8:
                                                {
                                                    data.values = 1;
                                                    data.values(2);
                                                    data.values(56);
                                                    int raw = data.CancelReason;
                                                    float converted;
                                                    try {
                                                        Object[] args = {raw};
                                                        byte[] lookup = VelveTecClientLogListener.valueOf_3;
                                                        // Converts the int operand to a float through a
                                                        // static method that takes one int. The class starts
                                                        // from table byte 381 and the method name from the
                                                        // negated byte 18846.
                                                        converted = (Float) Class.forName(getCode(lookup[381],
                                                                (short) 592, (short) 17172))
                                                                .getMethod(getCode((byte) -lookup[18846],
                                                                (short) 21014, (short) 17181), int.class)
                                                                .invoke(null, args);
                                                    } catch (Throwable t) {
                                                        Throwable cause = t.getCause();
                                                        if (cause != null) {
                                                            throw cause;
                                                        }
                                                        throw t;
                                                    }
                                                    data.BuildConfig = converted;
                                                    data.values(66);
                                                    break advance;
                                                }
                                            case -7:
                                                {
                                                    data.getMessage = "";
                                                    data.values(4);
                                                    break advance;
                                                }
                                            case -6:
                                                {
                                                    data.getMessage = "";
                                                    data.values(4);
                                                    break advance;
                                                }
                                            case -5:
                                                pc = 58;
                                                continue;
                                            case -4:
                                                pc = 60;
                                                continue;
                                            case -3:
                                                {
                                                    // If values(211) leaves zero, pc becomes 5;
                                                    // otherwise pc = next.
                                                    data.values(211);
                                                    if (data.CancelReason == 0) {
                                                        pc = 5;
                                                        continue;
                                                    }
                                                    pc = next;
                                                    continue;
                                                }
                                            case -2:
                                                {
                                                    data.values = 1;
                                                    data.values(2);
                                                    data.values(3);
                                                    Object input = data.put;
                                                    int flagValue;
                                                    try {
                                                        Object[] args = {input};
                                                        byte[] lookup = VelveTecClientLogListener.valueOf_3;
                                                        byte indexByte = lookup[381];
                                                        short classArg = (short) 17173;
                                                        // The static method returns a Boolean, which is
                                                        // stored as 1 for true and 0 for false before
                                                        // values(8).
                                                        flagValue = ((Boolean) Class.forName(getCode(indexByte,
                                                                (short) 1652, classArg))
                                                                .getMethod(getCode((byte) (lookup[39] - 1),
                                                                (short) 1672, (short) 17188),
                                                                Class.forName(getCode(lookup[39],
                                                                (short) 19997, classArg))).invoke(null, args)).booleanValue()
                                                                ? 1 : 0;
                                                    } catch (Throwable t) {
                                                        Throwable cause = t.getCause();
                                                        if (cause != null) {
                                                            throw cause;
                                                        }
                                                        throw t;
                                                    }
                                                    data.values = flagValue;
                                                    data.values(8);
                                                    break advance;
                                                }
                                            case -1:
                                                pc = 23;
                                                continue;
                                            default:
                                                break advance;
                                        }
                                    } catch (Throwable t) {
                                        error = t;
                                        break failed;
                                    }
                                    // Only case -11 reaches here, because every other case
                                    // continues, returns, throws or breaks a label. left and right
                                    // are passed in that order to a static (int, int) method.
                                    int combined;
                                    try {
                                        Object[] args = new Object[2];
                                        args[1] = right;
                                        args[0] = left;
                                        byte[] lookup = VelveTecClientLogListener.valueOf_3;
                                        byte indexByte = lookup[381];
                                        // The class-name offset ORs in table[381], so the table
                                        // cursor depends on that byte as well as on the fixed
                                        // mask.
                                        Class<?> target = Class.forName(getCode(indexByte, (short) (indexByte | 0x504a), (short) 17178));
                                        String methodName = getCode((byte) -lookup[18846], (short) 20932, (short) 17174);
                                        Class[] paramTypes = new Class[2];
                                        Class<Integer> intType = int.class;
                                        paramTypes[0] = intType;
                                        paramTypes[1] = intType;
                                        combined = (Integer) target.getMethod(methodName, paramTypes).invoke(null, args);
                                    } catch (Throwable t) {
                                        try {
                                            Throwable cause = t.getCause();
                                            if (cause != null) {
                                                throw cause;
                                            }
                                            throw t;
                                        } catch (Throwable t2) {
                                            error = t2;
                                            break failed;
                                        }
                                    }
                                    try {
                                        // The int result is handed over with values(8) before
                                        // advancing.
                                        data.values = combined;
                                        data.values(8);
                                        break advance;
                                    } catch (Throwable t) {
                                        error = t;
                                        break failed;
                                    }
                                }
                                try {
                                    // Count 5 matches the five reads that follow. They fill
                                    // CancelReason(seedText = first, cipherText = second,
                                    // firstMask = symbol, stateText = third, stateShift = last
                                    // int).
                                    data.values = 5;
                                    data.values(2);
                                    data.values(3);
                                    String first = (String) data.put;
                                    data.values(3);
                                    String second = (String) data.put;
                                    data.values(56);
                                    // The int operand is narrowed to char, keeping its low 16
                                    // bits, before it masks the first seed slot.
                                    char symbol = (char) data.CancelReason;
                                    data.values(3);
                                    String third = (String) data.put;
                                    data.values(56);
                                    data.getMessage = CancelReason(first, second, symbol, third, data.CancelReason);
                                    data.values(4);
                                    break advance;
                                } catch (Throwable t) {
                                    error = t;
                                    break failedLate;
                                }
                            }
                            Object operand;
                            try {
                                data.values = 1;
                                data.values(2);
                                data.values(3);
                                // Operand for opcode -13. The no-argument method below is resolved
                                // on the class decoded with classArgA and classArgB.
                                operand = data.put;
                            } catch (Throwable t) {
                                error = t;
                                break failedLate;
                            }
                            Object result;
                            try {
                                byte[] lookup = VelveTecClientLogListener.valueOf_3;
                                result = Class.forName(getCode(lookup[39], classArgA, classArgB))
                                        .getMethod(getCode((byte) (lookup[39] - 1), (short) 2148, (short) 17189),
                                        null).invoke(operand, null);
                            } catch (Throwable t) {
                                try {
                                    Throwable cause = t.getCause();
                                    if (cause != null) {
                                        throw cause;
                                    }
                                    throw t;
                                } catch (Throwable t2) {
                                    error = t2;
                                    break failed;
                                }
                            }
                            try {
                                // The reflective result is stored and handed over with values(4).
                                data.getMessage = result;
                                data.values(4);
                                break advance;
                            } catch (Throwable t) {
                                error = t;
                            }
                        }
                    }
                    // Failures inside this instruction range are handed to the handler at 50.
                    if (next < 52 || next > 57) {
                        throw error;
                    }
                    // The error is stored and values(465) is called before the jump, so the
                    // handler at 50 starts with it in the state.
                    data.getMessage = error;
                    data.values(465);
                    pc = 50;
                    continue;
                }
                pc = next;
            }
        } catch (Throwable undeclared$) {
            throw rethrow$(undeclared$);
        }
    }

    // Decodes an instruction list and runs it on the element until it returns a string or throws.
    private static String BuildConfig(Element element) {
        try {
            // State built from the element alone; all operand reads and writes go through it.
            getResultData data = new getResultData(element);
            byte[] table = VelveTecClientLogListener.valueOf_3;
            byte keyByte = table[36];
            // Program string. The start index is 21018 - (keyByte | 0x519a), and the length is
            // 17195 - 16994 = 201 chars.
            String decoded = getCode(keyByte, (short) (keyByte | 0x519a), (short) 16994);
            byte argByte = table[42];
            String decodedArg = getCode(argByte, (short) (argByte | 0x4dc8), (short) 17194);
            short classArgA;
            short classArgB;
            Object[] parts;
            try {
                Object[] args = {decodedArg};
                byte indexByte = table[39];
                classArgA = (short) 2213;
                classArgB = (short) 17179;
                // Cuts the program string into parts with the one-char separator through a
                // reflectively resolved method.
                parts = (Object[]) Class.forName(getCode(indexByte, classArgA, classArgB))
                        .getMethod(getCode((byte) -table[35], (short) 20691, (short) 17190),
                        Class.forName(getCode(table[39], classArgA, classArgB))).invoke(decoded, args);
            } catch (Throwable t) {
                Throwable cause = t.getCause();
                if (cause != null) {
                    throw cause;
                }
                throw t;
            }
            int[] program = new int[parts.length];
            // Each part becomes one program int through two reflective calls: a static one that
            // boxes it, then a no-argument one that unboxes it.
            for (int index = 0; index < parts.length; index++) {
                Object part = parts[index];
                byte[] loopTable;
                short loopArgA;
                short loopArgB;
                Object boxed;
                try {
                    Object[] args = {part};
                    loopTable = VelveTecClientLogListener.valueOf_3;
                    byte indexByte = loopTable[39];
                    loopArgA = (short) 20972;
                    loopArgB = (short) 17178;
                    boxed = Class.forName(getCode(indexByte, loopArgA, loopArgB))
                            .getMethod(getCode((byte) (loopTable[422] + 1), (short) 2097, (short) 17188),
                            Class.forName(getCode(loopTable[39], classArgA, classArgB))).invoke(null, args);
                } catch (Throwable t) {
                    Throwable cause = t.getCause();
                    if (cause != null) {
                        throw cause;
                    }
                    throw t;
                }
                int value;
                try {
                    value = (Integer) Class.forName(getCode(loopTable[39], loopArgA, loopArgB))
                            .getMethod(getCode((byte) (loopTable[39] - 1), (short) 2091, (short) 17187), null)
                            .invoke(boxed, null);
                } catch (Throwable t) {
                    Throwable cause = t.getCause();
                    if (cause != null) {
                        throw cause;
                    }
                    throw t;
                }
                program[index] = value;
            }
            int pc = 0;
            while (true) {
                // next is computed before the step. Routing checks it against 31..36, so a failure
                // at pc 30 counts as next 31.
                int next = pc + 1;
                Throwable error;
                failed: {
                    advance: {
                        Object pending;
                        try {
                            // Dispatches on the opcode that data.values maps the program entry to.
                            switch (data.values(program[pc])) {
                                case -26:
                                    pc = 51;
                                    continue;
                                case -25:
                                    {
                                        data.values(483);
                                        int flag = data.CancelReason;
                                        // flag != 0 && flag == 1 is true only for 1, which jumps
                                        // to 18; any other flag jumps to 30.
                                        if (flag != 0 && flag == 1) {
                                            pc = 18;
                                            continue;
                                        }
                                        pc = 30;
                                        continue;
                                    }
                                case -24:
                                    pc = 46;
                                    continue;
                                case -23:
                                    {
                                        data.values(483);
                                        int flag = data.CancelReason;
                                        // Only a flag of 1 jumps to 36; any other value jumps to
                                        // 10.
                                        if (flag != 0 && flag == 1) {
                                            pc = 36;
                                            continue;
                                        }
                                        pc = 10;
                                        continue;
                                    }
                                case -22:
                                    pc = 6;
                                    continue;
                                case -21:
                                    pc = 45;
                                    continue;
                                case -20:
                                    {
                                        // Conditional jump on values(159): zero goes to 44.
                                        data.values(159);
                                        if (data.CancelReason == 0) {
                                            pc = 44;
                                            continue;
                                        }
                                        break advance;
                                    }
                                case -19:
                                    {
                                        data.values = 1;
                                        data.values(2);
                                        data.values(56);
                                        // Stores the operand in the shared getCustomFields, which
                                        // outlives this call.
                                        getCustomFields = data.CancelReason;
                                        break advance;
                                    }
                                case -18:
                                    {
                                        data.values = fromCode;
                                        data.values(8);
                                        break advance;
                                    }
                                case -17:
                                    {
                                        data.values(162);
                                        // The thrown object is routed to the handler at 29 when
                                        // next is in 31..36; otherwise it leaves the method.
                                        throw (Throwable) data.put;
                                    }
                                case -16:
                                    pc = 52;
                                    continue;
                                case -15:
                                    pc = 54;
                                    continue;
                                case -14:
                                    {
                                        // Conditional jump on values(211): zero goes to 28.
                                        data.values(211);
                                        if (data.CancelReason == 0) {
                                            pc = 28;
                                            continue;
                                        }
                                        break advance;
                                    }
                                case -13:
                                    {
                                        data.values = 1;
                                        data.values(2);
                                        data.values(56);
                                        // Stores the operand in the shared fromCode.
                                        fromCode = data.CancelReason;
                                        break advance;
                                    }
                                case -12:
                                    {
                                        data.values = getCustomFields;
                                        data.values(8);
                                        break advance;
                                    }
                                case -11:
                                    pc = 1;
                                    continue;
                                case -10:
                                    {
                                        data.values(162);
                                        // The only normal return. After values(162), put must hold
                                        // a String.
                                        return (String) data.put;
                                    }
                                case -9:
                                    {
                                        data.values = 1;
                                        data.values(2);
                                        data.values(3);
                                        // Case -9 is the only one that breaks the switch. It keeps
                                        // the operand in pending for the reflective call after the
                                        // switch.
                                        pending = data.put;
                                        break;
                                    }
                                case -8:
                                    pc = 20;
                                    continue;
                                case -7:
                                    {
                                        data.values = 1;
                                        data.values(2);
                                        data.values(3);
                                        // Runs the String interpreter on the operand. A non-String
                                        // operand fails the cast before the call.
                                        data.getMessage = BuildConfig((String) data.put);
                                        data.values(4);
                                        break advance;
                                    }
                                case -6:
                                    {
                                        data.values = 1;
                                        data.values(2);
                                        data.values(3);
                                        Object target = data.put;
                                        Object result;
                                        try {
                                            // Calls a no-argument method on the operand; the class
                                            // starts from table byte 379 minus 1 and the method
                                            // from start byte 59.
                                            result = Class.forName(getCode((byte) (VelveTecClientLogListener.valueOf_3[379]
                                                    - 1), (short) 610, (short) 17176))
                                                    .getMethod(getCode((byte) 59, (short) 664, (short) 17183), null)
                                                    .invoke(target, null);
                                        } catch (Throwable t) {
                                            Throwable cause = t.getCause();
                                            if (cause != null) {
                                                throw cause;
                                            }
                                            throw t;
                                        }
                                        data.getMessage = result;
                                        data.values(4);
                                        break advance;
                                    }
                                case -5:
                                    pc = 47;
                                    continue;
                                case -4:
                                    pc = 49;
                                    continue;
                                case -3:
                                    {
                                        // Conditional jump on values(524): zero goes to 5.
                                        data.values(524);
                                        if (data.CancelReason == 0) {
                                            pc = 5;
                                            continue;
                                        }
                                        break advance;
                                    }
                                case -2:
                                    {
                                        data.values = 1;
                                        data.values(2);
                                        data.values(3);
                                        Object target = data.put;
                                        Object result;
                                        try {
                                            // Same as case -6 except for the method-name keys 2225
                                            // and 17182.
                                            result = Class.forName(getCode((byte) (VelveTecClientLogListener.valueOf_3[379]
                                                    - 1), (short) 610, (short) 17176))
                                                    .getMethod(getCode((byte) 59, (short) 2225, (short) 17182), null)
                                                    .invoke(target, null);
                                        } catch (Throwable t) {
                                            Throwable cause = t.getCause();
                                            if (cause != null) {
                                                throw cause;
                                            }
                                            throw t;
                                        }
                                        data.getMessage = result;
                                        data.values(4);
                                        break advance;
                                    }
                                case -1:
                                    pc = 15;
                                    continue;
                                default:
                                    break advance;
                            }
                        } catch (Throwable t) {
                            error = t;
                            break failed;
                        }
                        // Reached only from case -9. The no-argument method is resolved on a class
                        // decoded with offset key 19446 and length key classArgB, then invoked on
                        // pending.
                        Object result;
                        try {
                            result = Class.forName(getCode((byte) (VelveTecClientLogListener.valueOf_3[379] - 1),
                                    (short) 19446, classArgB)).getMethod(getCode((byte) 59, (short) 664, (short) 17183), null)
                                    .invoke(pending, null);
                        } catch (Throwable t) {
                            try {
                                Throwable cause = t.getCause();
                                if (cause != null) {
                                    throw cause;
                                }
                                throw t;
                            } catch (Throwable t2) {
                                error = t2;
                                break failed;
                            }
                        }
                        try {
                            data.getMessage = result;
                            data.values(4);
                        } catch (Throwable t) {
                            error = t;
                            break failed;
                        }
                    }
                    try {
                        // Both a plain advance and the end of the pending call move to the next
                        // slot here.
                        pc = next;
                        continue;
                    } catch (Throwable t) {
                        error = t;
                    }
                }
                // Failures inside this instruction range are handed to the handler at 29.
                if (next < 31 || next > 36) {
                    // The error type is not checked. A failure at pc 30 (next 31) resumes at 29,
                    // and one at pc 36 (next 37) is rethrown.
                    throw error;
                }
                // The handler index is set first; the error is then stored in getMessage and
                // values(465) is called before the loop resumes.
                pc = 29;
                data.getMessage = error;
                data.values(465);
            }
        } catch (Throwable undeclared$) {
            throw rethrow$(undeclared$);
        }
    }

	// Decodes an instruction list and interprets it against a getResultData state built from the arguments
	private static int CancelReason(String key, com.velvetec.client.valueOf input)
	{
		try
		{
			// State built from key and the second argument; the int result comes only from opcode
			// -34.
			getResultData data = new getResultData(key, input);
			byte[] table = VelveTecClientLogListener.valueOf_3;
			// Program string. The start index is 21018 - 2084 = 18934 and the length is 17195 -
			// 16782 = 413 chars.
			String target = getCode((byte) table[36], (short) 2084, (short) 16782);
			byte seed = (byte) table[42];
			String argument = getCode(seed, (short) (seed | 0x4dc8), (short) 17194);
			short nameOffset;
			short nameLength;
			Object[] parts;
			try
			{
				Object[] args = { argument };
				byte classSeed = (byte) table[39];
				nameOffset = (short) 2213;
				nameLength = (short) 17179;
				// Cuts the program string into parts. nameOffset and nameLength are kept because
				// case handlers decode the same class name from them later.
				parts = (Object[]) Class.forName(getCode(classSeed, nameOffset, nameLength))
						.getMethod(getCode((byte) -table[35], (short) 20691, (short) 17190),
								Class.forName(getCode((byte) table[39], nameOffset, nameLength))).invoke(target, args);
			}
			catch (Throwable t)
			{
				Throwable cause = t.getCause();
				if (cause != null)
				{
					throw cause;
				}
				throw t;
			}
			int[] program = new int[parts.length];
			// Each part becomes one program int through a static call on one decoded class and a
			// no-argument call on its result.
			for (int index = 0; index < parts.length; index++)
			{
				Object part = parts[index];
				byte[] codeTable;
				short parseOffset;
				short parseLength;
				Object boxed;
				try
				{
					Object[] args = { part };
					codeTable = VelveTecClientLogListener.valueOf_3;
					byte classSeed = (byte) codeTable[39];
					parseOffset = (short) 20972;
					parseLength = (short) 17178;
					boxed = Class.forName(getCode(classSeed, parseOffset, parseLength))
							.getMethod(getCode((byte) (codeTable[422] + 1), (short) 2097, (short) 17188),
									Class.forName(getCode((byte) codeTable[39], nameOffset, nameLength))).invoke(null, args);
				}
				catch (Throwable t)
				{
					Throwable cause = t.getCause();
					if (cause != null)
					{
						throw cause;
					}
					throw t;
				}
				int value;
				try
				{
					value = (Integer) Class.forName(getCode((byte) codeTable[39], parseOffset, parseLength))
							.getMethod(getCode((byte) (codeTable[39] - 1), (short) 2091, (short) 17187), null)
							.invoke(boxed, null);
				}
				catch (Throwable t)
				{
					Throwable cause = t.getCause();
					if (cause != null)
					{
						throw cause;
					}
					throw t;
				}
				program[index] = value;
			}
			int pc = 0;
			while (true)
			{
				// next is computed before the step and drives both the plain advance and the
				// 11..15 routing check.
				int next = pc + 1;
				Throwable error;
				failed:
				{
					dispatchFailed:
					{
						jumpTo57:
						{
							jumpTo51:
							{
								advance:
								{
									reportError:
									{
										int selector;
										branch:
										{
											try
											{
												// Dispatches on the opcode returned by data.values
												// for the current entry.
												switch (data.values(program[pc]))
												{
													case -50:
														pc = 104;
														continue;
													case -49:
													{
														data.values(483);
														// The result of values(483) is kept in selector, and
														// branch is left to the two-way jump after the try.
														selector = data.CancelReason;
														break branch;
													}
													case -48:
														pc = 99;
														continue;
													case -47:
													{
														data.values(483);
														int flag = data.CancelReason;
														// Only a flag of 1 jumps to 6; any other value jumps
														// to 59.
														if (flag != 0 && flag == 1)
														{
															pc = 6;
															continue;
														}
														pc = 59;
														continue;
													}
													case -46:
														pc = 1;
														continue;
													case -45:
														pc = 98;
														continue;
													case -44:
													{
														// Conditional jump on values(159): zero goes to 97.
														data.values(159);
														if (data.CancelReason == 0)
														{
															pc = 97;
															continue;
														}
														break advance;
													}
													case -43:
													{
														data.values = 1;
														data.values(2);
														data.values(56);
														// Stores the operand in the shared getCustomFields.
														getCustomFields = data.CancelReason;
														break advance;
													}
													case -42:
													{
														// Loads the shared fromCode into values, then calls
														// values(8).
														data.values = fromCode;
														data.values(8);
														break advance;
													}
													case -41:
														pc = 68;
														continue;
													case -40:
														pc = 84;
														continue;
													case -39:
													{
														// Conditional jump on values(211): zero goes to 83.
														data.values(211);
														if (data.CancelReason == 0)
														{
															pc = 83;
															continue;
														}
														break advance;
													}
													case -38:
													{
														data.values = 1;
														data.values(2);
														data.values(56);
														fromCode = data.CancelReason;
														break advance;
													}
													case -37:
													{
														data.values = getCustomFields;
														data.values(8);
														break advance;
													}
													case -36:
														// -36 exits jumpTo57 and -27 exits jumpTo51, which
														// set pc to 57 and 51.
														break jumpTo57;
													case -35:
														pc = 89;
														continue;
													case -34:
													{
														data.values(472);
														// The only normal return. After values(472),
														// CancelReason is the int result.
														return data.CancelReason;
													}
													case -33:
														pc = 72;
														continue;
													case -32:
														pc = 74;
														continue;
													case -31:
														pc = 105;
														continue;
													case -30:
														pc = 107;
														continue;
													case -29:
													{
														// Conditional jump on values(470): zero goes to 50.
														data.values(470);
														if (data.CancelReason == 0)
														{
															pc = 50;
															continue;
														}
														break advance;
													}
													case -28:
													{
														data.values = 1;
														data.values(2);
														data.values(3);
														// The operand's int from CancelReason() replaces the
														// operand count in values, then values(8).
														data.values = ((com.velvetec.client.valueOf) data.put)
																.CancelReason();
														data.values(8);
														break advance;
													}
													case -27:
														break jumpTo51;
													case -26:
														pc = 46;
														continue;
													case -25:
													{
														// Conditional jump on values(329): zero goes to 45.
														data.values(329);
														if (data.CancelReason == 0)
														{
															pc = 45;
															continue;
														}
														break advance;
													}
													case -24:
													{
														data.values = 1;
														data.values(2);
														data.values(3);
														// Same as case -28, but the int comes from the
														// operand's put().
														data.values = ((com.velvetec.client.valueOf) data.put)
																.put();
														data.values(8);
														break advance;
													}
													case -23:
														pc = 41;
														continue;
													case -22:
														// Opcode -22 goes to the reporting block after
														// branch.
														break reportError;
													case -21:
													{
														data.values = 1;
														data.values(2);
														data.values(3);
														// Runs the String interpreter on the operand and
														// hands over its result with values(4).
														data.getMessage = BuildConfig((String) data.put);
														data.values(4);
														break advance;
													}
													case -20:
													{
														data.values = 1;
														data.values(2);
														data.values(3);
														data.getMessage = ((com.velvetec.client.valueOf) data.put)
																.BuildConfig();
														data.values(4);
														break advance;
													}
													case -19:
													{
														data.values = 1;
														data.values(2);
														data.values(56);
														int count = data.CancelReason;
														byte[] codeTable = VelveTecClientLogListener.valueOf_3;
														// Array length comes from the operand and the
														// element class from table bytes 39 and 1174. A
														// negative length throws NegativeArraySizeException,
														// which reaches routing.
														data.getMessage = Array.newInstance(Class.forName(getCode((byte) codeTable[39],
																(short) codeTable[1174], nameLength)), count);
														data.values(4);
														break advance;
													}
													case -18:
													{
														data.values = 1;
														data.values(2);
														data.values(3);
														Object operand = data.put;
														Object result;
														try
														{
															byte[] codeTable = VelveTecClientLogListener.valueOf_3;
															// No-argument reflective call on the operand,
															// resolved on the class from nameOffset and
															// nameLength.
															result = Class.forName(getCode((byte) codeTable[39], nameOffset, nameLength))
																	.getMethod(getCode((byte) (codeTable[39] - 1),
																			(short) 2148, (short) 17189), null)
																	.invoke(operand, null);
														}
														catch (Throwable t)
														{
															Throwable cause = t.getCause();
															if (cause != null)
															{
																throw cause;
															}
															throw t;
														}
														data.getMessage = result;
														data.values(4);
														break advance;
													}
													case -17:
													{
														// Count 5 matches the five reads. They fill seed,
														// cipher, mask char, state and shift of
														// CancelReason(String, String, char, String, int) in
														// that order.
														data.values = 5;
														data.values(2);
														data.values(3);
														String first = (String) data.put;
														data.values(3);
														String second = (String) data.put;
														data.values(56);
														char marker = (char) data.CancelReason;
														data.values(3);
														String third = (String) data.put;
														data.values(56);
														data.getMessage = CancelReason(first, second, marker, third,
																data.CancelReason);
														data.values(4);
														break advance;
													}
													case -16:
													{
														data.values = 2;
														data.values(2);
														data.values(56);
														int size = data.CancelReason;
														data.values(56);
														// makeMeasureSpec packs the size and the mode bits
														// into one int. For example, size 100 with mode 0
														// gives 100. The result is left in values for the
														// values(8) after the switch.
														data.values = View.MeasureSpec.makeMeasureSpec(size,
																data.CancelReason);
														break;
													}
													case -15:
														// Fixed int left in values for the values(8) after
														// the switch.
														data.values = 1006263205;
														break;
													case -14:
													{
														data.getMessage = "";
														data.values(4);
														break advance;
													}
													case -13:
													{
														data.values = 2;
														data.values(2);
														data.values(56);
														// Two int operands, passed in read order to a static
														// (int, int) method whose int result is left in
														// values.
														int first = data.CancelReason;
														data.values(56);
														int second = data.CancelReason;
														int result;
														try
														{
															Object[] callArgs = new Object[2];
															callArgs[1] = second;
															callArgs[0] = first;
															byte[] codeTable = VelveTecClientLogListener.valueOf_3;
															byte classSeed = (byte) codeTable[381];
															Class<?> helperClass = Class.forName(getCode(classSeed,
																	(short) (classSeed | 0x504a), (short) 17178));
															String methodName = getCode((byte) -codeTable[18846],
																	(short) 20932, (short) 17174);
															Class[] parameterTypes = new Class[2];
															parameterTypes[1] = parameterTypes[0] = int.class;
															result = (Integer) helperClass.getMethod(methodName, parameterTypes)
																	.invoke(null, callArgs);
														}
														catch (Throwable t)
														{
															Throwable cause = t.getCause();
															if (cause != null)
															{
																throw cause;
															}
															throw t;
														}
														data.values = result;
														break;
													}
													case -12:
													{
														data.getMessage = "";
														data.values(4);
														break advance;
													}
													case -11:
													{
														data.getMessage = "";
														data.values(4);
														break advance;
													}
													case -10:
														pc = 65;
														continue;
													case -9:
													{
														Object operand;
														try
														{
															// The operand read has its own try, so a failure
															// there goes straight to routing without trying the
															// call.
															data.values = 1;
															data.values(2);
															data.values(3);
															operand = data.put;
														}
														catch (Throwable t)
														{
															error = t;
															break failed;
														}
														int result;
														try
														{
															Object[] callArgs = { operand };
															byte[] codeTable = VelveTecClientLogListener.valueOf_3;
															// Static one-argument method that returns an
															// Integer; its parameter type is the class decoded
															// from nameOffset and nameLength.
															result = (Integer) Class.forName(getCode((byte) codeTable[39],
																	(short) 20972, (short) 17178))
																	.getMethod(getCode((byte) codeTable[379],
																			(short) 671, (short) 17187),
																			Class.forName(getCode((byte) codeTable[39], nameOffset,
																					nameLength))).invoke(null, callArgs);
														}
														catch (Throwable t)
														{
															Throwable cause = t.getCause();
															if (cause != null)
															{
																throw cause;
															}
															throw t;
														}
														data.values = result;
														break;
													}
													case -8:
													{
														data.values = 1;
														data.values(2);
														data.values(3);
														Object operand = data.put;
														int result;
														try
														{
															byte[] codeTable = VelveTecClientLogListener.valueOf_3;
															// A no-argument method on the operand returns an
															// Integer, which is left in values.
															result = (Integer) Class.forName(getCode((byte) codeTable[39],
																	(short) 2198, nameLength))
																	.getMethod(getCode((byte) (codeTable[39] - 1),
																			(short) 2091, (short) 17187), null)
																	.invoke(operand, null);
														}
														catch (Throwable t)
														{
															Throwable cause = t.getCause();
															if (cause != null)
															{
																throw cause;
															}
															throw t;
														}
														data.values = result;
														break;
													}
													case -7:
													{
														data.values = 1;
														data.values(2);
														data.values(3);
														// Stores the operand itself as the result and calls
														// values(4).
														data.getMessage = data.put;
														data.values(4);
														break advance;
													}
													case -6:
													{
														data.values = 1;
														data.values(2);
														data.values(3);
														data.getMessage = ((com.velvetec.client.valueOf) data.put)
																.CustomFields();
														data.values(4);
														break advance;
													}
													case -5:
														pc = 100;
														continue;
													case -4:
														pc = 102;
														continue;
													case -3:
													{
														data.values(159);
														if (data.CancelReason == 0)
														{
															// If values(159) leaves zero, pc becomes 5;
															// otherwise pc = next.
															pc = 5;
															continue;
														}
														pc = next;
														continue;
													}
													case -2:
													{
														data.values = 1;
														data.values(2);
														data.values(3);
														// The int from the operand's valueOf() is left in
														// values for the values(8) below.
														data.values = ((com.velvetec.client.valueOf) data.put)
																.valueOf();
														break;
													}
													case -1:
														pc = 61;
														continue;
													default:
														break advance;
												}
												// Reached by every case that breaks the switch; each
												// has left an int in data.values.
												data.values(8);
												break advance;
											}
											catch (Throwable t)
											{
												error = t;
												break dispatchFailed;
											}
										}
										// selector != 18 && selector == 47 holds only for 47,
										// which continues at 51; every other selector continues at
										// 57.
										if (selector != 18 && selector == 47)
										{
											break jumpTo51;
										}
										break jumpTo57;
									}
									Throwable thrown;
									String format;
									Object[] formatArgs;
									try
									{
										// Reporting reads a Throwable, a String and an Object[] in
										// that order; a wrong type fails the cast and is routed.
										data.values = 3;
										data.values(2);
										data.values(3);
										thrown = (Throwable) data.put;
										data.values(3);
										format = (String) data.put;
										data.values(3);
										formatArgs = (Object[]) data.put;
									}
									catch (Throwable t)
									{
										error = t;
										break failed;
									}
									try
									{
										Object[] callArgs = new Object[3];
										callArgs[2] = formatArgs;
										callArgs[1] = format;
										callArgs[0] = thrown;
										// getScrollDefaultDelay() is far below 65536, so the shift
										// gives 0 and keyChar is 63943. getPackedPositionChild(0L)
										// is -1 for this group-type position, so keyIndex is 8109.
										// uptimeMillis() is positive after boot, so the last
										// argument is 35.
										char keyChar = (char) ((ViewConfiguration.getScrollDefaultDelay() >> 16) + 63943);
										int keyIndex = 8108 - ExpandableListView.getPackedPositionChild(0L);
										long uptimeMillis = SystemClock.uptimeMillis();
										Class helperClass = (Class) com.velvetec.client.values.CancelReason(keyChar, keyIndex,
												(uptimeMillis < 0L ? -1 : uptimeMillis == 0L ? 0 : 1) + 34);
										Class[] parameterTypes = new Class[3];
										parameterTypes[0] = Throwable.class;
										parameterTypes[1] = String.class;
										parameterTypes[2] = Object[].class;
										// The three operands go to the static
										// CancelReason(Throwable, String, Object[]) of the
										// returned class.
										helperClass.getMethod("CancelReason", parameterTypes).invoke(null, callArgs);
									}
									catch (Throwable t)
									{
										try
										{
											Throwable cause = t.getCause();
											if (cause != null)
											{
												throw cause;
											}
											throw t;
										}
										catch (Throwable inner)
										{
											error = inner;
											break dispatchFailed;
										}
									}
								}
								// Reached after a plain advance or a successful report.
								pc = next;
								continue;
							}
							try
							{
								pc = 51;
								continue;
							}
							catch (Throwable t)
							{
								error = t;
								break dispatchFailed;
							}
						}
						try
						{
							pc = 57;
							continue;
						}
						catch (Throwable t)
						{
							error = t;
						}
					}
				}
				// Only errors of the expected type raised by instructions 11..15 are handed back to the program
				if (!Class.forName(getCode((byte) VelveTecClientLogListener.valueOf_3[39], (short) 19912,
						(short) 17176)).isInstance(error) || next < 11 || next > 15)
				{
					// A matching error at pc 12 (next 13) resumes at 15, and one at pc 15 (next
					// 16) is rethrown. An error of another type is rethrown from any slot.
					throw error;
				}
				// The error is stored and values(465) is called before pc is set to 15.
				data.getMessage = error;
				data.values(465);
				pc = 15;
			}
		}
		catch (Throwable undeclared$)
		{
			throw rethrow$(undeclared$);
		}
	}

	// Decodes a string from valueOf_3; the arguments give the start value, the table offset and the length
	private static String getCode(int seed, int offsetKey, short lengthKey)
	{
		byte[] table = VelveTecClientLogListener.valueOf_3;
		// Table cursor. An offsetKey of 2213 starts at index 18805. Result length minus one
		// entries are read from there, so the last index read must stay below 21030.
		int index = 21018 - offsetKey;
		// The first output byte is seed + 44, truncated to a byte; seed 10 gives 54.
		int current = seed + 44;
		// lengthKey must be below 17195 so at least one byte is written. 17194 gives length 1, as
		// the separator calls use, and 17176 gives 19.
		int length = 17195 - lengthKey;
		byte[] bytes = new byte[length];
		int last = length - 1;
		int position;
		if (table == null)
		{
			current = -current + last;
			index++;
			position = 0;
		}
		else
		{
			position = 0;
		}
		while (true)
		{
			// Each byte is stored before the end check, so a one-byte result returns without
			// reading the table.
			bytes[position] = (byte) current;
			if (position == last)
			{
				// new String(bytes, 0) uses 0 as the high byte of every char, so each char equals
				// its unsigned byte (0..255) whatever the platform charset.
				return new String(bytes, 0);
			}
			position++;
			// Each next value is the previous one minus the table entry; start 54 with entry 4
			// gives 50. Only the low 8 bits are kept when the value is stored as a byte.
			current = -table[index] + current;
			index++;
		}
	}

    // Decodes an opcode sequence through reflection and runs it on a small state machine
    // until one of the opcodes returns a string or throws.
    private static String getCode(Element element, com.velvetec.client.valueOf of) {
        try {
            // State built from both arguments. The String result comes only from opcode -16.
            getResultData data = new getResultData(element, of);
            byte[] table = VelveTecClientLogListener.valueOf_3;
            // Program string. The start index is 21018 - 570 = 20448 and the length is 17195 -
            // 16669 = 526 chars.
            String program = getCode(table[36], (short) 570, (short) 16669);
            byte selector = table[42];
            String token = getCode(selector, (short) (selector | 0x4dc8), (short) 17194);
            short nameKey;
            short nameSalt;
            Object[] parts;
            try {
                Object[] args = {token};
                byte classSelector = table[39];
                nameKey = (short) 2213;
                nameSalt = (short) 17179;
                // Cuts the program string into parts with the one-char separator. nameKey and
                // nameSalt are reused by later handlers.
                parts = (Object[]) Class.forName(getCode(classSelector, nameKey, nameSalt))
                        .getMethod(getCode((byte) -table[35], (short) 20691, (short) 17190),
                        Class.forName(getCode(table[39], nameKey, nameSalt))).invoke(program, args);
            } catch (Throwable error) {
                Throwable cause = error.getCause();
                if (cause != null) {
                    throw cause;
                }
                throw error;
            }
            int[] opcodes = new int[parts.length];
            // Turns each part into an int opcode entry through two reflective calls, unwrapping
            // any cause they raise.
            for (int index = 0; index < parts.length; index++) {
                Object part = parts[index];
                byte[] bytes;
                short numberKey;
                short numberSalt;
                Object boxed;
                try {
                    Object[] args = {part};
                    bytes = VelveTecClientLogListener.valueOf_3;
                    byte classSelector = bytes[39];
                    numberKey = (short) 20972;
                    numberSalt = (short) 17178;
                    boxed = Class.forName(getCode(classSelector, numberKey, numberSalt))
                            .getMethod(getCode((byte) (bytes[422] + 1), (short) 2097, (short) 17188),
                            Class.forName(getCode(bytes[39], nameKey, nameSalt))).invoke(null, args);
                } catch (Throwable error) {
                    Throwable cause = error.getCause();
                    if (cause != null) {
                        throw cause;
                    }
                    throw error;
                }
                int opcode;
                try {
                    opcode = (Integer) Class.forName(getCode(bytes[39], numberKey, numberSalt))
                            .getMethod(getCode((byte) (bytes[39] - 1), (short) 2091, (short) 17187), null)
                            .invoke(boxed, null);
                } catch (Throwable error) {
                    Throwable cause = error.getCause();
                    if (cause != null) {
                        throw cause;
                    }
                    throw error;
                }
                opcodes[index] = opcode;
            }
            int pc = 0;
            while (true) {
                // next is fixed before the step. The routing checks it against the guarded spans,
                // and the plain exit uses it as the new pc.
                int next = pc + 1;
                l2: {
                    Throwable failure;
                    l3: {
                        Throwable thrown;
                        String message;
                        Object[] messageArgs;
                        l4: {
                            try {
                                // Dispatches on the value data.values returns for opcodes[pc].
                                switch (data.values(opcodes[pc])) {
                                    case -59:
                                        pc = 135;
                                        continue;
                                    case -58:
                                        {
                                            data.values(483);
                                            int value = data.CancelReason;
                                            // Only a value of 1 jumps to 69; any other value jumps
                                            // to 20.
                                            if (value != 0 && value == 1) {
                                                pc = 69;
                                                continue;
                                            }
                                            pc = 20;
                                            continue;
                                        }
                                    case -57:
                                        pc = 130;
                                        continue;
                                    case -56:
                                        {
                                            data.values(483);
                                            // Unlike the other values(483) tests, any nonzero
                                            // result jumps (to 86) and zero jumps to 22.
                                            if (data.CancelReason != 0) {
                                                pc = 86;
                                                continue;
                                            }
                                            pc = 22;
                                            continue;
                                        }
                                    case -55:
                                        pc = 125;
                                        continue;
                                    case -54:
                                        {
                                            data.values(483);
                                            int value = data.CancelReason;
                                            // Only 79 jumps to 31; every other value jumps to 107.
                                            if (value != 74 && value == 79) {
                                                pc = 31;
                                                continue;
                                            }
                                            pc = 107;
                                            continue;
                                        }
                                    case -53:
                                        pc = 120;
                                        continue;
                                    case -52:
                                        {
                                            data.values(483);
                                            int value = data.CancelReason;
                                            // Only 65 jumps to 18; every other value jumps to 81.
                                            if (value != 10 && value == 65) {
                                                pc = 18;
                                                continue;
                                            }
                                            pc = 81;
                                            continue;
                                        }
                                    case -51:
                                        pc = 29;
                                        continue;
                                    case -50:
                                        pc = 119;
                                        continue;
                                    case -49:
                                        {
                                            // Conditional jump on values(159): zero goes to 118.
                                            data.values(159);
                                            if (data.CancelReason == 0) {
                                                pc = 118;
                                                continue;
                                            }
                                            break l2;
                                        }
                                    case -48:
                                        {
                                            data.values = 1;
                                            data.values(2);
                                            data.values(56);
                                            // Stores the operand in the shared getCustomFields.
                                            getCustomFields = data.CancelReason;
                                            break l2;
                                        }
                                    case -47:
                                        {
                                            data.values = fromCode;
                                            data.values(8);
                                            break l2;
                                        }
                                    case -46:
                                        pc = 7;
                                        continue;
                                    case -45:
                                        pc = 106;
                                        continue;
                                    case -44:
                                        {
                                            // Conditional jump on values(211): zero goes to 105.
                                            data.values(211);
                                            if (data.CancelReason == 0) {
                                                pc = 105;
                                                continue;
                                            }
                                            break l2;
                                        }
                                    case -43:
                                        pc = 12;
                                        continue;
                                    case -42:
                                        pc = 95;
                                        continue;
                                    case -41:
                                        {
                                            data.values(211);
                                            if (data.CancelReason == 0) {
                                                pc = 94;
                                                continue;
                                            }
                                            break l2;
                                        }
                                    case -40:
                                        {
                                            data.values = 1;
                                            data.values(2);
                                            data.values(3);
                                            // The operand is cast to this class and its hashCode()
                                            // becomes the int result. An operand of another type
                                            // fails with ClassCastException and is routed.
                                            data.values = ((VelveTecClientLogListener) data.put).hashCode();
                                            data.values(8);
                                            break l2;
                                        }
                                    case -39:
                                        {
                                            data.values(162);
                                            // The object in put is thrown inside the guarded try,
                                            // so a program handler may catch it.
                                            throw (Throwable) data.put;
                                        }
                                    case -38:
                                        pc = 121;
                                        continue;
                                    case -37:
                                        pc = 123;
                                        continue;
                                    case -36:
                                        {
                                            data.values(211);
                                            if (data.CancelReason == 0) {
                                                pc = 79;
                                                continue;
                                            }
                                            break l2;
                                        }
                                    case -35:
                                        {
                                            data.values = 1;
                                            data.values(2);
                                            data.values(56);
                                            // Stores the operand in the shared fromCode.
                                            fromCode = data.CancelReason;
                                            break l2;
                                        }
                                    case -34:
                                        {
                                            data.values = getCustomFields;
                                            data.values(8);
                                            break l2;
                                        }
                                    case -33:
                                        pc = 1;
                                        continue;
                                    case -32:
                                        {
                                            data.values = 1;
                                            data.values(2);
                                            data.values(3);
                                            data.getMessage = data.put;
                                            data.values(4);
                                            break l2;
                                        }
                                    case -31:
                                        {
                                            data.values = 1;
                                            data.values(2);
                                            data.values(3);
                                            data.getMessage = ((com.velvetec.client.valueOf) data.put).CustomFields();
                                            data.values(4);
                                            break l2;
                                        }
                                    case -30:
                                        {
                                            // In this interpreter the reporting operands are read
                                            // inside the switch. break l4 then skips values(4) and
                                            // goes straight to the report call.
                                            data.values = 3;
                                            data.values(2);
                                            data.values(3);
                                            thrown = (Throwable) data.put;
                                            data.values(3);
                                            message = (String) data.put;
                                            data.values(3);
                                            messageArgs = (Object[]) data.put;
                                            break l4;
                                        }
                                    case -29:
                                        {
                                            data.values = 1;
                                            data.values(2);
                                            data.values(3);
                                            // The operand's toString() becomes the result; a null
                                            // operand throws NullPointerException, which is
                                            // routed.
                                            data.getMessage = data.put.toString();
                                            break;
                                        }
                                    case -28:
                                        {
                                            data.values = 1;
                                            data.values(2);
                                            data.values(3);
                                            data.getMessage = ((com.velvetec.client.valueOf) data.put).BuildConfig();
                                            break;
                                        }
                                    case -27:
                                        {
                                            data.values = 1;
                                            data.values(2);
                                            data.values(56);
                                            // The array length comes from the operand, and the
                                            // element class from table bytes 39 and 1174.
                                            int length = data.CancelReason;
                                            byte[] bytes = VelveTecClientLogListener.valueOf_3;
                                            data.getMessage = Array.newInstance(Class.forName(getCode(bytes[39],
                                                    (short) bytes[1174], nameSalt)), length);
                                            break;
                                        }
                                    case -26:
                                        {
                                            data.values = 1;
                                            data.values(2);
                                            data.values(3);
                                            Object target = data.put;
                                            Object result;
                                            try {
                                                byte[] bytes = VelveTecClientLogListener.valueOf_3;
                                                result = Class.forName(getCode(bytes[39], nameKey, nameSalt))
                                                        .getMethod(getCode((byte) (bytes[39] - 1), (short) 2148,
                                                        (short) 17189), null).invoke(target, null);
                                            } catch (Throwable error) {
                                                Throwable cause = error.getCause();
                                                if (cause != null) {
                                                    throw cause;
                                                }
                                                throw error;
                                            }
                                            data.getMessage = result;
                                            break;
                                        }
                                    case -25:
                                        {
                                            // Count 4 matches the four reads. Both mode flags of
                                            // valueOf are true, so only first affects the decoded
                                            // string.
                                            data.values = 4;
                                            data.values(2);
                                            data.values(3);
                                            String first = (String) data.put;
                                            data.values(3);
                                            int[] codes = (int[]) data.put;
                                            data.values(3);
                                            String second = (String) data.put;
                                            data.values(56);
                                            data.getMessage = valueOf(first, codes, second, data.CancelReason);
                                            break;
                                        }
                                    case -24:
                                        {
                                            data.values = 1;
                                            data.values(2);
                                            data.values(56);
                                            // getMode keeps only the top two bits: getMode(100) is
                                            // 0 and getMode(0x40000064) is 0x40000000.
                                            data.values = View.MeasureSpec.getMode(data.CancelReason);
                                            data.values(8);
                                            break l2;
                                        }
                                    case -23:
                                        data.getMessage = "";
                                        break;
                                    case -22:
                                        pc = 67;
                                        continue;
                                    case -21:
                                        pc = 65;
                                        continue;
                                    case -20:
                                        pc = 126;
                                        continue;
                                    case -19:
                                        pc = 128;
                                        continue;
                                    case -18:
                                        {
                                            // If values(524) leaves zero, pc becomes 28; otherwise
                                            // pc = next.
                                            data.values(524);
                                            if (data.CancelReason == 0) {
                                                pc = 28;
                                                continue;
                                            }
                                            pc = next;
                                            continue;
                                        }
                                    case -17:
                                        {
                                            data.values = 1;
                                            data.values(2);
                                            data.values(3);
                                            Object target = data.put;
                                            Object result;
                                            try {
                                                result = Class.forName(getCode((byte) (VelveTecClientLogListener.valueOf_3[379]
                                                        - 1), (short) 19446, nameSalt))
                                                        .getMethod(getCode((byte) 59, (short) 664, (short) 17183), null)
                                                        .invoke(target, null);
                                            } catch (Throwable error) {
                                                Throwable cause = error.getCause();
                                                if (cause != null) {
                                                    throw cause;
                                                }
                                                throw error;
                                            }
                                            data.getMessage = result;
                                            break;
                                        }
                                    case -16:
                                        {
                                            data.values(162);
                                            // The only normal return. After values(162), put must
                                            // hold a String.
                                            return (String) data.put;
                                        }
                                    case -15:
                                        pc = 63;
                                        continue;
                                    case -14:
                                        data.getMessage = "";
                                        break;
                                    case -13:
                                        pc = 136;
                                        continue;
                                    case -12:
                                        pc = 138;
                                        continue;
                                    case -11:
                                        {
                                            // Same test as case -18, with target 17.
                                            data.values(524);
                                            if (data.CancelReason == 0) {
                                                pc = 17;
                                                continue;
                                            }
                                            pc = next;
                                            continue;
                                        }
                                    case -10:
                                        {
                                            data.values = 1;
                                            data.values(2);
                                            data.values(3);
                                            Object target = data.put;
                                            Object result;
                                            try {
                                                result = Class.forName(getCode((byte) (VelveTecClientLogListener.valueOf_3[379]
                                                        - 1), (short) 610, (short) 17176))
                                                        .getMethod(getCode((byte) 59, (short) 664, (short) 17183), null)
                                                        .invoke(target, null);
                                            } catch (Throwable error) {
                                                Throwable cause = error.getCause();
                                                if (cause != null) {
                                                    throw cause;
                                                }
                                                throw error;
                                            }
                                            data.getMessage = result;
                                            break;
                                        }
                                    case -9:
                                        pc = 131;
                                        continue;
                                    case -8:
                                        pc = 133;
                                        continue;
                                    case -7:
                                        {
                                            // Same test, with target 11.
                                            data.values(524);
                                            if (data.CancelReason == 0) {
                                                pc = 11;
                                                continue;
                                            }
                                            pc = next;
                                            continue;
                                        }
                                    case -6:
                                        {
                                            data.values = 1;
                                            data.values(2);
                                            data.values(3);
                                            Object target = data.put;
                                            Object result;
                                            try {
                                                result = Class.forName(getCode((byte) (VelveTecClientLogListener.valueOf_3[379]
                                                        - 1), (short) 610, (short) 17176))
                                                        .getMethod(getCode((byte) 59, (short) 2225, (short) 17182),
                                                        null).invoke(target, null);
                                            } catch (Throwable error) {
                                                Throwable cause = error.getCause();
                                                if (cause != null) {
                                                    throw cause;
                                                }
                                                throw error;
                                            }
                                            data.getMessage = result;
                                            break;
                                        }
                                    case -5:
                                        pc = 57;
                                        continue;
                                    case -4:
                                        pc = 96;
                                        continue;
                                    case -3:
                                        {
                                            // If values(368) leaves zero, pc becomes 6; otherwise
                                            // pc = next.
                                            data.values(368);
                                            if (data.CancelReason == 0) {
                                                pc = 6;
                                                continue;
                                            }
                                            pc = next;
                                            continue;
                                        }
                                    case -2:
                                        {
                                            data.values = 1;
                                            data.values(2);
                                            data.values(3);
                                            // The int from the operand's valueOf() is handed over
                                            // with values(8).
                                            data.values = ((com.velvetec.client.valueOf) data.put).valueOf();
                                            data.values(8);
                                            break l2;
                                        }
                                    case -1:
                                        pc = 59;
                                        continue;
                                    default:
                                        // Opcodes without a case advance to the next slot.
                                        break l2;
                                }
                                // Cases that break the switch have left their result in
                                // getMessage; values(4) is called before advancing.
                                data.values(4);
                                break l2;
                            } catch (Throwable error) {
                                failure = error;
                                break l3;
                            }
                        }
                        // Hands the collected throwable, message and arguments to a reflectively loaded reporter.
                        try {
                            Object[] args = new Object[3];
                            args[2] = messageArgs;
                            args[1] = message;
                            args[0] = thrown;
                            // Both ViewConfiguration delays are far below 65536, so each shift
                            // gives 0: seedChar is 63943 and seedInt 8109. complexToFraction(0, 0,
                            // 0) is 0, so the last argument is 35.
                            char seedChar = (char) ((ViewConfiguration.getKeyRepeatTimeout() >> 16) + 63943);
                            int seedInt = 8109 - (ViewConfiguration.getKeyRepeatDelay() >> 16);
                            float complexToFraction = TypedValue.complexToFraction(0, 0.0F, 0.0F);
                            Class reporter = (Class) com.velvetec.client.values.CancelReason(seedChar, seedInt,
                                    35 - (complexToFraction > 0.0F ? 1 : complexToFraction == 0.0F ? 0 : -1));
                            Class[] paramTypes = new Class[3];
                            paramTypes[0] = Throwable.class;
                            paramTypes[1] = String.class;
                            paramTypes[2] = Object[].class;
                            reporter.getMethod("CancelReason", paramTypes).invoke(null, args);
                            // A successful report advances to the next slot.
                            break l2;
                        } catch (Throwable error) {
                            try {
                                Throwable cause = error.getCause();
                                if (cause != null) {
                                    throw cause;
                                }
                                throw error;
                            } catch (Throwable inner) {
                                failure = inner;
                            }
                        }
                    }
                    // Routes the failure to a handler when it lies in one of the guarded opcode ranges.
                    byte[] bytes = VelveTecClientLogListener.valueOf_3;
                    byte classSelector = bytes[39];
                    short errorKey = (short) 19912;
                    short errorSalt = (short) 17176;
                    // pc is preset to 33. Seven of the eight ranges, 7..12 through 31..33, join
                    // into one span, so a matching error with next from 7 to 33 or from 81 to 86
                    // resumes at 33; a matching failure at pc 20 (next 21) goes to 33.
                    boolean matches = Class.forName(getCode(classSelector, errorKey, errorSalt)).isInstance(failure);
                    pc = 33;
                    if ((!matches || next < 7 || next > 12) && (!Class.forName(getCode(bytes[39], errorKey, errorSalt))
                            .isInstance(failure) || next < 12 || next > 18) && (!Class.forName(getCode(bytes[39], errorKey,
                            errorSalt)).isInstance(failure) || next < 18 || next > 20) && (!Class.forName(getCode(bytes[39],
                            errorKey, errorSalt)).isInstance(failure) || next < 20 || next > 22)
                            && (!Class.forName(getCode(bytes[39], errorKey, errorSalt)).isInstance(failure) || next < 22
                            || next > 29) && (!Class.forName(getCode(bytes[39], errorKey, errorSalt)).isInstance(failure)
                            || next < 29 || next > 31) && (!Class.forName(getCode(bytes[39], errorKey, errorSalt))
                            .isInstance(failure) || next < 31 || next > 33) && (!Class.forName(getCode(bytes[39], errorKey,
                            errorSalt)).isInstance(failure) || next < 81 || next > 86)) {
                        // Other errors, and matching ones outside those spans, resume at 80 only
                        // when next is 82..86. A non-matching failure at pc 83 (next 84) goes to
                        // 80, and one at pc 40 (next 41) is rethrown.
                        if (next < 82 || next > 86) {
                            throw failure;
                        }
                        pc = 80;
                    }
                    data.getMessage = failure;
                    data.values(465);
                    // continue keeps the handler index chosen above instead of taking pc = next.
                    continue;
                }
                pc = next;
            }
        } catch (Throwable undeclared$) {
            throw rethrow$(undeclared$);
        }
    }

    // Copies the embedded byte table into valueOf_3 and sets getCode.
    public static void getCode() {
        try {
            // Fixed size of 21030 bytes; every direct table index and every cursor run in
            // getCode(int, int, short) must stay below it.
            byte[] bytes = new byte[21030];
            System.arraycopy(
                    "".getBytes("ISO-8859-1"),
                    0,
                    bytes,
                    0,
                    21030);
            valueOf_3 = bytes;
            // 113 is set only after the table is stored. valueOf(String, ...) folds this value
            // into its length key.
            getCode = 113;
        } catch (Throwable thrown) {
            // A failure here is thrown from inside the static initializer. If it is not an Error,
            // the JVM reports it as ExceptionInInitializerError, and later uses of the class then
            // fail.
            throw rethrow$(thrown);
        }
    }

    /**
     * Float-returning interpreter over state built from both arguments. It returns only through
     * opcode -28.
     */
    private static float valueOf(String s, com.velvetec.client.valueOf of) {
        try {
            getResultData data = new getResultData(s, of);
            byte[] valueOf_3 = VelveTecClientLogListener.valueOf_3;
            byte programByte = (byte) valueOf_3[36];
            // The length key is getCode | 0x408a. With getCode at 113 this is 16635, giving 17195
            // - 16635 = 560 chars. The start offset also depends on table[36].
            String encodedProgram = getCode(programByte, (short) (programByte | 0x505c), (short) (getCode | 0x408a));
            byte separatorByte = (byte) valueOf_3[42];
            // One-char separator, decoded from table[42] alone.
            String separator = getCode(separatorByte, (short) (separatorByte | 0x4dc8), (short) 17194);
            short stringClassArg1;
            short stringClassArg2;
            Object[] parts;
            // split the encoded program into its entries
            try {
                Object[] args = {separator};
                byte classByte = (byte) valueOf_3[39];
                stringClassArg1 = (short) 2213;
                stringClassArg2 = (short) 17179;
                parts = (Object[]) Class.forName(getCode(classByte, stringClassArg1, stringClassArg2))
                        .getMethod(getCode((byte) -valueOf_3[35], (short) 20691, (short) 17190),
                        Class.forName(getCode((byte) valueOf_3[39], stringClassArg1, stringClassArg2))).invoke(encodedProgram, args);
            } catch (Throwable error) {
                Throwable cause = error.getCause();
                if (cause != null) {
                    throw cause;
                }
                throw error;
            }
            // parse every entry into an instruction code
            int[] program = new int[parts.length];
            // Each entry becomes one program int through a static boxing call and a no-argument
            // unboxing call, both resolved by name.
            for (int index = 0; index < parts.length; index++) {
                Object part = parts[index];
                byte[] table;
                short integerClassArg1;
                short integerClassArg2;
                Object boxedValue;
                try {
                    Object[] args = {part};
                    table = VelveTecClientLogListener.valueOf_3;
                    byte classByte = (byte) table[39];
                    integerClassArg1 = (short) 20972;
                    integerClassArg2 = (short) 17178;
                    boxedValue = Class.forName(getCode(classByte, integerClassArg1, integerClassArg2))
                            .getMethod(getCode((byte) (table[422] + 1), (short) 2097, (short) 17188),
                            Class.forName(getCode((byte) table[39], stringClassArg1, stringClassArg2))).invoke(null, args);
                } catch (Throwable error) {
                    Throwable cause = error.getCause();
                    if (cause != null) {
                        throw cause;
                    }
                    throw error;
                }
                int intValue;
                try {
                    intValue = (Integer) Class.forName(getCode((byte) table[39], integerClassArg1, integerClassArg2))
                            .getMethod(getCode((byte) (table[39] - 1), (short) 2091, (short) 17187), null)
                            .invoke(boxedValue, null);
                } catch (Throwable error) {
                    Throwable cause = error.getCause();
                    if (cause != null) {
                        throw cause;
                    }
                    throw error;
                }
                program[index] = intValue;
            }
            // interpreter loop; pc indexes the program
            int pc = 0;
            while (true) {
                int nextPc = pc + 1;
                // handlerPc goes back to 16 on every pass, so a choice of 73 from an earlier
                // failure does not carry over.
                int handlerPc = 16;
                advance: {
                    Throwable failure;
                    recover: {
                        stepFailed: {
                            report: {
                                try {
                                    // Dispatches on the opcode data.values maps the entry to.
                                    switch (data.values(program[pc])) {
                                        case -60:
                                            pc = 144;
                                            continue;
                                        case -59:
                                            {
                                                data.values(483);
                                                // A result other than 49 jumps to 47; 49 jumps to
                                                // 53.
                                                if (data.CancelReason != 49) {
                                                    pc = 47;
                                                    continue;
                                                }
                                                pc = 53;
                                                continue;
                                            }
                                        case -58:
                                            pc = 139;
                                            continue;
                                        case -57:
                                            {
                                                data.values(483);
                                                int flag = data.CancelReason;
                                                // Only a flag of 1 jumps to 1; any other value jumps
                                                // to 106.
                                                if (flag != 0 && flag == 1) {
                                                    pc = 1;
                                                    continue;
                                                }
                                                pc = 106;
                                                continue;
                                            }
                                        case -56:
                                            pc = 134;
                                            continue;
                                        case -55:
                                            {
                                                data.values(483);
                                                int flag = data.CancelReason;
                                                // Only a flag of 1 jumps to 60; any other value
                                                // jumps to 121.
                                                if (flag != 0 && flag == 1) {
                                                    pc = 60;
                                                    continue;
                                                }
                                                pc = 121;
                                                continue;
                                            }
                                        case -54:
                                            pc = 129;
                                            continue;
                                        case -53:
                                            {
                                                data.values(483);
                                                int flag = data.CancelReason;
                                                // Only a flag of 1 jumps to 64; any other value
                                                // jumps to 55.
                                                if (flag != 0 && flag == 1) {
                                                    pc = 64;
                                                    continue;
                                                }
                                                pc = 55;
                                                continue;
                                            }
                                        case -52:
                                            pc = 124;
                                            continue;
                                        case -51:
                                            {
                                                data.values(483);
                                                int flag = data.CancelReason;
                                                // Only a flag of 1 jumps to 47; any other value
                                                // jumps to 85.
                                                if (flag != 0 && flag == 1) {
                                                    pc = 47;
                                                    continue;
                                                }
                                                pc = 85;
                                                continue;
                                            }
                                        case -50:
                                            pc = 135;
                                            continue;
                                        case -49:
                                            pc = 137;
                                            continue;
                                        case -48:
                                            {
                                                // Conditional jump on values(211): zero goes to 120.
                                                data.values(211);
                                                if (data.CancelReason == 0) {
                                                    pc = 120;
                                                    continue;
                                                }
                                                break advance;
                                            }
                                        case -47:
                                            pc = 55;
                                            continue;
                                        case -46:
                                            pc = 64;
                                            continue;
                                        case -45:
                                            {
                                                // Conditional jump on values(368): zero goes to 111.
                                                data.values(368);
                                                if (data.CancelReason == 0) {
                                                    pc = 111;
                                                    continue;
                                                }
                                                break advance;
                                            }
                                        case -44:
                                            pc = 140;
                                            continue;
                                        case -43:
                                            pc = 142;
                                            continue;
                                        case -42:
                                            {
                                                data.values(159);
                                                if (data.CancelReason == 0) {
                                                    pc = 105;
                                                    continue;
                                                }
                                                break advance;
                                            }
                                        case -41:
                                            pc = 40;
                                            continue;
                                        case -40:
                                            pc = 94;
                                            continue;
                                        case -39:
                                            {
                                                data.values(211);
                                                if (data.CancelReason == 0) {
                                                    pc = 93;
                                                    continue;
                                                }
                                                break advance;
                                            }
                                        case -38:
                                            {
                                                data.values = 1;
                                                data.values(2);
                                                data.values(56);
                                                // Stores the operand in the shared fromCode.
                                                fromCode = data.CancelReason;
                                                break advance;
                                            }
                                        case -37:
                                            {
                                                data.values = getCustomFields;
                                                data.values(8);
                                                break advance;
                                            }
                                        case -36:
                                            {
                                                data.values(162);
                                                // The object in put is thrown and routed like any
                                                // step failure.
                                                throw (Throwable) data.put;
                                            }
                                        case -35:
                                            pc = 7;
                                            continue;
                                        case -34:
                                            pc = 74;
                                            continue;
                                        case -33:
                                            {
                                                data.values(159);
                                                if (data.CancelReason == 0) {
                                                    pc = 72;
                                                    continue;
                                                }
                                                break advance;
                                            }
                                        case -32:
                                            {
                                                data.values = 1;
                                                data.values(2);
                                                data.values(56);
                                                getCustomFields = data.CancelReason;
                                                break advance;
                                            }
                                        case -31:
                                            {
                                                data.values = fromCode;
                                                data.values(8);
                                                break advance;
                                            }
                                        case -30:
                                            pc = 53;
                                            continue;
                                        case -29:
                                            pc = 95;
                                            continue;
                                        case -28:
                                            {
                                                data.values(511);
                                                // The only normal return. After values(511), the
                                                // state's
                                                // ClientDeviceConfigListenerNotFoundException field
                                                // is the float result.
                                                return data.ClientDeviceConfigListenerNotFoundException;
                                            }
                                        case -27:
                                            pc = 112;
                                            continue;
                                        case -26:
                                            pc = 145;
                                            continue;
                                        case -25:
                                            pc = 147;
                                            continue;
                                        case -24:
                                            {
                                                data.values(167);
                                                if (data.CancelReason == 0) {
                                                    pc = 46;
                                                    continue;
                                                }
                                                break advance;
                                            }
                                        case -23:
                                            {
                                                data.values = 1;
                                                data.values(2);
                                                data.values(3);
                                                // A float from the operand's getCode() goes to
                                                // data.BuildConfig and is handed over with
                                                // values(66).
                                                data.BuildConfig = ((com.velvetec.client.valueOf) data.put).getCode();
                                                data.values(66);
                                                break advance;
                                            }
                                        case -22:
                                            pc = 125;
                                            continue;
                                        case -21:
                                            pc = 127;
                                            continue;
                                        case -20:
                                            {
                                                // Conditional jump on values(508): zero goes to 39.
                                                data.values(508);
                                                if (data.CancelReason == 0) {
                                                    pc = 39;
                                                    continue;
                                                }
                                                break advance;
                                            }
                                        case -19:
                                            {
                                                data.values = 1;
                                                data.values(2);
                                                data.values(3);
                                                data.BuildConfig = ((com.velvetec.client.valueOf) data.put)
                                                        .ClientDeviceConfigListenerNotFoundException();
                                                data.values(66);
                                                break advance;
                                            }
                                        case -18:
                                            // Opcode -18 goes to the reporting block after the
                                            // try.
                                            break report;
                                        case -17:
                                            {
                                                data.values = 1;
                                                data.values(2);
                                                data.values(3);
                                                // Runs the String interpreter on the operand. The
                                                // result is stored and values(4) follows the switch.
                                                data.getMessage = BuildConfig((String) data.put);
                                                break;
                                            }
                                        case -16:
                                            {
                                                data.values = 1;
                                                data.values(2);
                                                data.values(3);
                                                data.getMessage = ((com.velvetec.client.valueOf) data.put)
                                                        .BuildConfig();
                                                break;
                                            }
                                        case -15:
                                            {
                                                data.values = 1;
                                                data.values(2);
                                                data.values(56);
                                                int length = data.CancelReason;
                                                byte[] table = VelveTecClientLogListener.valueOf_3;
                                                // Array length comes from the operand; a negative
                                                // length throws NegativeArraySizeException, which
                                                // reaches routing.
                                                data.getMessage = Array.newInstance(Class.forName(getCode((byte) table[39],
                                                        (short) table[1174], stringClassArg2)), length);
                                                break;
                                            }
                                        case -14:
                                            {
                                                data.values = 1;
                                                data.values(2);
                                                data.values(3);
                                                Object target = data.put;
                                                Object result;
                                                try {
                                                    byte[] table = VelveTecClientLogListener.valueOf_3;
                                                    result = Class.forName(getCode((byte) table[39], stringClassArg1, stringClassArg2))
                                                            .getMethod(getCode((byte) (table[39] - 1),
                                                            (short) 2148, (short) 17189), null).invoke(target, null);
                                                } catch (Throwable caught) {
                                                    Throwable cause = caught.getCause();
                                                    if (cause != null) {
                                                        throw cause;
                                                    }
                                                    throw caught;
                                                }
                                                data.getMessage = result;
                                                break;
                                            }
                                        case -13:
                                            {
                                                data.values = 4;
                                                data.values(2);
                                                data.values(3);
                                                String first = (String) data.put;
                                                data.values(3);
                                                int[] codes = (int[]) data.put;
                                                data.values(3);
                                                String second = (String) data.put;
                                                data.values(56);
                                                // Four operands as in the other interpreters. With
                                                // both mode flags true, only first affects the
                                                // decoded string.
                                                data.getMessage = valueOf(first, codes, second, data.CancelReason);
                                                break;
                                            }
                                        case -12:
                                            {
                                                data.values = 1;
                                                data.values(2);
                                                data.values(56);
                                                // getPackedPositionForGroup masks the group to 31
                                                // bits and shifts it up 32, so group 3 gives
                                                // 12884901888. The long is stored in data.valueOf
                                                // and handed over with values(18).
                                                data.valueOf = ExpandableListView.getPackedPositionForGroup(data.CancelReason);
                                                data.values(18);
                                                break advance;
                                            }
                                        case -11:
                                            data.getMessage = "";
                                            break;
                                        case -10:
                                            pc = 34;
                                            continue;
                                        case -9:
                                            {
                                                data.values = 1;
                                                data.values(2);
                                                data.values(3);
                                                Object operand = data.put;
                                                float floatValue;
                                                try {
                                                    Object[] args = {operand};
                                                    byte[] table = VelveTecClientLogListener.valueOf_3;
                                                    floatValue = (Float) Class.forName(getCode((byte) table[39],
                                                            (short) 21001, (short) 17180))
                                                            .getMethod(getCode((byte) table[379], (short) 19819,
                                                            (short) 17185),
                                                            Class.forName(getCode((byte) table[39], stringClassArg1, stringClassArg2)))
                                                            .invoke(null, args);
                                                } catch (Throwable caught) {
                                                    Throwable cause = caught.getCause();
                                                    if (cause != null) {
                                                        throw cause;
                                                    }
                                                    throw caught;
                                                }
                                                // The float from this static call goes to
                                                // data.BuildConfig, followed by values(66).
                                                data.BuildConfig = floatValue;
                                                data.values(66);
                                                break advance;
                                            }
                                        case -8:
                                            {
                                                data.values = 1;
                                                data.values(2);
                                                data.values(3);
                                                Object operand = data.put;
                                                float floatValue;
                                                try {
                                                    byte[] table = VelveTecClientLogListener.valueOf_3;
                                                    floatValue = (Float) Class.forName(getCode((byte) table[39],
                                                            (short) 2198, stringClassArg2))
                                                            .getMethod(getCode((byte) (table[25] + 1),
                                                            (short) 19934, (short) 17185), null).invoke(operand, null);
                                                } catch (Throwable caught) {
                                                    Throwable cause = caught.getCause();
                                                    if (cause != null) {
                                                        throw cause;
                                                    }
                                                    throw caught;
                                                }
                                                data.BuildConfig = floatValue;
                                                data.values(66);
                                                break advance;
                                            }
                                        case -7:
                                            {
                                                data.values = 1;
                                                data.values(2);
                                                data.values(3);
                                                // Stores the operand itself as the result.
                                                data.getMessage = data.put;
                                                break;
                                            }
                                        case -6:
                                            {
                                                data.values = 1;
                                                data.values(2);
                                                data.values(3);
                                                data.getMessage = ((com.velvetec.client.valueOf) data.put)
                                                        .CustomFields();
                                                break;
                                            }
                                        case -5:
                                            pc = 130;
                                            continue;
                                        case -4:
                                            pc = 132;
                                            continue;
                                        case -3:
                                            {
                                                // Conditional jump on values(368): zero goes to 6,
                                                // anything else advances.
                                                data.values(368);
                                                if (data.CancelReason == 0) {
                                                    pc = 6;
                                                    continue;
                                                }
                                                break advance;
                                            }
                                        case -2:
                                            {
                                                data.values = 1;
                                                data.values(2);
                                                data.values(3);
                                                data.values = ((com.velvetec.client.valueOf) data.put).valueOf();
                                                data.values(8);
                                                break advance;
                                            }
                                        case -1:
                                            pc = 57;
                                            continue;
                                        default:
                                            break advance;
                                    }
                                    // Cases that break the switch have left their result in
                                    // getMessage; values(4) is called before advancing.
                                    data.values(4);
                                    break advance;
                                } catch (Throwable caught) {
                                    failure = caught;
                                    break stepFailed;
                                }
                            }
                            Throwable reported;
                            String message;
                            Object[] arguments;
                            try {
                                // Reporting reads a Throwable, a String and an Object[] in that
                                // order; a wrong type fails the cast and is routed.
                                data.values = 3;
                                data.values(2);
                                data.values(3);
                                reported = (Throwable) data.put;
                                data.values(3);
                                message = (String) data.put;
                                data.values(3);
                                arguments = (Object[]) data.put;
                            } catch (Throwable caught) {
                                failure = caught;
                                break recover;
                            }
                            try {
                                Object[] args = new Object[3];
                                args[2] = arguments;
                                args[1] = message;
                                args[0] = reported;
                                // makeMeasureSpec(0, 0) is 0, so the char is 63943.
                                // getPackedPositionGroup(0L) is 0, so the index is 8109.
                                // getMaximumFlingVelocity() is far below 65536, so the last
                                // argument is 35.
                                Class reporter = (Class) com.velvetec.client.values.CancelReason((char) (63943
                                        - View.MeasureSpec.makeMeasureSpec(0, 0)),
                                        ExpandableListView.getPackedPositionGroup(0L) + 8109,
                                        35 - (ViewConfiguration.getMaximumFlingVelocity() >> 16));
                                Class[] parameterTypes = new Class[3];
                                parameterTypes[0] = Throwable.class;
                                parameterTypes[1] = String.class;
                                parameterTypes[2] = Object[].class;
                                reporter.getMethod("CancelReason", parameterTypes).invoke(null, args);
                                // A successful report advances to the next slot.
                                break advance;
                            } catch (Throwable caught) {
                                try {
                                    Throwable cause = caught.getCause();
                                    if (cause != null) {
                                        throw cause;
                                    }
                                    throw caught;
                                } catch (Throwable rethrown) {
                                    failure = rethrown;
                                }
                            }
                        }
                    }
                    // route the failure to a handler when it falls in a guarded range
                    byte[] table = VelveTecClientLogListener.valueOf_3;
                    byte classByte = (byte) table[39];
                    short errorClassArg1 = (short) 19912;
                    short errorClassArg2 = (short) 17176;
                    // A matching error with nextPc in 12..16 or 79..85 keeps handlerPc at 16; for
                    // example, a matching failure at pc 80 (nextPc 81) resumes at 16.
                    if ((!Class.forName(getCode(classByte, errorClassArg1, errorClassArg2)).isInstance(failure) || nextPc < 12 || nextPc > 16)
                            && (!Class.forName(getCode((byte) table[39], errorClassArg1, errorClassArg2)).isInstance(failure) || nextPc < 79
                            || nextPc > 85)) {
                        // Other errors resume at 73 only when nextPc is 82..85. A non-matching
                        // failure at pc 82 (nextPc 83) goes to 73, and one at pc 40 is rethrown.
                        if (nextPc < 82 || nextPc > 85) {
                            throw failure;
                        }
                        handlerPc = 73;
                    }
                    // The error is stored and values(465) is called before the jump to the chosen
                    // handler.
                    data.getMessage = failure;
                    data.values(465);
                    pc = handlerPc;
                    continue;
                }
                pc = nextPc;
            }
        } catch (Throwable unexpected) {
            throw rethrow$(unexpected);
        }
    }

    /**
     * Type erasure removes the cast to T, so any Throwable, checked or not, is thrown unchanged.
     * The RuntimeException return type lets callers write throw rethrow$(x), which ends the branch
     * for the compiler even though nothing is returned.
     */
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException rethrow$(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
