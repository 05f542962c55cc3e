/*
 * Contract exposing a component's extra tag parameters and the page it sits on.
 */
package com.eldatec.smart.flow.interfaces;

import java.util.ArrayList;

public interface CommonSaveDataComponent {
    public ArrayList<String> getExtraTagParam();
    public int getPageNumber();
}
