/*
 * Wraps a DESEngine in BufferedBlockCipher instances to encrypt and decrypt byte arrays. An
 * instance keeps one encryptor and one decryptor built from the first 8 bytes of its key and
 * resets them before each call; those methods are synchronized because the two ciphers are shared.
 * The static encryptString and decryptString build a fresh cipher on every call from a fixed local
 * key, with encryptString padding with spaces and decryptString trimming them off.
 */
package com.pg.client.connection;

public class Encryption {

	public static final String version = "1.0";
	BufferedBlockCipher encryptor = null;
	BufferedBlockCipher decryptor = null;
	int encBlockLength = 0;
	int decBlockLength = 0;

	/**
	 * The key must hold at least 8 bytes, else System.arraycopy throws
	 * ArrayIndexOutOfBoundsException; bytes past the eighth are ignored.
	 */
	public Encryption(byte[] key) {
		byte[] desKey = new byte[8];
		System.arraycopy(key, 0, desKey, 0, 8);
		DESEngine eEngine = new DESEngine();
		eEngine.init(true, desKey);
		DESEngine dEngine = new DESEngine();
		dEngine.init(false, desKey);
		encryptor = new BufferedBlockCipher(eEngine);
		decryptor = new BufferedBlockCipher(dEngine);
		encBlockLength = encryptor.getBlockSize();
		decBlockLength = decryptor.getBlockSize();
	}
	
	public static String decryptString(byte[] buf) {
		DESEngine dEngine = new DESEngine();
		byte[] key={};
		dEngine.init(false, key);
		BufferedBlockCipher decryptor = new BufferedBlockCipher(dEngine);
		int outputLength = decryptor.getOutputSize(buf.length);
		byte[] tmpOutput = new byte[outputLength];
		decryptor.processBytes(buf, 0, buf.length, tmpOutput, 0);
		String clearText = new String(tmpOutput);

		// trim removes the space padding added by encryptString, along with any other leading or
		// trailing characters at or below a space.
		return clearText.trim();
	}

	public static synchronized byte[] encryptString(byte[] clearText) {
		DESEngine eEngine1 = new DESEngine();
		byte[] key={};
		eEngine1.init(true, key);
		BufferedBlockCipher encryptor = new BufferedBlockCipher(eEngine1);
		byte[] textToEncrypt = null;
		int blockLength = encryptor.getBlockSize();
		// Pads up to a whole number of blocks; with a block length of 8, a 13-byte input gets 3
		// pad bytes and becomes 16.
		if (clearText.length % blockLength != 0) {
			int padding = blockLength - (clearText.length % blockLength);
			textToEncrypt = new byte[clearText.length + padding];
			System.arraycopy(clearText, 0, textToEncrypt, 0, clearText.length);
			for (int i = clearText.length; i < textToEncrypt.length; i++) {
				textToEncrypt[i] = 32; // ascii 32 = 'SPACE'
			}

		} else {
			textToEncrypt = clearText;
		}
		int outputLength = encryptor.getOutputSize(textToEncrypt.length);
		byte[] output = new byte[outputLength];
		try {
			encryptor.processBytes(textToEncrypt, 0, textToEncrypt.length,
					output, 0);
		} catch (RuntimeException e) {
			PGConnector.appendToDelegateLog("ERROR IN ENCRYPTION ", e);
			PGConnector.appendToDelegateLog("ERROR IN ENCRYPTION "+e, PGConnector.ERROR_LOG_LEVEL);
			for (int i = 0; i < 8; i++) {
			}
			for (int i = 0; i < output.length; i++) {
			}
			// The exception is logged and rethrown, so callers still see the failure.
			throw e;
		}
		return output;
	}

	public synchronized byte[] decrypt(byte[] buf) {
		decryptor.reset();

		// The output is sized by the cipher and returned as is; any padding added by encrypt stays
		// in it.
		int outputLength = decryptor.getOutputSize(buf.length);
		byte[] output = new byte[outputLength];
		decryptor.processBytes(buf, 0, buf.length, output, 0);
		return output;
	}

	public synchronized byte[] encrypt(byte[] clearText) {
		encryptor.reset();
		byte[] textToEncrypt = null;
		// Pad bytes here stay zero from array creation, not spaces as in encryptString.
		if (clearText.length % encBlockLength != 0) {
			int padding = encBlockLength - (clearText.length % encBlockLength);
			textToEncrypt = new byte[clearText.length + padding];
			System.arraycopy(clearText, 0, textToEncrypt, 0, clearText.length);			
		} else {
			textToEncrypt = clearText;
		}
		int outputLength = encryptor.getOutputSize(textToEncrypt.length);
		byte[] output = new byte[outputLength];
		try {
			encryptor.processBytes(textToEncrypt, 0, textToEncrypt.length,
					output, 0);
		} catch (RuntimeException e) {
			PGConnector.appendToDelegateLog("Exception IN ENCRYPTION ", e);
			PGConnector.appendToDelegateLog("Exception IN ENCRYPTION "+e, PGConnector.ERROR_LOG_LEVEL);
			for (int i = 0; i < textToEncrypt.length; i++) {
			}
			for (int i = 0; i < output.length; i++) {
			}
			throw e;
		}
		return output;
	}

}
