/*
 * Gson model pairing a help video link with a screen id. The private imgId field is bound to the
 * JSON key "screenId", so getImgId returns whatever arrived under that key. The @Expose marks
 * matter only when Gson is built to exclude unexposed fields.
 */
package com.eldatec.smart.smart.data.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class SMHelpVideo {


    @SerializedName("linkURL")
    @Expose
    private String linkURL;

    @SerializedName("screenId")
    @Expose
    private String imgId;

    public String getImgId() {
        return imgId;
    }

    public void setImgId(String imgId) {
        this.imgId = imgId;
    }

    public String getLinkURL() {
        return linkURL;
    }

    public void setLinkURL(String linkURL) {
        this.linkURL = linkURL;
    }
}
