package com.eldatec.smart.entity;

import com.eldatec.smart.ui.components.PlexiceContainer;

import java.util.ArrayList;

/**
 * One tab of a tabbed screen in the project XML: its id, position and title, the objects it holds,
 * and the panel built for it once its UI is created.
 */
public class Tab {

    private int id;
    private int position;
    private String description;
    private ArrayList<PlexiceObject> plexObjects = new ArrayList<>();
    private PlexiceContainer panel;

    public Tab(int id, int position, String description) {
        this.id = id;
        this.position = position;
        this.description = description;
    }

    public String getDescription() {
        return description;
    }

    /**
     * Returns the held list itself; the parser adds the tab's objects to it.
     */
    public ArrayList<PlexiceObject> getPlexObjects() {
        return plexObjects;
    }

    /**
     * Null until the tab's UI has been built.
     */
    public PlexiceContainer getPanel() {
        return panel;
    }

    public void setPanel(PlexiceContainer panel) {
        this.panel = panel;
    }
}
