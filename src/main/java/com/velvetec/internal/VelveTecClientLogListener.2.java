package com.velvetec.internal;
import android.util.TypedValue;
import android.view.KeyEvent;
import android.view.MotionEvent;

import java.lang.reflect.Array;
import org.w3c.dom.Element;

public final class VelveTecClientLogListener {
    public static int getCode;
    public static byte[] valueOf_3;
    private static int fromCode;
    private static int getCustomFields;
    private static char[] CancelReason;
    private static boolean ClientDeviceConfigListenerNotFoundException;
    private static boolean BuildConfig;
    private static long put;
    private static char CustomFields;

    private static float BuildConfig(Element element, com.velvetec.client.valueOf of) {
        try {
            getResultData callClient = new getResultData(element, of);
            byte[] codes = VelveTecClientLogListener.valueOf_3;
            String source = getCode((byte) codes[36], (short) 1610, (short) 16796);
            byte separatorByte = (byte) codes[42];
            String separator = getCode(separatorByte, (short) (separatorByte | 0x4dc8), (short) 17194);
            short nameKey;
            short nameSeed;
            Object[] parts;
            try {
                Object[] args = {separator};
                byte classByte = (byte) codes[39];
                nameKey = (short) 2213;
                nameSeed = (short) 17179;
                parts = (Object[]) Class.forName(getCode(classByte, nameKey, nameSeed))
                        .getMethod(getCode((byte) -codes[35], (short) 20691, (short) 17190),
                        Class.forName(getCode((byte) codes[39], nameKey, nameSeed))).invoke(source, args);
            } catch (Throwable ex) {
                Throwable cause = ex.getCause();
                if (cause != null) {
                    throw cause;
                }
                throw ex;
            }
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
                int next = pc + 1;
                advance: {
                    Throwable error;
                    failed: {
                        failedInHandler: {
                            failedInStep: {
                                reportError: {
                                    try {
                                        int opcode = callClient.values(program[pc]);
                                        jumpFifty: {
                                            jumpFiftySix: {
                                                pushFloat: {
                                                    switch (opcode) {
                                                        case -49:
                                                            pc = 100;
                                                            continue;
                                                        case -48:
                                                            {
                                                                callClient.values(483);
                                                                int flag = callClient.CancelReason;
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
                                                                    callClient.values = 1;
                                                                    callClient.values(2);
                                                                } catch (Throwable ex) {
                                                                    error = ex;
                                                                    break failedInStep;
                                                                }
                                                                callClient.values(56);
                                                                fromCode = callClient.CancelReason;
                                                                break advance;
                                                            }
                                                        case -34:
                                                            try {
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
                                                            break reportError;
                                                        case -20:
                                                            {
                                                                callClient.values = 1;
                                                                callClient.values(2);
                                                                callClient.values(3);
                                                                callClient.getMessage = BuildConfig((Element) callClient.put);
                                                                break;
                                                            }
                                                        case -19:
                                                            {
                                                                callClient.values = 1;
                                                                callClient.values(2);
                                                                callClient.values(3);
                                                                callClient.getMessage = ((com.velvetec.client.valueOf) callClient.put)
                                                                        .BuildConfig();
                                                                break;
                                                            }
                                                        case -18:
                                                            {
                                                                callClient.values = 1;
                                                                callClient.values(2);
                                                                try {
                                                                    callClient.values(56);
                                                                } catch (Throwable ex) {
                                                                    error = ex;
                                                                    break failed;
                                                                }
                                                                int length = callClient.CancelReason;
                                                                byte[] codeTable = VelveTecClientLogListener.valueOf_3;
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
                                                                char ch = (char) callClient.CancelReason;
                                                                int value;
                                                                try {
                                                                    Object[] args = new Object[2];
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
                                                                callClient.values = value;
                                                                callClient.values(8);
                                                                break advance;
                                                            }
                                                        case -14:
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
                                                                callClient.values = ((com.velvetec.client.valueOf) callClient.put)
                                                                        .valueOf();
                                                                callClient.values(8);
                                                                break advance;
                                                            }
                                                        case -1:
                                                            pc = 60;
                                                            continue;
                                                        default:
                                                            break advance;
                                                    }
                                                    callClient.values(4);
                                                    break advance;
                                                }
                                                try {
                                                    callClient.values(66);
                                                    break advance;
                                                } catch (Throwable ex) {
                                                    error = ex;
                                                    break failedInStep;
                                                }
                                            }
                                            try {
                                                pc = 56;
                                                continue;
                                            } catch (Throwable ex) {
                                                error = ex;
                                                break failedInStep;
                                            }
                                        }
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
                                    float fraction = TypedValue.complexToFraction(0, 0.0F, 0.0F);
                                    Class loggerClass = (Class) com.velvetec.client.values.CancelReason(keyChar,
                                            (fraction > 0.0F ? 1 : fraction == 0.0F ? 0 : -1) + 8109,
                                            35 - (KeyEvent.getMaxKeyCode() >> 16));
                                    Class[] paramTypes = new Class[3];
                                    paramTypes[0] = Throwable.class;
                                    paramTypes[1] = String.class;
                                    paramTypes[2] = Object[].class;
                                    loggerClass.getMethod("CancelReason", paramTypes).invoke(null, args);
                                    break advance;
                                } catch (Throwable ex) {
                                    try {
                                        try {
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
                        next = 18;
                    } else {
                        if (next < 80 || next > 85) {
                            throw error;
                        }
                        next = 75;
                    }
                    callClient.getMessage = error;
                    callClient.values(465);
                }
                pc = next;
            }
        } catch (Throwable undeclared) {
            throw rethrow$(undeclared);
        }
    }
}
