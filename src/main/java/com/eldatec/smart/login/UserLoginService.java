/*
 * Calls named procedures on the sync web service through MySyncService, passes their arguments as
 * one pipe-separated string, and turns the reply into a ServiceCallResult. Each method builds a
 * fresh client and sets the URL only when one is given. A reply that contains an error marker
 * counts as failure. A successful password change also writes the new password to the database
 * helper's sync details and to the Realm credentials row.
 */
package com.eldatec.smart.login;

import com.eldatec.smart.data.AppData;
import com.eldatec.smart.device.DeviceInfo;
import com.eldatec.smart.entity.SyncDetail;
import com.eldatec.smart.sync.models.UserCredentials;
import com.eldatec.smart.webservice.MySyncService;

import io.realm.Realm;

public class UserLoginService {

    public static final String SAVE_DEVICE_DETAILS_PROC_NAME = "savedevicedetails";
    public static final String UPDATE_USER_PASSWORD_PROC_NAME = "updateuserpassword";
    public static final String DATABASE_NAME = "plexice";

    /**
     * Returns successful only when the reply has no error marker and both local writes complete.
     * Any exception, including one from the local writes, gives unsuccessful with "Error: " plus
     * the exception message.
     */
    public ServiceCallResult updateUserPassword(String transId,
                                                final String currentPassword, final String newPassword, String serviceUrl) {
        MySyncService asyncSoapClient = new MySyncService(false);
        // With a null URL the client keeps the URL it was built with.
        if (serviceUrl != null)
            asyncSoapClient.setUrl(serviceUrl);

        ServiceCallResult serviceCallResult = new ServiceCallResult();
        try {
            // Arguments are joined as transId|currentPassword|newPassword, for example
            // "T1|old|new".
            asyncSoapClient.setInfo(UPDATE_USER_PASSWORD_PROC_NAME, String.format("%s|%s|%s",
                    transId,
                    currentPassword,
                    newPassword),
                    "",
                    DATABASE_NAME);
            final Object o = asyncSoapClient.connect();
            String responseValue = o.toString();
            // A reply containing "Error" anywhere is treated as a failure, as is a reply
            // containing the other marker.
            if (responseValue.contains("com/smollanmobile/error")
                    || responseValue.contains("Error")) {
                // 18 is the length of "<ErrorDescription>". For "...<ErrorDescription>Bad
                // input</ErrorDescription>..." the message becomes "Error: Bad input"; without the
                // tag, the whole reply follows "Error: ".
                if (responseValue.contains("<ErrorDescription>"))
                    responseValue = responseValue.substring(responseValue.indexOf("<ErrorDescription>") + 18, responseValue.indexOf("</ErrorDescription>"));
                serviceCallResult.setMessage(String.format("Error: %s", responseValue));
                serviceCallResult.setSuccessful(false);
            } else {
                // Both local copies change only after the server accepted the change. The Realm
                // row with Id 1 must exist, or the write throws and the result is unsuccessful.
                AppData.getInstance().dbHelper.updateServerSyncDetails("password", newPassword);
                Realm realm = Realm.getDefaultInstance();
                try {
                    realm.executeTransaction(new Realm.Transaction() {
                        @Override
                        public void execute(Realm realm) {
                            UserCredentials userCredentials = realm.where(UserCredentials.class).equalTo("Id",1).findFirst();
                            userCredentials.setPassword(newPassword);
                        }
                    });
                } finally {
                    // The Realm instance is closed even when the transaction throws; that
                    // exception then reaches the catch below.
                    realm.close();
                }

                serviceCallResult.setSuccessful(true);
            }
        } catch (Exception ex) {
            serviceCallResult.setSuccessful(false);
            serviceCallResult.setMessage(String.format("Error: %s", ex.getMessage()));
        }
        return serviceCallResult;
    }


    /**
     * Overload that takes the transaction id and URL from a SyncDetail.
     */
    public ServiceCallResult saveUserDeviceDetails(SyncDetail syncDetail, DeviceInfo deviceInfo) {
        return this.saveUserDeviceDetails(syncDetail.getTransId(), deviceInfo, syncDetail.getWebServiceUrl());
    }

    public ServiceCallResult saveUserDeviceDetails(String transId, DeviceInfo deviceInfo, String serviceUrl) {
        MySyncService asyncSoapClient = new MySyncService(false);
        if (serviceUrl != null)
            asyncSoapClient.setUrl(serviceUrl);

        ServiceCallResult serviceCallResult = new ServiceCallResult();
        try {
            // Sends transId|IMEI|null|manufacturer|app version; the third field is always the
            // literal text null.
            asyncSoapClient.setInfo(SAVE_DEVICE_DETAILS_PROC_NAME, String.format("%s|%s|%s|%s|%s",
                    transId,
                    deviceInfo.getDeviceIMEI(),
                    "null",
                    deviceInfo.getDeviceManufacturer(),
                    deviceInfo.getApplicationVersion()),
                    "",
                    DATABASE_NAME);

            final Object o = asyncSoapClient.connect();
            String responseValue = o.toString();
            if (responseValue.contains("com/smollanmobile/error")
                    || responseValue.contains("Error")) {
                if (responseValue.contains("<ErrorDescription>"))
                    responseValue = responseValue.substring(responseValue.indexOf("<ErrorDescription>") + 18, responseValue.indexOf("</ErrorDescription>"));
                serviceCallResult.setMessage(String.format("Error: %s", responseValue));
                serviceCallResult.setSuccessful(false);
            } else {
                serviceCallResult.setSuccessful(true);
            }
        } catch (Exception ex) {
            serviceCallResult.setSuccessful(false);
            // Unlike updateUserPassword, this stores the exception message without the "Error: "
            // prefix.
            serviceCallResult.setMessage(ex.getMessage());
        }
        return serviceCallResult;
    }
}
