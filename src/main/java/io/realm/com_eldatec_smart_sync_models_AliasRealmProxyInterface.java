/*
 * Declares the Realm get and set accessor pairs for four String fields, including AliasId and the
 * UserAccountId stored alongside it.
 */
package io.realm;

public interface com_eldatec_smart_sync_models_AliasRealmProxyInterface {
   public String realmGet$AliasId();
   public void realmSet$AliasId(String value);
   public String realmGet$UserAccountId();
   public void realmSet$UserAccountId(String value);
   public String realmGet$AliasValue();
   public void realmSet$AliasValue(String value);
   public String realmGet$AliasDescription();
   public void realmSet$AliasDescription(String value);
}
