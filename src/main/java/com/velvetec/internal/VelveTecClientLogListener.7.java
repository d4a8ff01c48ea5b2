package com.velvetec.internal;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.ExpandableListView;

import java.lang.reflect.Array;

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

    private static float valueOf(String s, com.velvetec.client.valueOf of) {
        try {
            getResultData data = new getResultData(s, of);
            byte[] valueOf_3 = VelveTecClientLogListener.valueOf_3;
            byte programByte = (byte) valueOf_3[36];
            String encodedProgram = getCode(programByte, (short) (programByte | 0x505c), (short) (getCode | 0x408a));
            byte separatorByte = (byte) valueOf_3[42];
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
                int handlerPc = 16;
                advance: {
                    Throwable failure;
                    recover: {
                        stepFailed: {
                            report: {
                                try {
                                    switch (data.values(program[pc])) {
                                        case -60:
                                            pc = 144;
                                            continue;
                                        case -59:
                                            {
                                                data.values(483);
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
                                            break report;
                                        case -17:
                                            {
                                                data.values = 1;
                                                data.values(2);
                                                data.values(3);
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
                                                data.getMessage = valueOf(first, codes, second, data.CancelReason);
                                                break;
                                            }
                                        case -12:
                                            {
                                                data.values = 1;
                                                data.values(2);
                                                data.values(56);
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
                                Class reporter = (Class) com.velvetec.client.values.CancelReason((char) (63943
                                        - View.MeasureSpec.makeMeasureSpec(0, 0)),
                                        ExpandableListView.getPackedPositionGroup(0L) + 8109,
                                        35 - (ViewConfiguration.getMaximumFlingVelocity() >> 16));
                                Class[] parameterTypes = new Class[3];
                                parameterTypes[0] = Throwable.class;
                                parameterTypes[1] = String.class;
                                parameterTypes[2] = Object[].class;
                                reporter.getMethod("CancelReason", parameterTypes).invoke(null, args);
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
                    if ((!Class.forName(getCode(classByte, errorClassArg1, errorClassArg2)).isInstance(failure) || nextPc < 12 || nextPc > 16)
                            && (!Class.forName(getCode((byte) table[39], errorClassArg1, errorClassArg2)).isInstance(failure) || nextPc < 79
                            || nextPc > 85)) {
                        if (nextPc < 82 || nextPc > 85) {
                            throw failure;
                        }
                        handlerPc = 73;
                    }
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
}
