/*
 * Wraps SyncAuthenticationHelper.getAuthInfo so callers get the AuthInfo for a username, password
 * and guid, or null when authentication is not successful.
 */
package com.eldatec.smart.sync;

import com.eldatec.smart.sync.models.AuthInfoResult;
import com.eldatec.smart.webservice.data.AuthInfo;

public class Sync {

    protected static final String LOG_TAG = "Sync";


    public static AuthInfo getGUID(String username,String password,String guid){

        AuthInfoResult authInfoResult = SyncAuthenticationHelper.getAuthInfo(username,password,guid);

        if(authInfoResult.isSuccessful()){

            AuthInfo authInfo =  authInfoResult.getAuthInfo();

            return authInfo;
        }else {

            return null;

        }

    }


}
