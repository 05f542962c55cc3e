/*
 * Holds three strings, a data-list field, a user alias and a data list id, each behind a plain
 * getter and setter with no checks, so any of them may be null.
 */
package com.eldatec.smart.entity;

public class DatalistObject {
    private String dlField;
    private String userAlias;
    private String dataListId;

    public String getDataListId() {
        return dataListId;
    }

    public void setDataListId(String dataListId) {
        this.dataListId = dataListId;
    }

    public String getDlField() {
        return dlField;
    }

    public void setDlField(String dlField) {
        this.dlField = dlField;
    }

    public String getUserAlias() {
        return userAlias;
    }

    public void setUserAlias(String userAlias) {
        this.userAlias = userAlias;
    }
}
