/*
 * Writes and reads big-endian 32-bit integers and length-prefixed strings for byte streams, and
 * copies byte ranges. GetBytes also records in SignatureData.bitsIndex the index just past the
 * bytes it copied.
 */
package com.eldatec.smart.ui.components;

import java.io.ByteArrayOutputStream;

public class Network {

	private Network() {
	}

	public static ByteArrayOutputStream WriteInt32(ByteArrayOutputStream ms,
			Integer value) {
		ms.write(intToByteArray(value), 0, intToByteArray(value).length);
		return ms;
	}

	/**
	 * The prefix counts encoded bytes in the platform default charset, not characters.
	 */
	public static ByteArrayOutputStream WriteString(ByteArrayOutputStream ms,
			String value) {
		byte[] bytes = value.getBytes();
		ms = WriteInt32(ms, bytes.length);
		ms.write(bytes, 0, bytes.length);
		return ms;
	}

	/**
	 * Only the first four bytes from index are decoded, so at least four must remain.
	 */
	public static int GetInt32(byte[] data, int index) {
		int num = data.length - index;
		byte[] dst = new byte[num];
		for (int i = 0; i < num; i++) {
			dst[i] = data[index + i];
		}
		return byteArrayToInt(dst);
	}

	public static byte[] GetBytes(byte[] data, int index, int length) {
		byte[] dst = new byte[length];
		BlockCopy(data, index, dst, 0, length);
		SignatureData.bitsIndex = index + length;
		return dst;
	}

	/**
	 * Most significant byte first, so 258 becomes 00 00 01 02.
	 */
	public static final byte[] intToByteArray(int value) {
		return new byte[] { (byte) (value >>> 24), (byte) (value >>> 16),
				(byte) (value >>> 8), (byte) value };
	}

	public static final int byteArrayToInt(byte[] data) {
		return (data[0] << 24) + ((data[1] & 0xff) << 16)
				+ ((data[2] & 0xff) << 8) + (data[3] & 0xff);
	}

	public static void BlockCopy(byte[] src, int srcOffset, byte[] dst,
			int dstOffset, int count) {
		for (int i = 0; i < count; i++) {
			dst[dstOffset + i] = src[srcOffset + i];
		}
	}
}
