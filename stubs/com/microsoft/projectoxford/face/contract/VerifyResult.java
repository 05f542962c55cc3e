/*
 * Stand-in for com.microsoft.projectoxford.face.contract.VerifyResult (the Face API client library, not served
 * by the registry): whether two faces belong to one person, and how sure the service is; read from the
 * service's JSON by Gson (also by the app's Retrofit interface).
 */
package com.microsoft.projectoxford.face.contract;

public class VerifyResult {

    public boolean isIdentical;
    public double confidence;
}
