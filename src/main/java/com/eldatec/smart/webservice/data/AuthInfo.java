/*
 * Plain holder for authentication response values, each kept as raw element text by
 * AuthenticationParser; a field stays null when its element is absent.
 */
package com.eldatec.smart.webservice.data;

//This class contains Class Structure taken from XML
public class AuthInfo {

	public String DEVICEIDENTIFIER = null;
	public String ISDEVICELOCKED = null;
	public String PASSWORDEXPIRED = null;
	public String USERACCOUNTID = null;
	public String DATABASENAME = null;
	public String NEWSYNCDATE = null;
	public String TRANSACTIONID = null;
	public String WSURL = null;
	public String SYNCTIMEINMINUTES = null;
	public String PASSWORDREGEX = null;
	public String PASSWORDCOMPLEXITY = null;
	public String APIURL = null;
}
