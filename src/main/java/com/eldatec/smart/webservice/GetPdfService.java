package com.eldatec.smart.webservice;

/**
 * Class for the webservice method "getDocument"
 * Constructor takes the URL of the webservice
 */
public class GetPdfService extends PlexiceBaseService{

    private String strGUID;
    private String strFUID;
    private String strServer;
    private String strDatabase;
    private String strGuidDatabase;
    private String strScreenWidth;

    /**
     * Constructor for the class
     */
    public GetPdfService(String url) {
        super(url);
        isGetRawData = false;
        soapActionName ="getDocument";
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
     * Same six parameters as GetImageService, but sent to the getDocument action. Call setInfo
     * before connect, or the unset values go out as null.
     */
    @Override
    public void buildParams(){
        params.put("strGUID",strGUID);
        params.put("strFUID",strFUID);
        params.put("strServer",strServer);
        params.put("strDatabase",strDatabase);
        params.put("strGuidDatabase",strGuidDatabase);
        params.put("strScreenWidth",strScreenWidth);
    }
}
