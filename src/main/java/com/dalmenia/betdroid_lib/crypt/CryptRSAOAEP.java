/*
 * Implements ICryptoEngine with RSA OAEP, using a SHA-256 digest and SHA-1 MGF1, on a key pair
 * held in the Android key store under a caller-given alias. generateKey creates the pair and
 * hasKey checks for it. encrypt uses the certificate's public key to produce Base64 ciphertext
 * blocks joined by '/', the format that decrypt splits with the private key. decrypt falls back to
 * CryptRSA under alias key_alias0 when the key is rejected.
 */
package com.dalmenia.betdroid_lib.crypt;

import android.annotation.SuppressLint;
import android.content.Context;
import android.security.keystore.KeyGenParameterSpec;
import android.security.keystore.KeyProperties;
import android.util.Log;

import java.io.ByteArrayOutputStream;
import java.nio.charset.StandardCharsets;
import java.security.KeyPair;
import java.security.KeyPairGenerator;
import java.security.KeyStore;
import java.security.PrivateKey;
import java.security.interfaces.RSAPublicKey;
import java.security.spec.MGF1ParameterSpec;

import javax.crypto.Cipher;
import javax.crypto.spec.OAEPParameterSpec;
import javax.crypto.spec.PSource;

import app.logging.AppLogger;

/**
 * RSA OAEP encryption.
 */
public class CryptRSAOAEP implements ICryptoEngine {

    private static final String TAG = CryptRSAOAEP.class.getName();

    private static final String ANDROID_KEY_STORE = "AndroidKeyStore";

    private static final String ALGORITHM = "RSA/ECB/OAEPWithSHA-256AndMGF1Padding";

    @Override
    public String decrypt(String alias, String encryptedString) {
        try {
            // The OAEP parameters are given explicitly and match encrypt's exactly; a different
            // MGF1 digest on one side makes the padding check fail.
            OAEPParameterSpec oaepParams = new OAEPParameterSpec(
                    "SHA-256", "MGF1", new MGF1ParameterSpec("SHA-1"), PSource.PSpecified.DEFAULT);

            Cipher cipher = Cipher.getInstance(ALGORITHM);
            KeyStore keyStore = KeyStore.getInstance(ANDROID_KEY_STORE);
            keyStore.load(null);
            PrivateKey privateKey = (PrivateKey) keyStore.getKey(alias, null);
            cipher.init(Cipher.DECRYPT_MODE, privateKey, oaepParams);

            String[] chunks = encryptedString.split("/");//split separator: byte;
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            for(String chunk: chunks) {
                if (chunk == null || chunk.isEmpty())
                    continue;
                byte[] encryptedData = B64.decode(chunk);
                byte[] decodedData = cipher.doFinal(encryptedData);
                out.write(decodedData, 0, decodedData.length);
            }
            // Plain bytes are gathered before a single UTF-8 decode, because encrypt cuts at
            // 127-byte boundaries that can fall inside a multibyte character.
            return new String(out.toByteArray(), StandardCharsets.UTF_8);
        } catch (Exception ex) {
            Log.e(TAG, "exception while decrypt", ex);

            // On an invalid key, fall back to the PKCS1 decryption with the older key alias
            if (ex.toString().contains("InvalidKeyException")) {
                CryptRSA cryptRSA = new CryptRSA();
                return cryptRSA.decrypt("key_alias0", encryptedString);
            }

        }
        return "";
    }


    @Override
    public String encrypt(String alias, String password) {
        try {

            OAEPParameterSpec oaepParams = new OAEPParameterSpec(
                    "SHA-256", "MGF1", new MGF1ParameterSpec("SHA-1"), PSource.PSpecified.DEFAULT);

            byte[] rawData = password.getBytes(StandardCharsets.UTF_8);

            Cipher cipher = Cipher.getInstance(ALGORITHM);
            KeyStore keyStore = KeyStore.getInstance(ANDROID_KEY_STORE);
            keyStore.load(null);

            // The public key is read from the certificate stored with the pair under the alias.
            RSAPublicKey publicKey = (RSAPublicKey) keyStore.getCertificate(alias).getPublicKey();

            cipher.init(Cipher.ENCRYPT_MODE, publicKey, oaepParams);

            // Each block holds at most 127 plaintext bytes, which must stay within the OAEP limit
            // of the modulus size in bytes minus 66 for SHA-256. Example: 300 bytes give
            // splitParts 2 and rest 46, so three blocks c1/c2/c3.
            int maxDataSize128 = 127; //128 - 1;
            int splitParts = rawData.length / maxDataSize128;
            int rest = rawData.length % maxDataSize128;

            StringBuilder sb = new StringBuilder();
            for(int i = 0; i < splitParts; i++) {
                byte[] enc = cipher.doFinal(rawData, i * maxDataSize128, maxDataSize128);
                sb.append(B64.encode(enc));
                sb.append('/');
            }

            // When the length is an exact multiple of 127, rest is 0 and the output ends with '/',
            // which decrypt's split drops. An empty password gives an empty string.
            if (rest > 0) {
                byte[] enc = cipher.doFinal(rawData, splitParts * maxDataSize128, rest);
                sb.append(B64.encode(enc));
            }

            return sb.toString();

        } catch (Exception ex) {
            Log.e(TAG, "exception while encrypt", ex);
        }
        // Any failure, such as a missing alias whose certificate lookup yields null, returns null.
        return null;
    }


    @Override
    @SuppressLint("NewApi")
    public boolean generateKey(Context context, String alias)
    {
        try {
            KeyPairGenerator kpg = KeyPairGenerator.getInstance(KeyProperties.KEY_ALGORITHM_RSA, ANDROID_KEY_STORE);
            // The pair is made for decryption only, with SHA-256 among its digests and OAEP
            // padding, which matches what decrypt asks of the private key.
            kpg.initialize(new KeyGenParameterSpec.Builder(alias,KeyProperties.PURPOSE_DECRYPT)
                            .setDigests(KeyProperties.DIGEST_SHA256, KeyProperties.DIGEST_SHA512)
                            .setEncryptionPaddings(KeyProperties.ENCRYPTION_PADDING_RSA_OAEP)
                            .build()
            );

            KeyPair kp = kpg.generateKeyPair();

            // True once the pair exists under the alias; any exception is logged and gives false.
            return kp != null;

        } catch (Exception ex) {
            Log.e(TAG, "exception while generateKey", ex);
        }
        return false;
    }


    @Override
    public boolean hasKey(String alias){
        try {

            KeyStore keyStore = KeyStore.getInstance(ANDROID_KEY_STORE);
            keyStore.load(null);

            // Any entry type under the alias counts; a key store that cannot be loaded reports
            // false.
            KeyStore.Entry entry = keyStore.getEntry(alias, null);
            if (entry != null) {
                return true;
            }
            return false;
        } catch (Exception ex) {
            AppLogger.e(TAG, "exception while encrypt", ex);
        }
        return false;
    }
}
