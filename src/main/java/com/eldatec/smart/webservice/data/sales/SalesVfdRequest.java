package com.eldatec.smart.webservice.data.sales;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * Body of POST jobs/salesverification: the fiscal device serial, the customer, the sales person,
 * the sold lines and the payments of one ticket. Gson writes it; nothing reads it back.
 */
public class SalesVfdRequest {

    @SerializedName("serial")
    @Expose
    private String serial;

    @SerializedName("customer")
    @Expose
    private Customer customer;

    @SerializedName("salesPerson")
    @Expose
    private SalesPerson salesPerson;

    @SerializedName("items")
    @Expose
    private List<Item> items;

    @SerializedName("payments")
    @Expose
    private List<Payment> payments;

    public void setSerial(String serial) {
        this.serial = serial;
    }

    public void setCustomer(Customer customer) {
        this.customer = customer;
    }

    public void setSalesPerson(SalesPerson salesPerson) {
        this.salesPerson = salesPerson;
    }

    public void setItems(List<Item> items) {
        this.items = items;
    }

    public void setPayments(List<Payment> payments) {
        this.payments = payments;
    }
}
