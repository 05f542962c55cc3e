/*
 * Name-to-value style map; adding an existing name overwrites it, and the getter and setter share
 * the live map rather than a copy.
 */
package com.eldatec.smart.webservice.data;

import java.util.HashMap;
import java.util.Map;

public class StyleInfo {
	private Map<String, String> styleList = new HashMap<String,String>();

	public void addStyleInfo(String name, String value) {
		this.styleList.put(name, value);
	}

	public Map<String, String> getStyleList() {
		return styleList;
	}

	public void setStyleList(Map<String, String> styleList) {
		this.styleList = styleList;
	}
}
