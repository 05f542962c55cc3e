/*
 * Pairs a message with a response input stream; both start null.
 */
package com.eldatec.smart.webservice.data;

import java.io.InputStream;

public class DataListDTInfo {

	public String message;
	public InputStream responseInputStream;
}
