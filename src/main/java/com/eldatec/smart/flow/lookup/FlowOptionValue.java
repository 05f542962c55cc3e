/*
 * String constants naming the flow options none, disable, hide and flag.
 */
package com.eldatec.smart.flow.lookup;

public class FlowOptionValue {
    public static final String NONE = "None";
    public static final String DISABLE = "Disable";
    public static final String HIDE = "Hide";
    public static final String FLAG = "Flag";
}
