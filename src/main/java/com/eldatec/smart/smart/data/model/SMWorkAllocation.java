/*
 * Mutable holder for one work-allocation entry. lstSubWAData nests further entries of the same
 * type, so allocations can form a tree, and toString returns name.
 */
package com.eldatec.smart.smart.data.model;

import java.util.ArrayList;
import java.util.Date;

public class SMWorkAllocation
{
    /**
     * Child entries of the same type. The list starts empty, so code can add to it without a null
     * check.
     */
    public ArrayList<SMWorkAllocation> lstSubWAData = new ArrayList<>();
    public String name;
    public String assignedTo;
    public String assignedToName;
    public String attendance;

    /**
     * Starts false until a caller selects the entry.
     */
    public boolean isSelected=false;
    public String storecode;
    public String storename;
    public String responseDate;
    public int selectedIndex1;
    public int origin;
    public String date;
    public String gpsType;
    public String latitude;
    public String longitude;
    public String userAccountId;
    public int maxcount;
    public int duration;
    public int maxtime;
    public String userid;
    public String projectid;
    public Date parseddate;

    @Override
    public String toString(){
        return name;
    }
}
