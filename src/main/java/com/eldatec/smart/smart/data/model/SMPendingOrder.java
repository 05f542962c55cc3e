/*
 * Holds one pending order row: store, order number and date, case and unit quantities, suggested
 * quantity, product identifiers and descriptions, project and user account, all as strings. Every
 * field is public, and accessors exist for only some of them, so callers may use either form for
 * those.
 */
package com.eldatec.smart.smart.data.model;

public class SMPendingOrder {
     /**
      * Quantities such as orderunits, suggestedqty and totalorderunits are strings too; no numeric
      * conversion or validation happens in this class.
      */
     public String storecode;
     public String ordercld;
     public String orderunits;
     public String orderdate;
     public String ordernumber;
     public String suggestedqty;
     public String totalorderunits;
     public String basepackcode;
     public String salestype;
     public String barcode;
     public String description;
     public String brand;
     public String family;
     public String category;
     public String mrp;
     public String projectid;
     public String fuseraccountid;
     /**
      * These five fields share one declaration and have no accessors, so they are read and written
      * only as public fields.
      */
     public String type,st,rt,pkd,dt;

    public String getFuseraccountid() {
        return fuseraccountid;
    }

    public void setFuseraccountid(String fuseraccountid) {
        this.fuseraccountid = fuseraccountid;
    }

    public String getStorecode() {
        return storecode;
    }

    public void setStorecode(String storecode) {
        this.storecode = storecode;
    }

    public String getBasepackcode() {
        return basepackcode;
    }

    public void setBasepackcode(String basepackcode) {
        this.basepackcode = basepackcode;
    }

    public String getSalestype() {
        return salestype;
    }

    public void setSalestype(String salestype) {
        this.salestype = salestype;
    }
    public String getOrderdate() {
        return orderdate;
    }

    public void setOrderdate(String orderdate) {
        this.orderdate = orderdate;
    }

    public String getOrdernumber() {
        return ordernumber;
    }

    public void setOrdernumber(String ordernumber) {
        this.ordernumber = ordernumber;
    }

    public String getOrderunits() {
        return orderunits;
    }

    public void setOrderunits(String orderunits) {
        this.orderunits = orderunits;
    }

    public String getOrdercld() {
        return ordercld;
    }

    public void setOrdercld(String ordercld) {
        this.ordercld = ordercld;
    }

    public String getSuggestedqty() {
        return suggestedqty;
    }

    public void setSuggestedqty(String suggestedqty) {
        this.suggestedqty = suggestedqty;
    }

    public String getTotalorderunits() {
        return totalorderunits;
    }

    public void setTotalorderunits(String totalorderunits) {
        this.totalorderunits = totalorderunits;
    }
}
