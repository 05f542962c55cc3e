/*
 * Compares a captured face photo with a stored standard photo through a face detection and
 * verification service, then passes the outcome to the attached view. There are two routes. detect
 * runs the library client in chained AsyncTasks: it detects the standard bitmap, then the captured
 * bitmap, then verifies the two face IDs. validateFace finds the standard photo file, and
 * detectAndVerifyFace runs the same three steps as chained Retrofit calls. Both routes end in
 * runSyncingonServer, which reports to the view and then closes the shared input stream fields.
 */
package com.eldatec.smart.smart.presenter;

import android.content.Context;
import android.graphics.Bitmap;
import android.os.AsyncTask;
import android.util.Log;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.microsoft.projectoxford.face.FaceServiceClient;
import com.microsoft.projectoxford.face.FaceServiceRestClient;
import com.microsoft.projectoxford.face.contract.Face;
import com.microsoft.projectoxford.face.contract.VerifyResult;
import com.eldatec.smart.data.AppData;
import com.eldatec.smart.database.PlexiceDBHelper;
import com.eldatec.smart.define.Define;
import com.eldatec.smart.network.NetworkUtil;
import com.eldatec.smart.smart.ui.interfaces.AttendanceVerifyInterface;
import com.eldatec.smart.smart.utils.DateUtils;
import com.eldatec.smart.smart.utils.TextUtils;

import java.io.BufferedInputStream;
import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.io.InputStream;
import java.util.UUID;

import okhttp3.MediaType;
import okhttp3.RequestBody;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * The view is called only from runSyncingonServer, so that method is the one place where results
 * leave this class.
 */
public class AttendanceVerifyPreseneter implements AttendanceVerifyInterface.BackendOperations {

    /**
     * Library client built in the constructor and used by both AsyncTask classes. It receives the
     * endpoint exactly as read from the database, before the trailing slash is added below.
     */
    private FaceServiceClient sFaceServiceClient;

    private String projectId;
    private AttendanceVerifyInterface.View mView;

    /**
     * Face IDs for the AsyncTask route: mFaceId0 comes from the standard image and mFaceId1 from
     * the captured one.
     */
    private UUID mFaceId0;
    private UUID mFaceId1;
    /**
     * Captured bitmap, kept so that the standard image's DetectionTask can start the second
     * detection on it.
     */
    private Bitmap bmp;
    private Bitmap stdBmp;

    private PlexiceDBHelper db;
    private String fuserAccountId;
    /**
     * Streams for the Retrofit route: inputStream1 holds the captured image and inputStream2 the
     * standard file. closeAllStreams closes both after every reported result.
     */
    InputStream inputStream1 = null, inputStream2 = null;
    private String subscription_key = "YOUR_FACE_API_SUBSCRIPTION_KEY";
    private String endpoint = "https://centralindia.api.cognitive.microsoft.com/face/v1.0/";
    private String detectionModel = "detection_02";
    private String recognitionModel = "recognition_02";
    /**
     * Query suffix built from both model names. It is only written to the log, because detect
     * passes the model names to the API call as separate arguments.
     */
    private String detectionAndRecognitionModel = "?detectionModel="+detectionModel+"&recognitionModel="+recognitionModel;

    /**
     * Reads this project's service endpoint and key from the database, passing the current field
     * values as the third argument, and builds the library client from them.
     */
    public AttendanceVerifyPreseneter(String projectId, AttendanceVerifyInterface.View mView, PlexiceDBHelper dbHelper, String fuserAccountId) {
        this.projectId = projectId;
        this.mView = mView;

        db = dbHelper;
        this.fuserAccountId = fuserAccountId;

        sFaceServiceClient = new FaceServiceRestClient(db.gettypemasterstring(projectId,"faceApiEndPoint",endpoint),
                db.gettypemasterstring(projectId,"faceApiSubscriptionKey",subscription_key));

        this.subscription_key = db.gettypemasterstring(projectId,"faceApiSubscriptionKey",subscription_key);
        this.endpoint = db.gettypemasterstring(projectId,"faceApiEndPoint",endpoint);
        // A trailing slash is needed because detect and verify append "detect" and "verify"
        // directly. For example, an endpoint ending in v1.0 becomes v1.0/, so requests go to
        // v1.0/detect.
        if(!this.endpoint.endsWith("/"))
            this.endpoint = this.endpoint + "/";
    }

