/*
 * Checks EncryptAES's byte API, its Base64 text API, and the output of its demo main.
 */
package com.jalnovia.a4.core.common.util;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import org.junit.Test;

public class EncryptAESTest {
	
	private static String MSG = "郭德纲-搞笑相声全集";
	private static String PASSWD = "0123456789abcdef";
	
	@Test
	public void byteCipherRoundTripsAndFallsBackToDefaults() throws Exception {
		EncryptAES aes = EncryptAES.getInstance();
		byte[] gbk = aes.Encrytor(MSG, "gbk");
		
		assertEquals(MSG, new String(aes.Decryptor(gbk), "gbk"));
		// A null key and an empty charset must give the same bytes as the default instance, so
		// both fall back to the defaults.
		assertArrayEquals(gbk, EncryptAES.getInstance(null, "").Encrytor(MSG, "gbk"));
		// A null charset must encrypt like "utf-8", and an empty key like the default key.
		assertArrayEquals(aes.Encrytor(MSG, "utf-8"), EncryptAES.getInstance("", null).Encrytor(MSG, null));
	}
	
	@Test
	public void textCipherGivesOneLineBase64AndRoundTrips() throws Exception {
		// Four copies make 112 UTF-8 bytes, so the Base64 text is longer than 76 characters and
		// the split below is valid.
		String content = MSG + MSG + MSG + MSG;
		String gbk = EncryptAES.encrypt(content, PASSWD, "gbk");
		String utf8 = EncryptAES.encrypt(content, PASSWD);
		
		assertFalse(utf8.contains("\n") || utf8.contains("\r"));
		assertEquals(utf8, EncryptAES.encrypt(content, PASSWD, "utf-8"));
		assertEquals(content, EncryptAES.decrypt(gbk, PASSWD, "gbk"));
		// A CRLF inserted at column 76, in the style of MIME line wrapping, must be ignored when
		// decrypting.
		assertEquals(content, EncryptAES.getInstance().decrypt(utf8.substring(0, 76) + "\r\n" + utf8.substring(76), PASSWD));
	}
	
	@Test
	public void mainPrintsMessageAndDecryptedText() throws Exception {
		String out = ConsoleRun.run("", () -> EncryptAES.main(null));
		
		assertTrue(out.startsWith("明文是:" + MSG + "\n加密后:"));
		assertTrue(out.endsWith("\n解密后:" + MSG + "\n"));
	}
}
