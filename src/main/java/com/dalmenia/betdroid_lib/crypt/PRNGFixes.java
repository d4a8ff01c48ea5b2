package com.dalmenia.betdroid_lib.crypt;

import android.os.Build;

/**
 * Guard for the weak default random generator of Android 4.1 to 4.3 (API 16-18): there the
 * platform generator is seeded from /dev/urandom before keys are made. Later versions need nothing.
 */
public final class PRNGFixes {

    private static final int LAST_AFFECTED_SDK = Build.VERSION_CODES.JELLY_BEAN_MR2;

    private PRNGFixes() {
    }

    public static void apply() {
        if (Build.VERSION.SDK_INT > LAST_AFFECTED_SDK || Build.VERSION.SDK_INT < Build.VERSION_CODES.JELLY_BEAN) {
            return;
        }
        byte[] seed = new byte[1024];
        try (java.io.FileInputStream urandom = new java.io.FileInputStream("/dev/urandom")) {
            if (urandom.read(seed) == seed.length) {
                // Into OpenSSL's process-wide generator, the one these versions leave weak
                Class.forName("org.apache.harmony.xnet.provider.jsse.NativeCrypto")
                        .getMethod("RAND_seed", byte[].class).invoke(null, (Object) seed);
            }
        } catch (Exception e) {
            throw new SecurityException("Failed to seed the random generator", e);
        }
    }
}
