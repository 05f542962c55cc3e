package com.eldatec.smart.sync.models;

import io.realm.RealmObject;

/**
 * Reply of ir/orderreturn. HTTP 200 alone is not success: statusCode in the body must be 200 too.
 */
public class OrderDataResponseModel extends RealmObject {

    private int statusCode;

    /**
     * Named like Realm's field accessor, which is how the upload worker reads the code.
     */
    public int realmGet$statusCode() {
        return statusCode;
    }
}
