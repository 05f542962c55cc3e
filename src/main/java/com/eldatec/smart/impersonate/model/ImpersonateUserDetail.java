/*
 * Holds one impersonation candidate as four plain strings, with getters and setters and no
 * validation. ImpersonationListParser fills the username, display name and account ID, but not the
 * token.
 */
package com.eldatec.smart.impersonate.model;

public class ImpersonateUserDetail {
    private String impersonationToken;
    private String mUsername;
    private String mDisplayUsername;
    private String  mUserAccountId;

    public String getImpersonationToken() {
        return impersonationToken;
    }

    public void setImpersonationToken(String impersonationToken) {
        this.impersonationToken = impersonationToken;
    }

    public String getUsername() {
        return mUsername;
    }

    public void setUsername(String username) {
        mUsername = username;
    }

    /**
     * Reads the field written by setDisplayUsername, because the getter and setter names do not
     * match.
     */
    public String getDisplayName() {
        return mDisplayUsername;
    }

    public void setDisplayUsername(String displayUsername) {
        mDisplayUsername = displayUsername;
    }

    public String getUserAccountId() {
        return mUserAccountId;
    }

    public void setUserAccountId(String userAccountId) {
        mUserAccountId = userAccountId;
    }
}
