package com.eldatec.smart.webservice;

/**
 * Class for the webservice method "myDataTable"
 * Constructor takes the URL of the webservice
 */
public class MyDataTableService extends PlexiceBaseService{

    private String strServer;
    private String strDatabase;

    /**
     * Constructor for the class
     */
    public MyDataTableService(String url) {
        super(url);
        isGetRawData = false;
        soapActionName ="myDataTable";
    }

    /**
     * Method to set the webservice parameters
     * @param strGUID unused
     * @param Command unused
     * @param strServer value of the parameter "strServer"
     * @param strDatabase value of the parameter "strDatabase"
     */
    public void setInfo(String strGUID, String Command, String strServer, String strDatabase){
        this.strServer = strServer;
        this.strDatabase = strDatabase;
    }

    /**
     * Sends just two properties whatever was passed to setInfo.
     */
    @Override
    public void buildParams(){
        params.put("strServer",strServer);
        params.put("strDatabase",strDatabase);
    }
}
