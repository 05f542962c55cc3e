/*
 * Contract for saving survey data, returning a boolean outcome to the caller.
 */
package com.eldatec.smart.smart.ui.interfaces;

public interface SurveyDataSave {

    public boolean saveSurveyData();
}
