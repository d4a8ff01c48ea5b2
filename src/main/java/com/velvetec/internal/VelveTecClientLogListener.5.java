package com.velvetec.internal;
import android.util.TypedValue;
import android.view.View;
import android.view.ViewConfiguration;

import java.lang.reflect.Array;
import org.w3c.dom.Element;

public final class VelveTecClientLogListener {
    public static int getCode;
    public static byte[] valueOf_3;
    private static int fromCode;
    private static int getCustomFields;
    private static char[] CancelReason;
    private static boolean BuildConfig;
    private static long put;
    private static char CustomFields;

    // Decodes an opcode sequence through reflection and runs it on a small state machine
    // until one of the opcodes returns a string or throws.
    private static String getCode(Element element, com.velvetec.client.valueOf of) {
        try {
            getResultData data = new getResultData(element, of);
            byte[] table = VelveTecClientLogListener.valueOf_3;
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
                int next = pc + 1;
                l2: {
                    Throwable failure;
                    l3: {
                        Throwable thrown;
                        String message;
                        Object[] messageArgs;
                        l4: {
                            try {
                                switch (data.values(opcodes[pc])) {
                                    case -59:
                                        pc = 135;
                                        continue;
                                    case -58:
                                        {
                                            data.values(483);
                                            int value = data.CancelReason;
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
                                            data.values = ((VelveTecClientLogListener) data.put).super$hashCode();
                                            data.values(8);
                                            break l2;
                                        }
                                    case -39:
                                        {
                                            data.values(162);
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
                                            data.values = ((com.velvetec.client.valueOf) data.put).valueOf();
                                            data.values(8);
                                            break l2;
                                        }
                                    case -1:
                                        pc = 59;
                                        continue;
                                    default:
                                        break l2;
                                }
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
                        if (next < 82 || next > 86) {
                            throw failure;
                        }
                        pc = 80;
                    }
                    data.getMessage = failure;
                    data.values(465);
                    continue;
                }
                pc = next;
            }
        } catch (Throwable undeclared$) {
            throw rethrow$(undeclared$);
        }
    }
}
