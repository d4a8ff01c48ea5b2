/*
 * Decrypts AES-GCM text kept in an app asset. readFromAssets loads the asset as a single string,
 * decrypt splits it into key, IV and ciphertext, then authenticates and decrypts it, and
 * decryptFromAssets ties the two together, turning every failure into an empty string.
 */
package com.dalmenia.betdroid_lib.hard_crypt;

import android.content.Context;
import android.util.Base64;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;
import java.nio.charset.StandardCharsets;

import javax.crypto.Cipher;
import javax.crypto.spec.GCMParameterSpec;
import javax.crypto.spec.SecretKeySpec;

public class HardCrypt {

   protected static final String KEY_SPEC = "AES";
   protected static final String ALGORITHM = "AES/GCM/NoPadding";
   protected static String UTF_8 = "UTF-8";

   private static byte[] b64decode(String encoded) {
      return Base64.decode(encoded, Base64.URL_SAFE | Base64.NO_WRAP);
   }

   /**
    * Expects three URL-safe Base64 segments joined by "/"; the URL-safe alphabet has no "/", so
    * the split is unambiguous. Any failure, such as fewer than three parts, bad Base64 or a tag
    * mismatch, is printed and null is returned.
    */
   public static String decrypt(String cipherText) {
      String decrypted = null;

      try {
         String[] parts = cipherText.split("/");
         byte[] key = b64decode(parts[0]); //is base64
         byte[] iv = b64decode(parts[1]);  //the iv is base64 encoded
         byte[] encyrpted = b64decode(parts[2]); //this is the cipher text.

         Cipher c = Cipher.getInstance(ALGORITHM);
         SecretKeySpec k = new SecretKeySpec(key, KEY_SPEC);
         // 128 is the GCM authentication tag length in bits, so the last 16 bytes of the decoded
         // ciphertext are the tag.
         c.init(Cipher.DECRYPT_MODE, k, new GCMParameterSpec(128, iv));
         byte[] rv = c.doFinal(encyrpted);
         return new String(rv, java.nio.charset.StandardCharsets.UTF_8);
      } catch (Exception e) {
         e.printStackTrace();
      }

      return decrypted;
   }

   public static String decryptFromAssets(Context context, String assetsFile) {

      String resultCipherText = null;
      String cipherText = readFromAssets(context, assetsFile);

      if (cipherText != null && !cipherText.isEmpty())
         resultCipherText = HardCrypt.decrypt(cipherText);

      // Never returns null: a missing asset, empty text or failed decryption all give "" to the
      // caller.
      return (resultCipherText == null) ? "" : resultCipherText;
   }

   public static String readFromAssets(Context context, String assetsFile) {
      String result = "";

      try {
         BufferedReader reader = new BufferedReader(new InputStreamReader(context.getAssets().open(assetsFile)));

         // do reading, usually loop until end of file reading
         StringBuilder sb = new StringBuilder();
         // Lines are appended without separators, so line breaks in the asset vanish; an
         // unreadable asset leaves result as "".
         String mLine = reader.readLine();
         while (mLine != null) {
            sb.append(mLine); // process line
            mLine = reader.readLine();
         }
         reader.close();
         result = sb.toString();

      } catch (IOException e) {
         //log the exception
         e.printStackTrace();
      }

      return result;
   }
}
