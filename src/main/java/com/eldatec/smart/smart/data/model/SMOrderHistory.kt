/*
 * Holds one order record taken from the current row of a database cursor, or an empty order built
 * through the no-argument constructor. Each column found by name is copied into a field, `_id` as
 * an integer and the rest as strings. `displayDate` and `sync` are never read from the cursor, so
 * a cursor-built order still has a null `displayDate` and a `sync` of 1.
 */
package com.eldatec.smart.smart.data.model

import android.database.Cursor

/**
 * The no-argument primary constructor gives an empty order whose fields can be filled one by one.
 */
class SMOrderHistory() {
    /**
     * Delegating to `this()` runs every property initializer below before this body, so the cursor
     * values assigned here are not reset to their defaults, even though the declarations come
     * later in the class.
     */
    constructor(cursor: Cursor) : this() {
        // Each column is looked up by name and assigned only if present, so a query that omits a
        // column leaves that field at its default; the cursor must already be on the wanted row.
        if (cursor.getColumnIndex("_id") != -1) this._id =
            cursor.getInt(cursor.getColumnIndex("_id"))
        if (cursor.getColumnIndex("projectid") != -1) this.projectid =
            cursor.getString(cursor.getColumnIndex("projectid"))
        if (cursor.getColumnIndex("ticketno") != -1) this.ticketno =
            cursor.getString(cursor.getColumnIndex("ticketno"))
        if (cursor.getColumnIndex("storecode") != -1) this.storecode =
            cursor.getString(cursor.getColumnIndex("storecode"))
        if (cursor.getColumnIndex("transactiontype") != -1) this.transactiontype =
            cursor.getString(cursor.getColumnIndex("transactiontype"))
        if (cursor.getColumnIndex("type") != -1) this.type =
            cursor.getString(cursor.getColumnIndex("type"))
        if (cursor.getColumnIndex("family") != -1) this.family =
            cursor.getString(cursor.getColumnIndex("family"))
        if (cursor.getColumnIndex("shiptoid") != -1) this.shiptoid =
            cursor.getString(cursor.getColumnIndex("shiptoid"))
        if (cursor.getColumnIndex("billtoid") != -1) this.billtoid =
            cursor.getString(cursor.getColumnIndex("billtoid"))
        if (cursor.getColumnIndex("shiptoname") != -1) this.shiptoname =
            cursor.getString(cursor.getColumnIndex("shiptoname"))
        if (cursor.getColumnIndex("customerponumber") != -1) this.customerponumber =
            cursor.getString(cursor.getColumnIndex("customerponumber"))
        if (cursor.getColumnIndex("date") != -1) this.date =
            cursor.getString(cursor.getColumnIndex("date"))
        // `totalproducts`, `totalcases` and `totalinclusive` stay strings, so callers must parse
        // them before comparing or summing.
        if (cursor.getColumnIndex("totalproducts") != -1) this.totalproducts =
            cursor.getString(cursor.getColumnIndex("totalproducts"))
        if (cursor.getColumnIndex("totalcases") != -1) this.totalcases =
            cursor.getString(cursor.getColumnIndex("totalcases"))
        if (cursor.getColumnIndex("totalinclusive") != -1) this.totalinclusive =
            cursor.getString(cursor.getColumnIndex("totalinclusive"))
        if (cursor.getColumnIndex("orderstatus") != -1) this.orderstatus =
            cursor.getString(cursor.getColumnIndex("orderstatus"))
        if (cursor.getColumnIndex("invoicestatus") != -1) this.invoicestatus =
            cursor.getString(cursor.getColumnIndex("invoicestatus"))
        if (cursor.getColumnIndex("ordertimeline") != -1) this.ordertimeline =
            cursor.getString(cursor.getColumnIndex("ordertimeline"))
        if (cursor.getColumnIndex("approvalmessage") != -1) this.approvalmessage =
            cursor.getString(cursor.getColumnIndex("approvalmessage"))
        if (cursor.getColumnIndex("acknowledgementmessage") != -1) this.acknowledgementmessage =
            cursor.getString(cursor.getColumnIndex("acknowledgementmessage"))
        if (cursor.getColumnIndex("fuseraccountid") != -1) this.fuseraccountid =
            cursor.getString(cursor.getColumnIndex("fuseraccountid"))
        if (cursor.getColumnIndex("fupdatedatetime") != -1) this.fupdatedatetime =
            cursor.getString(cursor.getColumnIndex("fupdatedatetime"))
    }



    /**
     * Stays 0 unless the cursor has an `_id` column.
     */
    var _id = 0
    var projectid: String? = null
    var ticketno: String? = null
    var storecode: String? = null
    var transactiontype: String? = null
    var type: String? = null
    var family: String? = null
    var shiptoid: String? = null
    var billtoid: String? = null
    var shiptoname: String? = null
    var customerponumber: String? = null
    var date: String? = null
    var totalproducts: String? = null
    var totalcases:String? = null
    var totalinclusive: String? = null
    var orderstatus: String? = null
    var invoicestatus: String? = null
    var ordertimeline: String? = null
    var approvalmessage: String? = null
    var acknowledgementmessage: String? = null
    var fuseraccountid: String? = null
    /**
     * Not read from the cursor, so it stays null until code outside this class sets it.
     */
    var displayDate: String? = null
    var fupdatedatetime: String? = null
    /**
     * Starts as 1 for every instance built by either constructor, because no column is mapped to
     * it; it is nullable, so it can also be cleared to null.
     */
    var sync: Int? = 1


}
