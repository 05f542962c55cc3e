/*
 * Gson model describing a grid: its type, its column definitions, the column order and the
 * display/value pairs bound to it. Each list element maps to one of the inner item classes, whose
 * fields all hold strings, flags and orders included. The toString methods print every field, the
 * outer one printing each list through its items' own toString.
 */
package com.eldatec.smart.smart.data.model;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class MyData{

	/**
	 * Each JSON key must match the annotation text exactly, capitals included.
	 */
	@SerializedName("GridDataBinding")
	private List<GridDataBindingItem> gridDataBinding;

	@SerializedName("Columns")
	private List<ColumnsItem> columns;

	@SerializedName("GridOrder")
	private List<GridOrderItem> gridOrder;

	/**
	 * Grid type is kept as raw text, not converted to a code.
	 */
	@SerializedName("GridType")
	private String gridType;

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
	 * A null list prints as null; a list prints its items through their own toString.
	 */
	@Override
 	public String toString(){
		return 
			"MyData{" + 
			"gridDataBinding = '" + gridDataBinding + '\'' + 
			",columns = '" + columns + '\'' + 
			",gridOrder = '" + gridOrder + '\'' + 
			",gridType = '" + gridType + '\'' + 
			"}";
		}
	/**
	 * One column definition; the order and mandatory flag arrive as strings, so sorting or testing
	 * them needs parsing first.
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

		@Override
		public String toString(){
			return 
				"ColumnsItem{" + 
				"columns_ColumnColor = '" + columnsColumnColor + '\'' + 
				",columns_ColumnType = '" + columnsColumnType + '\'' + 
				",columns_ColumnID = '" + columnsColumnID + '\'' + 
				",columns_IsMandatory = '" + columnsIsMandatory + '\'' + 
				",columns_ColumnOrder = '" + columnsColumnOrder + '\'' + 
				",columns_ColumnName = '" + columnsColumnName + '\'' + 
				"}";
			}
	}

	/**
	 * These JSON keys end in a colon, "Column:" and "Order:", so data without the colon leaves the
	 * fields null.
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
	/**
	 * Display text paired with its value; as in GridOrderItem, its keys carry a trailing colon.
	 */
	public class GridDataBindingItem{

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
			return 
				"GridDataBindingItem{" + 
				"display: = '" + display + '\'' + 
				",value: = '" + value + '\'' + 
				"}";
			}
	}

}
