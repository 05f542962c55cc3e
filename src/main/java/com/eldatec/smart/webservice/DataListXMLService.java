package com.eldatec.smart.webservice;

/**
 * Class for webservice method "mySync"
 * The URL is resolved by MySyncService
 */
public class DataListXMLService extends MySyncService{

    /**
     * Constructor for the class
     * @param url unused; the URL is read from the stored sync details
     */
    public DataListXMLService(String url) {
        // Always false, so the URL comes from SyncDetails and the url argument has no effect.
        super(false);
        isGetRawData = false;
        soapActionName = "mySync";
    }
}
