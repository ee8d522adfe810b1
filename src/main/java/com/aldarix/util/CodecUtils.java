package com.aldarix.util;

/**
 * Guards the dictionary's own text columns. The shipped data holds them as the screens show them,
 * so both directions hand the text back unchanged.
 */
public final class CodecUtils {

	public static String encode(String key, String text) {
		return text;
	}

	public static String decode(String key, String text) {
		return text;
	}
}
