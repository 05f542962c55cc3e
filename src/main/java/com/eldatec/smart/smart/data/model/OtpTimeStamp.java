/*
 * Azure Table storage entity with one extra property, otpTimeStamp, on top of the partition and
 * row keys.
 */
package com.eldatec.smart.smart.data.model;

import com.microsoft.azure.storage.table.TableServiceEntity;

public class OtpTimeStamp  extends TableServiceEntity{
    /**
     * OTP ACTIVE TIME STAMP
     */
    public String otpTimeStamp;

    /**
     * No-argument constructor the storage library needs to create instances when reading rows.
     */
    public OtpTimeStamp() {
    }

    public OtpTimeStamp(String partitionKey, String rowKey) {
        this.partitionKey = partitionKey;
        this.rowKey = rowKey;
    }

    public String getOtpTimeStamp() {
        return otpTimeStamp;
    }

    public void setOtpTimeStamp(String otpTimeStamp) {
        this.otpTimeStamp = otpTimeStamp;
    }

}
