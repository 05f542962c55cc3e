/*
 * Pairs an option's display text with its stored value and a checked flag starting false.
 */
package com.eldatec.smart.smart.data.model;

public class SMMultiple {
    public String responseOptionToDisplay;
    public String responseOptionToSave;
    public boolean isChecked = false;
}
