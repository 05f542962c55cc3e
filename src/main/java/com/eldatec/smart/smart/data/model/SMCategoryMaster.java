/*
 * Plain holder for a category item's icon, name and three integer counts.
 */
package com.eldatec.smart.smart.data.model;

public class SMCategoryMaster {
    public String icon;
    public String itemName;
    public int coCount;
    public int syCount;
    public int agCount;
}
