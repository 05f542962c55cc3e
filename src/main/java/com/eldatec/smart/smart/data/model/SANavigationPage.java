/*
 * Holds a navigation entry's title, two icons, fragment and an isTask flag; the title and flag can
 * be changed after construction, the icons and fragment cannot.
 */
package com.eldatec.smart.smart.data.model;

import android.graphics.drawable.Drawable;

import androidx.fragment.app.Fragment;

public class SANavigationPage {

    private String title;
    private Drawable icon1;
    private Drawable icon2;
    private Fragment fragment;
    private boolean isTask;
    /**
     * Stores each argument as given, with no null checks.
     */
    public SANavigationPage(String title, Drawable icon1, Drawable icon2, Fragment fragment, boolean isTask){
        this.title = title;
        this.icon1 = icon1;
        this.icon2 = icon2;
        this.fragment = fragment;
        this.isTask = isTask;
    }

    public String getTitle() {
        return title;
    }

    public Drawable getIcon1() {
        return icon1;
    }

    public Drawable getIcon2() {
        return icon2;
    }

    public Fragment getFragment() {
        return fragment;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public boolean isTask() {
        return isTask;
    }

    public void setTask(boolean task) {
        isTask = task;
    }
}
