package com.eldatec.smart.webservice;

/**
 * Class for the webservice method "myRouteOptimise"
 * Constructor takes the URL of the webservice
 */
public class RouteOptomizeService extends PlexiceBaseService{

    /**
     * Holds the five myRouteOptimise parameters until buildParams copies them into the request
     * map.
     */
    private String strGUID;
    private String strServer;
    private String strDatabase;
    private String strGuidDatabase;
    private String strInputRoutes;

    /**
     * Constructor for the class
     */
    public RouteOptomizeService(String url) {
        super(url);
        isGetRawData = false;
        soapActionName ="myRouteOptimise";
    }

    /**
     * Method to set the webservice parameters
     * @param strGUID value of the parameter "strGUID"
     * @param strServer value of the parameter "strServer"
     * @param strDatabase value of the parameter "strDatabase"
     * @param strGuidDatabase value of the parameter "strGuidDatabase"
     * @param strInputRoutes value of the parameter "strInputRoutes"
     */
    public void setInfo(String strGUID,String strServer,String strDatabase, String strGuidDatabase, String strInputRoutes){
        this.strGUID = strGUID;
        this.strServer = strServer;
        this.strDatabase = strDatabase;
        this.strGuidDatabase = strGuidDatabase;
        this.strInputRoutes = strInputRoutes;
    }

    /**
     * Every field is sent whether or not it was set; connect returns the parsed response because
     * raw mode is off.
     */
    @Override
    public void buildParams(){
        params.put("strGUID",strGUID);
        params.put("strServer",strServer);
        params.put("strDatabase",strDatabase);
        params.put("strGuidDatabase",strGuidDatabase);
        params.put("strInputRoutes",strInputRoutes);
    }
}
