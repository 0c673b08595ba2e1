package com.jalnovia.a4.core.common.util;

import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.io.PrintStream;

class ConsoleRun {
	interface Main {
		void run() throws Exception;
	}
	
	// 以给定输入运行main并返回其输出；输入像终端一样每次读取只交出一行
	static String run(String input, Main main) throws Exception {
		final byte[] data = input.getBytes("utf-8");
		InputStream in = new InputStream() {
			int pos = 0;
			public int read() {
				return pos < data.length ? data[pos++] & 0xff : -1;
			}
			public int read(byte[] b, int off, int len) {
				if (pos >= data.length) {
					return -1;
				}
				int n = 0;
				do {
					b[off + n++] = data[pos++];
				} while (n < len && pos < data.length && data[pos - 1] != '\n');
				return n;
			}
		};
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
