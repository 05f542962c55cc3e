/*
 * Records a position as a Realm object: latitude, longitude and update time, all as strings.
 * Callers parse the coordinates themselves, and no range is checked.
 */
package com.eldatec.smart.sync.models;

import io.realm.RealmObject;

public class AnswerLocation extends RealmObject {
    private String Latitude;
    private String Longitude;
    private String UpdateDateTime;

    public String getLatitude() {
        return Latitude;
    }

    public void setLatitude(String latitude) {
        Latitude = latitude;
    }

    public String getLongitude() {
        return Longitude;
    }

    public void setLongitude(String longitude) {
        Longitude = longitude;
    }

    public String getUpdateDateTime() {
        return UpdateDateTime;
    }

    public void setUpdateDateTime(String updateDateTime) {
        UpdateDateTime = updateDateTime;
    }
}
