/*
 * Plain mutable holder describing one data list: its id, unique field, table name, content hash,
 * row count, store code, project id and name. Every accessor only reads or writes one field, with
 * no validation or conversion.
 */
package com.eldatec.smart.sync.events;

/**
 * Keep the model simple, avoid references to other classes
 */

public class DataListDownloadEvent {

    /**
     * Ints start at 0 and strings at null until their setters run, so a zero DataListId or
     * RowCount cannot be told apart from a value never set.
     */
    private int DataListId;
    private String UniqueField;
    private String DataListTableName;
    private String ContentHash;
    private int RowCount;
    private String StoreCode;
    private int ProjectId;
    private String DataListName;

    public int getDataListId() {
        return DataListId;
    }

    public void setDataListId(int dataListId) {
        DataListId = dataListId;
    }

    public String getUniqueField() {
        return UniqueField;
    }

    public void setUniqueField(String uniqueField) {
        UniqueField = uniqueField;
    }

    public String getDataListTableName() {
        return DataListTableName;
    }

    public void setDataListTableName(String dataListTableName) {
        DataListTableName = dataListTableName;
    }

    public String getContentHash() {
        return ContentHash;
    }

    public void setContentHash(String contentHash) {
        ContentHash = contentHash;
    }

    public int getRowCount() {
        return RowCount;
    }

    /**
     * Any int is accepted here, negative values included; nothing compares it with the rows
     * actually received.
     */
    public void setRowCount(int rowCount) {
        RowCount = rowCount;
    }

    public String getStoreCode() {
        return StoreCode;
    }

    public void setStoreCode(String storeCode) {
        StoreCode = storeCode;
    }

    public int getProjectId() {
        return ProjectId;
    }

    public void setProjectId(int projectId) {
        ProjectId = projectId;
    }

    public String getDataListName() {
        return DataListName;
    }

    public void setDataListName(String dataListName) {
        DataListName = dataListName;
    }
}
