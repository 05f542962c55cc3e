/*
 * Version-check result from AppVersionParser; these defaults stand when elements are missing.
 */
package com.eldatec.smart.webservice.data;

public class AppVersion {

	public boolean ForceUpdate = false;
	public String DownloadUrl = "";
	public int DaysRemaining = -1;

	
}
