/*
 * Declares the HTTP calls the app makes through Retrofit, each returning a Call that the caller
 * executes or enqueues. Relative paths resolve against the base URL of the Retrofit instance built
 * from this interface. Methods with a bare @GET or @POST take their address through an @Url
 * parameter. Most endpoints take the token as an Authorization header argument, while mobile
 * login, password reset and the link-based calls send none. Bodies are Gson JSON objects or model
 * classes, and ResponseBody is returned where the reply is not mapped to a model.
 */
package com.eldatec.smart.smart.data.remote.retrofit;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.microsoft.projectoxford.face.contract.VerifyResult;
import com.eldatec.smart.smart.data.remote.retrofit.request.AuthMobileRequestBody;
import com.eldatec.smart.sync.models.AuthDetailModel;
import com.eldatec.smart.sync.models.OrderDataRequestModel;
import com.eldatec.smart.sync.models.OrderDataResponseModel;
import com.eldatec.smart.sync.models.SettingDetailModel;
import com.eldatec.smart.sync.models.SyncInfoResponse;
import com.eldatec.smart.webservice.data.sales.SalesVfdRequest;

import java.util.ArrayList;

import okhttp3.RequestBody;
import okhttp3.ResponseBody;

import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.Header;
import retrofit2.http.Headers;
import retrofit2.http.POST;
import retrofit2.http.Path;
import retrofit2.http.Query;
import retrofit2.http.Url;

public interface APIInterface {

    /**
     * The {id} segment is replaced by the id argument, URL-encoded by Retrofit.
     */
    @GET("accounts/impersonate/{id}")
    Call<String> getImpersonate(@Header("Authorization") String authorizationKey, @Path("id") String id);

    @POST("accounts/authmobile")
    Call<AuthDetailModel> postGetAuthMobile(@Body AuthMobileRequestBody authMobileRequestBody);

    @POST("accounts/setting")
    Call<SettingDetailModel> postGetSetting(@Body AuthMobileRequestBody authMobileRequestBody, @Header("Authorization") String authorizationKey);

    @POST("datalist-sync/generateandsendotp")
    Call<JsonObject> postGetGenerateAndSendOTP(@Body JsonObject jsonObject, @Header("Authorization") String authorizationKey);

    @POST("datalist-sync/Validator")
    Call<JsonObject> postGetValidator(@Body JsonObject jsonObject, @Header("Authorization") String authorizationKey);

    @POST("sync/saveData")
    Call<JsonObject> postGetSaveData(@Body JsonObject jsonObject, @Header("Authorization") String authorizationKey);

    @POST("sync/smbulksavedata")
    Call<JsonObject> postGetSMBulkSaveData(@Body JsonObject jsonObject, @Header("Authorization") String authorizationKey);

    @GET("datalist-sync/datalistchanges")
    Call<ResponseBody> getDatalistChanges(@Header("Authorization") String authorizationKey, @Query("datalistId") String datalistId, @Query("projectId") String projectId, @Query("dateTime") String dateTime);

    @GET("datalist-sync/smupdated")
    Call<ResponseBody> getSMUpdatedDatalist(@Header("Authorization") String authorizationKey, @Query("datalistId") String datalistId, @Query("projectId") String projectId, @Query("dateTime") String dateTime, @Query("datalistname") String gettabname, @Query("storecode") String storecode, @Query("attr1") String attr1);

    @GET("datalist-sync/smupdatedhtml")
    Call<ResponseBody> getSMUpdatedHtml(@Header("Authorization") String authorizationKey, @Query("reportId") String reportId, @Query("projectId") String projectId, @Query("dateTime") String dateTime, @Query("reportType") String reportType, @Query("storecode") String storecode, @Query("userid") String userid, @Query("attr1") String attr1);

    @POST("sync/devicedetails")
    Call<SyncInfoResponse> postGetDeviceDetails(@Body JsonObject jsonObject, @Header("Authorization") String authorizationKey);

    @POST("sync/projectchanges")
    Call<SyncInfoResponse> postGetProjectChanges(@Body JsonObject jsonObject, @Header("Authorization") String authorizationKey);

    @POST("sync/savelocation")
    Call<SyncInfoResponse> postGetSaveLocation(@Body JsonObject jsonObject, @Header("Authorization") String authorizationKey);

    @POST("accounts/forgetpassword")
    Call<JsonObject> postForgetPassword(@Body JsonObject jsonObject);

    /**
     * An absolute URL argument replaces the base URL, while a relative one resolves against it.
     */
    @GET
    Call<JsonObject> sendOtp(@Url String mBaseUrl);

    /**
     * These fixed headers are added to every call of this method; the octet-stream type matches
     * the raw bytes sent as the RequestBody, and the model names go in the query string.
     */
    @Headers({
            "Content-Type:application/octet-stream",
            "SNI:centralindia.api.cognitive.microsoft.com", "ocp-apim-subscription-key:YOUR_SUBSCRIPTION_KEY"
    })
    @POST
    Call<JsonArray> postGetFaceDetect(@Url String mBaseUrl, @Query("detectionModel") String detectionModel, @Query("recognitionModel") String recognitionModel, @Body RequestBody requestBody);

    /**
     * Uses the same fixed headers as face detection but with a JSON body, and the reply is parsed
     * into the face library's VerifyResult.
     */
    @Headers({
            "Content-Type:application/json",
            "SNI:centralindia.api.cognitive.microsoft.com", "ocp-apim-subscription-key:YOUR_SUBSCRIPTION_KEY"
    })
    @POST
    Call<VerifyResult> postGetFaceVerify(@Url String mBaseUrl, @Body JsonObject jsonObject);

    @POST("sync/syncconfirmation")
    Call<JsonArray> postGetSyncConfirmation(@Body JsonObject jsonObject,  @Header("Authorization") String authorizationKey);

    @POST("ir/verification")
    Call<JsonObject> postGetIRVerification(@Body JsonObject jsonObject,  @Header("Authorization") String authorizationKey);

    @POST("accounts/updatepassword")
    Call<SyncInfoResponse> postGetUpdatePassword(@Body JsonObject jsonObject, @Header("Authorization") String authorizationKey);

    @POST("push/sync")
    Call<JsonObject> postGetPushSync(@Body JsonObject jsonObject, @Header("Authorization") String authorizationKey);

    @POST("datalist-sync/validatetimestamp")
    Call<JsonObject> postvalidateTimeStamp(@Body JsonObject jsonObject, @Header("Authorization") String token);

    /**
     * The rules file for a project comes back as a raw body, with the project id placed in the
     * path.
     */
    @GET("xml/rules/{projectId}")
    Call<ResponseBody> getDownloadFile(@Header("Authorization") String authorizationKey,@Path("projectId") String projectId);

    @GET
    Call<ResponseBody> downloadFileFromLink(@Url() String link);

    /**
     * The list is serialized as a JSON array in the request body.
     */
    @POST("ir/orderreturn")
    Call<OrderDataResponseModel> postSalesData(@Body ArrayList<OrderDataRequestModel> orderDataRequestModel, @Header("Authorization") String authorization);

    /**
     * Project id, store code and ticket number travel as headers rather than in the body, and the
     * reply is read as a String.
     */
    @POST("jobs/salesverification")
    Call<String> getSalesReport(@Body SalesVfdRequest salesVfdRequest, @Header("Authorization") String authorization, @Header("projectId") String projectId, @Header("storeCode") String storeCode, @Header("ticketNo") String ticketNumber);
}
