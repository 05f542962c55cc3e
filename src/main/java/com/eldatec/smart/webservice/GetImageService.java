package com.eldatec.smart.webservice;

/**
 * Class for the webservice method "getImage"
 * Constructor takes the URL of the webservice
 */
public class GetImageService extends PlexiceBaseService{

    private String strGUID;
    private String strFUID;
    private String strServer;
    private String strDatabase;
    private String strGuidDatabase;
    private String strScreenWidth;

    /**
     * Constructor for the class
     */
    public GetImageService(String url) {
        super(url);
        isGetRawData = false;
        soapActionName ="getImage";
    }

    /**
     * Method to set the webservice parameters
     * @param strGUID value of the parameter "strGUID"
     * @param strFUID value of the parameter "strFUID"
     * @param strServer value of the parameter "strServer"
     * @param strDatabase value of the parameter "strDatabase"
     * @param strGuidDatabase value of the parameter "strGuidDatabase"
     * @param strScreenWidth value of the parameter "strScreenWidth"
     */
    public void setInfo(String strGUID, String strFUID, String strServer, String strDatabase, String strGuidDatabase, String strScreenWidth){
        this.strGUID = strGUID;
        this.strFUID = strFUID;
        this.strServer = strServer;
        this.strDatabase = strDatabase;
        this.strGuidDatabase = strGuidDatabase;
        this.strScreenWidth = strScreenWidth;
    }

    /**
     * Sends all six fields; any that setInfo has not set go into the map as null, so setInfo must
     * run before connect.
     */
    @Override
    public void buildParams(){
        // Keys must match the getImage parameter names exactly, including case.
        params.put("strGUID",strGUID);
        params.put("strFUID",strFUID);
        params.put("strServer",strServer);
        params.put("strDatabase",strDatabase);
        params.put("strGuidDatabase",strGuidDatabase);
        params.put("strScreenWidth",strScreenWidth);
    }
}
