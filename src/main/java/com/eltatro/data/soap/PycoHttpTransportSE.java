/*
 * Sends a SOAP envelope as an HTTP POST through ksoap2's connection classes and either parses the
 * reply into the envelope or hands back the raw reply stream. Set the raw-data flag before calling
 * call. When it is set, the reply stream is stored in responseInputStream and neither the stream
 * nor the connection is closed, so the caller must read and close it. Otherwise the reply is
 * parsed into the envelope, and then the stream is closed and the connection disconnected.
 */
package com.eltatro.data.soap;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.Proxy;
import java.util.List;

import org.ksoap2.HeaderProperty;
import org.ksoap2.SoapEnvelope;
import org.ksoap2.transport.HttpTransportSE;
import org.ksoap2.transport.ServiceConnection;
import org.ksoap2.transport.ServiceConnectionSE;
import org.xmlpull.v1.XmlPullParserException;

public class PycoHttpTransportSE extends HttpTransportSE {

    /**
     * Assigned only by a call made in raw mode; a later parsed call leaves the previous stream
     * here.
     */
    public InputStream responseInputStream;
    private Boolean isGetRawData = false;

    /**
     * Uses a default timeout of 60000, passed to the superclass as the transport timeout.
     */
    public PycoHttpTransportSE(String urlAddress) {
        super(urlAddress, 60000);
    }


    public PycoHttpTransportSE(String urlAddress, int timeOut) {
        super(urlAddress, timeOut);
    }


    public PycoHttpTransportSE(Proxy proxy, String urlAddress) {
        super(proxy, urlAddress, 60000);
    }


    public PycoHttpTransportSE(Proxy proxy, String urlAddress, int timeout) {
        super(proxy, urlAddress, timeout);
    }

    public Boolean getIsGetRawData() {
        return isGetRawData;
    }

    public void setIsGetRawData(Boolean getRawData) {
        isGetRawData = getRawData;
    }


    @Override
    public void setUrl(String url) {
        // Assigns the inherited field directly, so the next call connects to the new address.
        this.url = url;
    }


    @Override
    public List call(String soapAction, SoapEnvelope envelope, List httpHeaders) throws IOException, XmlPullParserException {

        // A null action is sent as a literal pair of double quotes, which is the quoted empty
        // SOAPAction value.
        if (soapAction == null)
            soapAction = "\"\"";

        byte[] requestData = createRequestData(envelope);

        requestDump = debug ? new String(requestData) : null;
        responseDump = null;

        // The read timeout is the transport's configured timeout.
        ServiceConnection connection = new ServiceConnectionSE(proxy, url, timeout);
        connection.setRequestProperty("User-Agent", "ksoap2-android/2.6.0+");
        if (envelope.version != SoapEnvelope.VER12) {
            connection.setRequestProperty("SOAPAction", soapAction);
        }
        if (envelope.version == SoapEnvelope.VER12) {
            connection.setRequestProperty("Content-Type", "application/soap+xml;charset=utf-8");
        } else {
            connection.setRequestProperty("Content-Type", "text/xml;charset=utf-8");
        }
        connection.setRequestProperty("Connection", "close");
        connection.setRequestProperty("Content-Length", "" + requestData.length);

        // Pass the headers provided by the user along with the call
        if (httpHeaders != null) {
            for (int i = 0; i < httpHeaders.size(); i++) {
                HeaderProperty hp = (HeaderProperty) httpHeaders.get(i);
                connection.setRequestProperty(hp.getKey(), hp.getValue());
            }
        }

        connection.setRequestMethod("POST");
        connection.connect();
        OutputStream os = connection.openOutputStream();
        os.write(requestData, 0, requestData.length);
        os.flush();
        os.close();

        InputStream is = null;
        List retHeaders = null;
        // If opening the reply fails, the error stream is read instead so a fault body can still
        // be parsed; only when there is none is the connection dropped and the exception rethrown.
        try {
            //connect to server
            connection.connect();

            is = connection.openInputStream();
            retHeaders = connection.getResponseProperties();
        } catch (IOException ioe) {
            is = connection.getErrorStream();
            if (is == null) {
                connection.disconnect();
                throw ioe;
            }
        }

        // The whole reply is read into memory for responseDump and then replaced by an in-memory
        // stream, so parsing below still sees every byte.
        if (debug) {
            // Buffer the response so it can be dumped and still parsed afterwards
            ByteArrayOutputStream bos = new ByteArrayOutputStream();
            int len = 256;
            byte[] buffer = new byte[len];
            int count = 0;
            while ((count = is.read(buffer, 0, len)) != -1) {
                bos.write(buffer, 0, count);
            }
            bos.flush();
            byte[] data = bos.toByteArray();
            responseDump = new String(data);
            is.close();
            is = new ByteArrayInputStream(data);
        }

        // In raw mode the dump is reset to empty and the live stream is kept for the caller.
        if (isGetRawData) {
            ByteArrayOutputStream bos = new ByteArrayOutputStream();

            responseDump = new String("");
            responseInputStream = is;
        }

        if (isGetRawData == false) {
            try {
                parseResponse(envelope, is);
            } finally {
                is.close();
                connection.disconnect();
            }
        }
        // This is null when the error-stream path was taken, because response headers are read
        // only after a successful open.
        return retHeaders;

    }

}
