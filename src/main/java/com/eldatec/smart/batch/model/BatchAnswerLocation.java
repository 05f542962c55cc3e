/*
 * Holds one AnswerLocation element: latitude and longitude stay strings, while the update time is
 * parsed into a Date, the only value with a getter.
 */
package com.eldatec.smart.batch.model;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;

public class BatchAnswerLocation {
    
    private String latitude;
    private String longitude;
    private Date updateDateTime;

    public void setLatitude(String latitude) {
        this.latitude = latitude;
    }

    public void setLongitude(String longitude) {
        this.longitude = longitude;
    }

    /**
     * A null argument keeps the current value; text that does not parse is printed and also keeps
     * it, so the Date can stay null.
     */
    public void setUpdateDateTime(String updateDateTime) {
        if (updateDateTime == null) {
            return;
        }
        try {
            this.updateDateTime = new SimpleDateFormat("MM-dd-yy HH:mm").parse(updateDateTime);
        } catch (ParseException e) {
            e.printStackTrace();
        }
    }

    public Date getUpdateDateTime() {
        return updateDateTime;
    }
}
