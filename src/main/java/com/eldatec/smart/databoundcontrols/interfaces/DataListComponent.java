/*
 * Contract for a control that holds a map of data-list unique fields and a list of extra tag
 * parameters.
 */
package com.eldatec.smart.databoundcontrols.interfaces;

import java.util.ArrayList;
import java.util.HashMap;

public interface DataListComponent {
    HashMap<String, String> getDataListUniqueFields();

    void setDataListUniqueFields(HashMap<String, String> datalistUniqueFieldsValue);
    ArrayList<String> getExtraTagParam();
}
