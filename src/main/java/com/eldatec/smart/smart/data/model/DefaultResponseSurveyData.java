package com.eldatec.smart.smart.data.model;

import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * A default answer row of a survey grid, parsed from the question's default response JSON. It has
 * the same row and column layout as a saved ResponseSurveyData.
 */
public class DefaultResponseSurveyData {

    @SerializedName("key")
    private String key;

    @SerializedName("value")
    private List<ResponseSurveyData.ValueItem> value;

    public String getKey() {
        return key;
    }

    public List<ResponseSurveyData.ValueItem> getValue() {
        return value;
    }
}
