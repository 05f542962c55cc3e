package com.eldatec.smart.entity;

import java.util.ArrayList;

/**
 * One Rule element of the rules XML: which object it watches (ObjectID, of type "Objects" or a
 * container), the condition and value that fire it, and the actions it then runs. ScreenNum is
 * set only when the element carries a screen number.
 */
public class RuleObject {

    private String ruleID;
    private String type;
    private String condition;
    private String name;
    private int objectID;
    private String screenNum;
    private String value;
    private ArrayList<ActionObject> actionObjects = new ArrayList<>();

    public String getRuleID() {
        return ruleID;
    }

    public void setRuleID(String ruleID) {
        this.ruleID = ruleID;
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public String getCondition() {
        return condition;
    }

    public void setCondition(String condition) {
        this.condition = condition;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public int getObjectID() {
        return objectID;
    }

    public void setObjectID(int objectID) {
        this.objectID = objectID;
    }

    public String getScreenNum() {
        return screenNum;
    }

    public void setScreenNum(String screenNum) {
        this.screenNum = screenNum;
    }

    public String getValue() {
        return value;
    }

    public void setValue(String value) {
        this.value = value;
    }

    /**
     * Returns the held list itself; the parser adds each Action to it.
     */
    public ArrayList<ActionObject> getActionObjects() {
        return actionObjects;
    }
}
