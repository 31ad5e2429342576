// Stand-in for the host program's class: its string helpers.
package com.mth.mymoney.shared.util;

import java.io.BufferedReader;
import java.io.IOException;
import java.util.regex.Pattern;

/**
 * The host's string helpers
 */
public class StringUtils {

	/**
	 * Reads every line of the reader and joins them, with a line break after
	 * each when lineBreaks is true
	 */
	public static String bufferToString(BufferedReader reader, boolean lineBreaks) throws IOException {
		StringBuilder sb = new StringBuilder();
		for (String line; (line = reader.readLine()) != null;) {
			sb.append(line);
			if (lineBreaks) {
				sb.append('\n');
			}
		}
		return sb.toString();
	}

	/**
	 * Splits the string at each divider; null for null, no parts for ""
	 */
	public static String[] splitStr(String str, char divider) {
		if (str == null) {
			return null;
		}
		return str.isEmpty() ? new String[0] : str.split(Pattern.quote(String.valueOf(divider)), -1);
	}

	/**
	 * The whole number that the string holds, or the default
	 */
	public static int parseInt(String str, int defaultValue) {
		try {
			return Integer.parseInt(str.trim());
		} catch (NumberFormatException e) {
			return defaultValue;
		}
	}
}
