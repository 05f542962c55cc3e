package com.eldatec.smart.engine;

//THIS IS PART OF FORM PLEXICE ENGINE

public class ActionCondition {

    /**
     * Action condition names, held as text that must match the rule data exactly.
     */
    public static final String SHOW = "Show";
    public static final String HIDE = "Hide";
    public static final String CHANGE_COLOUR = "Change Colour";
    public static final String CHANGE_VALUES = "Change Values";
    public static final String DISABLE = "Disable";

}
