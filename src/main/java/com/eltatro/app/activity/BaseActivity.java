/*
 * Activity base that ties each screen to the application's shared DataApp. On resume it marks
 * itself as the history manager's current activity and registers with the global observer for
 * every component name a subclass lists. On pause it clears the current activity and unregisters
 * from the same names, so dataChange is only called between onResume and onPause. Subclasses
 * choose names by overriding getListInterestedDataComponent and handle updates by overriding
 * dataChange.
 */
package com.eltatro.app.activity;

import android.app.Activity;
import android.os.Bundle;

import com.eltatro.app.BaseApplication;
import com.eltatro.app.data.DataApp;
import com.eltatro.app.data.observer.DataObserver;

import java.util.ArrayList;

public class BaseActivity extends Activity implements DataObserver.DataListener {
    protected DataApp dataApp;
    protected ArrayList<String> listInterestedNameComponent;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        dataApp = ((BaseApplication) getApplication()).getAppData();
        // Read once per creation so onResume and onPause walk the same names; if the list changed
        // between those calls, some registrations would not be removed.
        listInterestedNameComponent = getListInterestedDataComponent();
    }

    @Override
    public void onPause() {
        super.onPause();

        //Set Activity is paused
        dataApp.getHistoryManager().setCurrentActivity(null);

        //Remove registers listener
        DataObserver globalDataObserver = dataApp.getGlobalDataObserver();
        for(int i = 0; i < listInterestedNameComponent.size();i++){
            // Remove listener
            globalDataObserver.removeListener(listInterestedNameComponent.get(i), this);
        }
    }

    @Override
    public void onResume() {
        super.onResume();

        //Set this Activity is currently and register listener
        dataApp.getHistoryManager().setCurrentActivity(this);


        DataObserver globalDataObserver = dataApp.getGlobalDataObserver();
        for(int i = 0; i < listInterestedNameComponent.size();i++){
            //Register listener
            globalDataObserver.registerListener(listInterestedNameComponent.get(i), this);
        }
    }

    protected ArrayList<String> getListInterestedDataComponent(){
        return new ArrayList<>();
    }

    @Override
    public void dataChange(String nameComponent, Object oldData, Object newData) {

    }
}
