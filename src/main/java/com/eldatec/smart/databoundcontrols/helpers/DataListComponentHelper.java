/*
 * Moves a value from a DataListComponent's unique-field map into its extra tag list, and sets that
 * map from a PlexiceObject.
 */
package com.eldatec.smart.databoundcontrols.helpers;

import com.eldatec.smart.databoundcontrols.interfaces.DataListComponent;
import com.eldatec.smart.entity.PlexiceObject;

public class DataListComponentHelper {
    /**
     * Appends the value stored under strKey to the extra tag list. Nothing happens when the map is
     * empty or lacks the key, and repeated calls append the same value again.
     */
    public static void setExtraTagParameterForDataListControl(DataListComponent component, String strKey) {
        if (component.getDataListUniqueFields().size() > 0) {
            if (component.getDataListUniqueFields().containsKey(strKey)) {
                String strValue = component.getDataListUniqueFields().get(strKey);
                component.getExtraTagParam().add(strValue);
            }
        }
    }

    public static void mapUsingPlexiceObject(DataListComponent component, PlexiceObject plexiceObject) {
        component.setDataListUniqueFields(plexiceObject.getDataListUniqueFields());
    }
}
