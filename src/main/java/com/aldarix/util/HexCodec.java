/*
 * Converts text to and from uppercase hexadecimal, two digits per byte, using the platform default
 * charset in both directions. decode(encode(s)) therefore gives s back when both run under the
 * same charset. The class also holds the external storage root path and the preference names.
 */
package com.aldarix.util;

import android.os.Environment;

public final class HexCodec {
	//替换sdcard地址
	public  static final String DB_TOPATH = Environment
			.getExternalStorageDirectory() + "";
	// 安装快捷方式
	public static final String INSTALLSUT = "shortcurt";
	public static final String SPF_NAME = "setdata";
	
	
	
	private static String HEX_DIGITS = "0123456789ABCDEF";
	
	private static int hexValue(char hex) {
		// Starts at -1, which is returned for any character that is not a hex digit.
		int n = -1;
		if (hex == '0')
			n = 0;
		else if (hex == '1')
			n = 1;
		else if (hex == '2')
			n = 2;
		else if (hex == '3')
			n = 3;
		else if (hex == '4')
			n = 4;
		else if (hex == '5')
			n = 5;
		else if (hex == '6')
			n = 6;
		else if (hex == '7')
			n = 7;
		else if (hex == '8')
			n = 8;
		else if (hex == '9')
			n = 9;
		else if (hex == 'a' || hex == 'A')
			n = 10;
		else if (hex == 'b' || hex == 'B')
			n = 11;
		else if (hex == 'c' || hex == 'C')
			n = 12;
		else if (hex == 'd' || hex == 'D')
			n = 13;
		else if (hex == 'e' || hex == 'E')
			n = 14;
		else if (hex == 'f' || hex == 'F')
			n = 15;
		return n;
	}

	public static String decode(String s) {
		if (s == null || "".equals(s))
			return null;
		// Odd-length input returns null, like null or empty input, because each byte needs a full
		// pair.
		if (s.length() % 2 == 0) {
			int size = s.length() / 2;
			byte data[] = new byte[size];
			for (int n = 0; n < size; n++) {
				int h = hexValue(s.charAt(n * 2));
				int l = hexValue(s.charAt(n * 2 + 1));
				int value = h * 16 + l;
				// A pair above 127 is moved into the signed byte range: "FF" gives 255, stored as
				// -1.
				if (value >= 128)
					value -= 256;
				data[n] = (byte) value;
			}
			return new String(data);
		} else {
			return null;
		}
	}

	public static String encode(String s) {
		byte[] bs = s.getBytes();
		StringBuilder sb = new StringBuilder(bs.length * 2);
		for (int n = 0; n < bs.length; n++) {
			// Masking before the shift keeps negative bytes in 0..15. Byte -1 masks to 0xF0 and
			// shifts to 15, giving 'F'.
			sb.append(HEX_DIGITS.charAt((bs[n] & 0xf0) >> 4));
			sb.append(HEX_DIGITS.charAt((bs[n] & 0x0f) >> 0));
		}
		return sb.toString();
	}
}
