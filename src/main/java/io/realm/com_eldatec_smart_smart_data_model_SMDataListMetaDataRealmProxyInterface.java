/*
 * Declares the Realm get and set accessor pairs for three stored fields: two strings and the int
 * FID.
 */
package io.realm;

public interface com_eldatec_smart_smart_data_model_SMDataListMetaDataRealmProxyInterface {
   public String realmGet$attr1();
   public void realmSet$attr1(String value);
   public String realmGet$FMETHODNAME();
   public void realmSet$FMETHODNAME(String value);
   public int realmGet$FID();
   public void realmSet$FID(int value);
}
