/*
 * Links a product code to a scheme id, a free product and a store, with plain getters and setters.
 * It extends BaseObservable, but its setters only assign and send no change notifications.
 */
package com.eldatec.smart.smart.data.model;

import androidx.databinding.BaseObservable;

public class SMProductScheme extends BaseObservable {
    private String productCode;
    private String schemeid;
    private String freeproduct;
    private String storecode;

    public String getStorecode() {
        return storecode;
    }

    public void setStorecode(String storecode) {
        this.storecode = storecode;
    }

    public String getProductCode() {
        return productCode;
    }

    public void setProductCode(String productCode) {
        this.productCode = productCode;
    }

    public String getSchemeid() {
        return schemeid;
    }

    public void setSchemeid(String schemeid) {
        this.schemeid = schemeid;
    }

    public String getFreeproduct() {
        return freeproduct;
    }

    public void setFreeproduct(String freeproduct) {
        this.freeproduct = freeproduct;
    }
}
