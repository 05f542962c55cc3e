/*
 * Stand-in for com.microsoft.projectoxford.face.FaceServiceClient (the Face API client library, not served by
 * the registry): the two Face API calls the app makes.
 */
package com.microsoft.projectoxford.face;

import com.microsoft.projectoxford.face.contract.Face;
import com.microsoft.projectoxford.face.contract.VerifyResult;

import java.io.IOException;
import java.io.InputStream;
import java.util.UUID;

public interface FaceServiceClient {

    /** Face attributes the service can be asked to return with each face; sent by their names. */
    enum FaceAttributeType {
        age, gender, headPose, smile, facialHair, glasses, emotion, hair, makeup, occlusion, accessories, blur, exposure, noise
    }

    Face[] detect(InputStream imageStream, boolean returnFaceId, boolean returnFaceLandmarks,
                  FaceAttributeType[] returnFaceAttributes) throws IOException;

    VerifyResult verify(UUID faceId1, UUID faceId2) throws IOException;
}
