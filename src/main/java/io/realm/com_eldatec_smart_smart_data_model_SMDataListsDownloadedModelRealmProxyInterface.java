/*
 * Declares the Realm get and set accessor pairs for thirteen stored fields: three ints and ten
 * strings. A managed object's field reads and writes pass through these methods, so their names
 * and types must stay in step with the model class.
 */
package io.realm;

public interface com_eldatec_smart_smart_data_model_SMDataListsDownloadedModelRealmProxyInterface {
   /**
    * DataListId is a primitive int and cannot be null.
    */
   public int realmGet$DataListId();
   public void realmSet$DataListId(int value);
   public String realmGet$Storecode();
   public void realmSet$Storecode(String value);
   public String realmGet$PSD();
   public void realmSet$PSD(String value);
   /**
    * ProjectId is an int here, while the SMDataListMetaDetail interface declares ProjectId as a
    * String, so copying it between the two needs a conversion.
    */
   public int realmGet$ProjectId();
   public void realmSet$ProjectId(int value);
   public String realmGet$ProjectName();
   public void realmSet$ProjectName(String value);
   public String realmGet$DataListName();
   public void realmSet$DataListName(String value);
   public String realmGet$DataListTableName();
   public void realmSet$DataListTableName(String value);
   public String realmGet$UniqueField();
   public void realmSet$UniqueField(String value);
   public String realmGet$attr1();
   public void realmSet$attr1(String value);
   public String realmGet$LastSyncDate();
   public void realmSet$LastSyncDate(String value);
   /**
    * RowCount is a primitive int, so it always holds a number.
    */
   public int realmGet$RowCount();
   public void realmSet$RowCount(int value);
   public String realmGet$Status();
   public void realmSet$Status(String value);
   public String realmGet$ContentHash();
   public void realmSet$ContentHash(String value);
}
