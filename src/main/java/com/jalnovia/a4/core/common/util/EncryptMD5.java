/*
 * Hashes a string's UTF-8 bytes with MD5. A new MessageDigest is fetched on each call, and
 * NoSuchAlgorithmException goes to the caller.
 */
package com.jalnovia.a4.core.common.util;

import java.nio.charset.Charset;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;

public class EncryptMD5 {
	private static String DEFAULT_CHARSET = "utf-8";
	private static String MD5 = "MD5";
	
	// 取字符串UTF-8字节的MD5摘要（16字节）
	public static byte[] encrypt(String str) throws NoSuchAlgorithmException {
		return MessageDigest.getInstance(MD5).digest(str.getBytes(Charset.forName(DEFAULT_CHARSET)));
	}
}
