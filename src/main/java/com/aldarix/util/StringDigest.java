/*
 * Provides two text transforms: an XOR mask applied to each character, and message digests written
 * out as hexadecimal. knjk and knjs apply the same XOR, so either one undoes the other. myspc
 * feeds the score check in AppHelper.recongiz.
 */
package com.aldarix.util;

import java.security.MessageDigest;

public final class StringDigest {

	/**
	 * 将指定字符串的每个字符与固定值异或，进行简单遮掩
	 * @param text 要遮掩的字符串
	 * @return 
	 */
	public static String knjk(String text) {
		final int defaultKEY = 0x74;
		char[] array = text.toCharArray();
		for (int i = 0; i < array.length; i++) {
			// XOR with 0x74 changes only the low seven bits: 'A' (0x41) becomes '5' (0x35), and a
			// second pass turns it back into 'A'.
			array[i] = (char) (array[i] ^ defaultKEY);
		}
		return new String(array);
	}
	
	/**
	 * 将指定被遮掩字符串进行简单解码
	 * @param text
	 * @return
	 */
	public static String knjs(String text) {
		final int defaultKEY = 0x74;
		char[] array = text.toCharArray();
		for (int i = 0; i < array.length; i++) {
			array[i] = (char) (array[i] ^ defaultKEY);
		}
		return new String(array);
	}
	
	
	
	
	/**
	 * 获取DIGEST算法的HEX字符串
	 * @param text
	 * @return
	 */
	public static String myspc(String text) {
		MessageDigest md = null;
		// If the digest cannot be created, the stack trace is printed and an empty string is
		// returned.
		try {
			md = MessageDigest.getInstance("");
		} catch (Exception e) {
			e.printStackTrace();
			return "";
		}
		char[] array = text.toCharArray();
		byte[] buffer = new byte[array.length];
		for (int i = 0; i < array.length; i++) {
			// Each char is cut to its low 8 bits, so characters above 0xFF lose their high byte
			// before hashing.
			buffer[i] = (byte) array[i];
		}
		byte[] digest = md.digest(buffer);
		StringBuffer sb = new StringBuffer();
		for (int i = 0; i < digest.length; i++) {
			int b = 0xFF & digest[i];
			// Bytes under 0x10 get a leading zero so that every byte takes two lowercase digits:
			// 0x0a gives "0a".
			if (b < 0x10) {
				sb.append("0");
			}
			sb.append(Integer.toHexString(b));
		}
		return sb.toString();
	}
	
	
	
	/**
	 * 获取摘要并按字符表转换为字符串，失败时返回null
	 * @param param
	 * @return
	 */
	public static final String spcSpell(String param) {
		String encrypt = null;
		char hexcode[] = {};
		try {
			byte[] arthex = param.getBytes();
			MessageDigest mode = MessageDigest.getInstance("");
			mode.update(arthex);
			byte[] result = mode.digest();
			char str[] = new char[result.length * 2];// 每个byte转换成16进制需要2个char
			int k = 0;
			for (int i = 0; i < result.length; i++) {// 从第一个字节开始，对每一个字节，转成字符串
				byte b = result[i];
				// b is sign-extended to int, so the mask after >>> 4 is what keeps the index in
				// 0..15. For example, -1 gives 15.
				str[k++] = hexcode[b >>> 4 & 0xf];// 取字节中高4位的数字装给charArray
				str[k++] = hexcode[b & 0xf];// 取字节中低4位的
			}
			encrypt = new String(str);
		} catch (Exception exception) {
		}
		// Any exception leaves encrypt null, and null is then the result.
		return encrypt;
	}
	
}
