/*
 * Declares a getter and setter pair for each of thirteen fields: five ints, seven strings and one
 * boolean, with each setter taking the type its getter returns.
 */
package io.realm;

public interface com_eldatec_smart_sync_models_DataListsDownloadedModelRealmProxyInterface {

    /**
     * The int getters return primitives, so these fields cannot be read as null, while any String
     * field can.
     */
    public int realmGet$ProjectId();
    public void realmSet$ProjectId(int value);
    public int realmGet$DataListId();
    public void realmSet$DataListId(int value);
    public String realmGet$UniqueField();
    public void realmSet$UniqueField(String value);
    public String realmGet$DataListTableName();
    public void realmSet$DataListTableName(String value);
    /**
     * LastSyncDate is typed as a String rather than a date type, so any parsing or ordering of it
     * happens outside this interface.
     */
    public String realmGet$LastSyncDate();
    public void realmSet$LastSyncDate(String value);
    public String realmGet$Status();
    public void realmSet$Status(String value);
    public int realmGet$RowCount();
    public void realmSet$RowCount(int value);
    public String realmGet$storeCode();
    public void realmSet$storeCode(String value);
    public boolean realmGet$isCSVZip();
    public void realmSet$isCSVZip(boolean value);
    public String realmGet$ContentHash();
    public void realmSet$ContentHash(String value);
    public String realmGet$ProjectName();
    public void realmSet$ProjectName(String value);
    public int realmGet$CSVRowCount();
    public void realmSet$CSVRowCount(int value);
    public int realmGet$ActiveRecords();
    public void realmSet$ActiveRecords(int value);
}
