/*
 * Holds only public string constants, the key names and a type value for a multi-column input grid
 * control, and has no state or methods.
 */
package com.eldatec.smart.grid.lookup;

public class GridControlValue  {

    public static final String GRID_CONTROL_ID = "id";
    public static final String GRID_CONTROL_TYPE = "MultiColumnInput";

    public static final String GRID_CONTROL_COLUMN = "Column";
    /**
     * Same text "id" as GRID_CONTROL_ID, so the two keys are equal as strings.
     */
    public static final String GRID_CONTROL_COLUMN_ID = "id";
    public static final String GRID_CONTROL_COLUMN_DESC = "desc";

    public static final String GRID_CONTROL_DATA_LIST_ID = "dataListId";
    public static final String GRID_CONTROL_DATA_LIST_UNIQUE_FIELD = "dataListUniqueField";
    public static final String GRID_CONTROL_DATA_LIST_FIELD = "dataListField";
    public static final String GRID_CONTROL_CONTAINER_NAME="containerName";
    public static final String GRID_CONTROL_DATA_LIST_INPUT="dataListInput";
}
