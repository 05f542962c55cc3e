/*
 * Holds two public int counts, totalSize and datalistSize, each zero by default.
 */
package com.eldatec.smart.entity;

public class QueryTObject {
    public int totalSize;
    public int datalistSize;
}
