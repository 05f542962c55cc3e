/*
 * Stores one leg of an optimized route in Realm: its place in the sequence, its distance, and its
 * start and end coordinates and codes. All fields are read and written unchanged through plain
 * accessors.
 */
package com.eldatec.smart.sync.models;

import io.realm.RealmObject;

public class OptimizedRouteObject extends RealmObject {
    /**
     * Sequence is only stored, and nothing here orders legs by it. The object has no primary key,
     * so identical legs may repeat.
     */
    private int Sequence;
    private double Distance;
    /**
     * Start and end points are kept as separate longitude and latitude doubles, and no range check
     * is applied to either.
     */
    private double MapStartLongetude;
    private double MapEndLongetude;
    private double MapStartLatitude;
    private double MapEndLatitude;
    private String MapStartCode;
    private String MapEndCode;

    public double getDistance() {
        return Distance;
    }

    public void setDistance(double distance) {
        Distance = distance;
    }

    public int getSequence() {
        return Sequence;
    }

    public void setSequence(int sequence) {
        Sequence = sequence;
    }

    public double getMapStartLongetude() {
        return MapStartLongetude;
    }

    public void setMapStartLongetude(double mapStartLongetude) {
        MapStartLongetude = mapStartLongetude;
    }

    public double getMapEndLongetude() {
        return MapEndLongetude;
    }

    public void setMapEndLongetude(double mapEndLongetude) {
        MapEndLongetude = mapEndLongetude;
    }

    public double getMapStartLatitude() {
        return MapStartLatitude;
    }

    public void setMapStartLatitude(double mapStartLatitude) {
        MapStartLatitude = mapStartLatitude;
    }

    public double getMapEndLatitude() {
        return MapEndLatitude;
    }

    public void setMapEndLatitude(double mapEndLatitude) {
        MapEndLatitude = mapEndLatitude;
    }

    public String getMapStartCode() {
        return MapStartCode;
    }

    public void setMapStartCode(String mapStartCode) {
        MapStartCode = mapStartCode;
    }

    public String getMapEndCode() {
        return MapEndCode;
    }

    public void setMapEndCode(String mapEndCode) {
        MapEndCode = mapEndCode;
    }
}
