/*
 * Keeps one name/value pair as a Realm object, with DataListID naming the list it belongs to. All
 * values are strings and pass through the accessors unchanged.
 */
package com.eldatec.smart.sync.models;

import io.realm.RealmObject;

public class AnswerDetail extends RealmObject {
    private String VarName;
    private String VarValue;
    private String DataListID;

    public String getVarName() {
        return VarName;
    }

    public void setVarName(String varName) {
        VarName = varName;
    }

    public String getVarValue() {
        return VarValue;
    }

    public void setVarValue(String varValue) {
        VarValue = varValue;
    }

    public String getDataListID() {
        return DataListID;
    }

    public void setDataListID(String dataListID) {
        DataListID = dataListID;
    }
}
