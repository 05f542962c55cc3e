package com.eldatec.smart.smart.data.model;

import com.google.gson.annotations.SerializedName;

/**
 * One home-screen banner, parsed by Gson from the HomeBannerImagesURL setting (a JSON array). imgId
 * names the image blob; a banner without one shows the default image. linkURL is opened on tap.
 */
public class SMBannerImage {

    @SerializedName("imgId")
    private String imgId;

    @SerializedName("linkText")
    private String linkText;

    @SerializedName("linkURL")
    private String linkURL;

    public String getImgId() {
        return imgId;
    }

    public void setImgId(String imgId) {
        this.imgId = imgId;
    }

    public void setLinkText(String linkText) {
        this.linkText = linkText;
    }

    public String getLinkURL() {
        return linkURL;
    }

    public void setLinkURL(String linkURL) {
        this.linkURL = linkURL;
    }
}
