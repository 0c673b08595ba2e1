/*
 * Runs a main-style callback with its console redirected: System.in is read from a given string
 * and System.out is captured. Both are encoded as UTF-8.
 */
package com.jalnovia.a4.core.common.util;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.io.PrintStream;

class ConsoleRun {
	interface Main {
		void run() throws Exception;
	}
	
	// 以给定输入运行main并返回其输出
	static String run(String input, Main main) throws Exception {
		InputStream in = new ByteArrayInputStream(input.getBytes("utf-8"));
		ByteArrayOutputStream out = new ByteArrayOutputStream();
		InputStream oldIn = System.in;
		PrintStream oldOut = System.out;
		System.setIn(in);
		System.setOut(new PrintStream(out, true, "utf-8"));
		try {
			main.run();
		} finally {
			System.setIn(oldIn);
			System.setOut(oldOut);
		}
		return out.toString("utf-8");
	}
}
