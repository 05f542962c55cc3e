/*
 * Stores one sales line as mutable public fields with plain accessors, plus a toString that yields
 * the ticket number. Fields can be written directly as well as through setters. Several have only
 * a setter or only a getter, so check which accessors a value has before relying on them. Because
 * the object is Java-serialized, its field list is part of the serialized form.
 */
package com.eldatec.smart.smart.data.model;

import java.io.Serializable;

/**
 * One line of the SMSales table: an order, sale, return or stock entry for a product in a store
 * under a ticket. qty, status, sync, the stock counters and mrp are numbers; everything else,
 * including the attrN columns whose meaning depends on the sales type, is text. The class is
 * Serializable so a list of lines can travel in a Bundle (the print screen gets it that way).
 */
public class SMSalesMaster implements Serializable {
    /**
     * No serialVersionUID is declared, so Java derives one from the class shape. Adding, removing
     * or retyping a field changes it, and an object serialized before such a change then fails to
     * deserialize with InvalidClassException. Every field is a String or a primitive, which keeps
     * the whole object serializable.
     */
    public String userId;
    public String projectId;
    public String storecode;
    /**
     * date, billdate and displayDate are text, so ordering them compares characters rather than
     * calendar dates, and no format is checked.
     */
    public String date;
    public String ticketNo;
    /**
     * salesType is free text; this class accepts any value, including null.
     */
    public String salesType;
    public String brand;
    public String type;
    public String family;
    public String description;
    public String basepackcode;
    public String pkd;
    /**
     * mrp is a double, so a price such as 0.1 is stored only approximately: adding 0.1 three times
     * gives 0.30000000000000004, not 0.3, and exact comparisons of summed prices can fail.
     */
    public double mrp;
    /**
     * qty, status and sync are ints that default to 0, so an unset quantity cannot be told apart
     * from a quantity of zero.
     */
    public int qty;
    public int status;
    public int sync;
    public String billdate;
    public String sr;
    public String maxSr;
    /**
     * Twenty text columns follow, each with a getter and setter pair; they are stored exactly as
     * passed, so a reader must parse any numeric value held in one of them.
     */
    public String attr1;
    public String attr2;
    public String attr3;
    public String attr4;
    public String attr5;
    public String attr6;
    public String attr7;
    public String attr8;
    public String attr9;
    public String attr10;
    public String attr11;
    public String attr12;
    public String attr13;
    public String attr14;
    public String attr15;
    public String attr16;
    public String attr17;
    public String attr18;
    public String attr19;
    public String attr20;
    /**
     * The int counters from here on start at 0; closing_stock has no accessor and is reached only
     * as a public field.
     */
    public int closing_stock;
    /**
     * re, sl, str and slr go through getRE/setRE, getSL/setSL, getSTR/setSTR and getSLR/setSLR.
     * These upper-case method names differ from the field names, so a search by field name misses
     * the accessors.
     */
    public int re;
    public int sl;
    public int str;
    public int slr;
    public int sac;
    /**
     * unsync has no accessor, while sales and total have setters only, so their values are read
     * from the public fields.
     */
    public String unsync;
    public String sales;
    public int total;
    /**
     * oldpkd is written by setOldPkd and smPkd by setsmPkd; the method names differ in case from
     * the fields, which matters when searching for writers of either value.
     */
    public String oldpkd;
    /**
     * Barcode starts with a capital letter, unlike the other fields; getBarcode and setBarcode
     * wrap it.
     */
    public String Barcode;
    public String batchid;
    public String displayDate;
    public int h;
    public int sd;
    public int es;
    public String smPkd;
    /**
     * CS, SOH, inv, fc, dp, hs, esa, smq, sda, br and MSQ are ints with getter and setter pairs,
     * and all default to 0. ROQ, which follows them, is text, so it must be parsed before any
     * arithmetic with them.
     */
    public int CS;
    public int SOH;
    public int inv;
    public int fc;
    public int dp;
    public int hs;
    public int esa;
    public int smq;
    public int sda;
    public int br;
    public int MSQ;
    public String ROQ;
    public String comments;
    public String spOrderPrompt2;
    /**
     * ptr and caseunit are ints, so a fractional figure cannot be stored: assigning 12.75 through
     * a cast keeps 12.
     */
    public int ptr;
    public int caseunit;
    /**
     * strnewstorecode has only a getter, while multiplier and completedStatus have only setters;
     * checkEyeball has both.
     */
    public String strnewstorecode;
    public String checkEyeball;
    /**
     * multiplier is text, so a reader must parse it before multiplying, and a non-numeric string
     * fails that parse.
     */
    public String multiplier;
    public int completedStatus;

