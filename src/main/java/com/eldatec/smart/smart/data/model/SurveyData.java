/*
 * Gson model of a grid survey definition. @SerializedName maps the JSON keys to three parts: a
 * list of display/value binding items, a list of column definitions and a list of column-order
 * entries, plus a grid type string. Gson fills the private fields by reflection, the getters and
 * setters only expose them, and toString prints every field. Every value, including orders,
 * lengths, ranges and the mandatory flag, is kept as a String, so numeric or boolean use needs
 * parsing by the caller.
 */
package com.eldatec.smart.smart.data.model;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class SurveyData {

    /**
     * Each key must match the JSON exactly, including case. By default Gson ignores unknown keys,
     * so a mismatched name leaves the field null instead of failing.
     */
    @SerializedName("GridDataBinding")
    private List<GridDataBindingItem> gridDataBinding;

    @SerializedName("Columns")
    private List<ColumnsItem> columns;

    @SerializedName("GridOrder")
    private List<GridOrderItem> gridOrder;

    /**
     * Kept as the raw string from the payload. Nothing here checks its value.
     */
    @SerializedName("GridType")
    private String gridType;

    public void setGridDataBinding(List<GridDataBindingItem> gridDataBinding) {
        this.gridDataBinding = gridDataBinding;
    }

    public List<GridDataBindingItem> getGridDataBinding() {
        return gridDataBinding;
    }

    public void setColumns(List<ColumnsItem> columns) {
        this.columns = columns;
    }

    public List<ColumnsItem> getColumns() {
        return columns;
    }

    public void setGridOrder(List<GridOrderItem> gridOrder) {
        this.gridOrder = gridOrder;
    }

    public List<GridOrderItem> getGridOrder() {
        return gridOrder;
    }

    public void setGridType(String gridType) {
        this.gridType = gridType;
    }

    public String getGridType() {
        return gridType;
    }

    /**
     * Concatenating a List calls each element's toString, so the output nests the item fields. A
     * list that is absent prints as "null".
     */
    @Override
    public String toString() {
        return
                "SurveyData{" +
                        "gridDataBinding = '" + gridDataBinding + '\'' +
                        ",columns = '" + columns + '\'' +
                        ",gridOrder = '" + gridOrder + '\'' +
                        ",gridType = '" + gridType + '\'' +
                        "}";
    }

    /**
     * One column definition of the grid, with every property held as a String.
     */
    public class ColumnsItem {

        @SerializedName("Columns_ColumnColor")
        private String columnsColumnColor;

        @SerializedName("Columns_ColumnType")
        private String columnsColumnType;

        @SerializedName("Columns_ColumnID")
        private String columnsColumnID;

        @SerializedName("Columns_IsMandatory")
        private String columnsIsMandatory;

        @SerializedName("Columns_ColumnOrder")
        private String columnsColumnOrder;

        @SerializedName("Columns_ColumnName")
        private String columnsColumnName;

        @SerializedName("Columns_ColumnValidation")
        private String columnsColumnValidation;

        private String answer;

        /**
         * The length and range are strings, so the caller must parse them before comparing against
         * input.
         */
        @SerializedName("Columns_ColumnLength")
        private String columnsColumnLength;

        @SerializedName("Columns_ColumnRange")
        private String columnsColumnRange;

        @SerializedName("Columns_ColumnErrorMessage")
        private String columnsColumnErrorMessage;

        public void setColumnsColumnColor(String columnsColumnColor) {
            this.columnsColumnColor = columnsColumnColor;
        }

        public String getColumnsColumnColor() {
            return columnsColumnColor;
        }

        public void setColumnsColumnType(String columnsColumnType) {
            this.columnsColumnType = columnsColumnType;
        }

        public String getColumnsColumnType() {
            return columnsColumnType;
        }

        public void setColumnsColumnID(String columnsColumnID) {
            this.columnsColumnID = columnsColumnID;
        }

        public String getColumnsColumnID() {
            return columnsColumnID;
        }

        public void setColumnsIsMandatory(String columnsIsMandatory) {
            this.columnsIsMandatory = columnsIsMandatory;
        }

        public String getColumnsIsMandatory() {
            return columnsIsMandatory;
        }

        public void setColumnsColumnOrder(String columnsColumnOrder) {
            this.columnsColumnOrder = columnsColumnOrder;
        }

        public String getColumnsColumnOrder() {
            return columnsColumnOrder;
        }

        public void setColumnsColumnName(String columnsColumnName) {
            this.columnsColumnName = columnsColumnName;
        }

        public String getColumnsColumnName() {
            return columnsColumnName;
        }

        public void setAnswer(String answer) {
            this.answer = answer;
        }

        public String getAnswer() {
            return answer;
        }

        public void setColumnsColumnValidation(String columnsColumnValidation) {
            this.columnsColumnValidation = columnsColumnValidation;
        }

        public String getColumnsColumnValidation() {
            return columnsColumnValidation;
        }

        public String getColumnsColumnLength() {
            return columnsColumnLength;
        }

        public void setColumnsColumnLength(String columnsColumnLength) {
            this.columnsColumnLength = columnsColumnLength;
        }

        public String getColumnsColumnRange() {
            return columnsColumnRange;
        }

        public void setColumnsColumnRange(String columnsColumnRange) {
            this.columnsColumnRange = columnsColumnRange;
        }

        public String getColumnsColumnErrorMessage() {
            return columnsColumnErrorMessage;
        }

        public void setColumnsColumnErrorMessage(String columnsColumnErrorMessage) {
            this.columnsColumnErrorMessage = columnsColumnErrorMessage;
        }

        /**
         * Prints every mapped field but leaves out answer.
         */
        @Override
        public String toString() {
            return
                    "ColumnsItem{" +
                            "columns_ColumnColor = '" + columnsColumnColor + '\'' +
                            ",columns_ColumnType = '" + columnsColumnType + '\'' +
                            ",columns_ColumnID = '" + columnsColumnID + '\'' +
                            ",columns_IsMandatory = '" + columnsIsMandatory + '\'' +
                            ",columns_ColumnOrder = '" + columnsColumnOrder + '\'' +
                            ",columns_ColumnName = '" + columnsColumnName + '\'' +
                            ",columns_ColumnValidation = '" + columnsColumnValidation + '\'' +
                            ",columns_ColumnLength = '" + columnsColumnLength + '\'' +
                            ",columns_ColumnRange = '" + columnsColumnRange + '\'' +
                            ",columns_ColumnErrorMessage = '" + columnsColumnErrorMessage + '\'' +
                            "}";
        }
    }

    /**
     * Pairs a column with its order value, both as strings.
     */
    public class GridOrderItem {

        /**
         * The JSON key includes a trailing colon. A payload using a plain "Column" key leaves this
         * field null, and the same rule applies to "Order:".
         */
        @SerializedName("Column:")
        private String column;

        @SerializedName("Order:")
        private String order;

        public void setColumn(String column) {
            this.column = column;
        }

        public String getColumn() {
            return column;
        }

        public void setOrder(String order) {
            this.order = order;
        }

        public String getOrder() {
            return order;
        }

        @Override
        public String toString() {
            return
                    "GridOrderItem{" +
                            "column: = '" + column + '\'' +
                            ",order: = '" + order + '\'' +
                            "}";
        }
    }

    /**
     * A display/value pair for binding grid data.
     */
    public class GridDataBindingItem {

        /**
         * As in GridOrderItem, the keys "Display:" and "Value:" include a trailing colon that the
         * JSON must carry.
         */
        @SerializedName("Display:")
        private String display;

        @SerializedName("Value:")
        private String value;

        public void setDisplay(String display) {
            this.display = display;
        }

        public String getDisplay() {
            return display;
        }

        public void setValue(String value) {
            this.value = value;
        }

        public String getValue() {
            return value;
        }

        /**
         * Prints both fields, showing "null" for any the payload did not supply.
         */
        @Override
        public String toString() {
            return
                    "GridDataBindingItem{" +
                            "display: = '" + display + '\'' +
                            ",value: = '" + value + '\'' +
                            "}";
        }
    }
}
