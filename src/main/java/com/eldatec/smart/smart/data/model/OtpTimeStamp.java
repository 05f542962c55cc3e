package com.eldatec.smart.smart.data.model;

import com.microsoft.azure.storage.table.TableServiceEntity;

/**
 * Azure table entity. The empty constructor is needed so the table library can create instances
 * when reading rows.
 */
public class OtpTimeStamp  extends TableServiceEntity{
    /**
     * OTP ACTIVE TIME STAMP
     */
    public String otpTimeStamp;

    public OtpTimeStamp() {
    }

    /**
     * p becomes the partition key and r the row key.
     */
    public OtpTimeStamp(String p, String r) {
        this.partitionKey = p;
        this.rowKey = r;
    }

    public String getOtpTimeStamp() {
        return otpTimeStamp;
    }

    public void setOtpTimeStamp(String otpTimeStamp) {
        this.otpTimeStamp = otpTimeStamp;
    }

}
