/*
 * Holds one order scheme row: store, scheme type, validity dates, scope, id, name, info, offer,
 * rule id, product code and free product, all as strings with plain getters and setters. It
 * extends the data-binding BaseObservable, but its setters only assign and none calls
 * notifyPropertyChanged, so bound views are not told about changes made through them.
 */
package com.eldatec.smart.smart.data.model;

import androidx.databinding.BaseObservable;

public class SMOrderSchemeMaster extends BaseObservable {
    /**
     * The first ten fields have package access, so same-package code can read or write them
     * directly without the accessors; productCode and freeproduct are reachable only through their
     * getters and setters.
     */
    String storecode;
    String schemetype;
    /**
     * Validity dates are kept as raw strings; nothing here parses or checks their format.
     */
    String fromdate;
    String todate;
    String schemescope;
    String schemeid;
    String schemename;
    String schemeinfo;
    String schemeoffer;
    String ruleid;
    private String productCode;
    private String freeproduct;

    public String getStorecode() {
        return storecode;
    }

    public void setStorecode(String storecode) {
        this.storecode = storecode;
    }

    public String getSchemetype() {
        return schemetype;
    }

    public void setSchemetype(String schemetype) {
        this.schemetype = schemetype;
    }

    public String getFromdate() {
        return fromdate;
    }

    public void setFromdate(String fromdate) {
        this.fromdate = fromdate;
    }

    public String getTodate() {
        return todate;
    }

    public void setTodate(String todate) {
        this.todate = todate;
    }

    public String getSchemescope() {
        return schemescope;
    }

    public void setSchemescope(String schemescope) {
        this.schemescope = schemescope;
    }

    public String getSchemeid() {
        return schemeid;
    }

    public void setSchemeid(String schemeid) {
        this.schemeid = schemeid;
    }

    public String getSchemename() {
        return schemename;
    }

    public void setSchemename(String schemename) {
        this.schemename = schemename;
    }

    public String getSchemeinfo() {
        return schemeinfo;
    }

    public void setSchemeinfo(String schemeinfo) {
        this.schemeinfo = schemeinfo;
    }

    public String getSchemeoffer() {
        return schemeoffer;
    }

    public void setSchemeoffer(String schemeoffer) {
        this.schemeoffer = schemeoffer;
    }

    public String getRuleid() {
        return ruleid;
    }

    public void setRuleid(String ruleid) {
        this.ruleid = ruleid;
    }

    public String getProductCode() {
        return productCode;
    }

    public void setProductCode(String productCode) {
        this.productCode = productCode;
    }

    public String getFreeproduct() {
        return freeproduct;
    }

    public void setFreeproduct(String freeproduct) {
        this.freeproduct = freeproduct;
    }
}
