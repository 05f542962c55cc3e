package com.eldatec.smart.entity;

import com.eltatro.util.StringUtil;

import java.util.ArrayList;

public class ProjectInfo {
    public String projectName;
    public ArrayList<Screen> listScreen;
    public String projectId;
    private boolean mIsTimeBased = false;
    private long mTimeLimit = 0l;

    public String getProjectName() {
        return projectName;
    }

    public void setProjectName(String projectName) {
        this.projectName = projectName;
    }

    public void setProjectId(String projectId) {
        this.projectId = projectId;
    }

    public void setListScreen(ArrayList<Screen> listScreen) {
        this.listScreen = listScreen;
    }

    /**
     * Will set whether the survey should be completed within a certain time limit. This will be a
     * string value of a {@link Boolean}
     *
     * @param isTimeBased
     */
    public void setIsTimeBased(String isTimeBased) {
        // Empty input keeps the current flag. Any text other than "true" (any case) gives false.
        if (StringUtil.isNullorEmpty(isTimeBased)) {
            return;
        }
        mIsTimeBased = Boolean.parseBoolean(isTimeBased);
    }

    /**
     * Will set the length of time the survey can be run for
     *
     * @param limit The limit to use
     */
    public void setTimeLimit(String limit) {
        // Empty input keeps the limit at 0. Non-numeric text such as "5m" throws
        // NumberFormatException to the caller.
        if (StringUtil.isNullorEmpty(limit)) {
            return;
        }
        mTimeLimit = Long.parseLong(limit);
    }

    public long getTimeLimit() {
        return mTimeLimit;
    }

    public boolean isTimeBased() {
        return mIsTimeBased;
    }

    public String getProjectId() {
        return this.projectId;
    }
}
