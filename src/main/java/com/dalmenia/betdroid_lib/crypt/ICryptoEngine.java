/*
 * A caller generates a key for an alias once, using hasKey to check whether one already exists,
 * and then passes the same alias to encrypt and decrypt. Only generateKey takes a Context.
 */
package com.dalmenia.betdroid_lib.crypt;

import android.content.Context;

/**
 * A key-store backed encryption scheme: keys are kept under an alias, strings are encrypted and
 * decrypted with the key of that alias.
 */
public interface ICryptoEngine {

    String encrypt(String alias, String plainText);

    String decrypt(String alias, String encryptedString);

    boolean generateKey(Context context, String alias);

    boolean hasKey(String alias);
}
