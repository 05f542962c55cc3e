/*
 * Declares a getter and setter pair for each of eleven fields: three ints, four strings and four
 * booleans, with each setter taking the type its getter returns.
 */
package io.realm;

public interface com_eldatec_smart_sync_models_DataListMetaDetailRealmProxyInterface {

    /**
     * The int and boolean getters return primitives, so those fields can never be read as null
     * through this interface, unlike the String ones.
     */
    public int realmGet$Id();
    public void realmSet$Id(int value);
    public String realmGet$DLColumns();
    public void realmSet$DLColumns(String value);
    public String realmGet$UniqueField();
    public void realmSet$UniqueField(String value);
    public int realmGet$ActiveRecords();
    public void realmSet$ActiveRecords(int value);
    public int realmGet$CSVRowCount();
    public void realmSet$CSVRowCount(int value);
    public String realmGet$LastSyncDateTime();
    public void realmSet$LastSyncDateTime(String value);
    /**
     * The completion flags are independent booleans here; nothing in this interface links their
     * values to each other.
     */
    public boolean realmGet$RemoveCompleted();
    public void realmSet$RemoveCompleted(boolean value);
    public boolean realmGet$InsertCompleted();
    public void realmSet$InsertCompleted(boolean value);
    public boolean realmGet$Complete();
    public void realmSet$Complete(boolean value);
    public boolean realmGet$isCSVZip();
    public void realmSet$isCSVZip(boolean value);
    public String realmGet$ModifiedDate();
    public void realmSet$ModifiedDate(String value);
}
