/*
 * Holds the three configuration strings as compile-time constants. The private constructor keeps
 * the class from being instantiated.
 */
package config;

/**
 * Encrypted stream-logger configs read by AesUtility.getDefaultKibanaKeys (US, rest of world, dev).
 * The encrypted values are not in the tree, so each is empty.
 */
public final class NextPageConstructorMarker {
    public static final String kibanaUSAConfig = "";
    public static final String kibanaROWConfig = "";
    public static final String kibanaDEVConfig = "";

    private NextPageConstructorMarker() {
    }
}
