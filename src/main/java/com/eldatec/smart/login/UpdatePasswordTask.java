/*
 * Wraps a password change as a Callable. call passes the stored passwords, with the transaction id
 * and service URL read from the shared AppData syncDetail at call time, and returns the service
 * result unchanged.
 */
package com.eldatec.smart.login;

import com.eldatec.smart.data.AppData;
import com.eldatec.smart.entity.SyncDetail;

import java.util.concurrent.Callable;

public class UpdatePasswordTask implements Callable<ServiceCallResult> {
    private String currentPassword;
    private String newPassword;

    public UpdatePasswordTask(String currentPassword, String newPassword) {
        this.currentPassword = currentPassword;
        this.newPassword = newPassword;
    }

    @Override
    public ServiceCallResult call() {
        UserLoginService userLoginService = new UserLoginService();
        SyncDetail syncDetail = AppData.getInstance().syncDetail;
        return userLoginService.updateUserPassword(syncDetail.getTransId(),
                this.currentPassword,
                this.newPassword,
                syncDetail.getWebServiceUrl());
    }

}
