package com.eldatec.smart.smart.data.model;

/**
 * One row of the store card (STORECV_ table) or of a store summary built from it. Every value is
 * text as read; status and color_code are set by the reader, not by the table.
 */
public class SMStoreCV {
    public String countercode;
    public String type;
    public String serial;
    public String attribute;
    public String val;
    public String status;
    public String color_code;
    public String storecode;
    public String rpt_type;
    public String title_order;
    public String title;
    public String sort_order;
    public String attr;
}
