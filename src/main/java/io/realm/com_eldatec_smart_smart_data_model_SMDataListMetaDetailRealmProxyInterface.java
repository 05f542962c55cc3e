/*
 * Declares the Realm get and set accessor pairs for twelve stored fields: one int, three booleans
 * and eight strings. Realm routes reads and writes of a managed object's fields through these
 * methods, so each name and type here must match the model class that implements them.
 */
package io.realm;

public interface com_eldatec_smart_smart_data_model_SMDataListMetaDetailRealmProxyInterface {
   /**
    * Id is a primitive int, so unlike the String fields it can never hold null.
    */
   public int realmGet$Id();
   public void realmSet$Id(int value);
   public String realmGet$ProjectId();
   public void realmSet$ProjectId(String value);
   public String realmGet$UniqueField();
   public void realmSet$UniqueField(String value);
   public String realmGet$Storecode();
   public void realmSet$Storecode(String value);
   public String realmGet$PSD();
   public void realmSet$PSD(String value);
   /**
    * Complete, RemoveCompleted and InsertCompleted are primitive booleans, so each always holds
    * true or false.
    */
   public boolean realmGet$Complete();
   public void realmSet$Complete(boolean value);
   public String realmGet$attr1();
   public void realmSet$attr1(String value);
   public String realmGet$LastSyncDateTime();
   public void realmSet$LastSyncDateTime(String value);
   public String realmGet$DatalistName();
   public void realmSet$DatalistName(String value);
   public String realmGet$LastInsertDate();
   public void realmSet$LastInsertDate(String value);
   public boolean realmGet$RemoveCompleted();
   public void realmSet$RemoveCompleted(boolean value);
   public boolean realmGet$InsertCompleted();
   public void realmSet$InsertCompleted(boolean value);
}
