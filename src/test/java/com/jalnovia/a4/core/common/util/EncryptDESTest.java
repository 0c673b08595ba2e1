/*
 * Checks that EncryptDES round-trips text, treats a null or empty charset as UTF-8, and falls back
 * to defaults when given empty arguments.
 */
package com.jalnovia.a4.core.common.util;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import org.junit.Test;

public class EncryptDESTest {
	
	@Test
	public void roundTripsWithUtf8AndEightByteKey() throws Exception {
		String msg = "郭德纲-6bc1bee22e409f96";
		EncryptDES des = EncryptDES.getInstance("12345678-a", null);
		byte[] encontent = des.Encrytor(msg, null);
		
		assertEquals(msg, new String(des.Decryptor(encontent), "utf-8"));
		// The two keys differ only after their eighth character yet must give the same bytes. This
		// shows only the first eight key bytes are used.
		assertArrayEquals(encontent, EncryptDES.getInstance("12345678-b", "utf-8").Encrytor(msg, "utf-8"));
		// An empty key and an empty charset must match the no-argument instance.
		assertArrayEquals(EncryptDES.getInstance().Encrytor(msg, null), EncryptDES.getInstance("", "").Encrytor(msg, null));
	}
	
	@Test
	public void mainPrintsMessageAndDecryptedText() throws Exception {
		String msg = "6bc1bee22e409f96e93d7e117393172a";
		// The ciphertext line is left unchecked; only the plaintext and decrypted lines are
		// compared.
		String out = ConsoleRun.run("", () -> EncryptDES.main(null));
		
		assertTrue(out.startsWith("明文是:" + msg + "\n加密后:"));
		assertTrue(out.endsWith("\n解密后:" + msg + "\n"));
	}
}
