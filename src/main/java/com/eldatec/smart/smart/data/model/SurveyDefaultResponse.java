package com.eldatec.smart.smart.data.model;

import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * A default answer row of a survey grid for one activity, parsed from the question's default
 * response JSON; callers match it on both key and activitycode.
 */
public class SurveyDefaultResponse {

    @SerializedName("key")
    private String key;

    @SerializedName("activitycode")
    private String activitycode;

    @SerializedName("value")
    private List<ResponseSurveyData.ValueItem> value;

    public String getKey() {
        return key;
    }

    public String getActivitycode() {
        return activitycode;
    }

    public List<ResponseSurveyData.ValueItem> getValue() {
        return value;
    }
}
