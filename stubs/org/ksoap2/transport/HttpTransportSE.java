/*
 * Stand-in for org.ksoap2.transport.HttpTransportSE (ksoap2-android, not served by the registry): the base of
 * the app's PycoHttpTransportSE, which does the HTTP exchange itself in call(String, SoapEnvelope, List). This
 * class holds the endpoint, proxy and dumps, writes the request envelope and parses the response into it.
 */
package org.ksoap2.transport;

import org.ksoap2.SoapEnvelope;
import org.xmlpull.v1.XmlPullParserException;

import java.io.IOException;
import java.io.InputStream;
import java.net.Proxy;
import java.nio.charset.StandardCharsets;
import java.util.List;

public abstract class HttpTransportSE {

    protected String url;
    protected Proxy proxy;
    /** Connect and read timeout in milliseconds for the call's connection. */
    protected int timeout = 20000;
    public boolean debug;
    public String requestDump;
    public String responseDump;

    public HttpTransportSE(String url) {
        this(null, url);
    }

    public HttpTransportSE(String url, int timeout) {
        this(null, url, timeout);
    }

    public HttpTransportSE(Proxy proxy, String url) {
        this.proxy = proxy;
        this.url = url;
    }

    public HttpTransportSE(Proxy proxy, String url, int timeout) {
        this(proxy, url);
        this.timeout = timeout;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    /** Sends the envelope's request to the endpoint and reads the response into the envelope. */
    public void call(String soapAction, SoapEnvelope envelope) throws IOException, XmlPullParserException {
        call(soapAction, envelope, null);
    }

    /** Does the call with extra request headers; returns the response headers. */
    public abstract List call(String soapAction, SoapEnvelope envelope, List headers) throws IOException, XmlPullParserException;

    /** The request envelope as UTF-8 bytes. */
    protected byte[] createRequestData(SoapEnvelope envelope) throws IOException {
        StringBuilder xml = new StringBuilder();
        envelope.write(xml);
        return xml.toString().getBytes(StandardCharsets.UTF_8);
    }

    protected void parseResponse(SoapEnvelope envelope, InputStream is) throws XmlPullParserException, IOException {
        try {
            envelope.parse(is);
        } finally {
            is.close();
        }
    }
}
