package com.eldatec.smart.util;

import com.eldatec.smart.entity.FileData;

import java.util.ArrayList;

/**
 * Collects the implicit activity records of a classic form (GPS and time stamps of buttons) until
 * FormDataHelper saves them as answers of the next batch and clears them. One instance per
 * process.
 */
public class ActivityTracking {

    private static ActivityTracking instance;

    /**
     * The "[latitude:… longitude:…]" text of the last implicit GPS reading, null once it has been
     * recorded.
     */
    public String coord;
    public ArrayList<FileData> userActivities = new ArrayList<>();

    public static synchronized ActivityTracking getInstance() {
        if (instance == null) {
            instance = new ActivityTracking();
        }
        return instance;
    }

    public void addActivity(FileData fileData) {
        userActivities.add(fileData);
    }
}
