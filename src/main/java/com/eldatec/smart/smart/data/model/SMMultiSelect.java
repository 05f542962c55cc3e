/*
 * Holds one selectable product with its name, base pack code and a checked flag. The flag starts
 * false, and the plain getters and setters add no logic beyond the public fields.
 */
package com.eldatec.smart.smart.data.model;

public  class SMMultiSelect {

    public  String productName;
    public String productbasepackcode;
    /**
     * False by Java default until setProductChecked is called.
     */
    public boolean productChecked;

    public String getProductName() {
        return productName;
    }

    public void setProductName(String productName) {
        this.productName = productName;
    }

    public String getProductbasepackcode() {
        return productbasepackcode;
    }

    public void setProductbasepackcode(String productbasepackcode) {
        this.productbasepackcode = productbasepackcode;
    }

    public boolean isProductChecked() {
        return productChecked;
    }

    public void setProductChecked( boolean productChecked ) {
        this.productChecked = productChecked;
    }
}
