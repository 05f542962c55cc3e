/*
 * A WebView that only carries form placement data: object and page numbers, label type, container
 * name and value, and a data list ID with its reader inputs.
 */
package com.eldatec.smart.ui.components;

import android.content.Context;
import android.webkit.WebView;

import java.util.ArrayList;
import java.util.List;

public class PlexiceHtmlReader extends WebView {
    public int objectID;
    public int pageNumber;
    public String labelType;
    public String containerName;
    public String containerValue;
    public String dataListID;
    /**
     * Starts empty, so inputs can be added without a null check.
     */
    public List<String> dataListReaderInputs = new ArrayList<String>();
    Boolean showing;


    /**
     * Constructor
     *
     * @param context
     */
    public PlexiceHtmlReader(Context context) {
        super(context);
    }
}
