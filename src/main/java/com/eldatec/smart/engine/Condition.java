/*
 * String constants naming the rule conditions of the form engine, from value tests such as
 * "Equals" and "Has No Value" to show, hide and use-value conditions.
 */
package com.eldatec.smart.engine;

//THIS IS PART OF FORM PLEXICE ENGINE

public class Condition {
    public static final String EQUALS = "Equals";
    public static final String CONTAINS = "Contains";
    public static final String HAS_NO_VALUE = "Has No Value";
    public static final String HAS_VALUE = "Has Value";
    public static final String NOT_EQUALS = "Not Equals";
    public static final String SHOW_WHERE = "Show Where";
    public static final String HIDE_WHERE = "Hide Where";
    public static final String USE_VALUE = "Use Value";
}
