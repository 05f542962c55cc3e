/*
 * Pairs a PlexiceObject with the list of views built for it. The constructor keeps the given list
 * itself rather than a copy, and the getter returns that same list.
 */
package com.eldatec.smart.ui.components;

import android.view.View;

import com.eldatec.smart.entity.PlexiceObject;

import java.util.ArrayList;

public class PlexiceUIComponent {
	private ArrayList<View> mComponentViews;
	private PlexiceObject mPlexiceObject;

	public PlexiceUIComponent(PlexiceObject po, ArrayList<View> views) {
		mPlexiceObject = po;
		mComponentViews = views;
	}

	public ArrayList<View> getComponentViews() {
		return mComponentViews;
	}

	public PlexiceObject getPlexiceObject() {
		return mPlexiceObject;
	}
}
