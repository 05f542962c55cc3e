/*
 * Keeps a stack of activity names and turns names into activity classes through a HistoryProvider,
 * whose name list and class list are matched by index. nextToStage resolves a name and pushes it
 * only when recycling is true. backToPreviousState can pop the top and returns the class of the
 * new top, and backToState cuts the stack back to the last occurrence of a name. nextToStage and
 * backToState return null for a name the provider does not list.
 */
package com.eltatro.app.data.history;

import android.app.Activity;

import java.util.ArrayList;

public class HistoryManager {
    private static final String DEBUG_TAG = "HistoryManager";
    private Boolean isDebug;
    private String nameLog;

    private Activity currentActivity;
    private ArrayList<String> stateList;

    private HistoryProvider provider;


    public HistoryManager(HistoryProvider provider, Boolean isDebug, String nameLog) {
        this.provider = provider;
        this.isDebug = isDebug;
        this.nameLog = nameLog;
        init();
    }

    private void init(){
        stateList = new ArrayList<>();
    }

    private int checkNameIsInList(String nameOfActivity){
        ArrayList<String> listActivity = provider.getListNameActivity();
        for(int i = 0; i < listActivity.size(); i++){
            if(listActivity.get(i).equals(nameOfActivity)){
                return i;
            }
        }
        return -1;
    }

    private void addState(String nameOfActivity){
        stateList.add(nameOfActivity);
    }

    public void setCurrentActivity(Activity activity){
        currentActivity = activity;
    }

    public Activity getCurrentActivity(){
        return currentActivity;
    }

    /**
     * Needs two entries so a top remains after a pop: with [A, B, C], true pops C and returns B's
     * class, while false returns C's class.
     */
    public Class<Activity> backToPreviousState(Boolean isRemoveCurrent){
        if(stateList.size() < 2){
            return null;
        }

        if(isRemoveCurrent) {
            stateList.remove(stateList.size() - 1);
        }
        return provider.getListActivity().get(checkNameIsInList(stateList.get(stateList.size() - 1)));
    }

    public Class<Activity> backToState(String nameActivity) {
        int indexActivity = checkNameIsInList(nameActivity);
        int indexState = stateList.lastIndexOf(nameActivity);
        if(indexActivity != -1 && indexState != -1){
            // With [A, B, A, C] and A, the stack becomes [A, B, A], and the named entry stays on
            // top.
            stateList.subList(indexState + 1, stateList.size()).clear();
            stateList.trimToSize();

            return provider.getListActivity().get(indexActivity);
        }else{
            return null;
        }
    }

    public Class<Activity> nextToStage(String nameActivity, Boolean recycling){
        int indexActivity = checkNameIsInList(nameActivity);
        if(indexActivity != -1){
            if(recycling) {
                addState(nameActivity);
            }

            return provider.getListActivity().get(indexActivity);
        }else{
            return null;
        }
    }

}
