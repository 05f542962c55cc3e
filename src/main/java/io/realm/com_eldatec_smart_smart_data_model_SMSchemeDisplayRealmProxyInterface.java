/*
 * Declares the Realm get and set accessor pairs for five String fields. Achievement, target and
 * payout are text rather than numbers, so any arithmetic on them needs parsing first.
 */
package io.realm;

public interface com_eldatec_smart_smart_data_model_SMSchemeDisplayRealmProxyInterface {
   public String realmGet$name();
   public void realmSet$name(String value);
   public String realmGet$description();
   public void realmSet$description(String value);
   public String realmGet$achievement();
   public void realmSet$achievement(String value);
   public String realmGet$target();
   public void realmSet$target(String value);
   public String realmGet$payout();
   public void realmSet$payout(String value);
}
