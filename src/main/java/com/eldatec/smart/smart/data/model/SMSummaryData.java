/*
 * Plain holder of per-SKU summary figures, with the stock and sales amounts as ints and the
 * descriptive fields as strings, and no logic of its own.
 */
package com.eldatec.smart.smart.data.model;

public class SMSummaryData {

    public int openingStock;
    public int receipt;
    public int closingStock;
    public int sales;
    public String sku;
    public String description;
    public String assorment;
    public String pkd;
    public String ticketno;
    public int mrp;
    public int sales_value;
    public int sku_qty;
    public int sales_qty;
    public String focusflag;
    public String bill_date;
}
