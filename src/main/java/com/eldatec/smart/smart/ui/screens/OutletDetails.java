/*
 * Plain data holder for four public string fields, with no behaviour.
 */
package com.eldatec.smart.smart.ui.screens;

public class OutletDetails{
    public String catName;
    public String fishImage;
    public String fishName;
    public String sizeName;
}
