/*
 * Declares the Realm get and set accessor pairs for four stored fields. gapQty is held as a String
 * rather than a number, and isSelected is a boolean.
 */
package io.realm;

public interface com_eldatec_smart_smart_data_model_SMGapActionRealmProxyInterface {
   public String realmGet$reason();
   public void realmSet$reason(String value);
   public String realmGet$action();
   public void realmSet$action(String value);
   public String realmGet$gapQty();
   public void realmSet$gapQty(String value);
   public boolean realmGet$isSelected();
   public void realmSet$isSelected(boolean value);
}
