/*
 * Holds a user id and an impersonated user id as two independent strings in a Realm-stored object,
 * which a SaveBatch links to through its UserDetails field.
 */
package com.eldatec.smart.sync.models;

import io.realm.RealmObject;

public class SaveBatchUserDetails extends RealmObject {

    public String getUserId() {
        return UserId;
    }

    public void setUserId(String userId) {
        UserId = userId;
    }

    private String UserId;

    public String getImpersonatedUserId() {
        return ImpersonatedUserId;
    }

    public void setImpersonatedUserId(String impersonatedUserId) {
        ImpersonatedUserId = impersonatedUserId;
    }

    private String ImpersonatedUserId;
}
