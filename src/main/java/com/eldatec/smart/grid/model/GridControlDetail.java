/*
 * Mutable bean describing one grid control: integer ids, data list field names, a data list input
 * string, a container name and its list of columns. It is filled through setters and read back
 * through getters, with no validation on either side.
 */
package com.eldatec.smart.grid.model;

import java.util.ArrayList;

public class GridControlDetail {

    private String dataListInput;
    private String mContainerName;
    private int id;
    private int dataListId;
    private String dataListUniqueField;
    private String dataListField;
    /**
     * Starts as an empty list, so getColumns returns non-null unless setColumns was given null.
     */
    private ArrayList<GridControlColumn> mColumns = new ArrayList<>();

    public void setDataListInput(String dataListInput) {
        this.dataListInput=dataListInput;
    }

    public void setDataListField(String dataListField) {
        this.dataListField = dataListField;
    }

    public void setDataListUniqueField(String dataListUniqueField) {
        this.dataListUniqueField = dataListUniqueField;
    }

    public void setId(int id) {
        this.id = id;
    }

    public void setDataListId(int dataListId) {
        this.dataListId = dataListId;
    }

    public int getDataListId() {
        return dataListId;
    }

    public String getDataListUniqueField() {
        return dataListUniqueField;
    }

    public String getDataListField() {
        return dataListField;
    }

    /**
     * Returns the stored list itself, not a copy, so callers that add columns change this object.
     */
    public ArrayList<GridControlColumn> getColumns() {
        return mColumns;
    }

    /**
     * Replaces the list reference, so later changes the caller makes to that list show up here.
     */
    public void setColumns(ArrayList<GridControlColumn> columns) {
        this.mColumns = columns;
    }

    public void setContainerName(String mContainerName) {
        this.mContainerName = mContainerName;
    }

    public String getContainerName() {
        return mContainerName;
    }
}
