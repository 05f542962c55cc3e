/*
 * Declares the Realm get and set accessor pairs for nine stored fields: eight strings and the
 * boolean Complete.
 */
package io.realm;

public interface com_eldatec_smart_smart_data_model_SMMediaMetaDetailRealmProxyInterface {
   public String realmGet$FUID();
   public void realmSet$FUID(String value);
   public String realmGet$FileName();
   public void realmSet$FileName(String value);
   public String realmGet$ProjectID();
   public void realmSet$ProjectID(String value);
   public String realmGet$FileType();
   public void realmSet$FileType(String value);
   public String realmGet$BlobStorageDir();
   public void realmSet$BlobStorageDir(String value);
   /**
    * ModifiedDate is held as a String, so any parsing or date ordering happens outside these
    * accessors.
    */
   public String realmGet$ModifiedDate();
   public void realmSet$ModifiedDate(String value);
   public String realmGet$DownloadLink();
   public void realmSet$DownloadLink(String value);
   public String realmGet$LocalStorageDir();
   public void realmSet$LocalStorageDir(String value);
   public boolean realmGet$Complete();
   public void realmSet$Complete(boolean value);
}