    /**
     * Each accessor below reads or writes its one field with no copying, trimming or checks, so
     * null and negative values pass straight through.
     */
    public String getUserId() {
        return userId;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    public String getProjectId() {
        return projectId;
    }

    public void setProjectId(String projectId) {
        this.projectId = projectId;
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

    public String getTicketNo() {
        return ticketNo;
    }

    public void setTicketNo(String ticketNo) {
        this.ticketNo = ticketNo;
    }

    public String getSalesType() {
        return salesType;
    }

    public void setSalesType(String salesType) {
        this.salesType = salesType;
    }

    public void setBrand(String brand) {
        this.brand = brand;
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public String getFamily() {
        return family;
    }

    public void setFamily(String family) {
        this.family = family;
    }

    public String getDescription() {
        return description;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public String getBasepackcode() {
        return basepackcode;
    }

    public void setBasepackcode(String basepackcode) {
        this.basepackcode = basepackcode;
    }

    public String getPkd() {
        return pkd;
    }

    public void setPkd(String pkd) {
        this.pkd = pkd;
    }

    public double getMrp() {
        return mrp;
    }

    public void setMrp(double mrp) {
        this.mrp = mrp;
    }

    public int getQty() {
        return qty;
    }

    public void setQty(int qty) {
        this.qty = qty;
    }

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public int getSync() {
        return sync;
    }

    public void setSync(int sync) {
        this.sync = sync;
    }

    public String getBilldate() {
        return billdate;
    }

    public void setBilldate(String billdate) {
        this.billdate = billdate;
    }

    public String getSr() {
        return sr;
    }

    public void setSr(String sr) {
        this.sr = sr;
    }

    public String getMaxSr() {
        return maxSr;
    }

    public void setMaxSr(String maxSr) {
        this.maxSr = maxSr;
    }

    public String getAttr1() {
        return attr1;
    }

    public void setAttr1(String attr1) {
        this.attr1 = attr1;
    }

    public String getAttr2() {
        return attr2;
    }

    public void setAttr2(String attr2) {
        this.attr2 = attr2;
    }

    public String getAttr3() {
        return attr3;
    }

    public void setAttr3(String attr3) {
        this.attr3 = attr3;
    }

    public String getAttr4() {
        return attr4;
    }

    public void setAttr4(String attr4) {
        this.attr4 = attr4;
    }

    public String getAttr5() {
        return attr5;
    }

    public void setAttr5(String attr5) {
        this.attr5 = attr5;
    }

    public String getAttr6() {
        return attr6;
    }

    public void setAttr6(String attr6) {
        this.attr6 = attr6;
    }

    public String getAttr7() {
        return attr7;
    }

    public void setAttr7(String attr7) {
        this.attr7 = attr7;
    }

    public String getAttr8() {
        return attr8;
    }

    public void setAttr8(String attr8) {
        this.attr8 = attr8;
    }

    public String getAttr9() {
        return attr9;
    }

    public void setAttr9(String attr9) {
        this.attr9 = attr9;
    }

    public String getAttr10() {
        return attr10;
    }

    public void setAttr10(String attr10) {
        this.attr10 = attr10;
    }

    public String getAttr11() {
        return attr11;
    }

    public void setAttr11(String attr11) {
        this.attr11 = attr11;
    }

    public String getAttr12() {
        return attr12;
    }

    public void setAttr12(String attr12) {
        this.attr12 = attr12;
    }

    public String getAttr13() {
        return attr13;
    }

    public void setAttr13(String attr13) {
        this.attr13 = attr13;
    }

    public String getAttr14() {
        return attr14;
    }

    public void setAttr14(String attr14) {
        this.attr14 = attr14;
    }

    public String getAttr15() {
        return attr15;
    }

    public void setAttr15(String attr15) {
        this.attr15 = attr15;
    }

    public String getAttr16() {
        return attr16;
    }

    public void setAttr16(String attr16) {
        this.attr16 = attr16;
    }

    public String getAttr17() {
        return attr17;
    }

    public void setAttr17(String attr17) {
        this.attr17 = attr17;
    }

    public String getAttr18() {
        return attr18;
    }

    public void setAttr18(String attr18) {
        this.attr18 = attr18;
    }

    public String getAttr19() {
        return attr19;
    }

    public void setAttr19(String attr19) {
        this.attr19 = attr19;
    }

    public String getAttr20() {
        return attr20;
    }

    public void setAttr20(String attr20) {
        this.attr20 = attr20;
    }

    public int getRE() {
        return re;
    }

    public void setRE(int re) {
        this.re = re;
    }

    public int getSL() {
        return sl;
    }

    public void setSL(int sl) {
        this.sl = sl;
    }

    public int getSTR() {
        return str;
    }

    public void setSTR(int str) {
        this.str = str;
    }

    public int getSLR() {
        return slr;
    }

    public void setSLR(int slr) {
        this.slr = slr;
    }

    public int getSac() {
        return sac;
    }

    public void setSac(int sac) {
        this.sac = sac;
    }

    public void setSales(String sales) {
        this.sales = sales;
    }

    public void setTotal(int total) {
        this.total = total;
    }

    public void setOldPkd(String oldpkd) {
        this.oldpkd = oldpkd;
    }

    public String getBarcode() {
        return Barcode;
    }

    public void setBarcode(String Barcode) {
        this.Barcode = Barcode;
    }

    public void setBatchid(String batchid) {
        this.batchid = batchid;
    }

    public void setH(int h) {
        this.h = h;
    }

    public void setSd(int sd) {
        this.sd = sd;
    }

    public void setEs(int es) {
        this.es = es;
    }

    public void setsmPkd(String smPkd) {
        this.smPkd = smPkd;
    }

    public int getCS() {
        return CS;
    }

    public void setCS(int CS) {
        this.CS = CS;
    }

    public int getSOH() {
        return SOH;
    }

    public void setSOH(int SOH) {
        this.SOH = SOH;
    }

    public int getInv() {
        return inv;
    }

    public void setInv(int inv) {
        this.inv = inv;
    }

    public int getFc() {
        return fc;
    }

    public void setFc(int fc) {
        this.fc = fc;
    }

    public int getDp() {
        return dp;
    }

    public void setDp(int dp) {
        this.dp = dp;
    }

    public int getHs() {
        return hs;
    }

    public void setHs(int hs) {
        this.hs = hs;
    }

    public int getEsa() {
        return esa;
    }

    public void setEsa(int esa) {
        this.esa = esa;
    }

    public int getSmq() {
        return smq;
    }

    public void setSmq(int smq) {
        this.smq = smq;
    }

    public int getSda() {
        return sda;
    }

    public void setSda(int sda) {
        this.sda = sda;
    }

    public int getBr() {
        return br;
    }

    public void setBr(int br) {
        this.br = br;
    }

    public int getMSQ() {
        return MSQ;
    }

    public void setMSQ(int MSQ) {
        this.MSQ = MSQ;
    }

    public String getROQ() {
        return ROQ;
    }

    public void setROQ(String ROQ) {
        this.ROQ = ROQ;
    }

    public String getComments() {
        return comments;
    }

    public void setComments(String comments) {
        this.comments = comments;
    }

    public String getSpOrderPrompt2() {
        return spOrderPrompt2;
    }

    public void setSpOrderPrompt2(String spOrderPrompt2) {
        this.spOrderPrompt2 = spOrderPrompt2;
    }

    public int getPtr() {
        return ptr;
    }

    public void setPtr(int ptr) {
        this.ptr = ptr;
    }

    public void setCaseunit(int caseunit) {
        this.caseunit = caseunit;
    }

    public String getStrnewstorecode() {
        return strnewstorecode;
    }

    public String getCheckEyeball() {
        return checkEyeball;
    }

    public void setCheckEyeball(String checkEyeball) {
        this.checkEyeball = checkEyeball;
    }

    public void setMultiplier(String multiplier) {
        this.multiplier = multiplier;
    }

    public void setCompletedStatus(int completedStatus) {
        this.completedStatus = completedStatus;
    }

    /** The ticket number: order spinners show a line by it, and their selection is read back as the ticket. */
    @Override
    public String toString() {
        // Returns the field as it is, so a line without a ticket number yields null rather than an
        // empty string, and two lines with the same ticket give the same label.
        return ticketNo;
    }
}
