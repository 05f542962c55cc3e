package com.eldatec.smart.smart.data.model;

import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * One answered row of a survey grid: the row key, the activity it belongs to and one value per
 * column. A list of these is stored as the question's response JSON and parsed back from it.
 */
public class ResponseSurveyData {

    @SerializedName("key")
    private String key;

    @SerializedName("activitycode")
    private String activitycode;

    @SerializedName("value")
    private List<ValueItem> value;

    public String getKey() {
        return key;
    }

    public void setKey(String key) {
        this.key = key;
    }

    public void setActivitycode(String activitycode) {
        this.activitycode = activitycode;
    }

    public List<ValueItem> getValue() {
        return value;
    }

    public void setValue(List<ValueItem> value) {
        this.value = value;
    }

    /**
     * The answer of one grid column, held as text whatever the column type.
     */
    public static class ValueItem {

        @SerializedName("columnid")
        private String columnid;

        @SerializedName("value")
        private String value;

        public String getColumnid() {
            return columnid;
        }

        public void setColumnid(String columnid) {
            this.columnid = columnid;
        }

        public String getValue() {
            return value;
        }

        public void setValue(String value) {
            this.value = value;
        }
    }
}
