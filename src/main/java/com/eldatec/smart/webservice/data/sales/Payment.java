package com.eldatec.smart.webservice.data.sales;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * One payment of a sales verification request: its type ("cash" or "cheque") and amount.
 */
public class Payment {

    @SerializedName("type")
    @Expose
    private String type;

    @SerializedName("amount")
    @Expose
    private Double amount;

    public void setType(String type) {
        this.type = type;
    }

    public void setAmount(Double amount) {
        this.amount = amount;
    }
}
