/*
 * Carries the values for one route leg: a sequence number, start and end codes with their
 * coordinates, a time between stops and a distance. Each value sits behind a plain getter and
 * setter, with no checks and no derived values.
 */
package com.eldatec.smart.entity;

/**
 * Holds route values. Fields are package-private, so classes in com.eldatec.smart.entity can read
 * or write them without the accessors.
 */
public class OptomizedRoute {
    /**
     * The capitalised field names differ from the setter parameters only by case, so the setters
     * assign them without this.
     */
    int Sequence;
    /**
     * The start point is given by MapStartLongetude together with MapStopLatitude, and the
     * accessors use these same names.
     */
    double MapStartLongetude;
    double MapStopLatitude;
    String MapStartCode;
    double MapEndLongetude;
    double MapEndLatitude;
    String MapEndCode;
    /**
     * Stored as an int while Distance is a double; nothing here sets or converts units.
     */
    int TimeBetweenStops;
    double Distance;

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

    public double getMapStopLatitude() {
        return MapStopLatitude;
    }

    public void setMapStopLatitude(double mapStopLatitude) {
        MapStopLatitude = mapStopLatitude;
    }

    public String getMapStartCode() {
        return MapStartCode;
    }

    public void setMapStartCode(String mapStartCode) {
        MapStartCode = mapStartCode;
    }

    public double getMapEndLongetude() {
        return MapEndLongetude;
    }

    public void setMapEndLongetude(double mapEndLongetude) {
        MapEndLongetude = mapEndLongetude;
    }

    public double getMapEndLatitude() {
        return MapEndLatitude;
    }

    public void setMapEndLatitude(double mapEndLatitude) {
        MapEndLatitude = mapEndLatitude;
    }

    public String getMapEndCode() {
        return MapEndCode;
    }

    public void setMapEndCode(String mapEndCode) {
        MapEndCode = mapEndCode;
    }

    public int getTimeBetweenStops() {
        return TimeBetweenStops;
    }

    public void setTimeBetweenStops(int timeBetweenStops) {
        TimeBetweenStops = timeBetweenStops;
    }
}
