/*
 * Null-tolerant string checks and small conversions used across the app.
 */
package com.eldatec.smart.smart.utils;

public class TextUtils {


	public static boolean isEmpty(CharSequence str) {
		return str == null || (str != null && str.toString().trim().length() == 0);
	}

	public static boolean isNotEmpty(CharSequence str) {
		// Not the exact opposite of isEmpty: the text "null", in any case and with any surrounding
		// spaces, fails both checks.
		return str != null && (str == null || str.toString().trim().length() != 0) && !str.toString().trim().equalsIgnoreCase("null");
	}

	public static boolean isOrderNotCancelled(CharSequence str) {
		// Null counts as not cancelled, and the match ignores case but not surrounding spaces.
		return str == null || str != null && !str.toString().equalsIgnoreCase("Cancelled");
	}

	public static String getStrings(double date) {
		String dateString = String.valueOf(date);
		return dateString;
	}
    public static String getStrings(int date) {
		String dateString = String.valueOf(date);
		return dateString;
	}
	/**
	 * Returns the first raw character, so " a" gives a space.
	 */
	public static String getfirstLetter(String str) {
		String strfstLetter = "";
		if (!isEmpty(str)) {
			strfstLetter = String.valueOf(str.charAt(0));
		}
		return strfstLetter;
	}

	public static String removeSpecialChar(String str) {
		return str.replaceAll("[-+^:,%]", "");
	}

	public static String getSpecialCharacter(String str) {
		return str.trim().replaceAll("[a-zA-Z0-9]+", "");
	}

	public static boolean isOrderSynced(int i) {
		return i != 0 ? true : false;
	}
}
