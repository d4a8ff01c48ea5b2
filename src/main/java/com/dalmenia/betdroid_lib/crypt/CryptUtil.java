/*
 * Static entry point that encrypts and decrypts strings under the key store alias key_alias1, plus
 * helpers that pack two strings into one text. initialize must run first: it applies PRNGFixes,
 * sets up the KeySafe singleton and installs CryptRSA_API23_OAEP as the shared engine. encrypt and
 * decrypt read a preference on each call to run the engine either on the calling thread or on a
 * one-off worker thread. Both turn null input and exceptions into null.
 */
package com.dalmenia.betdroid_lib.crypt;

import com.dalmenia.betdroid_lib.BetdroidApplication;
import com.dalmenia.betdroid_lib.Prefs;
import com.dalmenia.betdroid_lib.util.Tuple;

import java.util.concurrent.Callable;
import java.util.concurrent.ExecutionException;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.Future;

public class CryptUtil {

    protected static final String TAG = CryptUtil.class.getName();
    private static final String KEY_ALIAS = "key_alias1";

    /**
     * Null until initialize runs; the worker tasks read it through getCryptoEngine.
     */
    private static   ICryptoEngine cryptoEngine;
    public static ICryptoEngine getCryptoEngine() {
        return cryptoEngine;
    }

    private static final String ENCRYPTION_ALGORITHM = "AES";
    private static final String ENCRYPTION_KEY = "IVY123456";

    private static String decriptInBackground(final String encryptedStr) {
        // Each call creates a new single-thread executor. shutdown right after submit lets the
        // queued task finish and then ends the thread, and get blocks, so the caller still waits
        // for the result.
        ExecutorService executors = Executors.newSingleThreadExecutor();
        String res;
        if (encryptedStr != null) {
            Future<String> decriptedString = executors.submit(new Callable<String>() {
                @Override
                public String call() throws Exception {
                    return getCryptoEngine().decrypt(KEY_ALIAS, encryptedStr);
                }
            });
            executors.shutdown();
            try {
                // An interrupt, or an exception inside the task such as an unset engine, gives
                // null.
                res = decriptedString.get();
            } catch (InterruptedException | ExecutionException e) {
                res = null;
                e.printStackTrace();
            }
            return res;

        }
        return null;
    }

    public static String decrypt(String encryptedStr) {
        String res;
        try {
            // Read on every call, so a change to the preference applies to the next call.
            if (Prefs.isBackGroundCryption(BetdroidApplication.instance())) {
                return decriptInBackground(encryptedStr);
            } else {
                if (encryptedStr != null) {
                    // The installed engine returns "" rather than null when decryption fails.
                    res = cryptoEngine.decrypt(KEY_ALIAS, encryptedStr);
                } else {
                    res = null;
                }
            }

        } catch (Exception e) {
            e.printStackTrace();
            res = null;
        }
        return res;
    }

    public static String encrypt(String sourceStr) {
        String res;

        try {
            if (Prefs.isBackGroundCryption(BetdroidApplication.instance())) {
                return encryptInBackground(sourceStr);
            } else {

                if (sourceStr != null) {
                    // The installed engine returns null when encryption fails.
                    res = cryptoEngine.encrypt(KEY_ALIAS, sourceStr);
                } else {
                    res = null;
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
            res = null;
        }
        return res;
    }

    private static String encryptInBackground(final String sourceStr) {

        ExecutorService executors = Executors.newSingleThreadExecutor();
        String res;
        if (sourceStr != null) {


            Future<String> encriptedString = executors.submit(new Callable<String>() {
                @Override
                public String call() throws Exception {
                    return getCryptoEngine().encrypt(KEY_ALIAS, sourceStr);
                }
            });
            executors.shutdown();
            try {
                res= encriptedString.get();
            } catch (InterruptedException | ExecutionException e) {
                e.printStackTrace();
                res = null;
            }

            return res;
        }
        return  null;
    }



    public static void generateKeyIfNeed() {

        // A pair is generated only when the alias has no entry, so an existing key is kept. This
        // throws if initialize has not run.
        if (!cryptoEngine.hasKey(KEY_ALIAS)) {
            BetdroidApplication app = BetdroidApplication.instance();
           cryptoEngine.generateKey(app, KEY_ALIAS);
        }
    }

    public static boolean hasKey() {
        return cryptoEngine.hasKey(KEY_ALIAS);
    }

    public static void initialize() {
        // Apply the PRNG fixes; failures are ignored
        try {
            PRNGFixes.apply();
        }
        catch (Exception ex) {
        }

        // instantiate key safe
        KeySafe.getInstance().initialize();

        // Set last; before this, encrypt and decrypt meet a null engine and return null.
        cryptoEngine = new CryptRSA_API23_OAEP();
    }

    public static String packStrings(String str1, String str2) {
        String res = null;
        try {
            // Each string's UTF-8 bytes are Base64 encoded and joined by one '/'. A null argument
            // throws inside the try and yields null.
            String base64_1 = B64.encode(str1.getBytes("UTF-8"));
            String base64_2 = B64.encode(str2.getBytes("UTF-8"));
            res = String.format("%s/%s", base64_1,base64_2);
        } catch (Exception e){
            // silently discard
        }
        return res;
    }

    public static Tuple.AB<String, String> unpackStrings(String str) {
        // Splits at the first '/'. No slash (-1) or a slash at index 0 returns null. Example:
        // "aaaa/bbbb" gives split 4 and decodes "aaaa" and "bbbb". A null str throws, because this
        // line is outside the try.
        int split = str.indexOf('/');
        if (!((split > 0) && (split < str.length()))) {
            return null;
        }
        try {
            byte[] utf8_1 = B64.decode(str.substring(0, split));
            byte[] utf8_2 = B64.decode(str.substring(split + 1));
            return Tuple.of(new String(utf8_1, "UTF-8"), new String(utf8_2, "UTF-8"));
        } catch (Exception e){
            // silently discard
            return null;
        }
    }
}
