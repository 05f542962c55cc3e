/*
 * Holds the three attribute values of one AnswerDetails element as raw strings, set by the parser
 * right after construction; an attribute missing from the element leaves its field null.
 */
package com.eldatec.smart.batch.model;

public class BatchAnswerDetail {
    
    private String mContainerName;
    private String mContainerValue;
    private String mContainerDataList;

    public void setContainerName(String containerName) {
        mContainerName = containerName;
    }

    public void setContainerValue(String containerValue) {
        mContainerValue = containerValue;
    }

    public void setContainerDataList(String containerDataList) {
        mContainerDataList = containerDataList;
    }

    public String getContainerName() {
        return mContainerName;
    }

    public String getContainerValue() {
        return mContainerValue;
    }

    public String getContainerDataList() {
        return mContainerDataList;
    }
}
