package com.eldatec.smart.webservice;

import android.database.Cursor;

import com.eldatec.smart.data.AppData;
import com.eldatec.smart.database.PlexiceDBHelper;
import com.eldatec.smart.sync.SyncThread;

import java.util.ArrayList;
import java.util.List;

/**
 * Class for webservice method "mySync"
 * The URL is resolved from the stored sync details
 */
public class MySyncService extends PlexiceBaseService {

    private String command;
    private String data;
    private String strServer;
    private String strDatabase;

    /**
     * Constructor for the class
     *
     * @param dynamicURL whether to use the dynamic service URL
     */
    public MySyncService(boolean dynamicURL) {
        // getUrl must be static because it runs before the superclass constructor, when no
        // instance exists yet.
        super(getUrl(dynamicURL));
        isGetRawData = false;
        soapActionName = "mySync";
    }

    public void setInfo(String command, String data, String strServer, String strDatabase) {
        this.command = command;
        this.data = data;
        this.strServer = strServer;
        this.strDatabase = strDatabase;
    }

    @Override
    public void buildParams() {
        params.put("Command", command);
        params.put("Data", data);
        params.put("strServer", strServer);
        params.put("strDatabase", strDatabase);
    }

    // Returns the dynamic service URL when requested, otherwise the wsUrl stored in SyncDetails;
    // adds the wsUrl column when it is missing and falls back to the dynamic service URL
    public static String getUrl(boolean dynamicURL) {

        String dynamic_service_url;

        if (dynamicURL) {
            dynamic_service_url = SyncThread.DYNAMIC_SERVICE_URL;
        } else {
            PlexiceDBHelper plexiceDBHelper = AppData.getInstance().dbHelper;
            // Checks the SyncDetails table definition in sqlite_master for the text wsUrl before
            // reading that column.
            if (plexiceDBHelper.field_exists("select * from sqlite_master where name = 'SyncDetails' and sql like '%wsUrl%' ")) {
                Cursor cursor = plexiceDBHelper.select("SyncDetails", "wsUrl");
                // An empty SyncDetails table falls back to the dynamic URL.
                if (cursor.moveToFirst()) {
                    dynamic_service_url = cursor.getString(cursor.getColumnIndex("wsUrl"));
                } else {
                    dynamic_service_url = SyncThread.DYNAMIC_SERVICE_URL;
                }

                if (cursor != null) {
                    cursor.close();
                }
            } else {
                // Adds the missing wsUrl column, so later calls find it; this call still uses the
                // dynamic URL.
                List<String> columns = new ArrayList<String>();
                columns.add("wsUrl");
                plexiceDBHelper.alterTable("SyncDetails", columns);
                dynamic_service_url = null;
            }
        }

        // A null stored wsUrl is also replaced by the dynamic URL.
        if (dynamic_service_url == null) {
            dynamic_service_url = SyncThread.DYNAMIC_SERVICE_URL;
        }
        if (SyncThread.changeUser) {
            dynamic_service_url = SyncThread.DYNAMIC_SERVICE_URL;
        }
        return dynamic_service_url;
    }

    //overriding the method to get url
    @Override
    public String getUrl() {
        return super.getUrl();
    }

    //overriding the method to set url
    @Override
    public void setUrl(String url) {
        super.setUrl(url);
    }

}
