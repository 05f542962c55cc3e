package com.eldatec.smart.sync.models;

import io.realm.RealmObject;

/**
 * No primary key, so each saved instance becomes its own row. Coordinates are kept as the given
 * strings, with no parsing or range check.
 */
public class SyncLocation extends RealmObject {

    private String Latitude;
    private String Longitude;

    /**
     * No args constructor for use in serialization
     * 
     */
    public SyncLocation() {
    }

    public SyncLocation(String Latitude, String Longitude) {
        setLatitude(Latitude);
        setLongitude(Longitude);
    }

    /**
     *
     * @return
     * The Latitude
     */
    public String getLatitude() {
        return Latitude;
    }

    /**
     *
     * @param Latitude
     * The Latitude
     */
    public void setLatitude(String Latitude) {
        this.Latitude = Latitude;
    }

    /**
     *
     * @return
     * The Longitude
     */
    public String getLongitude() {
        return Longitude;
    }

    /**
     *
     * @param Longitude
     * The Longitude
     */
    public void setLongitude(String Longitude) {
        this.Longitude = Longitude;
    }

}
