/*
 * Publish-subscribe hub keyed by data component names, which are fixed at construction from the
 * DataProvider. Each listener is stored at most once per name. changeDataComponent reads the old
 * value and asks the provider to apply the new one. Only when the provider reports a complete
 * change does it call every listener of that name, in registration order, with the old and new
 * values. Names the provider did not list are refused by register and remove and are never
 * notified.
 */
package com.eltatro.app.data.observer;

import java.util.ArrayList;
import java.util.HashMap;

public class DataObserver {
    private static final String DEBUG_TAG = "DataObserver";
    private Boolean isDebug;
    private String nameLog;

    /**
     * Holds one list per known name, created up front in init, so a lookup for a listed name never
     * gets null.
     */
    private HashMap<String, ArrayList<DataListener>> dataListenerList;
    private ArrayList<String> listNameOfData;

    private DataProvider provider;

    public interface DataListener {
        public void dataChange(String nameComponent, Object oldData, Object newData);
    }

    public DataObserver(DataProvider provider, Boolean isDebug, String nameLog) {
        this.provider = provider;
        this.isDebug = isDebug;
        this.nameLog = nameLog;
        init();
    }

    protected void init(){
        listNameOfData = provider.getListNameDataComponent();
        dataListenerList = new HashMap<>();

        for(int i = 0; i < listNameOfData.size(); i++){
            String nameOfDataComponent = listNameOfData.get(i);

            ArrayList<DataListener> lisOfListener = new ArrayList<>();
            dataListenerList.put(nameOfDataComponent, lisOfListener);
        }
    }

    private Boolean checkNameComponent(String nameOfDataComponent){
        for (int i = 0; i < listNameOfData.size(); i++){
            if(listNameOfData.get(i).equals(nameOfDataComponent))
                return true;
        }
        return false;
    }

    /**
     * Returns the listener's position or -1. It compares with == rather than equals, so two equal
     * but distinct listener objects are kept apart.
     */
    private int checkListenerIsReady(DataListener listener, ArrayList<DataListener> listOfListener){
        if(listOfListener != null && listOfListener.size() >= 1){
            for(int i = 0; i < listOfListener.size(); i++){
                DataListener listenerInList = listOfListener.get(i);
                if(listenerInList == listener){
                    return i;
                }
            }
        }
        return -1;
    }

    private void notifyDataChange(String nameOfDataComponent, Object oldData, Object newData){
        if(checkNameComponent(nameOfDataComponent)){
            ArrayList<DataListener> lisOfListener = dataListenerList.get(nameOfDataComponent);
            for(int i = 0; i < lisOfListener.size(); i++){
                DataListener listener = lisOfListener.get(i);
                listener.dataChange(nameOfDataComponent, oldData, newData);
            }
        }
    }

    /**
     * Returns true for any listed name even when the listener was already present, so the result
     * says whether the name is known, not whether anything was added.
     */
    public Boolean registerListener(String nameOfDataComponent, DataListener dataListener){
        if(checkNameComponent(nameOfDataComponent)){

            ArrayList<DataListener> lisOfListener = dataListenerList.get(nameOfDataComponent);

            if(checkListenerIsReady(dataListener, lisOfListener) == -1){
                lisOfListener.add(dataListener);
            }
            return true;
        }else{
            return false;
        }
    }

    /**
     * Returns false both for an unknown name and for a listener that was not registered.
     */
    public Boolean removeListener(String nameOfDataComponent, DataListener dataListener){
        if(checkNameComponent(nameOfDataComponent)){
            ArrayList<DataListener> lisOfListener = dataListenerList.get(nameOfDataComponent);

            int index = checkListenerIsReady(dataListener, lisOfListener);
            if(index != -1){
                lisOfListener.remove(index);
                return true;
            }

            return false;
        }else{
            return false;
        }
    }

    /**
     * The old value is read before the provider applies the change, because afterwards it could
     * already reflect the new value. Any status other than DATA_COMPLETE_CHANGE returns false and
     * notifies no one.
     */
    public Boolean changeDataComponent(String nameOfDataComponent, Object newData){
        Object oldData = provider.getDataByNameOfComponent(nameOfDataComponent);

        int reasonChangeData = provider.changeDataComponent(nameOfDataComponent, newData);
        switch (reasonChangeData){
            case DataProvider.DataChangeStatus.DATA_COMPLETE_CHANGE:
                notifyDataChange(nameOfDataComponent, oldData, newData);
                return true;
        }

        return false;
    }

    public Boolean destroyDataForComponent(String nameOfDataComponent){
        return provider.destroyDataByNameOfComponent(nameOfDataComponent);
    }
}
