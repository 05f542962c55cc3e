/*
 * Declares getter and setter pairs for a media record's five fields, four Strings plus one boolean
 * completion flag.
 */
package io.realm;

public interface com_eldatec_smart_sync_models_MediaMetaDetailRealmProxyInterface {
    public String realmGet$FUID();
    public void realmSet$FUID(String value);
    public String realmGet$FileName();
    public void realmSet$FileName(String value);
    public String realmGet$DownloadLink();
    public void realmSet$DownloadLink(String value);
    public boolean realmGet$Complete();
    public void realmSet$Complete(boolean value);
    /**
     * ModifiedDate is a String here, so any date parsing or ordering happens outside these
     * accessors.
     */
    public String realmGet$ModifiedDate();
    public void realmSet$ModifiedDate(String value);
}
