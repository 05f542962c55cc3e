/*
 * Persists, via Realm, one image per FileName together with its batch name, path and snapshot
 * text. The status is kept as text and mapped to and from BatchStatusType in its accessors.
 */
package com.eldatec.smart.sync.models;

import io.realm.RealmObject;
import io.realm.annotations.PrimaryKey;

public class Image extends RealmObject {
    @PrimaryKey
    private String FileName;
    private String BatchName;
    private String ImagePath;
    private String Status;
    private String Snap;

    /**
     * A null Status returns Error without output, while text that names no constant prints a stack
     * trace before returning Error.
     */
    public BatchStatusType getSyncStatus() {
        try {
            return BatchStatusType.valueOf(BatchStatusType.class, Status);
        } catch (NullPointerException e) {
            return BatchStatusType.Error;
        } catch (Exception e) {
            e.printStackTrace();
            return BatchStatusType.Error;
        }
    }

    /**
     * Stores the enum's toString, so a null argument throws at this line.
     */
    public void setSyncStatus(BatchStatusType ststus) {
        this.Status = ststus.toString();
    }

    public String getFileName() {
        return FileName;
    }

    public void setFileName(String fileName) {
        FileName = fileName;
    }

    public String getBatchName() {
        return BatchName;
    }

    public void setBatchName(String batchName) {
        BatchName = batchName;
    }

    public String getImagePath() {
        return ImagePath;
    }

    public void setImagePath(String imagePath) {
        ImagePath = imagePath;
    }

    public void setSnap(String snap) {
        Snap = snap;
    }

    public String getImageSnap() {
        return Snap;
    }
}
