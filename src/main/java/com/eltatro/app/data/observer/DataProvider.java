/*
 * Default data source behind DataObserver: it lists component names, returns and changes their
 * values, and reports each change as a DataChangeStatus code; subclasses override these.
 */
package com.eltatro.app.data.observer;

import java.util.ArrayList;

public class DataProvider {

    //Subclasses override these methods to supply the data components
    public ArrayList<String> getListNameDataComponent(){ return null; }
    public Object getDataByNameOfComponent(String nameOfDataComponent){
        return null;
    }
    public int changeDataComponent(String nameOfDataComponent, Object newData){
        return DataChangeStatus.DATA_COMPLETE_CHANGE;
    }
    public Boolean destroyDataByNameOfComponent(String nameOfDataComponent){ return false; }

    /**
     * Compares by reference, so an equal but distinct object counts as new; it returns false only
     * for the same instance or when both are null.
     */
    protected Boolean checkNewValue(Object oldData, Object newData){
        if(oldData == newData){
            return false;
        }

        return true;
    }

    public static class DataChangeStatus{
        public final static int DATA_COMPLETE_CHANGE = 100;
        public final static int DATA_NOT_CHANGE = 101;
        public final static int DATA_SIMILAR = 102;
    }
}
