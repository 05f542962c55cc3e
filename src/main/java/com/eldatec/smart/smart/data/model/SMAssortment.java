/*
 * Holds one assortment product as plain String fields with getters and setters. Nothing is parsed,
 * checked or converted, so every value stays text exactly as set, and a field that was never set
 * stays null.
 */
package com.eldatec.smart.smart.data.model;

/**
 * One product of a store's assortment, all columns as text.
 */
public class SMAssortment {
    /**
     * This field is public and is also reached through getDescription and setDescription, so a
     * direct write and a setter call change the same value.
     */
    public String description;
    /**
     * Each private field starts as null until its setter runs, and the setters store the value as
     * given, empty text included.
     */
    private String family;
    private String type;
    private String bulkSKU;
    private String basepackcode;
    private String storecode;
    private String barcode;
    private String length;
    private String range;
    private String mrp;
    private String assortmentflag;
    private String inFocusFlag;
    private String lock;

    public String getDescription() {
        return description;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public String getFamily() {
        return family;
    }

    public void setFamily(String family) {
        this.family = family;
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public String getBulkSKU() {
        return bulkSKU;
    }

    public void setBulkSKU(String bulkSKU) {
        this.bulkSKU = bulkSKU;
    }

    public String getBasepackcode() {
        return basepackcode;
    }

    public void setBasepackcode(String basepackcode) {
        this.basepackcode = basepackcode;
    }

    public String getStorecode() {
        return storecode;
    }

    public void setStorecode(String storecode) {
        this.storecode = storecode;
    }

    public String getBarcode() {
        return barcode;
    }

    public void setBarcode(String barcode) {
        this.barcode = barcode;
    }

    /**
     * No length, range or mrp check is done here, so empty or non-numeric text is stored like any
     * other value.
     */
    public void setLength(String length) {
        this.length = length;
    }

    public void setRange(String range) {
        this.range = range;
    }

    public void setMrp(String mrp) {
        this.mrp = mrp;
    }

    public void setAssortmentflag(String assortmentflag) {
        this.assortmentflag = assortmentflag;
    }

    public void setInFocusFlag(String inFocusFlag) {
        this.inFocusFlag = inFocusFlag;
    }

    /**
     * Any value passed in, null included, replaces the one held before.
     */
    public void setLock(String lock) {
        this.lock = lock;
    }
}
