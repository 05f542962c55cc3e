/*
 * Holds one grid-style survey payload as Gson maps it from JSON: a list of display/value bindings,
 * a list of column definitions, a list of column/order pairs and a grid type string. Gson fills
 * each field from its @SerializedName key, and callers then read or replace the lists through
 * plain getters and setters. Every leaf value is stored as a String, so any numeric or boolean
 * meaning is left to callers to parse.
 */
package com.eldatec.smart.smart.data.model;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class SurveyData03 {

    /**
     * The JSON key must match exactly, case included; if the key is absent, Gson leaves this list
     * null rather than empty, so readers should check for null.
     */
    @SerializedName("GridDataBinding")
    private List<GridDataBindingItem> gridDataBinding;

    @SerializedName("Columns")
    private List<ColumnsItem> columns;

    /**
     * Each entry pairs a column string with an order string; nothing in this class links them to
     * the Columns list, so any joining of the two happens outside it.
     */
    @SerializedName("GridOrder")
    private List<GridOrderItem> gridOrder;

    @SerializedName("GridType")
    private String gridType;
    /**
     * Declared as a non-static inner class, so each instance belongs to an enclosing SurveyData03;
     * code that builds items by hand needs an outer instance, as in survey.new
     * GridDataBindingItem().
     */
    public class GridDataBindingItem{

        /**
         * The serialized keys end with a colon, so the JSON must contain "Display:" and "Value:"
         * literally; a plain "Display" key would leave these fields null.
         */
        @SerializedName("Display:")
        private String display;

        @SerializedName("Value:")
        private String value;

        public void setDisplay(String display){
            this.display = display;
        }

        public String getDisplay(){
            return display;
        }

        public void setValue(String value){
            this.value = value;
        }

        public String getValue(){
            return value;
        }

        @Override
        public String toString(){
            // A null field prints as the text null inside the quotes, because Java string
            // concatenation converts a null reference that way.
            return
                    "GridDataBindingItem{" +
                            "display: = '" + display + '\'' +
                            ",value: = '" + value + '\'' +
                            "}";
        }
    }

    /**
     * Stores the caller's list reference itself, not a copy, so later changes to that list show up
     * through the getter, and the reverse also holds.
     */
    public void setGridDataBinding(List<GridDataBindingItem> gridDataBinding){
        this.gridDataBinding = gridDataBinding;
    }

    public List<GridDataBindingItem> getGridDataBinding(){
        return gridDataBinding;
    }

    public void setColumns(List<ColumnsItem> columns){
        this.columns = columns;
    }

    public List<ColumnsItem> getColumns(){
        return columns;
    }

    public void setGridOrder(List<GridOrderItem> gridOrder){
        this.gridOrder = gridOrder;
    }

    public List<GridOrderItem> getGridOrder(){
        return gridOrder;
    }

    public void setGridType(String gridType){
        this.gridType = gridType;
    }

    public String getGridType(){
        return gridType;
    }

    /**
     * Labels the output SurveyData rather than the class name; the nested lists print through each
     * item's own toString, for example gridOrder = '[GridOrderItem{column: = 'A',order: = '1'}]'.
     */
    @Override
    public String toString(){
        return
                "SurveyData{" +
                        "gridDataBinding = '" + gridDataBinding + '\'' +
                        ",columns = '" + columns + '\'' +
                        ",gridOrder = '" + gridOrder + '\'' +
                        ",gridType = '" + gridType + '\'' +
                        "}";
    }

    /**
     * Describes one grid column; type, mandatory flag, order, length and range all arrive as
     * strings, so an order of "10" compared as text sorts before "2" unless it is parsed first.
     */
    public class ColumnsItem{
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

        private String answer;

        @SerializedName("Columns_ColumnValidation")
        private String columnsColumnValidation;

        @SerializedName("Columns_ColumnLength")
        private String columnsColumnLength;

        @SerializedName("Columns_ColumnRange")
        private String columnsColumnRange;

        @SerializedName("Columns_ColumnOption")
        private String columnsColumnOption;

        public void setColumnsColumnColor(String columnsColumnColor){
            this.columnsColumnColor = columnsColumnColor;
        }

        public String getColumnsColumnColor(){
            return columnsColumnColor;
        }

        public void setColumnsColumnType(String columnsColumnType){
            this.columnsColumnType = columnsColumnType;
        }

        public String getColumnsColumnType(){
            return columnsColumnType;
        }

        public void setColumnsColumnID(String columnsColumnID){
            this.columnsColumnID = columnsColumnID;
        }

        public String getColumnsColumnID(){
            return columnsColumnID;
        }

        public void setColumnsIsMandatory(String columnsIsMandatory){
            this.columnsIsMandatory = columnsIsMandatory;
        }

        public String getColumnsIsMandatory(){
            return columnsIsMandatory;
        }

        public void setColumnsColumnOrder(String columnsColumnOrder){
            this.columnsColumnOrder = columnsColumnOrder;
        }

        public String getColumnsColumnOrder(){
            return columnsColumnOrder;
        }

        public void setColumnsColumnName(String columnsColumnName){
            this.columnsColumnName = columnsColumnName;
        }

        public String getColumnsColumnName(){
            return columnsColumnName;
        }

        public void setAnswer(String answer){
            this.answer = answer;
        }

        public String getAnswer(){
            return answer;
        }

        public void setColumnsColumnValidation(String columnsColumnValidation){
            this.columnsColumnValidation = columnsColumnValidation;
        }

        public String getColumnsColumnValidation(){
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

        public String getColumnsColumnOption() {
            return columnsColumnOption;
        }

        public void setColumnsColumnOption(String columnsColumnOption) {
            this.columnsColumnOption = columnsColumnOption;
        }

        @Override
        public String toString(){
            // Prints every column field except answer, so a logged column never shows a stored
            // response.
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
                            ",columns_ColumnOption = '" + columnsColumnOption + '\'' +
                            "}";
        }
    }

    /**
     * Like the other items, this is an inner class tied to an enclosing SurveyData03, and its
     * colon-suffixed keys must appear verbatim in the JSON.
     */
    public class GridOrderItem{

        @SerializedName("Column:")
        private String column;

        @SerializedName("Order:")
        private String order;

        public void setColumn(String column){
            this.column = column;
        }

        public String getColumn(){
            return column;
        }

        public void setOrder(String order){
            this.order = order;
        }

        public String getOrder(){
            return order;
        }

        @Override
        public String toString(){
            return
                    "GridOrderItem{" +
                            "column: = '" + column + '\'' +
                            ",order: = '" + order + '\'' +
                            "}";
        }
    }
}
