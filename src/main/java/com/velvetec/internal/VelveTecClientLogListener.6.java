package com.velvetec.internal;

public final class VelveTecClientLogListener {
    public static int getCode;
    public static byte[] valueOf_3;

    // Copies the embedded byte table into valueOf_3 and sets getCode.
    public static void getCode() {
        try {
            byte[] bytes = new byte[21030];
            System.arraycopy(
                    "".getBytes("ISO-8859-1"),
                    0,
                    bytes,
                    0,
                    21030);
            valueOf_3 = bytes;
            getCode = 113;
        } catch (Throwable thrown) {
            throw rethrow$(thrown);
        }
    }
}
