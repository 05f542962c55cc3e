/*
 * Holds one dashboard entry copied from a database row: public string fields plus a Long id. The
 * fields are filled either by the setters or by the Cursor constructor, which maps column names to
 * fields. Values stay as the text the cursor returns, so numeric-looking fields such as sortorder
 * or thresholdLimit are not parsed here. Fields with no accessor, such as storecode and the three
 * color fields, are read and written directly.
 */
package com.eldatec.smart.smart.data.model;

import android.database.Cursor;

public class AppDashboard {
    /**
     * Boxed, so it stays null when the row has no "_id" column instead of defaulting to 0.
     */
    public Long id;
    public String userId;
    public String storecode;
    public String section;
    public String sectiontitle;
    public String subsection;
    public String subsectiontitle;
    public String sectiontype;
    /**
     * Kept as text, so any numeric ordering has to convert it first.
     */
    public String sortorder;
    public String controlType;
    public String label;
    /**
     * Holds the entry's value as text, with no conversion or default applied.
     */
    public String val;
    public String targetactivity;
    public String info;
    public String calcinput;
    public String thresholdLimit;
    /**
     * Filled from the "iconname" column, not from a column named icons.
     */
    public String icons;
    public String iconType;
    public String attr1;
    public String attr2;
    public String attr3;
    public String attr4;
    public String attr5;
    public String bannercolor;
    public String labelcolor;
    public String valuecolor;

    public AppDashboard() {
    }

    /**
     * Copies each known column that exists in the cursor's result set. A missing column leaves its
     * field null, so a query that selects only a few columns still builds a partial object. It
     * reads the cursor's current row, so the caller positions the cursor first (for example with
     * moveToFirst or inside a moveToNext loop); the cursor is neither moved nor closed here.
     */
    public AppDashboard(Cursor cursor) {
        // A null cursor yields an object with every field null, the same as the no-argument
        // constructor.
        if (cursor == null) return;
        if (cursor != null) {
            // getColumnIndex returns -1 for an absent column, and this check keeps -1 from
            // reaching the getters. Each column is looked up twice, once to test and once to read.
            if (cursor.getColumnIndex("_id") != -1)
                this.id = cursor.getLong(cursor.getColumnIndex("_id"));

            // The column "userid" is all lower case, while the field is userId.
            if (cursor.getColumnIndex("userid") != -1)
                this.userId = cursor.getString(cursor.getColumnIndex("userid"));

            if (cursor.getColumnIndex("storecode") != -1)
                this.storecode = cursor.getString(cursor.getColumnIndex("storecode"));

            if (cursor.getColumnIndex("section") != -1)
                this.section = cursor.getString(cursor.getColumnIndex("section"));

            if (cursor.getColumnIndex("sectiontitle") != -1)
                this.sectiontitle = cursor.getString(cursor.getColumnIndex("sectiontitle"));

            if (cursor.getColumnIndex("subsection") != -1)
                this.subsection = cursor.getString(cursor.getColumnIndex("subsection"));

            if (cursor.getColumnIndex("subsectiontitle") != -1)
                this.subsectiontitle = cursor.getString(cursor.getColumnIndex("subsectiontitle"));

            if (cursor.getColumnIndex("sectiontype") != -1)
                this.sectiontype = cursor.getString(cursor.getColumnIndex("sectiontype"));

            if (cursor.getColumnIndex("sortorder") != -1)
                this.sortorder = cursor.getString(cursor.getColumnIndex("sortorder"));

            // The column "controltype" maps to the field controlType.
            if (cursor.getColumnIndex("controltype") != -1)
                this.controlType = cursor.getString(cursor.getColumnIndex("controltype"));

            if (cursor.getColumnIndex("label") != -1)
                this.label = cursor.getString(cursor.getColumnIndex("label"));

            if (cursor.getColumnIndex("val") != -1)
                this.val = cursor.getString(cursor.getColumnIndex("val"));

            if (cursor.getColumnIndex("targetactivity") != -1)
                this.targetactivity = cursor.getString(cursor.getColumnIndex("targetactivity"));

            if (cursor.getColumnIndex("info") != -1)
                this.info = cursor.getString(cursor.getColumnIndex("info"));

            if (cursor.getColumnIndex("calcinput") != -1)
                this.calcinput = cursor.getString(cursor.getColumnIndex("calcinput"));

            // The only column name in this constructor written in mixed case.
            if (cursor.getColumnIndex("thresholdLimit") != -1)
                this.thresholdLimit = cursor.getString(cursor.getColumnIndex("thresholdLimit"));

            if (cursor.getColumnIndex("iconname") != -1)
                this.icons = cursor.getString(cursor.getColumnIndex("iconname"));

            // The column "icontype" maps to the field iconType.
            if (cursor.getColumnIndex("icontype") != -1)
                this.iconType = cursor.getString(cursor.getColumnIndex("icontype"));

            // attr1 through attr5 come from columns of the same names and have no meaning in this
            // class beyond their text.
            if (cursor.getColumnIndex("attr1") != -1)
                this.attr1 = cursor.getString(cursor.getColumnIndex("attr1"));

            if (cursor.getColumnIndex("attr2") != -1)
                this.attr2 = cursor.getString(cursor.getColumnIndex("attr2"));

            if (cursor.getColumnIndex("attr3") != -1)
                this.attr3 = cursor.getString(cursor.getColumnIndex("attr3"));

            if (cursor.getColumnIndex("attr4") != -1)
                this.attr4 = cursor.getString(cursor.getColumnIndex("attr4"));

            if (cursor.getColumnIndex("attr5") != -1)
                this.attr5 = cursor.getString(cursor.getColumnIndex("attr5"));

            // The three color fields are stored as text; nothing here turns them into color
            // values.
            if (cursor.getColumnIndex("bannercolor") != -1)
                this.bannercolor = cursor.getString(cursor.getColumnIndex("bannercolor"));

            if (cursor.getColumnIndex("labelcolor") != -1)
                this.labelcolor = cursor.getString(cursor.getColumnIndex("labelcolor"));

            if (cursor.getColumnIndex("valuecolor") != -1)
                this.valuecolor = cursor.getString(cursor.getColumnIndex("valuecolor"));
        }
    }

