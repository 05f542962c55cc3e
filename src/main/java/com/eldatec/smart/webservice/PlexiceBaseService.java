package com.eldatec.smart.webservice;

import com.eltatro.data.soap.PycoHttpTransportSE;
import com.eldatec.smart.ui.baseform.FormDataHelper;

import java.util.HashMap;

import org.ksoap2.SoapEnvelope;
import org.ksoap2.serialization.SoapObject;
import org.ksoap2.serialization.SoapSerializationEnvelope;

/**
 * Class for soap transport
 * Constructor takes the URL of the webservice
 */
public abstract class PlexiceBaseService {

    /**
     * Namespace for webservices of plexice
     */
    public final static String NAMESPACE = "http://tempuri.org/";

    /**
     * One map is kept for the object's lifetime; buildParams overwrites its keys on each connect,
     * and keys from earlier calls stay in it.
     */
    protected HashMap<String, String> params;
    protected boolean isGetRawData = false;
    protected String soapActionName = "";

    private SoapSerializationEnvelope envelope;
    private PycoHttpTransportSE transport;

    private String url;

    /**
     * Constructor for the class
     *
     * @param serviceURL URL of the webservice
     */
    public PlexiceBaseService(String serviceURL) {
        url = serviceURL;

        params = new HashMap<>();
        // The envelope and transport are created once and reused by every connect call on this
        // object.
        envelope = new SoapSerializationEnvelope(SoapEnvelope.VER11);
        transport = new PycoHttpTransportSE(url);
    }

    /**
     * Abstract method to fill the request parameters
     */
    public abstract void buildParams();

    /**
     * Method to return the soap request to web service
     *
     * @return request SoapObject object
     */
    protected SoapObject getSoapObjectRequest() {
        SoapObject request = new SoapObject(NAMESPACE, soapActionName);

        // HashMap order is not defined, so the request properties need not follow the order
        // buildParams put them in.
        for (String key : params.keySet()) {
            String value = params.get(key);
            request.addProperty(key, value);
        }
        return request;
    }

    /**
     * Method to connect to webservice
     */
    public Object connect() {
        Object msg = null;
        // Runs outside the try, so an exception thrown by buildParams reaches the caller instead
        // of producing the "Error" result.
        buildParams();
        try {
            SoapObject request = getSoapObjectRequest();
            envelope.setOutputSoapObject(request);
            // ksoap2's dotNet flag sets the encoding style a .NET SOAP service expects.
            envelope.dotNet = true; //important

            transport.setIsGetRawData(isGetRawData);

            String sOAP_ACTION = NAMESPACE + soapActionName;
            transport.call(sOAP_ACTION, envelope);

            if (isGetRawData)
                msg = transport.responseInputStream;
            else
                msg = envelope.getResponse();

        } catch (Exception e) {
            e.printStackTrace();
            FormDataHelper.setError(e, "Error ");
            msg = "Error";
        }
        return msg;
    }

    /**
     * Method to get URL
     *
     * @return string URL of the service
     */
    public String getUrl() {
        return url;
    }

    /**
     * Method to set URL
     *
     * @param url of the service
     */
    public void setUrl(String url) {
        transport.setUrl(url);
        this.url = url;
    }

    /**
     * Interface for delegate methods
     */
    public interface PlexiceServiceDelegate {
        void fault(String response);
        void success(Object response);
    }
}
