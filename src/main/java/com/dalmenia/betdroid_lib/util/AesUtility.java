/*
 * Turns a Base64 AES-GCM encrypted JSON string into a KensisConfig. getDefaultKibanaKeys picks one
 * of the NextPageConstructorMarker config strings, decryptGCM turns it into JSON text, and the
 * "kinesis" object fills the config field by field. encryptGCM produces the matching format with
 * the same key handling, IV length and tag length.
 */
package com.dalmenia.betdroid_lib.util;

import android.util.Base64;
import com.dalmenia.common_lib.Logger;

import com.dalmenia.betdroid_lib.BetdroidApplication;
import com.dalmenia.betdroid_lib.flavours.Flavour;
import com.dalmenia.betdroid_lib.initialize.loadtask.configs.KensisConfig;

import config.NextPageConstructorMarker;

import java.io.UnsupportedEncodingException;
import java.security.InvalidAlgorithmParameterException;
import java.security.InvalidKeyException;
import java.security.NoSuchAlgorithmException;

import javax.crypto.BadPaddingException;
import javax.crypto.Cipher;
import javax.crypto.IllegalBlockSizeException;
import javax.crypto.NoSuchPaddingException;
import javax.crypto.spec.GCMParameterSpec;
import javax.crypto.spec.SecretKeySpec;

import org.json.JSONException;
import org.json.JSONObject;

public class AesUtility {

    /**
     * Expects Base64 of the ciphertext with the 128-bit GCM tag appended, and doFinal checks that
     * tag before returning any plaintext. Each failure is caught and turns into an empty string: a
     * null input, a key of the wrong byte length, bad Base64 or a tag mismatch.
     */
    public static String decryptGCM(String encrttedKibanaData, String keyString) {

        // Decryption only passes the tag check with the same 12-byte IV used when encrypting.
        byte iv[] = new byte[12];
        String cipherText = encrttedKibanaData;

        Cipher cipher;
        try {
            // Key bytes come from getBytes() in the default charset; their count must be 16, 24 or
            // 32 for AES.
            SecretKeySpec secretKeySpec = new SecretKeySpec(keyString.getBytes(), "AES");
            GCMParameterSpec gcmParameterSpec = new GCMParameterSpec(128, iv);
            cipher = Cipher.getInstance("AES/GCM/NoPadding");
            cipher.init(Cipher.DECRYPT_MODE, secretKeySpec, gcmParameterSpec);
            // Base64.DEFAULT decoding accepts the line breaks that DEFAULT encoding inserts.
            byte[] cipherTextDecrypted = cipher.doFinal(Base64.decode(cipherText.getBytes("UTF-8"), Base64.DEFAULT));
            return new String(cipherTextDecrypted, "UTF-8");

        } catch (NoSuchAlgorithmException e) {
            e.printStackTrace();
        } catch (NoSuchPaddingException e) {
            e.printStackTrace();
        } catch (InvalidAlgorithmParameterException e) {
            e.printStackTrace();
        } catch (IllegalBlockSizeException e) {
            e.printStackTrace();
        } catch (BadPaddingException e) {
            e.printStackTrace();
        } catch (InvalidKeyException e) {
            e.printStackTrace();
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
        } catch (Exception e) {
            e.printStackTrace();
        }

        return "";

    }

    /**
     * Output uses Base64.DEFAULT, which wraps lines; decryptGCM reads that form back. Any
     * exception gives an empty string.
     */
    private static String encryptGCM(String plainText, String keyString) {

        byte iv[] = new byte[12];

        SecretKeySpec secretKeySpec = new SecretKeySpec(keyString.getBytes(), "AES");
        Cipher cipher;
        try {
            cipher = Cipher.getInstance("AES/GCM/NoPadding");
            GCMParameterSpec gcmParameterSpec = new GCMParameterSpec(128, iv);
            cipher.init(Cipher.ENCRYPT_MODE, secretKeySpec, gcmParameterSpec);
            byte[] cipherText = cipher.doFinal(plainText.getBytes());
            return Base64.encodeToString(cipherText, Base64.DEFAULT);
        } catch (NoSuchAlgorithmException e) {
            e.printStackTrace();
        } catch (NoSuchPaddingException e) {
            e.printStackTrace();
        } catch (InvalidAlgorithmParameterException e) {
            e.printStackTrace();
        } catch (IllegalBlockSizeException e) {
            e.printStackTrace();
        } catch (BadPaddingException e) {
            e.printStackTrace();
        } catch (InvalidKeyException e) {
            e.printStackTrace();
        } catch (Exception e) {
            e.printStackTrace();
        }
        return "";

    }


    /**
     * The outer test compares Flavour constant names with "prodMarket"; inside that branch the
     * brand's US label chooses between the US and ROW strings.
     */
    public static KensisConfig getDefaultKibanaKeys() {
        String kibanaKeys = null;
        if (Flavour.prod.name().equalsIgnoreCase("prodMarket")
                || Flavour.prodMarket.name().equalsIgnoreCase("prodMarket")) {
            if (BetdroidApplication.instance().getBrandConfig().isUSLabel()) {
                kibanaKeys = NextPageConstructorMarker.kibanaUSAConfig;
            } else {
                kibanaKeys =NextPageConstructorMarker.kibanaROWConfig;
            }
        } else {
            kibanaKeys = NextPageConstructorMarker.kibanaDEVConfig;
        }
        KensisConfig kensisConfig = new KensisConfig();
        try {
            JSONObject jsonObject = new JSONObject(decryptGCM(kibanaKeys,"12345678901234567890123456789012"));
            // A missing kinesis object throws here, before any setter runs.
            JSONObject kinesisJson = jsonObject.getJSONObject("kinesis");
            // Missing keys fall back to false, an empty string or 0, but a present value that
            // cannot be converted still throws, and setters already applied keep their values.
            // Example: if minSyncCount held "abc", enabled through identityId would be set and the
            // later fields left as constructed. The JSON key regionCode feeds setRegionName.
            kensisConfig.setEnabled(kinesisJson.has("enabled") ? kinesisJson.getBoolean("enabled") : false);
            kensisConfig.setCCBEnabled(kinesisJson.has("CCBEnabled") ? kinesisJson.getBoolean("CCBEnabled") : false);
            kensisConfig.setStream(kinesisJson.has("stream") ? kinesisJson.getString("stream") : "");
            kensisConfig.setIdentityId(kinesisJson.has("identityId") ? kinesisJson.getString("identityId") : "");
            kensisConfig.setMinSyncCount(kinesisJson.has("minSyncCount") ? kinesisJson.getInt("minSyncCount") : 0);
            kensisConfig.setRegionName(kinesisJson.has("regionCode") ? kinesisJson.getString("regionCode") : "");
            kensisConfig.setAmazonSharedPref(kinesisJson.has("amazonSharedPref") ? kinesisJson.getString("amazonSharedPref") : "");

        } catch (JSONException e) {
            // Keys that do not decrypt here leave the logger's defaults: stream logging off.
            Logger.e(e);
        }

        return kensisConfig;
    }


}