    /**
     * Null unless the object was loaded from a row with an "_id" column or set by setId.
     */
    public Long getId() {
        return id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public String getUserId() {
        return userId;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    public String getSection() {
        return section;
    }

    public void setSection(String section) {
        this.section = section;
    }

    public String getSectiontitle() {
        return sectiontitle;
    }

    public void setSectiontitle(String sectiontitle) {
        this.sectiontitle = sectiontitle;
    }

    public String getSubsection() {
        return subsection;
    }

    public void setSubsection(String subsection) {
        this.subsection = subsection;
    }

    public String getSubsectiontitle() {
        return subsectiontitle;
    }

    public void setSubsectiontitle(String subsectiontitle) {
        this.subsectiontitle = subsectiontitle;
    }

    public String getSectiontype() {
        return sectiontype;
    }

    public void setSectiontype(String sectiontype) {
        this.sectiontype = sectiontype;
    }

    /**
     * Returns the raw text, so comparing two values as strings puts "10" before "9".
     */
    public String getSortorder() {
        return sortorder;
    }

    public void setSortorder(String sortorder) {
        this.sortorder = sortorder;
    }

    public String getControlType() {
        return controlType;
    }

    public void setControlType(String controlType) {
        this.controlType = controlType;
    }

    public String getLabel() {
        return label;
    }

    public void setLabel(String label) {
        this.label = label;
    }

    public String getVal() {
        return val;
    }

    public void setVal(String val) {
        this.val = val;
    }

    public String getTargetactivity() {
        return targetactivity;
    }

    public void setTargetactivity(String targetactivity) {
        this.targetactivity = targetactivity;
    }

    public String getInfo() {
        return info;
    }

    public void setInfo(String info) {
        this.info = info;
    }

    public String getCalcinput() {
        return calcinput;
    }

    public void setCalcinput(String calcinput) {
        this.calcinput = calcinput;
    }

    public String getThresholdLimit() {
        return thresholdLimit;
    }

    public void setThresholdLimit(String thresholdLimit) {
        this.thresholdLimit = thresholdLimit;
    }

    /**
     * Returns the value read from the "iconname" column.
     */
    public String getIcons() {
        return icons;
    }

    public void setIcons(String icons) {
        this.icons = icons;
    }

    public String getIconType() {
        return iconType;
    }

    public void setIconType(String iconType) {
        this.iconType = iconType;
    }

    /**
     * The accessors for attr1 through attr5 are plain field access with no defaults.
     */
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
}
