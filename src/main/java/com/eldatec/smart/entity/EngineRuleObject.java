package com.eldatec.smart.entity;

import java.util.ArrayList;

/**
 * The rules of one screen of the rules XML. ScreenID is the screen's page number.
 */
public class EngineRuleObject {

    private int screenID;
    private ArrayList<RuleObject> ruleVector = new ArrayList<>();

    public int getScreenID() {
        return screenID;
    }

    public void setScreenID(int screenID) {
        this.screenID = screenID;
    }

    /**
     * Returns the held list itself; the parser adds each Rule to it.
     */
    public ArrayList<RuleObject> getRuleVector() {
        return ruleVector;
    }
}
