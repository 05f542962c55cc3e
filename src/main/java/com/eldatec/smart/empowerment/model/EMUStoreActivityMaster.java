/*
 * Holds one store activity row: store code, date, element, category, brand, question, standard and
 * actual image values, audit result, and account and update values. The cursor constructor fills
 * these from whichever matching columns are present in the current row. total, completed and count
 * have no column mapping there and are set only through their setters. An instance can also start
 * empty through the no-argument constructor and be filled field by field.
 */
package com.eldatec.smart.empowerment.model;

import android.database.Cursor;

public class EMUStoreActivityMaster {
    int _id;
    String storecode;
    /**
     * Not read by the cursor constructor; it stays null unless setTotal is called.
     */
    String total;
    String date;
    String element;
    String category;
    String brand;
    String question;
    String standardimage;
    String actualimage;
    String auditResult;
    String fuseraccountid;
    String fupdateddatetime;
    /**
     * Not read by the cursor constructor; it stays null unless setCompleted is called.
     */
    String completed;
    /**
     * Starts at 0 and is not read from the cursor; only setCount changes it.
     */
    int count;

    public String getTotal() {
        return total;
    }

    public void setTotal(String total) {
        this.total = total;
    }

    /**
     * Leaves all strings null and both ints 0, for callers that build the object through setters.
     */
    public EMUStoreActivityMaster() {
    }

    public int get_id() {
        return _id;
    }

    public void set_id(int _id) {
        this._id = _id;
    }

    public int getCount() {
        return count;
    }

    public void setCount(int count) {
        this.count = count;
    }

    public String getStorecode() {
        return storecode;
    }

    public void setStorecode(String storecode) {
        this.storecode = storecode;
    }

    public String getDate() {
        return date;
    }

    public void setDate(String date) {
        this.date = date;
    }

    public String getElement() {
        return element;
    }

    public void setElement(String element) {
        this.element = element;
    }

    public String getCategory() {
        return category;
    }

    public void setCategory(String category) {
        this.category = category;
    }

    public String getBrand() {
        return brand;
    }

    public void setBrand(String brand) {
        this.brand = brand;
    }

    public String getQuestion() {
        return question;
    }

    public void setQuestion(String question) {
        this.question = question;
    }

    public String getStandardimage() {
        return standardimage;
    }

    public void setStandardimage(String standardimage) {
        this.standardimage = standardimage;
    }

    public String getActualimage() {
        return actualimage;
    }

    public void setActualimage(String actualimage) {
        this.actualimage = actualimage;
    }

    public String getAuditResult() {
        return auditResult;
    }

    public void setAuditResult(String auditResult) {
        this.auditResult = auditResult;
    }

    public String getCompleted() {
        return completed;
    }

    public void setCompleted(String completed) {
        this.completed = completed;
    }

    public String getFuseraccountid() {
        return fuseraccountid;
    }

    public void setFuseraccountid(String fuseraccountid) {
        this.fuseraccountid = fuseraccountid;
    }

    public String getFupdateddatetime() {
        return fupdateddatetime;
    }

    public void setFupdateddatetime(String fupdateddatetime) {
        this.fupdateddatetime = fupdateddatetime;
    }

    /**
     * Each column is checked with getColumnIndex before it is read, so partial selects work and
     * missing values keep their defaults. The cursor must already be positioned on a row.
     */
    public EMUStoreActivityMaster(Cursor cursor) {
        if (cursor != null) {
            if (cursor.getColumnIndex("_id") != -1)
                _id = (cursor.getInt(cursor.getColumnIndex("_id")));
            if (cursor.getColumnIndex("storecode") != -1)
                storecode = (cursor.getString(cursor.getColumnIndex("storecode")));
            if (cursor.getColumnIndex("date") != -1)
                date = (cursor.getString(cursor.getColumnIndex("date")));
            if (cursor.getColumnIndex("element") != -1)
                element = (cursor.getString(cursor.getColumnIndex("element")));
            if (cursor.getColumnIndex("category") != -1)
                category = (cursor.getString(cursor.getColumnIndex("category")));
            if (cursor.getColumnIndex("brand") != -1)
                brand = (cursor.getString(cursor.getColumnIndex("brand")));
            if (cursor.getColumnIndex("question") != -1)
                question = (cursor.getString(cursor.getColumnIndex("question")));
            // The image columns are stored as the strings found in the row; nothing is loaded or
            // checked here.
            if (cursor.getColumnIndex("standardimage") != -1)
                standardimage = (cursor.getString(cursor.getColumnIndex("standardimage")));
            if (cursor.getColumnIndex("actualimage") != -1)
                actualimage = (cursor.getString(cursor.getColumnIndex("actualimage")));
            // The snake_case column audit_result maps to auditResult, so the string must stay in
            // step with the table's column name.
            if (cursor.getColumnIndex("audit_result") != -1)
                auditResult = (cursor.getString(cursor.getColumnIndex("audit_result")));
            if (cursor.getColumnIndex("fuseraccountid") != -1)
                fuseraccountid = (cursor.getString(cursor.getColumnIndex("fuseraccountid")));
            // The column name fupdatedatetime differs from the field spelling fupdateddatetime and
            // must match the table.
            if (cursor.getColumnIndex("fupdatedatetime") != -1)
                fupdateddatetime = (cursor.getString(cursor.getColumnIndex("fupdatedatetime")));
        }
    }
}
