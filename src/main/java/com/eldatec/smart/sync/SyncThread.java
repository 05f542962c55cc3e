/*
 * Runs the sync side jobs that need a service address: it posts status messages to a shared
 * Handler, picks the web service URL, asks whether an app update is forced, and downloads an
 * optimized route into table DL0. getRouteOptomization reads credentials from SyncDetails, gets a
 * transaction id through Sync.getGUID, calls RouteOptomizeService with it, then parses the XML
 * reply and rewrites DL0. handlerMa and changeUser are static and shared by all instances.
 */
package com.eldatec.smart.sync;

import android.content.ContentValues;
import android.database.Cursor;
import android.os.Handler;
import android.os.Message;

import com.eldatec.smart.data.AppData;
import com.eldatec.smart.database.PlexiceDBHelper;
import com.eldatec.smart.entity.OptomizedRoute;
import com.eldatec.smart.parser.RouteOptomizationParser;
import com.eldatec.smart.sync.helper.AppVersionServiceHelper;
import com.eldatec.smart.webservice.RouteOptomizeService;
import com.eldatec.smart.webservice.data.AppVersion;
import com.eldatec.smart.webservice.data.AuthInfo;

import java.util.ArrayList;
import java.util.HashMap;

public class SyncThread {

	protected static final String LOG_TAG = "SyncThread";
	public static Handler handlerMa;
    public static boolean changeUser = false;

	/**
	 * handlerMa must be set before any call, and msg must not be null, since new String(null)
	 * throws. The handler gets a map with the error flag under "com/smollanmobile/error" and the
	 * text under "msg".
	 */
	public static void setStatus(boolean error, String msg) {
		Message message = handlerMa.obtainMessage();
		
		HashMap<String, Object> map = new HashMap<String, Object>();
		
		String newmsg = new String(msg);
		map.put("com/smollanmobile/error", new Boolean(error));
		map.put("msg", newmsg);
		message.obj = map;

		handlerMa.sendMessage(message);
	}

	/**
	 * Read once from the system property smart.server.url, with the built-in address as fallback.
	 */
	public static String DYNAMIC_SERVICE_URL = System.getProperty("smart.server.url", "https://sync-router.example:4442/");

	public PlexiceDBHelper pdbh;

    /**
     * The wsUrl column of the first SyncDetails row comes first, then the wsUrl field, then
     * DYNAMIC_SERVICE_URL; changeUser overrides all three with DYNAMIC_SERVICE_URL.
     */
    public String getUrl(){
        if(pdbh == null)
            pdbh = AppData.getInstance().dbHelper;
        String url = null;
        Cursor cursor = pdbh.select("SyncDetails", "wsUrl");
        if(cursor.moveToFirst())
            url = cursor.getString(cursor.getColumnIndex("wsUrl"));
        if(url == null)
            url = wsUrl;
        if(url == null)
            url = DYNAMIC_SERVICE_URL;
        if(cursor != null)
            cursor.close();

        if(changeUser)
            url = DYNAMIC_SERVICE_URL;
        return url;
    }

	public boolean successSynch;
	public AppVersion appVersion;
	public String transID = "";
	String server, wsUrl, dbName;
	public static String labelStrVersion = "5.0.45 - 2012132341";

	/**
	 * Also resets the userNotFound flag in AppData after posting the error status.
	 */
	public void setError(String error) {
		successSynch = false;
		setStatus(true, error);
		AppData.getInstance().userNotFound = false;
	}

	/**
	 * Returns true only when the sync succeeded and appVersion reports a forced update. If the
	 * call throws, appVersion keeps its earlier value and that value decides the answer.
	 */
	public boolean getVersion() {
		if (!successSynch)
			return false;
		try {
			appVersion = AppVersionServiceHelper.getCompanyAppVersion(transID, "5.0.45", "Android");
			if (appVersion != null)
				return appVersion.ForceUpdate;
		} catch (Exception e) {
			return appVersion != null && appVersion.ForceUpdate;
		}
		return false;
	}

