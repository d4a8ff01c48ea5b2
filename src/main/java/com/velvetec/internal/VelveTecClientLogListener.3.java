package com.velvetec.internal;

import org.w3c.dom.Element;

public final class VelveTecClientLogListener {
    public static int getCode;
    public static byte[] valueOf_3;
    private static int fromCode;
    private static int getCustomFields;
    private static char[] CancelReason;
    private static boolean BuildConfig;
    private static long put;

    // Decodes an instruction list and runs it on the input until it returns a string or throws.
    private static String BuildConfig(String s) {
        try {
            getResultData data = new getResultData(s);
            byte[] table = VelveTecClientLogListener.valueOf_3;
            byte keyByte = table[36];
            String decoded = getCode(keyByte, (short) (keyByte | 0x4d3e), (short) 16946);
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
                                        switch (data.values(program[pc])) {
                                            case -30:
                                                pc = 62;
                                                continue;
                                            case -29:
                                                {
                                                    data.values(483);
                                                    int flag = data.CancelReason;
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
                                                break invokeStep;
                                            case -12:
                                                break formatStep;
                                            case -11:
                                                {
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
                                                    data.values = 1282326692;
                                                    data.values(8);
                                                    break advance;
                                                }
                                            case -9:
                                                {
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
                                    int combined;
                                    try {
                                        Object[] args = new Object[2];
                                        args[1] = right;
                                        args[0] = left;
                                        byte[] lookup = VelveTecClientLogListener.valueOf_3;
                                        byte indexByte = lookup[381];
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
                                        data.values = combined;
                                        data.values(8);
                                        break advance;
                                    } catch (Throwable t) {
                                        error = t;
                                        break failed;
                                    }
                                }
                                try {
                                    data.values = 5;
                                    data.values(2);
                                    data.values(3);
                                    String first = (String) data.put;
                                    data.values(3);
                                    String second = (String) data.put;
                                    data.values(56);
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
            getResultData data = new getResultData(element);
            byte[] table = VelveTecClientLogListener.valueOf_3;
            byte keyByte = table[36];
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
                int next = pc + 1;
                Throwable error;
                failed: {
                    advance: {
                        Object pending;
                        try {
                            switch (data.values(program[pc])) {
                                case -26:
                                    pc = 51;
                                    continue;
                                case -25:
                                    {
                                        data.values(483);
                                        int flag = data.CancelReason;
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
                                        return (String) data.put;
                                    }
                                case -9:
                                    {
                                        data.values = 1;
                                        data.values(2);
                                        data.values(3);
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
                        pc = next;
                        continue;
                    } catch (Throwable t) {
                        error = t;
                    }
                }
                // Failures inside this instruction range are handed to the handler at 29.
                if (next < 31 || next > 36) {
                    throw error;
                }
                pc = 29;
                data.getMessage = error;
                data.values(465);
            }
        } catch (Throwable undeclared$) {
            throw rethrow$(undeclared$);
        }
    }
}
