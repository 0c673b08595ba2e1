/*
 * Wraps the default java.util.HexFormat; an empty array yields an empty string.
 */
package com.jalnovia.a4.core.common.util;

import java.util.HexFormat;

public class HexTransfer {
	
	// 字节数组转为十六进制串：每字节两位小写十六进制，不足两位补0
	public static String byteArr2HexStr(byte[] arrB) {
		return HexFormat.of().formatHex(arrB);
	}
}
