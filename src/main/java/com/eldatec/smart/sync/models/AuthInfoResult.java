package com.eldatec.smart.sync.models;

import com.eldatec.smart.webservice.data.AuthInfo;

/**
 * Outcome of the SOAP "auth" call: whether the login succeeded, the message to show when it did
 * not, the server name from the reply and the parsed AuthInfo.
 */
public class AuthInfoResult {

    private boolean Successful;
    private String Message;
    private String Server;
    private AuthInfo AuthInfo;

    public boolean isSuccessful() {
        return Successful;
    }

    public void setSuccessful(boolean successful) {
        Successful = successful;
    }

    public void setMessage(String message) {
        Message = message;
    }

    public void setServer(String server) {
        Server = server;
    }

    public AuthInfo getAuthInfo() {
        return AuthInfo;
    }

    public void setAuthInfo(AuthInfo authInfo) {
        AuthInfo = authInfo;
    }
}