    /**
     * Encodes the bitmap as a full-quality JPEG in memory. Closing a ByteArrayInputStream has no
     * effect, so the returned stream stays readable. A null bitmap reports an error to the view
     * and returns null.
     */
    private InputStream convertBitmapToInputStream(Bitmap bitmap) {
        InputStream inputStream = null;
        if (bitmap != null) {
            ByteArrayOutputStream outstr = new ByteArrayOutputStream();
            bitmap.compress(Bitmap.CompressFormat.JPEG, 100, outstr);
            inputStream = new ByteArrayInputStream(outstr.toByteArray());
            try {
                outstr.close();
                inputStream.close();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }else {
            runSyncingonServer(null,"No Image captured for today");
        }
        return inputStream;
    }

    /**
     * Loads the whole file into a byte array sized from the file length with a single read, then
     * returns it as an in-memory stream so the file handle can be closed at once. A missing file
     * throws FileNotFoundException from the FileInputStream constructor.
     */
    private InputStream convertFileToInputStream(String theFilePath) throws FileNotFoundException, IOException {
        File file = new File(theFilePath);
        byte [] bytes = new byte[(int) file.length()];
        BufferedInputStream buf = new BufferedInputStream(new FileInputStream(file));
        buf.read(bytes, 0, bytes.length);

        try {
            buf.close();
        } catch (IOException e) {
            e.printStackTrace();
        }
        InputStream inputStream = new ByteArrayInputStream(bytes);
        return inputStream;
    }

    /**
     * Starts the AsyncTask route. It stores the captured bitmap, then detects the standard bitmap
     * first with index 0; the captured bitmap is detected only after that succeeds. siteCode is
     * not used. A missing bitmap is reported to the view and no task is started.
     */
    @Override
    public void detect(String siteCode, Bitmap bitmap, Bitmap bmpStandard) {
        if(bitmap != null){
            this.bmp = bitmap;

            stdBmp = bmpStandard;
            try {
                if (stdBmp != null){
                    checkImage(stdBmp,0);
                } else {
                    runSyncingonServer(null,"Standard Image Not found");
                }

            } catch (Exception ex) {
                // A failure while starting detection is reported to the view and also recorded as
                // a rejected call cycle tagged FACEAPI_ERROR, with zero coordinates.
                ex.printStackTrace();
                runSyncingonServer(null, ex.getLocalizedMessage());

                if(!TextUtils.isEmpty(ex.toString()))
                    AppData.getInstance().dbHelper.insertRejectedCallCycle(projectId + "", fuserAccountId, "ALL",
                            ex.toString(), DateUtils.getCurrentDateTimeHHMMSS() + "",
                            "0.0", "0.0", "0", "", "FACEAPI_ERROR");

            }
        } else {
            runSyncingonServer(null,"Issue in Image Captured");
        }
    }

    /**
     * Single exit point for both routes. A null result, or one whose isIdentical is false, goes
     * through the view's syncDataWithoutSaving first; if that returns false, the view gets a
     * generic failure message instead of the original one. A matching result skips syncing and
     * goes straight to verificationResult.
     */
    @Override
    public void runSyncingonServer(VerifyResult verifyResult,String errorMessage) {
        if((verifyResult!=null && !verifyResult.isIdentical)|| verifyResult == null) {
            boolean isdataRead = mView.syncDataWithoutSaving(verifyResult,errorMessage);
            if(isdataRead) {
                mView.verificationResult(verifyResult,errorMessage);
            } else {
                mView.verificationResult(null,"Something went wrong");
            }
        } else {
            mView.verificationResult(verifyResult,errorMessage);
        }

        // Runs after every outcome. Each validateFace call assigns fresh streams before reading
        // them.
        closeAllStreams();
    }

    /**
     * Compresses the image and starts face detection for the given face index.
     */
    private void checkImage(Bitmap originalIm, int faceNum) {
        if(originalIm != null){
            ByteArrayOutputStream outstr = new ByteArrayOutputStream();
            originalIm.compress(Bitmap.CompressFormat.JPEG, 100, outstr);
            InputStream inputStream = new ByteArrayInputStream(outstr.toByteArray());
            // Each call creates a new task, because an AsyncTask instance can run only once. The
            // face index tells onPostExecute which step comes next.
            new DetectionTask(faceNum).execute(inputStream);
        } else {
            runSyncingonServer(null,"No Image captured for today");
        }
    }

    /**
     * Detects faces off the main thread and continues the chain in onPostExecute on the main
     * thread. Index 0 means the standard bitmap and index 1 the captured one.
     */
    private class DetectionTask extends AsyncTask<InputStream, String, Face[]> {
        /**
         * Stays true unless doInBackground catches an exception; onPostExecute reports the error
         * only when it is false.
         */
        private boolean mSucceed = true;
        private int mIndex;
        private String mErrorMessage;

        DetectionTask(int index) {
            mIndex = index;
        }

        @Override
        protected void onPreExecute() {
        }

        @Override
        protected Face[] doInBackground(InputStream... params) {
            // Get an instance of face service client to detect faces in image.
            FaceServiceClient faceServiceClient = sFaceServiceClient;
            try{
                // Progress text goes to onProgressUpdate, which does nothing with it. The detect
                // call asks for face IDs but no landmarks or attributes, since only the ID is
                // used.
                publishProgress("Detecting...");

                // Start detection.
                return faceServiceClient.detect(
                        params[0],  /* Input stream of image to detect */
                        true,       /* Whether to return face ID */
                        false,       /* Whether to return face landmarks */
                        null);      /* Which face attributes to analyze */
            }  catch (Exception e) {
                mSucceed = false;
                e.printStackTrace();
                publishProgress(e.getMessage());
                // A failed detection keeps its message and returns null, which tells
                // onPostExecute to report it on the main thread and stop.
                mErrorMessage = e.getMessage();
                return null;
            }
        }

        @Override
        protected void onProgressUpdate(String... progress) {
        }

        @Override
        protected void onPostExecute(Face[] result) {
            // A null result means doInBackground failed, so the failure is reported here once and
            // processing stops.
            if (result == null) {
                if (!mSucceed) {
                    runSyncingonServer(null,mErrorMessage);
                }
                return;
            }
            // An image with no detectable face gives an empty array, which ends the flow with a
            // prompt to retake the photo.
            if (result.length <= 0){
                runSyncingonServer(null,"Please capture clear Selfie");
                return;
            }
            try{
                // Only the first detected face is used. After the standard image (index 0), its ID
                // is stored and the captured bitmap is detected next. After the captured image
                // (index 1), both IDs go to verification.
                if(mIndex == 0) {
                    mFaceId0 = result[0].faceId;
                    mFaceId1 = null;
                    checkImage(bmp,1);
                } else {
                    mFaceId1 = result[0].faceId;
                    new VerificationTask(mFaceId0, mFaceId1).execute();
                }
            }catch (Exception ex){
                runSyncingonServer(null,ex.getMessage());
                ex.printStackTrace();
            }
        }
    }

    /**
     * Verifies the two face IDs off the main thread with the library client, using its own copies
     * of the IDs taken when the task is created.
     */
    private class VerificationTask extends AsyncTask<Void, String, VerifyResult> {
        // The IDs of two face to verify.
        private UUID mFaceId0;
        private UUID mFaceId1;

        VerificationTask (UUID faceId0, UUID faceId1) {
            mFaceId0 = faceId0;
            mFaceId1 = faceId1;
        }

        @Override
        protected VerifyResult doInBackground(Void... params) {
            // Get an instance of face service client to verify faces.
            FaceServiceClient faceServiceClient = sFaceServiceClient;
            try{
                publishProgress("Verifying...");

                // Start verification.
                return faceServiceClient.verify(
                        mFaceId0,   /* The first face ID to verify */
                        mFaceId1);  /* The second face ID to verify */
            }  catch (Exception e) {
                // A thrown error becomes a null result, which onPostExecute reports as "No
                // Response..".
                e.printStackTrace();
                publishProgress(e.getMessage());
                return null;
            }
        }

        @Override
        protected void onPreExecute() {
        }

        @Override
        protected void onProgressUpdate(String... progress) {
        }

        @Override
        protected void onPostExecute(VerifyResult result) {
            if(result != null)
                runSyncingonServer(result,null);
            else
                runSyncingonServer(null,"No Response..");
        }

    }

    /**
     * Starts the Retrofit route. The standard photo path is the standard photos directory plus a
     * file name. That name is the project's FaceApiPhotoName setting when usePhotonameFromdb is
     * true and the setting is non-empty; otherwise it is selectedImg, with .jpg added if missing.
     * For example, S12 becomes the directory plus S12.jpg, while S12.jpg is kept as is.
     */
    @Override
    public void validateFace(Context mCtx, String selectedImg, Bitmap actualBitMap, boolean usePhotonameFromdb) {

        String selectedLocalStandardpath = Define.getLocationOfStandardPhotos() ;
        String stdFile;

        if (!usePhotonameFromdb
                || db.gettypemasterstringValue(projectId, "FaceApiPhotoName") == null
                || db.gettypemasterstringValue(projectId, "FaceApiPhotoName").equalsIgnoreCase("")) {

            // String concatenation turns a null selectedImg into the text null with no extension,
            // so the existence check below decides what happens.
            stdFile = selectedImg != null && !selectedImg.contains(".jpg") ? selectedLocalStandardpath + selectedImg + ".jpg" : selectedLocalStandardpath + selectedImg;
        } else {
            stdFile = selectedLocalStandardpath + db.gettypemasterstringValue(projectId, "FaceApiPhotoName");
        }

        Log.d("FACE ","StdFile : "+stdFile);

        boolean isFileExists;
        // Any exception from the existence check counts as a missing file.
        try {
            isFileExists = new File(stdFile).exists();
        } catch (Exception ex) {
            ex.printStackTrace();
            isFileExists = false;
        }

        // Both a captured bitmap and an existing standard file are required; otherwise the view
        // gets a capture error. selectedImg is passed on as the siteCode argument, which
        // detectAndVerifyFace does not use.
        if (actualBitMap != null && isFileExists) {
            detectAndVerifyFace(mCtx, selectedImg, actualBitMap, stdFile);
        } else {
            runSyncingonServer(null, "Issue in Image Captured");
        }
    }

    /**
     * Chains three Retrofit calls, each started only from the previous call's success callback:
     * detect the standard image, detect the captured image, then verify the pair. Each failure
     * branch reports to the view, and most also record a FACEAPI_ERROR rejected call cycle through
     * the app-wide database helper.
     */
    private void detectAndVerifyFace(Context mCtx, String siteCode, Bitmap actualBitMap, String stdFile) {
        inputStream1 = convertBitmapToInputStream(actualBitMap);
        try {
            File filee = new File(stdFile);
            // The standard file is read fully into memory here, so the network calls later use
            // only in-memory bytes.
            if (filee.exists()) {
                inputStream2 = convertFileToInputStream(stdFile);
            } else {
                runSyncingonServer(null, "Standard Image Not found");
                return;
            }
        } catch (Exception ex) {
            ex.printStackTrace();
            runSyncingonServer(null, "Standard Image Not found");

            if(!TextUtils.isEmpty(ex.toString()))
                AppData.getInstance().dbHelper.insertRejectedCallCycle(projectId + "", fuserAccountId, "ALL",
                        ex.toString(), DateUtils.getCurrentDateTimeHHMMSS() + "",
                        "0.0", "0.0", "0", "", "FACEAPI_ERROR");
            return;
        }

        try {
            // Holds the two face IDs across the nested callbacks: slot 0 for the standard image
            // and slot 1 for the captured one. An array is used because anonymous classes can
            // capture only effectively final locals, yet the slots are filled later.
            JsonElement[] faceId = new JsonElement[2];

            if (inputStream1 != null && inputStream2 != null) {

                // The standard image is detected first, so a bad standard photo stops the flow
                // before the captured image is sent.
                detect(mCtx,inputStream2, new Callback<JsonArray>() {
                    @Override
                    public void onResponse(Call<JsonArray> call, Response<JsonArray> response1) {
                        // Success needs a non-null body, at least one face and HTTP 200. Only the
                        // first face's faceId is kept.
                        if(response1.body() != null && response1.body().size() > 0 && response1.code() == 200){
                            Log.d("Face","FaceID 1 : "+response1.body().get(0).getAsJsonObject().get("faceId")+" | "+response1.body().toString());
                            faceId[0] = response1.body().get(0).getAsJsonObject().get("faceId");

                            try {
                                detect(mCtx, inputStream1, new Callback<JsonArray>() {
                                    @Override
                                    public void onResponse(Call<JsonArray> call, Response<JsonArray> responseFace) {
                                        if(responseFace.body() != null && responseFace.body().size() > 0 && responseFace.code() == 200){
                                            Log.d("Face","FaceID 2 : "+responseFace.body().get(0).getAsJsonObject().get("faceId")+" | "+responseFace.body().toString());
                                            faceId[1] = responseFace.body().get(0).getAsJsonObject().get("faceId");

                                            JsonObject jTemp = new JsonObject();
                                            // The verify body pairs faceId1 (standard) with
                                            // faceId2 (captured), both taken as plain strings from
                                            // the JSON elements.
                                            jTemp.addProperty("faceId1",faceId[0].getAsString());
                                            jTemp.addProperty("faceId2",faceId[1].getAsString());

                                            verify(mCtx,jTemp, new Callback<VerifyResult>() {
                                                @Override
                                                public void onResponse(Call<VerifyResult> call, Response<VerifyResult> response) {
                                                    // A null body or any status other than 200 counts as
                                                    // failure. A 400 gets its own message and everything
                                                    // else reports no response; neither branch writes a
                                                    // rejected call cycle.
                                                    if(response.body() != null && response.code() == 200){
                                                        runSyncingonServer(response.body(),null);
                                                        Log.d("Face","Face Authentication result : "+response.body().toString());
                                                    } else {
                                                        if(response.code() == 400){
                                                            runSyncingonServer(null,"Bad request, Try again!");
                                                        } else {
                                                            runSyncingonServer(null,"No Response..");
                                                        }

                                                    }
                                                }

                                                @Override
                                                public void onFailure(Call<VerifyResult> call, Throwable t) {
                                                    t.printStackTrace();
                                                    runSyncingonServer(null,"Error while face verification, Try again!");

                                                    AppData.getInstance().dbHelper.insertRejectedCallCycle(projectId + "", fuserAccountId, "ALL",
                                                            t.getMessage(), DateUtils.getCurrentDateTimeHHMMSS() + "",
                                                            "0.0", "0.0", "0", "", "FACEAPI_ERROR");
                                                }
                                            });

                                        }else {
                                            runSyncingonServer(null,"Error while actual image detection, Try again!");

                                            // The error is recorded only when the response carries
                                            // a status message.
                                            if(responseFace.message() != null)
                                                AppData.getInstance().dbHelper.insertRejectedCallCycle(projectId + "", fuserAccountId, "ALL",
                                                        responseFace.message(), DateUtils.getCurrentDateTimeHHMMSS() + "",
                                                        "0.0", "0.0", "0", "", "FACEAPI_ERROR");
                                        }
                                    }

                                    @Override
                                    public void onFailure(Call<JsonArray> call, Throwable t2) {
                                        t2.printStackTrace();
                                        runSyncingonServer(null,"Error while actual image detection, Try again!");

                                        AppData.getInstance().dbHelper.insertRejectedCallCycle(projectId + "", fuserAccountId, "ALL",
                                                t2.getMessage(), DateUtils.getCurrentDateTimeHHMMSS() + "",
                                                "0.0", "0.0", "0", "", "FACEAPI_ERROR");
                                    }
                                });
                            } catch (Exception ex1) {
                                ex1.printStackTrace();
                                runSyncingonServer(null, "Error while face validation, Try again!");

                                if(!TextUtils.isEmpty(ex1.toString()))
                                    AppData.getInstance().dbHelper.insertRejectedCallCycle(projectId + "", fuserAccountId, "ALL",
                                            ex1.getLocalizedMessage(), DateUtils.getCurrentDateTimeHHMMSS() + "",
                                            "0.0", "0.0", "0", "", "FACEAPI_ERROR");

                                return;
                            }
                        }else {
                            runSyncingonServer(null,"Error while standard image detection, Try again!");
                            if(response1.message() != null)
                                AppData.getInstance().dbHelper.insertRejectedCallCycle(projectId + "", fuserAccountId, "ALL",
                                        response1.message(), DateUtils.getCurrentDateTimeHHMMSS() + "",
                                        "0.0", "0.0", "0", "", "FACEAPI_ERROR");
                        }
                    }

                    @Override
                    public void onFailure(Call<JsonArray> call, Throwable t1) {
                        t1.printStackTrace();

                        // Matching on the exception text also catches class names ending in
                        // TimeoutException, such as SocketTimeoutException. The record includes
                        // the standard file size in whole kilobytes by integer division: for
                        // example, 2,150,400 bytes gives 2100 KB.
                        if (t1.toString().contains("TimeoutException")) {
                            runSyncingonServer(null, "Request timeout, Try again!");

                            AppData.getInstance().dbHelper.insertRejectedCallCycle(projectId + "", fuserAccountId, "ALL",
                                    "Request Timeout due to Std Image Size is :" + new File(stdFile).length() / 1024 + " KB",
                                    DateUtils.getCurrentDateTimeHHMMSS() + "",
                                    "0.0", "0.0", "0", "", "FACEAPI_ERROR");
                        } else {
                            runSyncingonServer(null, "Error while standard image detection, Try again!");

                            AppData.getInstance().dbHelper.insertRejectedCallCycle(projectId + "", fuserAccountId, "ALL",
                                    t1.getMessage(), DateUtils.getCurrentDateTimeHHMMSS() + "",
                                    "0.0", "0.0", "0", "", "FACEAPI_ERROR");
                        }
                    }
                });
            } else {
                // Reached when either conversion returned a null stream.
                runSyncingonServer(null, "Issue with standard or actual Image, Try again!");
            }
        } catch (Exception ex) {
            // Catches exceptions thrown while building or enqueuing the first detect call;
            // failures inside the callbacks are handled in those callbacks.
            ex.printStackTrace();
            runSyncingonServer(null, "Error while face validation, Try again!");

            if(!TextUtils.isEmpty(ex.toString()))
                AppData.getInstance().dbHelper.insertRejectedCallCycle(projectId + "", fuserAccountId, "ALL",
                        ex.toString(), DateUtils.getCurrentDateTimeHHMMSS() + "",
                        "0.0", "0.0", "0", "", "FACEAPI_ERROR");

        }
    }

    /**
     * Closes both Retrofit-route streams and only logs errors. The fields keep their references,
     * so a repeated call closes the same streams again.
     */
    private void closeAllStreams() {
        if (inputStream1 != null) {
            try {
                inputStream1.close();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
        if (inputStream2 != null) {
            try {
                inputStream2.close();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
    }


    /**
     * Posts the raw image bytes as application/octet-stream to the endpoint plus "detect", with
     * the model names as separate arguments. It enqueues the call so the callback receives the
     * JSON array of faces. NetworkUtil.initFaceClient runs first with the current endpoint, before
     * the shared apiInterface is used.
     */
    public void detect(Context mCtx,InputStream inputStream,   Callback<JsonArray> callback) {

        Log.d("SYNC","KK API Call smupdated "+endpoint+"detect"+detectionAndRecognitionModel);
        NetworkUtil.initFaceClient(mCtx.getApplicationContext(), endpoint);

        byte[] inputData = null;
        RequestBody body = null;
        try {
            // The buffer is sized from available(), which for the in-memory streams built in this
            // class is the full remaining length; the loop reads until the stream reports its end.
            // An IOException leaves body null, and the call is still made.
            inputData = new byte[inputStream.available()];
            while ((inputStream.read(inputData)) != -1) {
            }
            body = RequestBody.create(MediaType.parse("application/octet-stream"),inputData);
        } catch (IOException e) {
            e.printStackTrace();
        }

        Call<JsonArray> call = AppData.getInstance().apiInterface.postGetFaceDetect(endpoint+"detect",detectionModel,recognitionModel,body);

        Log.d("SYNC","KK API Call smupdated "+call.request().url());
        call.enqueue(callback);
    }

    /**
     * Posts the faceId1/faceId2 JSON to the endpoint plus "verify" and enqueues it, after the same
     * client initialisation as detect; the callback receives the parsed VerifyResult.
     */
    public void verify(Context mCtx,JsonObject jTemp,   Callback<VerifyResult> callback) {

        NetworkUtil.initFaceClient(mCtx.getApplicationContext(), endpoint);
        Call<VerifyResult> call = AppData.getInstance().apiInterface.postGetFaceVerify(endpoint+"verify",jTemp);
        Log.d("SYNC","KK API Call smupdated "+call.request().url());
        call.enqueue(callback);
    }
}
