/*
 * Gson model for a sales response: each field is filled from the JSON key named in its
 * SerializedName annotation, and Expose marks it for Gson setups that include only exposed fields.
 */
package com.eldatec.smart.webservice.data.sales;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public  class SalesVfdResponse {

    /**
     * Key casing differs between fields, ProcessId against receiptURL, and Gson matches these
     * names exactly.
     */
    @SerializedName("ProcessId")
    @Expose
    private String processId;

    @SerializedName("receiptURL")
    @Expose
    private String receiptURL;


    @SerializedName("ProcessMsg")
    @Expose
    private String processMsg;

    /**
     * Primitive int, so an absent statusCode key leaves 0 rather than null.
     */
    @SerializedName("statusCode")
    @Expose
    private int statusCode;

    public String getProcessId() {
        return processId;
    }

    public void setProcessId(String processId) {
        this.processId = processId;
    }

    public String getReceiptURL() {
        return receiptURL;
    }

    public void setReceiptURL(String receiptURL) {
        this.receiptURL = receiptURL;
    }

    public String getProcessMsg() {
        return processMsg;
    }

    public void setProcessMsg(String processMsg) {
        this.processMsg = processMsg;
    }

    public int getStatusCode() {
        return statusCode;
    }

    public void setStatusCode(int statusCode) {
        this.statusCode = statusCode;
    }
}
