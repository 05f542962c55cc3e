package com.eltatro.util;

import java.util.Collection;
import java.util.Iterator;

public class StringUtil {
	/**
	 * Removes all the white spaces from Supplied String
	 */
	public static String removeAllBlank(final String source) {
		if (source == null) {
			return null;
		}

		// "a b\tc" becomes "abc".
		return source.replaceAll("\\s+", "");
	}

	/**
	 * Join all the the Strings with the specified delimiter. Converts all the
	 * Components of Collections to String using toString() method and then
	 * joins them with specified delimiter String.
	 */
	public static String join(final Collection<?> collection, final String delimiter) {
		return join(collection.iterator(), delimiter);
	}

	/**
	 * Join all the the Strings with the specified delimiter. Converts all the
	 * Components of Iterator to String using toString() method and then joins
	 * them with specified delimiter String.
	 */
	public static String join(final Iterator<?> iterator, final String delimiter) {
		// A single element is returned without any delimiter. A null first element throws, while
		// later nulls appear as "null".
		if (!iterator.hasNext()) {
			return "";
		}

		final String first = iterator.next().toString();
		if (!iterator.hasNext()) {
			return first;
		}

		final StringBuilder buffer = new StringBuilder(64);
		buffer.append(first);
		while (iterator.hasNext()) {
			buffer.append(delimiter);
			buffer.append(iterator.next());
		}

		return buffer.toString();
	}

	/**
	 * Join all the the Strings with the specified delimiter.
	 */
	public static String join(final String[] array, final String separator) {
		// An empty array throws here, as does a null first element.
		StringBuffer joinedString = new StringBuffer(array[0]);
		int arraySize = array.length;

		for (int i = 1; i < arraySize; i++) {
			joinedString.append(separator).append(array[i]);
		}

		return joinedString.toString();
	}

	/**
	 * Convert the first letter of each word to title case and the rest to lower case.
	 */
	public static String toTitleCase(final String source) {
		if (source == null) {
			return null;
		}

		// Starts true so the first non-blank character is title-cased; "hELLO wORLD" becomes
		// "Hello World".
		boolean whiteSpace = true;
		char currentChar;

		final StringBuilder builder = new StringBuilder(source);

		for (int i = 0, length = builder.length(); i < length; i++) {
			currentChar = builder.charAt(i);

			if (whiteSpace) {
				if (!Character.isWhitespace(currentChar)) {
					builder.setCharAt(i, Character.toTitleCase(currentChar));
					whiteSpace = false;
				}
			} else if (Character.isWhitespace(currentChar)) {
				whiteSpace = true;
			} else {
				builder.setCharAt(i, Character.toLowerCase(currentChar));
			}
		}

		return builder.toString();
	}
	
	/**
	 * Returns null for null input.
	 */
	public static String reversingString(String str){
		String outstr=null;
		int i = 0;
		if(str != null){
			int len =str.length();
			outstr=new String();
			while (i < len){
				outstr=outstr+str.charAt(len-i-1); 
				i++;  
				}
			}
			return outstr;
	}
	
	/**
	 * Whitespace-only strings count as empty; isNullorEmptyString gives the same result.
	 */
	public static Boolean isNullorEmpty(String str) {		
		return (str == null || str.trim().equals("")) ? true : false;
	}
	
	public static Boolean isNullorEmptyString(String str) {		
		return (str == null || (str!= null &&  str.trim().length()<=0)) ? true : false;
	}
	
}
