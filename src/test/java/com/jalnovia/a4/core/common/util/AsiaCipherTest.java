/*
 * Tests AsiaCipher in three ways: its console menu driven through ConsoleRun, one known-answer
 * encryption, and decryption returning null for null, truncated or altered text or a wrong key.
 */
package com.jalnovia.a4.core.common.util;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import org.junit.Test;

public class AsiaCipherTest {
	
	// 由openssl独立算出：MD5("key")十六进制第8到24位为AES密钥，密文MD5同一片段为头
	private static String HELLO_CIPHER = "9d48b5f8ec1b1a94Pq0JEu+ZdyFk14kIqOQFdA==";
	
	@Test
	public void consoleEncryptsDecryptsAndExits() throws Exception {
		String cipher = AsiaCipher.encrypt("你好 hello", "mykey");
		// The menu inputs are 1 to encrypt, 2 to decrypt and 3 to exit, each followed by its text
		// and key. The blank lines are also fed through the menu.
		String out = ConsoleRun.run("1\n你好 hello\nmykey\n\n\n2\n" + cipher + "\nmykey\n\n3\n", () -> AsiaCipher.main(null));
		
		assertTrue(out.contains("加密后的密文是：" + cipher + "\n"));
		assertTrue(out.contains("解密后的明文是：你好 hello\n"));
		// The split count is one more than the number of prompts, so four prompts are expected
		// across the whole session.
		assertEquals(4, out.split("请输入操作编号：").length - 1);
	}
	
	@Test
	public void encryptDerivesKeyAndHeadFromMd5Slices() {
		assertEquals(HELLO_CIPHER, AsiaCipher.encrypt("hello", "key"));
		assertEquals("hello", AsiaCipher.dencrypt(HELLO_CIPHER, "key"));
	}
	
	@Test
	public void dencryptRefusesShortChangedOrWrongKey() {
		assertNull(AsiaCipher.dencrypt(null, "key"));
		// The first 16 characters are exactly the head, so nothing is left to decrypt.
		assertNull(AsiaCipher.dencrypt(HELLO_CIPHER.substring(0, 16), "key"));
		// Changing the head while the body stays the same must break the head check.
		assertNull(AsiaCipher.dencrypt("0" + HELLO_CIPHER.substring(1), "key"));
		// The head is hex and holds no 'P', so this edits only the Base64 body.
		assertNull(AsiaCipher.dencrypt(HELLO_CIPHER.replace('P', 'Q'), "key"));
		assertNull(AsiaCipher.dencrypt(HELLO_CIPHER, "wrong"));
	}
}
