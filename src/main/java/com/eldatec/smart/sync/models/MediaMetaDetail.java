package com.eldatec.smart.sync.models;

import io.realm.RealmObject;
import io.realm.annotations.PrimaryKey;

public class MediaMetaDetail extends RealmObject {
    /**
     * FUID is the primary key, so there is one stored record per FUID.
     */
    @PrimaryKey
    private String FUID;
    private String FileName;
    private boolean Complete;
    private String DownloadLink;
    private String ModifiedDate;

    public String getFUID() {
        return FUID;
    }

    public void setFUID(String FUID) {
        this.FUID = FUID;
    }

    /**
     * The braced name is returned without being written back, so FileName stays as stored. A null or
     * empty FileName throws at substring.
     */
    public String getFileName() {
        // Wraps PDF names in braces, e.g. "name.pdf" becomes "{name}.pdf"
        if (!FileName.substring(0, 1).equals("{") && FileName.contains(".pdf")) {
            return "{" + FileName.replace(".pdf", "}.pdf");
        }
        return FileName;
    }

    public void setFileName(String fileName) {
        FileName = fileName;
    }

    public boolean isComplete() {
        return Complete;
    }

    public void setComplete(boolean complete) {
        Complete = complete;
    }

    public String getDownloadLink() {
        return DownloadLink;
    }

    public void setDownloadLink(String downloadLink) {
        DownloadLink = downloadLink;
    }

    public String getModifiedDate() {
        return ModifiedDate;
    }

    public void setModifiedDate(String modifiedDate) {
        ModifiedDate = modifiedDate;
    }
}
