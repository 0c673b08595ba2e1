/*
 * Wraps the AES helpers in a tamper-checked text format, with a console menu on top. Both
 * directions derive the AES key the same way: the MD5 of the key string is turned into hex by
 * HexTransfer and cut to the 16 characters at positions 8 to 23. encrypt prepends a same-sized MD5
 * slice of the Base64 ciphertext, and dencrypt splits that header off, recomputes it and decrypts
 * only on a match. Failures inside either method are printed and come back as a null result rather
 * than being thrown.
 */
package com.jalnovia.a4.core.common.util;

import java.io.IOException;
import java.io.UnsupportedEncodingException;
import java.security.InvalidKeyException;
import java.security.NoSuchAlgorithmException;
import java.util.Scanner;

import javax.crypto.BadPaddingException;
import javax.crypto.IllegalBlockSizeException;
import javax.crypto.NoSuchPaddingException;

public class AsiaCipher {
	
	private static String DEFAULT_CHARSET = "utf-8";
	
	private static int MD5_BEGIN = 8;
	private static int MD5_END = 24;
	private static int MD5_LEN = 16;
	
	/**
	 * dencrypt reads the header as [MD5_INDEX, MD5_LEN) and the ciphertext from CONTENT_INDEX, so
	 * both must line up with the 16-character slice that encrypt prepends.
	 */
	private static int MD5_INDEX = 0;
	private static int DATA_MINLEN = 16;
	private static int CONTENT_INDEX = 16;
	
	// 加密
	public static String encrypt(String message, String key) {
		// Stays null if the AES step throws; if only the second MD5 call throws, the bare Base64
		// ciphertext is returned without a header.
		String outputStr = null;
		
		try {
			// 取密钥MD5十六进制串的第8到24位作为AES密钥
			String md5Key = HexTransfer.byteArr2HexStr(EncryptMD5.encrypt(key)).substring(MD5_BEGIN, MD5_END);
			
			// 根据秘钥进行明文加密
			outputStr = EncryptAES.encrypt(message, md5Key, DEFAULT_CHARSET);
			
			// 完整版加密结果：密文MD5的16位片段 + 密文
			String md5Str = HexTransfer.byteArr2HexStr(EncryptMD5.encrypt(outputStr));
			// Example: a plaintext of up to 15 bytes gives one 16-byte AES block, which is 24
			// Base64 characters, so the result is 40 characters with characters 0-15 as the
			// header.
			outputStr = md5Str.substring(MD5_BEGIN, MD5_END) + outputStr;
		} catch (InvalidKeyException e) {
			e.printStackTrace();
		} catch (IllegalBlockSizeException e) {
			e.printStackTrace();
		} catch (BadPaddingException e) {
			e.printStackTrace();
		} catch (NoSuchAlgorithmException e) {
			e.printStackTrace();
		} catch (UnsupportedEncodingException e) {
			e.printStackTrace();
		} catch (NoSuchPaddingException e) {
			e.printStackTrace();
		}
		
		return outputStr;
	}
	
	// 解密
	public static String dencrypt(String message, String key) {
		String data = null;
		// Null input, or input of 16 characters or fewer, skips all work and returns null.
		if(message!=null && message.length()>DATA_MINLEN) {
			String md5Head = message.substring(MD5_INDEX, MD5_LEN);
			String content = message.substring(CONTENT_INDEX, message.length());
			
			// 生成去头的完整性校验
			String md5Str = null;
			try {
				// If MD5 is unavailable, md5Str stays null, so the equals check below fails and
				// null is returned.
				md5Str = HexTransfer.byteArr2HexStr(EncryptMD5.encrypt(content)).substring(MD5_BEGIN, MD5_END);
			} catch (NoSuchAlgorithmException e1) {
				e1.printStackTrace();
			}
			
			// A header mismatch, such as from an altered message, returns null without decrypting;
			// a wrong key is not detected here and usually ends in a caught padding failure.
			if(md5Head.equals(md5Str)) {
				// 进行秘钥处理
				try {
					// Must derive the key exactly as encrypt does, or its output will not decrypt.
					String md5Key = HexTransfer.byteArr2HexStr(EncryptMD5.encrypt(key)).substring(MD5_BEGIN, MD5_END);
					
					data = EncryptAES.decrypt(content, md5Key, DEFAULT_CHARSET);
				} catch (InvalidKeyException e) {
					e.printStackTrace();
				} catch (IllegalBlockSizeException e) {
					e.printStackTrace();
				} catch (BadPaddingException e) {
					e.printStackTrace();
				} catch (UnsupportedEncodingException e) {
					e.printStackTrace();
				} catch (NoSuchAlgorithmException e) {
					e.printStackTrace();
				} catch (NoSuchPaddingException e) {
					e.printStackTrace();
				} catch (IOException e) {
					e.printStackTrace();
				}
			}
		}
		
		return data;
	}
	
	public static void main(String[] args) {
		// 控制台交互
		try{
			boolean isContinue = true;
			Scanner sc = new Scanner(System.in);
			// Repeats until the user enters 3; an empty line or any other entry just redraws the
			// menu.
			do{
				System.out.println("=================================================");
				System.out.println("1、加密操作");
				System.out.println("2、解密操作");
				System.out.println("3、退出");
				System.out.println("=================================================");
				System.out.println("请输入操作编号：");
				
				String line = sc.nextLine();
				if(!"".equals(line)){					
					if("3".equals(line.toUpperCase())){
						isContinue = false;
					} else if("1".equals(line)){
						System.out.println("您选择的是加密操作，请输入待加密数据：");
						String data = sc.nextLine();
						System.out.println("请输入加密密钥：");
						String key = sc.nextLine();
						
						String result = "";
						try{
							// encrypt catches its own checked exceptions, so a failure normally
							// prints "null" as the result instead of reaching the catch below.
							result = encrypt(data, key);
							System.out.println("加密后的密文是：" + result);
						} catch(Exception ex){							
							System.out.println("操作失败！失败原因：" + ex.getMessage());
						}
						System.out.println();
						System.out.println("请按回车键继续....");
						sc.nextLine();
					} else if("2".equals(line)){
						System.out.println("您选择的是解密操作，请输入待解密数据：");
						String data = sc.nextLine();
						System.out.println("请输入解密密钥：");
						String key = sc.nextLine();
						
						String result = "";
						try{
							result = dencrypt(data, key);
							System.out.println("解密后的明文是：" + result);
						} catch(Exception ex){							
							System.out.println("操作失败！失败原因：" + ex.getMessage());
						}
						System.out.println();
						System.out.println("请按回车键继续....");
						sc.nextLine();
					}
				}
			} while(isContinue);
			
			
		} catch (Exception ex) {
			ex.printStackTrace();
		}
	}

}