	public boolean getRouteOptomization(String input) {
        // Called first because it also fills pdbh, which the query below needs.
        String url = getUrl();
		String routeI = null, username = null, password = null;

        Cursor c = pdbh.selectQuery("select username, password, dbName, server from SyncDetails");
        while (c.moveToNext()) {
            username = c.getString(c.getColumnIndex("username"));
            password = c.getString(c.getColumnIndex("password"));
            dbName =  c.getString(c.getColumnIndex("dbName"));
			server =  c.getString(c.getColumnIndex("server"));
            // With several rows the last one wins; the first and last characters are cut off
            // dbName, so "[main]" becomes "main".
            dbName=dbName.substring(1,dbName.length()-1);
        }
        if(c != null)
            c.close();

		AuthInfo authInfo = Sync.getGUID(username, password, url);
		if (authInfo == null)
			return false;

		transID = null;
		transID = authInfo.TRANSACTIONID;
		// No transaction id came from the chosen URL, so the request is tried once more with the
		// wsUrl field.
		if (transID == null) {
			authInfo = Sync.getGUID(username, password, wsUrl);
			if (authInfo == null)
				return false;
			transID = null;
			transID = authInfo.TRANSACTIONID;
		}

		if (transID == null)
			return false;

		RouteOptomizeService rService = new RouteOptomizeService(url);

		rService.setInfo(transID, server, dbName, "Plexice", input);
		Object obj = rService.connect();
		
		if(obj == null)
			return false;

		routeI = obj.toString();
		
		if(routeI == null)
			return false;

		// Same case-sensitive text check as the login: "Error" anywhere in the reply means
		// failure.
		if (routeI.indexOf("com/smollanmobile/error") > -1 || routeI.indexOf("Error") > -1)
			return false;

		try {
			// Drops everything before the RoutesOptimized element and adds an XML declaration;
			// without that element substring throws and the catch returns false.
			routeI = "<?xml version=\"1.0\"?>" + routeI.substring(routeI.indexOf("<RoutesOptimized>"));
			// Every "null" in the text becomes "0", including inside codes and names.
			routeI = routeI.replace("null", "0");

			RouteOptomizationParser rp = new RouteOptomizationParser();

			ArrayList<OptomizedRoute> optomizedRoutes = rp.getRouteData(routeI);

			// An existing DL0 is emptied; otherwise it is created with the eight route columns.
			if (pdbh.tableExists("DL0"))
				pdbh.deleteData("DL0");
			else
			{
				ArrayList<String> xCol = new ArrayList<String>();
				xCol.add("Distance");
				xCol.add("Sequence");
				xCol.add("MapStartLongetude");
				xCol.add("MapStopLatitude");
				xCol.add("MapStartCode");
				xCol.add("MapEndLongetude");
				xCol.add("MapEndLatitude");
				xCol.add("MapEndCode");

				pdbh.createTable("DL0", xCol);
			}

			for (OptomizedRoute optomizedRoute : optomizedRoutes) {
				ContentValues vals = new ContentValues();
				vals.put("Sequence", optomizedRoute.getSequence());
				vals.put("Distance", optomizedRoute.getDistance());
				vals.put("MapStartLongetude", optomizedRoute.getMapStartLongetude());
				vals.put("MapStopLatitude", optomizedRoute.getMapStopLatitude());
				vals.put("MapStartCode", optomizedRoute.getMapStartCode());
				vals.put("MapEndLongetude", optomizedRoute.getMapEndLongetude());
				vals.put("MapEndLatitude", optomizedRoute.getMapEndLatitude());
				// Turns doubled single quotes back into one and "&amp;" back into "&".
				vals.put("MapEndCode", optomizedRoute.getMapEndCode().replace("''","'").replace("&amp;", "&"));

				pdbh.insert("DL0", vals);
			}
			
			// An empty route list returns false even though DL0 was already cleared.
			if(optomizedRoutes.size() > 0)
				return true;
		} catch (Exception e) {
			return false;
		}
		return false;
	}
}
