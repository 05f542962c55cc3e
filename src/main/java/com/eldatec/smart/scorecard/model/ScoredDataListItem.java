/*
 * Collects scoring values from data-list rows for one component. The constructor reads the
 * component's target field name and its inputs, each a "key|value" pair of field names.
 * setColumnsForScoreTarget adds all these fields to a caller's column list. setScoreOptionsValues
 * is then called with a row key and that row's column values, and it records the row's target and
 * whichever pairs are present. getScoreOptions and getScoreTargets return these maps, keyed by row
 * key.
 */
package com.eldatec.smart.scorecard.model;

import android.content.ContentValues;

import com.eldatec.smart.entity.PlexiceObject;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Value object for data list item that is used for scoring
 */
public class ScoredDataListItem {

    private HashMap<String, String> mScoreOptionFieldsFromDataList = new HashMap<>();
    private HashMap<String, HashMap<String, String>> mScoreOptions = new HashMap<>();
    private String mScoreTargetField;
    private HashMap<String, String> mScoreTargets = new HashMap<>();

    public ScoredDataListItem(PlexiceObject plexiceObject) {
        // The target field is lower-cased and trimmed, the same way the pair fields are normalised
        // before lookup in setColumnsForScoreTarget and mapScoresUsingDataListFieldValues.
        mScoreTargetField = plexiceObject.getScoreTargetDataListField().toLowerCase().trim();
        if (!plexiceObject.inputs.isEmpty()) {
            mapScoreTargetOptionFields(plexiceObject.inputs);
        }
    }

    private void mapScoreTargetOptionFields(ArrayList<String> scoreLookups) {
        for (String scoreLookup : scoreLookups) {
            // split takes a regex, so the pipe is escaped; an input with no pipe gives a
            // one-element array and reading splitter[1] throws, while a repeated left field
            // overwrites the earlier pair.
            String[] splitter = scoreLookup.split("\\|");
            mScoreOptionFieldsFromDataList.put(splitter[0], splitter[1]);
        }
    }

    public void setColumnsForScoreTarget(List<String> columns) {
        columns.add(mScoreTargetField);
        // Field names are normalised before they are added, and nothing is de-duplicated, so a
        // field shared by two pairs, or by a pair and the target, is added twice.
        for (Map.Entry<String, String> scoreTargetOption : mScoreOptionFieldsFromDataList.entrySet()) {
            columns.add(scoreTargetOption.getKey().toLowerCase().trim());
            columns.add(scoreTargetOption.getValue().toLowerCase().trim());
        }
    }

    public void setScoreOptionsValues(String pk, ContentValues columnValues) {
        mapScoresUsingDataListFieldValues(pk, columnValues);
    }

    private void mapScoresUsingDataListFieldValues(String pk, ContentValues columnValues) {
        HashMap<String, String> scoreValues = new HashMap<>();
        for (Map.Entry<String, String> scorePair : mScoreOptionFieldsFromDataList.entrySet()) {
            String  key = scorePair.getKey().toLowerCase().trim();
            String  value = scorePair.getValue().toLowerCase().trim();

            boolean containsKey = columnValues.containsKey(key);
            boolean containsValue = columnValues.containsKey(value);
            // A pair is kept only when both of its columns exist in the row. The entry key joins
            // the pair's original field names and the entry value joins the two column values,
            // e.g. fields Code|Points with values A and 5 give Code|Points -> A|5.
            if (containsKey &&
                containsValue) {
                scoreValues.put(scorePair.getKey() + "|" + scorePair.getValue(),
                                columnValues.getAsString(key) + "|" + columnValues.getAsString(value));
            }
        }
        // A repeat call with the same pk replaces both earlier entries; getAsString returns null
        // for the target when the row lacks that column.
        mScoreOptions.put(pk, scoreValues);
        mScoreTargets.put(pk, columnValues.getAsString(mScoreTargetField));
    }

    public boolean hasExtraFieldsForScoring() {
        return mScoreOptionFieldsFromDataList.size() > 0;
    }

    public HashMap<String, HashMap<String, String>> getScoreOptions() {
        return mScoreOptions;
    }

    public HashMap<String, String> getScoreTargets() {
        return mScoreTargets;
    }

}
