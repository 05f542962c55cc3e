package com.eldatec.smart.grid.model;

import com.eldatec.smart.entity.PlexiceObject;

import java.util.ArrayList;

/**
 * One column of a grid control: its id, header text and the template objects copied into each
 * row's cells.
 */
public class GridControlColumn {

    private int id;
    private String description;
    /**
     * Starts as an empty list; the parser adds the column's objects to it.
     */
    private ArrayList<PlexiceObject> plexiceObjects = new ArrayList<>();

    public void setId(int id) {
        this.id = id;
    }

    public String getDescription() {
        return description;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public ArrayList<PlexiceObject> getPlexiceObjects() {
        return plexiceObjects;
    }
}
