/*
 * Carries one invoice for a store and user: id, aging days, amounts, dates and payment status, all
 * kept as strings. Three boolean flags track completion, checked state and clickability.
 * Implementing Serializable lets an instance be written with Java serialization, for example as a
 * Serializable Bundle value. Every field is public and also has a plain getter and setter with no
 * extra logic, so direct field writes and setter calls behave the same.
 */
package com.eldatec.smart.smart.data.model;

import java.io.Serializable;

/**
 * With no serialVersionUID declared, the serialization runtime derives one from the class shape,
 * so adding or removing fields changes it and older serialized copies no longer deserialize.
 */
public class SMInvoiceMaster  implements Serializable {
    public String userid;
    public String storecode;
    public String invoiceid;
    public String agingdays;
    /**
     * Amounts are strings, so any arithmetic needs parsing by the caller, and nothing here ties
     * invoiceamt, invoicepaymentamt, previousPaymentAmt, oldpayment and updatedAmt together.
     */
    public String invoiceamt;
    public String invoicepaymentamt;
    public String invoicedate;
    public String previousPaymentAmt;
    public String paymentStatus;
    public String oldpayment;
    public String updatedAmt;
    /**
     * Set to false explicitly; isChecked and clickable get the same false by Java default.
     */
    public boolean isCompleted = false;
    public boolean isChecked;
    public boolean clickable;
    public String projectid;

    public String getProjectid() {
        return projectid;
    }

    public void setProjectid(String projectid) {
        this.projectid = projectid;
    }

    public String getUserid() {
        return userid;
    }

    public void setUserid(String userid) {
        this.userid = userid;
    }

    public String getStorecode() {
        return storecode;
    }

    public void setStorecode(String storecode) {
        this.storecode = storecode;
    }

    public String getInvoiceid() {
        return invoiceid;
    }

    public void setInvoiceid(String invoiceid) {
        this.invoiceid = invoiceid;
    }

    public String getAgingdays() {
        return agingdays;
    }

    public void setAgingdays(String agingdays) {
        this.agingdays = agingdays;
    }

    public String getInvoiceamt() {
        return invoiceamt;
    }

    public void setInvoiceamt(String invoiceamt) {
        this.invoiceamt = invoiceamt;
    }

    public String getInvoicepaymentamt() {
        return invoicepaymentamt;
    }

    public void setInvoicepaymentamt(String invoicepaymentamt) {
        this.invoicepaymentamt = invoicepaymentamt;
    }

    public String getInvoicedate() {
        return invoicedate;
    }

    public void setInvoicedate(String invoicedate) {
        this.invoicedate = invoicedate;
    }

    public String getPreviousPaymentAmt() {
        return previousPaymentAmt;
    }

    public void setPreviousPaymentAmt(String previousPaymentAmt) {
        this.previousPaymentAmt = previousPaymentAmt;
    }

    public String getPaymentStatus() {
        return paymentStatus;
    }

    public void setPaymentStatus(String paymentStatus) {
        this.paymentStatus = paymentStatus;
    }

    public String getOldpayment() {
        return oldpayment;
    }

    public void setOldpayment(String oldpayment) {
        this.oldpayment = oldpayment;
    }

    public String getUpdatedAmt() {
        return updatedAmt;
    }

    public void setUpdatedAmt(String updatedAmt) {
        this.updatedAmt = updatedAmt;
    }

    /**
     * The boolean accessors use is/set names without the field's "is" prefix, as in setCompleted
     * writing isCompleted, which bean-style tools rely on.
     */
    public boolean isCompleted() {
        return isCompleted;
    }

    public void setCompleted(boolean completed) {
        isCompleted = completed;
    }

    public boolean isChecked() {
        return isChecked;
    }

    public void setChecked(boolean checked) {
        isChecked = checked;
    }

    public boolean isClickable() {
        return clickable;
    }

    public void setClickable(boolean clickable) {
        this.clickable = clickable;
    }
}
