/*
 * Plain KPI score holder with string fields for name, icon, target, achieved value, earnings, slab
 * definitions and colours. The int arrays slabs and slabColors and the progress value are separate
 * numeric fields, and nothing in this class derives them from the strings.
 */
package com.eldatec.smart.smart.data.model;

public class SMKpiScore {

    public String _id;
    public String f_achieved;
    public String f_action;
    public String f_earnings;
    public String f_icon;
    public String f_kpiname;
    public String f_kpislabcolors;
    public String f_maxearnings;
    public String f_slabs;
    public String f_target;
    public String f_type;
    public String fupdatedatetime;
    public String fuseraccountid;

    /**
     * Null until assigned; its length is not tied to slabColors by this class.
     */
    public int[] slabs;

    public int[] slabColors;

    public int progress;
}
