/*
 * Holds one action's data: an action id, an object id, a type, a condition, a raw value string,
 * two string lists and an or/and marker. Every value is set and read through plain accessors, and
 * hasActionValues is the only method that derives a result.
 */
package com.eldatec.smart.entity;

import com.eltatro.util.StringUtil;

import java.util.ArrayList;

public class ActionObject {

    private int actionID;
    /**
     * Public as well as reachable through getActionObjectID and setActionObjectID, so a direct
     * write skips the setter.
     */
    public int actionObjectID;
    private String actionObjectType;
    private String actionCondition;
    private String actionValues;
    /**
     * Both lists start empty, so their getters return null only after a setter stores null. The
     * getters return the stored list itself, so a caller's add changes this object.
     */
    private ArrayList<String> actionValueList = new ArrayList<>();
    private ArrayList<String> actionValueVector = new ArrayList<>();
    private String orAnd;

    public int getActionID() {
        return actionID;
    }

    public void setActionID(int actionID) {
        this.actionID = actionID;
    }

    public int getActionObjectID() {
        return actionObjectID;
    }

    public void setActionObjectID(int actionObjectID) {
        this.actionObjectID = actionObjectID;
    }

    public String getActionObjectType() {
        return actionObjectType;
    }

    public void setActionObjectType(String actionObjectType) {
        this.actionObjectType = actionObjectType;
    }

    public String getActionCondition() {
        return actionCondition;
    }

    public void setActionCondition(String actionCondition) {
        this.actionCondition = actionCondition;
    }

    public String getActionValues() {
        return actionValues;
    }

    public void setActionValues(String actionValues) {
        this.actionValues = actionValues;
    }
    /**
     * Returns the negation of StringUtil.isNullorEmpty on the raw actionValues string; the two
     * lists are not consulted.
     */
    public boolean hasActionValues() {
        return !StringUtil.isNullorEmpty(actionValues);
    }

    public ArrayList<String> getActionValueList() {
        return actionValueList;
    }

    public void setActionValueList(ArrayList<String> actionValueList) {
        this.actionValueList = actionValueList;
    }

    public ArrayList<String> getActionValueVector() {
        return actionValueVector;
    }

    public void setActionValueVector(ArrayList<String> actionValueVector) {
        this.actionValueVector = actionValueVector;
    }

    public String getOrAnd() {
        return orAnd;
    }

    public void setOrAnd(String orAnd) {
        this.orAnd = orAnd;
    }
}
