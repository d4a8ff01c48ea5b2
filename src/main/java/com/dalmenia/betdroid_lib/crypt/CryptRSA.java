/*
 * Decrypts text with RSA PKCS#1 v1.5 padding, using the private key stored under a given alias in
 * the Android key store. The input holds Base64 blocks separated by '/'. Each block is deciphered
 * on its own and appended as UTF-8 text.
 */
package com.dalmenia.betdroid_lib.crypt;

import java.security.KeyStore;
import java.security.PrivateKey;

import javax.crypto.Cipher;

import app.logging.AppLogger;

public class CryptRSA {

    private static final String TAG = CryptRSA.class.getName();

    private static final String ANDROID_KEY_STORE = "AndroidKeyStore";
    private static final String ALGORITHM = "RSA/ECB/PKCS1Padding";


    public CryptRSA() {

    }

    public String decrypt(String alias, String encryptedString) {
        try {

            Cipher cipher = Cipher.getInstance(ALGORITHM);
            KeyStore keyStore = KeyStore.getInstance(ANDROID_KEY_STORE);
            keyStore.load(null);
            // A missing alias yields a null entry, so the next line throws and decrypt returns the
            // empty string.
            KeyStore.PrivateKeyEntry privateKeyEntry = (KeyStore.PrivateKeyEntry) keyStore.getEntry(alias, null);
            PrivateKey privateKey = privateKeyEntry.getPrivateKey();
            cipher.init(Cipher.DECRYPT_MODE, privateKey);

            String[] chunks = encryptedString.split("/");//split separator: byte;
            StringBuilder sb = new StringBuilder();
            for(int i = 0; i < chunks.length; i++) {
                // Empty pieces, such as one between two adjacent slashes, are skipped.
                if (chunks[i] == null || chunks[i].isEmpty())
                    continue;
                byte[] encryptedData = B64.decode(chunks[i]);
                byte[] decodedData = cipher.doFinal(encryptedData);
                sb.append(new String(decodedData, "UTF-8"));
            }
            return sb.toString();
        } catch (Exception ex) {
            AppLogger.e(TAG, "exception while decrypt", ex);
        }
        // Any failure gives an empty string, so callers get "" rather than null.
        return "";
    }



}
