/*
 * Holds a navigation entry's title, two icons and the fragment to show; only the title can change
 * after construction.
 */
package com.eldatec.smart.smart.data.model;

import android.graphics.drawable.Drawable;

import androidx.fragment.app.Fragment;

public class NavigationPage {

    private String title;
    private Drawable icon1;
    private Drawable icon2;
    private Fragment fragment;
    /**
     * Stores each argument as given, with no null checks.
     */
    public NavigationPage(String title, Drawable icon1, Drawable icon2, Fragment fragment){
        this.title = title;
        this.icon1 = icon1;
        this.icon2 = icon2;
        this.fragment = fragment;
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
}
