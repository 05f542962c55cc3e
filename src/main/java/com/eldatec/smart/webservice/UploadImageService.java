package com.eldatec.smart.webservice;

/**
 * Class for the webservice method "UploadImageExt"
 * Constructor takes the URL of the webservice
 */
public class UploadImageService extends PlexiceBaseService{

    /**
     * Holds the seven UploadImageExt parameters; strImage, strFilename and strExtension describe
     * the uploaded file.
     */
    private String strGUID;
    private String strServer;
    private String strDatabase;
    private String strGuidDatabase;
    private String strImage;
    private String strFilename;
    private String strExtension;

    /**
     * Constructor for the class
     */
    public UploadImageService(String url) {
        super(url);
        isGetRawData = false;
        soapActionName ="UploadImageExt";
    }

    /**
     * Method to set the webservice parameters
     * @param strGUID value of the parameter "strGUID"
     * @param strServer value of the parameter "strServer"
     * @param strDatabase value of the parameter "strDatabase"
     * @param strGuidDatabase value of the parameter "strGuidDatabase"
     * @param strImage value of the parameter "strImage"
     * @param strFilename value of the parameter "strFilename"
     * @param strExtension value of the parameter "strExtension"
     */
    public void setInfo(String strGUID, String strServer,String strDatabase, String strGuidDatabase, String strImage,String strFilename, String strExtension){
        this.strGUID = strGUID;
        this.strServer = strServer;
        this.strDatabase = strDatabase;
        this.strGuidDatabase = strGuidDatabase;
        this.strImage = strImage;
        this.strFilename = strFilename;
        this.strExtension = strExtension;
    }

    /**
     * All seven values are put into the map on each connect. Fields never set by setInfo are sent
     * as null.
     */
    @Override
    public void buildParams(){
        params.put("strGUID",strGUID);
        params.put("strServer",strServer);
        params.put("strDatabase",strDatabase);
        params.put("strGuidDatabase",strGuidDatabase);
        params.put("strImage",strImage);
        params.put("strFilename",strFilename);
        params.put("strExtension",strExtension);
    }
}
