package com.eldatec.smart.webservice.data.sales;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * The buyer of a sales verification request: name, mobile and the kind and value of their id.
 */
public class Customer {

    @SerializedName("name")
    @Expose
    private String name;

    @SerializedName("mobile")
    @Expose
    private String mobile;

    @SerializedName("idType")
    @Expose
    private int idType;

    @SerializedName("idValue")
    @Expose
    private String idValue;

    public void setName(String name) {
        this.name = name;
    }

    public void setMobile(String mobile) {
        this.mobile = mobile;
    }

    public void setIdType(int idType) {
        this.idType = idType;
    }

    public void setIdValue(String idValue) {
        this.idValue = idValue;
    }
}
