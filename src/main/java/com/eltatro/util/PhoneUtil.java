/*
 * Returns an empty string for any activity; nothing is read from it.
 */
package com.eltatro.util;

import android.app.Activity;

public class PhoneUtil {
	static String getPhoneNumber(Activity acc) {
        return "";
	}
}
