package com.eldatec.smart.webservice.data.sales;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * One line of a sales verification request. price is the line total (unit price times qty),
 * discount the amount taken off the line.
 */
public class Item {

    @SerializedName("id")
    @Expose
    private String id;

    @SerializedName("name")
    @Expose
    private String name;

    @SerializedName("price")
    @Expose
    private Double price;

    @SerializedName("qty")
    @Expose
    private int qty;

    @SerializedName("vatGroup")
    @Expose
    private String vatGroup;

    @SerializedName("discount")
    @Expose
    private double discount;

    public void setId(String id) {
        this.id = id;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setPrice(Double price) {
        this.price = price;
    }

    public void setQty(int qty) {
        this.qty = qty;
    }

    public void setVatGroup(String vatGroup) {
        this.vatGroup = vatGroup;
    }

    public void setDiscount(double discount) {
        this.discount = discount;
    }
}
