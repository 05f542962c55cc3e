/*
 * Stand-in for com.microsoft.projectoxford.face.contract.Face (the Face API client library, not served by the
 * registry): one face found by detect, read from the service's JSON by Gson.
 */
package com.microsoft.projectoxford.face.contract;

import java.util.UUID;

public class Face {

    public UUID faceId;
}
