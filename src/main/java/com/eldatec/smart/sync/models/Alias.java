/*
 * Holds one alias record as a Realm-persisted object: an id, a description, a value and the id of
 * the user account it belongs to. All four are strings, read and written only through plain
 * getters and setters.
 */
package com.eldatec.smart.sync.models;

import io.realm.RealmObject;

public class Alias extends RealmObject {
    private String AliasId;
    private String AliasDescription;
    private String AliasValue;
    private String UserAccountId;

    public String getUserAccountId() {
        return UserAccountId;
    }

    public void setUserAccountId(String userAccountId) {
        UserAccountId = userAccountId;
    }

    public String getAliasId() {
        return AliasId;
    }

    public void setAliasId(String aliasId) {
        AliasId = aliasId;
    }

    public String getAliasDescription() {
        return AliasDescription;
    }

    public void setAliasDescription(String aliasDescription) {
        AliasDescription = aliasDescription;
    }

    public String getAliasValue() {
        return AliasValue;
    }

    public void setAliasValue(String aliasValue) {
        AliasValue = aliasValue;
    }
}
