/*
 * Supplies the parallel name and class lists that HistoryManager matches by index; subclasses
 * override both.
 */
package com.eltatro.app.data.history;

import android.app.Activity;

import java.util.ArrayList;

public class HistoryProvider {
    public ArrayList<Class<Activity>> getListActivity(){
        return null;
    }
    public ArrayList<String> getListNameActivity(){
        return null;
    }
}
