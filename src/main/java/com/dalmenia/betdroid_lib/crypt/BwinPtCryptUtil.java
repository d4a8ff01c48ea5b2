/*
 * Static helpers that pass strings through an ICryptoEngine under the alias key_encrypt_v2, and
 * that pack two strings into one text. Calls go straight to the engine, with no worker thread and
 * no exception catching, so any exception raised while calling the engine reaches the caller. Null
 * input gives null without touching the engine.
 */
package com.dalmenia.betdroid_lib.crypt;

import com.dalmenia.betdroid_lib.BetdroidApplication;
import com.dalmenia.betdroid_lib.util.Tuple;

import app.logging.AppLogger;

public class BwinPtCryptUtil extends CryptUtil {

	protected static final String TAG = BwinPtCryptUtil.class.getName();
	private static final String KEY_ALIAS = "key_encrypt_v2";

	/**
	 * This class's own engine field; CryptUtil's field of the same name is private and separate,
	 * so it is not reached from here.
	 */
	private static ICryptoEngine cryptoEngine;

	public static String decrypt(String encryptedStr) {
		if (encryptedStr != null) {
			return cryptoEngine.decrypt(KEY_ALIAS, encryptedStr);
		}
		return null;
	}

	public static String encrypt(String sourceStr) {
		if (sourceStr != null) {
			return cryptoEngine.encrypt(KEY_ALIAS, sourceStr);
		}
		return null;
	}

	public static void generateKeyIfNeed() {

		// Logs whether the key exists, and logs again after a key is generated.
		AppLogger.i("TAG", "Key before " + cryptoEngine.hasKey(KEY_ALIAS));
		AppLogger.i("TAG", "Key alias" + KEY_ALIAS);

		if (!cryptoEngine.hasKey(KEY_ALIAS)) {
			BetdroidApplication app = BetdroidApplication.instance();
			cryptoEngine.generateKey(app, KEY_ALIAS);
			AppLogger.i("TAG", "Key after " + cryptoEngine.hasKey(KEY_ALIAS));

		}
	}

	public static boolean hasKey() {
		return cryptoEngine.hasKey(KEY_ALIAS);
	}


	/**
	 * Packs the same way as CryptUtil.packStrings; any failure, such as a null argument, yields
	 * null.
	 */
	public static String packStrings(String str1, String str2) {
		String res = null;
		try {
			String base64_1 = B64.encode(str1.getBytes("UTF-8"));
			String base64_2 = B64.encode(str2.getBytes("UTF-8"));
			res = String.format("%s/%s", base64_1,base64_2);
		} catch (Exception e){
			// silently discard
		}
		return res;
	}

	public static Tuple.AB<String, String> unpackStrings(String str) {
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
