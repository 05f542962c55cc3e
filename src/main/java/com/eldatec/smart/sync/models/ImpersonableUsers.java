/*
 * Stores one Realm row per impersonable user, holding the account id, display name and username as
 * plain strings.
 */
package com.eldatec.smart.sync.models;

import io.realm.RealmObject;

public class ImpersonableUsers extends RealmObject {
    /**
     * No field is a primary key, so Realm allows several rows with the same UserAccountId.
     */
    String UserAccountId;
    String DisplayName;
    String Username;

    public String getUserAccountId() {
        return UserAccountId;
    }

    public void setUserAccountId(String userAccountId) {
        UserAccountId = userAccountId;
    }

    public String getDisplayName() {
        return DisplayName;
    }

    public void setDisplayName(String displayName) {
        DisplayName = displayName;
    }

    public String getUsername() {
        return Username;
    }

    public void setUsername(String username) {
        Username = username;
    }
}
