/*
 * Carries one library document as plain fields: location and identity strings, display text,
 * ordering and date strings, and three booleans. The public fields can be read or written directly
 * as well as through their accessors, and a change made either way is seen the other way. The
 * private fields are reached only through their accessors.
 */
package com.eldatec.smart.smart.data.model;

/**
 * One document of the library lists (DOCMASTER_ tables). isChecked and showCBInLibrary are
 * screen state; isDownloaded tells whether the file is already on the device.
 */
public class SMLibrary {
    public String pid;
    public String ext;
    public String type;
    public String localStorageDir;
    public String blobStorageDir;
    public String path;
    /**
     * isDownloaded, isChecked and showCBInLibrary are primitive booleans, so they start false: a
     * new object counts as not downloaded, unchecked and without a shown checkbox until a setter
     * or a direct write changes it.
     */
    public boolean isDownloaded;
    public String viewed;
    public boolean isChecked;
    public String description;
    /**
     * showCBInLibrary has a setter but no getter in this class, so readers take the public field
     * itself.
     */
    public boolean showCBInLibrary;
    public String refreshed;
    public String category;
    /**
     * pidOrder and categoryOrder are Strings, and compared as text "10" comes before "9", so a
     * numeric order needs the values parsed first.
     */
    private String pidOrder;
    private String categoryOrder;
    /**
     * fromDate and toDate are kept as unparsed text; nothing here checks their format or that
     * fromDate is not after toDate.
     */
    private String fromDate;
    private String toDate;
    private String fuseraccountid;
    private String fupdateTime;

    public String getPid() {
        return pid;
    }

    public void setPid(String pid) {
        this.pid = pid;
    }

    public String getExt() {
        return ext;
    }

    public void setExt(String ext) {
        this.ext = ext;
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public String getPath() {
        return path;
    }

    public void setPath(String path) {
        this.path = path;
    }

    public boolean isDownloaded() {
        return isDownloaded;
    }

    public void setDownloaded(boolean isDownloaded) {
        this.isDownloaded = isDownloaded;
    }

    public String getViewed() {
        return viewed;
    }

    public void setViewed(String viewed) {
        this.viewed = viewed;
    }

    public boolean isChecked() {
        return isChecked;
    }

    public void setChecked(boolean isChecked) {
        this.isChecked = isChecked;
    }

    public String getDescription() {
        return description;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public void setShowCBInLibrary(boolean showCBInLibrary) {
        this.showCBInLibrary = showCBInLibrary;
    }

    public String getRefreshed() {
        return refreshed;
    }

    public void setRefreshed(String refreshed) {
        this.refreshed = refreshed;
    }

    public String getCategory() {
        return category;
    }

    public void setCategory(String category) {
        this.category = category;
    }

    public String getPidOrder() {
        return pidOrder;
    }

    public void setPidOrder(String pidOrder) {
        this.pidOrder = pidOrder;
    }

    public String getCategoryOrder() {
        return categoryOrder;
    }

    public void setCategoryOrder(String categoryOrder) {
        this.categoryOrder = categoryOrder;
    }

    public String getFromDate() {
        return fromDate;
    }

    public void setFromDate(String fromDate) {
        this.fromDate = fromDate;
    }

    public String getToDate() {
        return toDate;
    }

    public void setToDate(String toDate) {
        this.toDate = toDate;
    }

    public String getFuseraccountid() {
        return fuseraccountid;
    }

    public String getFupdateTime() {
        return fupdateTime;
    }
}
