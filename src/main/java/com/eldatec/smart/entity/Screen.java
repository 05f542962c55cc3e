/*
 * Describes one screen as a mutable holder: its page number, a free-form screenType string,
 * description, start-screen and background values, plus lists of PlexiceObject controls, container
 * names and tabs, and optional grid-control details. The SM_ string constants are declared here,
 * but nothing in this class reads them or checks screenType against them. Getters hand back the
 * live list objects and setters store the caller's list by reference, so changing a returned list
 * changes the screen itself.
 */
package com.eldatec.smart.entity;

import com.eldatec.smart.grid.model.GridControlDetail;

import java.util.ArrayList;
import java.util.List;

public class Screen {
    public static final String SM_SMART_MENU = "SM_SmartMenu";
    public static final String SM_EMU_MENU = "SM_EMUMenu";
    public static final String SM_MULTITAB = "SM_MultiTab";
    public static final String SM_3TAB = "SM_3tab";
    public static final String SM_DD_MULTITAB = "SM_DD_MultiTab";
    public static final String SM_CALLCYCLE = "SM_Callcycle";
    public static final String SM_CALLCYCLE_OLD = "SM_Callcycle_Old";
    public static final String SM_TASK_CATEGORY = "SM_TaskCategory";
    public static final String SM_KPI_SCORECARD = "SM_KPI_SCORECARD";
    public static final String SM_MASTER_QUESTION = "SM_MasterQuestion";
    public int pageNumber;
    public String screenType;
    public String description;
    public String startScreen;
    public String bgColor;
    /**
     * Starts as an empty list rather than null, so callers can add controls without a check;
     * setPlexObjects can still replace it with null.
     */
    public ArrayList<PlexiceObject> plexObjects = new ArrayList<PlexiceObject>();
    public ArrayList<String> contNameToDrop = new ArrayList<>();
    /**
     * Has no getter or setter in this class and is reached through the public field.
     */
    public ArrayList<String> contNameToKeep = new ArrayList<>();
    /**
     * Private with an empty default; setPlexTabs swaps in the caller's list rather than a copy.
     */
    private List<Tab> plexTabs = new ArrayList<>();
    private boolean isTabbed;
    /**
     * Both flags default to false and are set independently; nothing here ties isGridControl to
     * gridControlDetail being non-null.
     */
    private boolean isGridControl;
    private GridControlDetail gridControlDetail;
    public static final String SM_MAP_CALLCYCLE = "SM_MapCallcycle";
    public static final String SM_SALES_ORDER = "SM_SalesOrder";
    public static final String SM_SALES_ORDER_DETAILS = "SM_SalesOrderDetails";
    public static final String SM_STORE_CV = "SM_StoreCV";

    public List<Tab> getPlexTabs() {
        return plexTabs;
    }

    public void setPlexTabs(List<Tab> plexTabs) {
        this.plexTabs = plexTabs;
    }

    public boolean isTabbed() {
        return this.isTabbed;
    }

    public void setIsTabbed(boolean isTabbed) {
        this.isTabbed = isTabbed;
    }

    public ArrayList<PlexiceObject> getPlexObjects() {
        return plexObjects;
    }

    public void setPlexObjects(ArrayList<PlexiceObject> plexObjects) {
        this.plexObjects = plexObjects;
    }

    public ArrayList<String> getContNameToDrop() {
        return contNameToDrop;
    }

    public void setContNameToDrop(ArrayList<String> contNameToDrop) {
        this.contNameToDrop = contNameToDrop;
    }

    public int getPageNumber() {
        return pageNumber;
    }

    public void setPageNumber(int pageNumber) {
        this.pageNumber = pageNumber;
    }

    public String getDescription() {
        return description;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public String getStartScreen() {
        return startScreen;
    }

    public void setStartScreen(String startScreen) {
        this.startScreen = startScreen;
    }

    public String getBgColor() {
        return bgColor;
    }

    public void setBgColor(String bgColor) {
        this.bgColor = bgColor;
    }

    public void setIsGridControl(boolean isGridControl) {
        this.isGridControl = isGridControl;
    }

    public boolean isGridControl() {
        return this.isGridControl;
    }

    public void setGridControlDetail(GridControlDetail gcd) {
        this.gridControlDetail = gcd;
    }

    public GridControlDetail getGridControlDetail() {
        return this.gridControlDetail;
    }
}
