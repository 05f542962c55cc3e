/*
 * Stand-in for org.ksoap2.transport.ServiceConnection (ksoap2-android, not served by the registry): one HTTP
 * exchange of a SOAP call.
 */
package org.ksoap2.transport;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.List;

public interface ServiceConnection {

    void connect() throws IOException;

    void disconnect() throws IOException;

    /** The response headers, as a list of HeaderProperty. */
    List getResponseProperties() throws IOException;

    void setRequestProperty(String propertyName, String value) throws IOException;

    void setRequestMethod(String requestMethodType) throws IOException;

    OutputStream openOutputStream() throws IOException;

    InputStream openInputStream() throws IOException;

    InputStream getErrorStream();
}
