/*
 * Realm-persisted server choice that stores a name together with the API base URL derived from it.
 */
package com.eldatec.smart.login;

import io.realm.RealmObject;
import io.realm.annotations.PrimaryKey;

public class Server extends RealmObject {

    @PrimaryKey
    private int Id;
    private String ServerName;
    private String URL;

    public Server() {
        // Every instance gets primary key 1, so a Realm can hold at most one Server row.
        Id=1;
    }

    public String getServerName() {
        return ServerName;
    }

    public void setServer(String serverName) {
        ServerName = serverName;
        // The smart.server.url system property overrides any name. Otherwise the name is matched
        // case-insensitively against China, Azure and mobi, so "azure" picks the Azure entry, and
        // any other name gets the default URL. A null name with no property set throws
        // NullPointerException.
        if(System.getProperty("smart.server.url") != null)
            URL = System.getProperty("smart.server.url");
        else
        if(serverName.equalsIgnoreCase("China"))
        {
            URL = "https://203.0.113.10:8785/api/";
        }
        else
        if(serverName.equalsIgnoreCase("Azure"))
        {
            URL = "https://webapi-scaling.example/api/";
        }
        else
        if(serverName.equalsIgnoreCase("mobi"))
        {
            URL = "https://172.16.0.46:71/api/";
        }else
        {
            URL = "https://api.mobile-service.example/api/";
        }
    }

    public String getURL() {
        return URL;
    }
}
