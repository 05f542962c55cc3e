/*
 * Android application that builds one shared DataApp in onCreate and returns it from getAppData.
 * Subclasses replace what is built by overriding initDataForApp, and react to configuration
 * changes or low memory by overriding onConfigChanged and onDestroyApp.
 */
package com.eltatro.app;

import android.app.Application;
import android.content.res.Configuration;
import android.util.Log;

import com.eltatro.app.data.DataApp;

import java.util.Arrays;

public class BaseApplication extends Application{
    protected DataApp globalDataApp;

    @Override
    public void onCreate() {
        super.onCreate();
        globalDataApp = initDataForApp();
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        onConfigChanged(newConfig);
        super.onConfigurationChanged(newConfig);
    }

    @Override
    public void onLowMemory() {
        onDestroyApp();
        super.onLowMemory();
    }

    protected void onConfigChanged(Configuration newConfig){

    }

    protected void onDestroyApp(){
        Log.d("LOW MEMORY", Arrays.toString(Thread.currentThread().getStackTrace()));
    }

    /**
     * Returns null if called before onCreate has run, because the field is only set there.
     */
    public DataApp getAppData(){
        return globalDataApp;
    }

    protected DataApp initDataForApp(){
        return new DataApp();
    }
}
