/*
 * Gson model for one image record: image id, horizontal and vertical index, size, height and
 * width. @SerializedName maps each snake_case JSON key to its field, and @Expose keeps the field
 * when Gson is built to exclude unannotated fields.
 */
package com.eldatec.smart.smart.data.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class IRResponse {

    @SerializedName("imageid")
    @Expose
    private String imageid;
    /**
     * Every value, indices and dimensions included, is kept as a string, so callers must parse
     * before doing arithmetic.
     */
    @SerializedName("horizontal_index")
    @Expose
    private String horizontalIndex;
    @SerializedName("vertical_index")
    @Expose
    private String verticalIndex;
    @SerializedName("size")
    @Expose
    private String size;
    @SerializedName("height")
    @Expose
    private String height;
    @SerializedName("width")
    @Expose
    private String width;

    public String getImageid() {
        return imageid;
    }

    public void setImageid(String imageid) {
        this.imageid = imageid;
    }

    public String getHorizontalIndex() {
        return horizontalIndex;
    }

    public void setHorizontalIndex(String horizontalIndex) {
        this.horizontalIndex = horizontalIndex;
    }

    public String getVerticalIndex() {
        return verticalIndex;
    }

    public void setVerticalIndex(String verticalIndex) {
        this.verticalIndex = verticalIndex;
    }

    public String getSize() {
        return size;
    }

    public void setSize(String size) {
        this.size = size;
    }

    public String getHeight() {
        return height;
    }

    public void setHeight(String height) {
        this.height = height;
    }

    public String getWidth() {
        return width;
    }

    public void setWidth(String width) {
        this.width = width;
    }
}
