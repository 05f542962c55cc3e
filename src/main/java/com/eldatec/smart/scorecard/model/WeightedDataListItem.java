/*
 * Gathers per-row weights for one weighted component. setColumnsForScoreWeighting adds the
 * normalised weight field name to a column list. setScoreWeightingOptionValues then stores each
 * row's weight string under that row's key, and getWeightOptions returns the map.
 */
package com.eldatec.smart.scorecard.model;

import android.content.ContentValues;

import com.eltatro.util.StringUtil;
import com.eldatec.smart.entity.PlexiceObject;

import java.util.HashMap;
import java.util.List;

/**
 * Value object for data list item that is used for weighting
 */
public class WeightedDataListItem {

    private String mScoreWeightingField;
    private HashMap<String, String> mWeightOptions = new HashMap<>();
    private PlexiceObject mPlexiceObject;

    public WeightedDataListItem(PlexiceObject plexiceObject) {
        mScoreWeightingField = plexiceObject.getScoreWeightDataListField().toLowerCase().trim();
        mPlexiceObject = plexiceObject;
    }

    public void setColumnsForScoreWeighting(List<String> columns) {
        columns.add(mScoreWeightingField);
    }

    public void setScoreWeightingOptionValues(String pk, ContentValues columnValues) {
        // Commas become dots, so a decimal comma such as 0,25 is stored as 0.25; if the row lacks
        // the weight column, getAsString returns null and the replace call throws.
        mWeightOptions.put(pk, columnValues.getAsString(mScoreWeightingField).replace(",", "."));
    }

    /**
     * True only when the component is flagged as weighted and also names a non-empty weight field.
     */
    public boolean hasExtraFieldsForWeighting() {
        return mPlexiceObject.isWeightedField() &&
               !StringUtil.isNullorEmpty(mPlexiceObject.getScoreWeightDataListField());
    }

    public HashMap<String, String> getWeightOptions() {
        return mWeightOptions;
    }
}
