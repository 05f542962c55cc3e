package com.eldatec.smart.webservice;

/**
 * Class for the webservice method "mySyncDL"
 * Constructor takes the URL of the webservice
 */
public class OptimizedMySyncDLService extends PlexiceBaseService {

    private String command;
    private String data;
    private String strServer;
    private String strDatabase;
    private String xmlDataTable;

    /**
     * Constructor for the class
     */
    public OptimizedMySyncDLService(String url) {
        super(url);
        isGetRawData = true;
        // Uses the same mySyncDL action and parameters as MySyncDLService; connect returns the raw
        // response stream.
        soapActionName = "mySyncDL";
    }

    /**
     * Method to set the webservice parameters
     *
     * @param command        value of the parameter "Command"
     * @param data           value of the parameter "Data"
     * @param strServer      value of the parameter "strServer"
     * @param strDatabase    value of the parameter "strDatabase"
     * @param xmlDataTable   value of the parameter "dt"
     */
    public void setInfo(String command, String data, String strServer, String strDatabase, String xmlDataTable) {
        this.command = command;
        this.data = data;
        this.strServer = strServer;
        this.strDatabase = strDatabase;
        this.xmlDataTable = xmlDataTable;
    }

    /**
     * Wire names are "Command", "Data" and "dt" for the command, data and xmlDataTable fields.
     */
    @Override
    public void buildParams() {
        params.put("Command", command);
        params.put("Data", data);
        params.put("strServer", strServer);
        params.put("strDatabase", strDatabase);
        params.put("dt", xmlDataTable);
    }
}
