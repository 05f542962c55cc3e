/*
 * Stand-in for org.ksoap2.SoapFault (ksoap2-android, not served by the registry): the Fault element of a SOAP
 * response, thrown by SoapSerializationEnvelope.getResponse(). The message is the fault code and string.
 */
package org.ksoap2;

import java.io.IOException;

public class SoapFault extends IOException {

    public SoapFault(String faultcode, String faultstring) {
        super(faultcode + ": " + faultstring);
    }
}
