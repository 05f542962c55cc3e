package com.eldatec.smart.location;

/**
 * One location fix as GeoCoding reports it. Provider holds the source label, e.g. "GPS|4.0" or
 * "NETWORK"; it is empty until set.
 */
public class GeoLocations {

    private double latitude;
    private double longitude;
    private String provider = "";

    public GeoLocations() {
    }

    public GeoLocations(double latitude, double longitude, String provider) {
        this.latitude = latitude;
        this.longitude = longitude;
        this.provider = provider;
    }

    public double getLatitude() {
        return latitude;
    }

    public void setLatitude(double latitude) {
        this.latitude = latitude;
    }

    public double getLongitude() {
        return longitude;
    }

    public void setLongitude(double longitude) {
        this.longitude = longitude;
    }

    public String getProvider() {
        return provider;
    }

    public void setProvider(String provider) {
        this.provider = provider;
    }
}
