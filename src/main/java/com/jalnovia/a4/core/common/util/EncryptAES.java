/*
 * Offers two independent ways to apply AES to strings. An instance made by getInstance fixes its
 * key at construction, zero-padding or truncating the key bytes to 16. It keeps one Cipher per
 * direction for all later Encrytor and Decryptor calls, which work on raw bytes. The encrypt and
 * decrypt methods instead build a fresh Cipher per call with the AES_NOPADDING transformation, use
 * the password bytes unchanged as the key, and exchange the ciphertext as Base64 text. AsiaCipher
 * uses the three-argument static pair.
 */
package com.jalnovia.a4.core.common.util;

import com.sun.crypto.provider.SunJCE;

import java.io.IOException;
import java.io.UnsupportedEncodingException;
import java.security.InvalidKeyException;
import java.security.Key;
import java.security.NoSuchAlgorithmException;
import java.security.Security;
import java.util.Base64;

import javax.crypto.BadPaddingException;
import javax.crypto.Cipher;
import javax.crypto.IllegalBlockSizeException;
import javax.crypto.NoSuchPaddingException;
import javax.crypto.spec.SecretKeySpec;

public class EncryptAES {
	public static final String DEFAULT_KEY = "YOUR_DEFAULT_KEY";
	private static String DEFAULT_CHARSET = "utf-8";
	private static String AES = "AES";
	private static String AES_NOPADDING = "AES/ECB/PKCS5Padding";
	/**
	 * Both ciphers are built once in the constructor and shared by every Encrytor or Decryptor
	 * call on this instance.
	 */
	private Cipher encryptCipher = null;
	private Cipher decryptCipher = null;
	
	public static EncryptAES getInstance() throws InvalidKeyException, UnsupportedEncodingException, NoSuchAlgorithmException, NoSuchPaddingException {
		return new EncryptAES(DEFAULT_KEY, DEFAULT_CHARSET);
	}
	
	public static EncryptAES getInstance(String key, String charSet) throws InvalidKeyException, UnsupportedEncodingException, NoSuchAlgorithmException, NoSuchPaddingException {
		return new EncryptAES(key, charSet);
	}  
	
	private EncryptAES(String key, String charSet) throws UnsupportedEncodingException, NoSuchAlgorithmException, NoSuchPaddingException, InvalidKeyException {
		// Repeating this on later instances leaves the provider list unchanged, since
		// Security.addProvider returns -1 for a provider that is already installed.
		Security.addProvider(new SunJCE()); 
		
		if (key == null || "".equals(key)) {
			key = DEFAULT_KEY;
		}
		if (charSet == null || "".equals(charSet)) {
			charSet = DEFAULT_CHARSET;
		}
		final byte[] arrBTmp = key.getBytes(charSet);
		// Example: key "abc" in UTF-8 gives three bytes followed by 13 zero bytes; a 20-byte key
		// keeps only its first 16 bytes, which can split a multi-byte character.
		final byte[] arrB = new byte[16]; // 创建一个空的16位字节数组（默认值为0）

		for (int i = 0; i < arrBTmp.length && i < arrB.length; i++) {
			arrB[i] = arrBTmp[i];
		}
		final Key secretKeySpec = new SecretKeySpec(arrB, AES);
		encryptCipher = Cipher.getInstance(AES);
		encryptCipher.init(Cipher.ENCRYPT_MODE, secretKeySpec);
		decryptCipher = Cipher.getInstance(AES);
		decryptCipher.init(Cipher.DECRYPT_MODE, secretKeySpec);
	}

	public byte[] Encrytor(String str, String charSet) throws InvalidKeyException, IllegalBlockSizeException, BadPaddingException, UnsupportedEncodingException {
		if (charSet == null || "".equals(charSet)) {
			charSet = DEFAULT_CHARSET;
		}

		// The caller must decode Decryptor's output with this same charset to get the text back.
		byte[] src = str.getBytes(charSet);
		return encryptCipher.doFinal(src);
	}

	public byte[] Decryptor(byte[] buff) throws InvalidKeyException, IllegalBlockSizeException, BadPaddingException {
		return decryptCipher.doFinal(buff);
	}
	
	public static String encrypt(String content, String passwd, String charSet) throws NoSuchAlgorithmException, NoSuchPaddingException, InvalidKeyException, IllegalBlockSizeException, BadPaddingException, UnsupportedEncodingException{   
	    Cipher aesECB = Cipher.getInstance(AES_NOPADDING);     
	    // The encoded bytes of passwd are used as the key directly, so they must be 16, 24 or 32
	    // bytes long or init throws InvalidKeyException; AsiaCipher passes 16 hex characters.
	    SecretKeySpec key = new SecretKeySpec(passwd.getBytes(charSet), AES); 
	    aesECB.init(Cipher.ENCRYPT_MODE, key);   
	    byte[] result = aesECB.doFinal(content.getBytes(charSet));   
	    return Base64.getEncoder().encodeToString(result);   
	}   	  
	      
	public static String decrypt(String content, String passwd, String charSet) throws NoSuchAlgorithmException, NoSuchPaddingException, InvalidKeyException, IOException, IllegalBlockSizeException, BadPaddingException{   
	    Cipher cipher = Cipher.getInstance(AES_NOPADDING);     
	    SecretKeySpec key = new SecretKeySpec(passwd.getBytes(charSet), AES); 
	    cipher.init(Cipher.DECRYPT_MODE, key);   
	    // The MIME decoder skips line breaks and other characters outside the Base64 alphabet, so
	    // wrapped input still decodes.
	    byte[] result = Base64.getMimeDecoder().decode(content);   
	    return new String(cipher.doFinal(result), charSet);   
	}   
	 
	public static String encrypt(String content, String passwd) throws NoSuchAlgorithmException, NoSuchPaddingException, InvalidKeyException, IllegalBlockSizeException, BadPaddingException, UnsupportedEncodingException{   
	    Cipher aesECB = Cipher.getInstance(AES_NOPADDING);     
	    SecretKeySpec key = new SecretKeySpec(passwd.getBytes(DEFAULT_CHARSET), AES); 
	    aesECB.init(Cipher.ENCRYPT_MODE, key);   
	    byte[] result = aesECB.doFinal(content.getBytes(DEFAULT_CHARSET));   
	    return Base64.getEncoder().encodeToString(result);   
	}   
	
	/**
	 * Works like the static three-argument decrypt with the charset fixed to utf-8, and reads no
	 * instance fields.
	 */
	public String decrypt(String content, String passwd) throws NoSuchAlgorithmException, NoSuchPaddingException, InvalidKeyException, IOException, IllegalBlockSizeException, BadPaddingException{   
	    Cipher cipher = Cipher.getInstance(AES_NOPADDING);     
	    SecretKeySpec key = new SecretKeySpec(passwd.getBytes(DEFAULT_CHARSET), AES); 
	    cipher.init(Cipher.DECRYPT_MODE, key);   
	    byte[] result = Base64.getMimeDecoder().decode(content);   
	    return new String(cipher.doFinal(result), DEFAULT_CHARSET);   
	}
	
	
	public static void main(String[] args) throws Exception {
		EncryptAES de1 = EncryptAES.getInstance();
		
		String msg = "郭德纲-搞笑相声全集";
		// Encrypts with gbk and decodes the result with gbk again, since both sides must agree on
		// the charset.
		byte[] encontent = de1.Encrytor(msg, "gbk"); 
		byte[] decontent = de1.Decryptor(encontent);
		System.out.println("明文是:" + msg);		
		System.out.println("加密后:" + new String(encontent));
		System.out.println("解密后:" + new String(decontent, "gbk"));
	}
}
