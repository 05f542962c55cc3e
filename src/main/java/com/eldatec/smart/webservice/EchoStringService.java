package com.eldatec.smart.webservice;

/**
 * Class for the webservice method "EchoString"
 * Constructor takes the URL of the webservice
 */
public class EchoStringService extends PlexiceBaseService{

    /**
     * Constructor for the class
     */
    public EchoStringService(String url) {
        super(url);
        isGetRawData = false;
        soapActionName ="EchoString";
    }

    /**
     * Adds nothing, so the EchoString request is sent with no properties.
     */
    @Override
    public void buildParams(){
    }
}
