/*
 * Encrypts and decrypts byte arrays with DES under a key fixed at construction. The constructor
 * copies the key's bytes into an 8-byte array, zero-filled or truncated. It then sets up one
 * Cipher per direction, which every later Encrytor and Decryptor call reuses. Setup failures are
 * rethrown as IllegalStateException, so neither getInstance method declares checked exceptions.
 */
package com.jalnovia.a4.core.common.util;

import com.sun.crypto.provider.SunJCE;

import java.io.UnsupportedEncodingException;
import java.security.InvalidKeyException;
import java.security.Key;
import java.security.NoSuchAlgorithmException;
import java.security.Security;

import javax.crypto.BadPaddingException;
import javax.crypto.Cipher;
import javax.crypto.IllegalBlockSizeException;
import javax.crypto.NoSuchPaddingException;
import javax.crypto.spec.SecretKeySpec;

public class EncryptDES {
	private static String DEFAULT_KEY = "YOUR_DEFAULT_KEY";
	private static String DEFAULT_CHARSET = "utf-8";
	private static String DES = "DES";
	/**
	 * Created once per instance and shared by all calls on it.
	 */
	private Cipher encryptCipher = null;
	private Cipher decryptCipher = null;
	
	public static EncryptDES getInstance() {
		return new EncryptDES(DEFAULT_KEY, DEFAULT_CHARSET);
	}
	
	public static EncryptDES getInstance(String key, String charSet) {
		return new EncryptDES(key, charSet);
	}  
	
	private EncryptDES(String key, String charSet) {
		try {
			Security.addProvider(new SunJCE()); 
			
			if (key == null || "".equals(key)) {
				key = DEFAULT_KEY;
			}
			if (charSet == null || "".equals(charSet)) {
				charSet = DEFAULT_CHARSET;
			}
			final byte[] arrBTmp = key.getBytes(charSet);
			// Example: a 10-byte key keeps only bytes 0-7, while a 3-byte key is followed by 5
			// zero bytes.
			final byte[] arrB = new byte[8]; // 创建一个空的8位字节数组（默认值为0）

			for (int i = 0; i < arrBTmp.length && i < arrB.length; i++) {
				arrB[i] = arrBTmp[i];
			}
			final Key secretKeySpec = new SecretKeySpec(arrB, DES);
			encryptCipher = Cipher.getInstance(DES);
			encryptCipher.init(Cipher.ENCRYPT_MODE, secretKeySpec);
			decryptCipher = Cipher.getInstance(DES);
			decryptCipher.init(Cipher.DECRYPT_MODE, secretKeySpec);
		} catch (NoSuchAlgorithmException e) {
			// Wrapping keeps checked setup exceptions out of the factory signatures while
			// preserving the original as the cause.
			throw new IllegalStateException(e);
		} catch (NoSuchPaddingException e) {
			throw new IllegalStateException(e);
		} catch (InvalidKeyException e) {
			throw new IllegalStateException(e);
		} catch (UnsupportedEncodingException e) {
			throw new IllegalStateException(e);
		}
	}

	public byte[] Encrytor(String str, String charSet) throws InvalidKeyException, IllegalBlockSizeException, BadPaddingException, UnsupportedEncodingException {
		if (charSet == null || "".equals(charSet)) {
			charSet = DEFAULT_CHARSET;
		}

		byte[] src = str.getBytes(charSet);
		return encryptCipher.doFinal(src);
	}

	public byte[] Decryptor(byte[] buff) throws InvalidKeyException, IllegalBlockSizeException, BadPaddingException {
		return decryptCipher.doFinal(buff);
	}
	
	public static void main(String[] args) throws Exception {
		EncryptDES de1 = EncryptDES.getInstance();
		
		String msg = "6bc1bee22e409f96e93d7e117393172a";
		// A null charset falls back to utf-8 inside Encrytor.
		byte[] encontent = de1.Encrytor(msg, null);
		byte[] decontent = de1.Decryptor(encontent);
		System.out.println("明文是:" + msg);		
		System.out.println("加密后:" + new String(encontent));
		// Decodes with the platform default charset, which returns msg unchanged on any
		// ASCII-compatible default because msg is plain ASCII.
		System.out.println("解密后:" + new String(decontent));
	}
}
