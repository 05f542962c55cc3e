package com.eldatec.smart.webservice;

/**
 * Class for the webservice method "mySyncDL"
 * Constructor takes the URL of the webservice
 */
public class MySyncDLService extends PlexiceBaseService{

    private String command;
    private String data;
    private String strServer;
    private String strDatabase;
    private String xmlDataTable;

    /**
     * Constructor for the class
     */
    public MySyncDLService(String url) {
        super(url);
        // Raw mode makes connect return the transport's response stream instead of a parsed SOAP
        // object, so the caller must read it.
        isGetRawData = true;
        soapActionName ="mySyncDL";
    }

    /**
     * Method to set the webservice parameters
     * @param command value of the parameter "Command"
     * @param data value of the parameter "Data"
     * @param strServer value of the parameter "strServer"
     * @param strDatabase value of the parameter "strDatabase"
     * @param xmlDataTable value of the parameter "dt"
     */
    public void setInfo(String command, String data, String strServer, String strDatabase, String xmlDataTable){
        this.command = command;
        this.data = data;
        this.strServer = strServer;
        this.strDatabase = strDatabase;
        this.xmlDataTable = xmlDataTable;
    }

    /**
     * The field names differ from the wire names: command is "Command", data is "Data", and
     * xmlDataTable is "dt".
     */
    @Override
    public void buildParams(){
        params.put("Command",command);
        params.put("Data",data);
        params.put("strServer",strServer);
        params.put("strDatabase",strDatabase);
        params.put("dt", xmlDataTable);
    }
}
