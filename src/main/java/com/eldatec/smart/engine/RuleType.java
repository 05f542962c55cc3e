package com.eldatec.smart.engine;

//THIS IS PART OF FORM PLEXICE ENGINE

public class RuleType {

    /**
     * Rule type names. queryT compares USER_ALIAS against a rule's type, ignoring case.
     */
    public static final String CONTAINERS = "Containers";
    public static final String USER_ALIAS = "User Alias";
}
