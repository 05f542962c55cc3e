package com.eldatec.smart.smart.data.model;

/**
 * Plain string holder without defaults; each field starts null.
 */
public class SMAssortmentStatus {
    public String ag; //agid-sno
    public String cp; //completed
    public String ns; //is not sinked yet
}
