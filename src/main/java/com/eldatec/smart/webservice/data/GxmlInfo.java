package com.eldatec.smart.webservice.data;

import java.util.ArrayList;
import java.util.List;

//This class contains Class Structure taken from GXML
public class GxmlInfo {

	
	/**
	 * Starts empty, never null; projectID stays null when no Data element carries it.
	 */
	public List<String> imagesName = new ArrayList<String>();
	public String projectID;

}
