/*
 * Declares getter and setter pairs for one route leg: an int sequence, start and end codes each
 * with latitude and longitude, and a distance.
 */
package io.realm;

public interface com_eldatec_smart_sync_models_OptimizedRouteObjectRealmProxyInterface {
    /**
     * Sequence is a primitive int, so it can never be null.
     */
    public int realmGet$Sequence();
    public void realmSet$Sequence(int value);
    public String realmGet$MapStartCode();
    public void realmSet$MapStartCode(String value);
    public double realmGet$MapStartLatitude();
    public void realmSet$MapStartLatitude(double value);
    public double realmGet$MapStartLongetude();
    public void realmSet$MapStartLongetude(double value);
    public String realmGet$MapEndCode();
    public void realmSet$MapEndCode(String value);
    public double realmGet$MapEndLatitude();
    public void realmSet$MapEndLatitude(double value);
    public double realmGet$MapEndLongetude();
    public void realmSet$MapEndLongetude(double value);
    /**
     * The signature carries no unit for Distance; the code that sets it decides the unit.
     */
    public double realmGet$Distance();
    public void realmSet$Distance(double value);
}
