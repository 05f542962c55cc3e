/*
 * Builds the option list of a form field from a local data list table and stores the result on the
 * FormBuilder and BaseForm. applyDataListRulesToPlexiceObject is the entry point: it gathers rules
 * on the current screen that act on the field; with none, queryDistinct loads distinct values, and
 * otherwise queryT loads rows filtered by the current values of the containers named by Filter
 * actions. Both paths may also record a unique-field value and score and weighting values per
 * option on the PlexiceObject, then sort the options unless another order is set. Failures are
 * caught, reported through FormDataHelper.setError and logged rather than thrown.
 */
package com.eldatec.smart.engine;

import android.content.ContentValues;
import android.util.Log;

import com.eltatro.util.StringUtil;
import com.eldatec.smart.data.AppData;
import com.eldatec.smart.database.PlexiceDBHelper;
import com.eldatec.smart.entity.ActionObject;
import com.eldatec.smart.entity.EngineRuleObject;
import com.eldatec.smart.entity.PlexiceObject;
import com.eldatec.smart.entity.QueryTObject;
import com.eldatec.smart.entity.RuleObject;
import com.eldatec.smart.ui.baseform.BaseForm;
import com.eldatec.smart.ui.baseform.FormBuilder;
import com.eldatec.smart.ui.baseform.FormDataHelper;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;

//THIS IS PART OF FORM PLEXICE ENGINE



public class DataListRuleHelper {

    /**
     * Loads the options without any rule filter and returns their count after sorting. A container
     * named RouteRequest (any case) gets a fixed query for rows with coordinates; otherwise only
     * distinct input-field values are read when there is no unique field and neither the score nor
     * the weighting item asks for extra fields, and in every other case full rows are scanned so
     * those extras can be captured per option.
     */
    private static int queryDistinct(PlexiceObject po, FormBuilder fb) {
        String dataListID = po.dataListID;
        String inputField = po.dataListInputField;
        String dataListUniqueField = po.dataListUniqueField;

        boolean hasExtraFieldsForScoring = false;
        if(po.getScoreDataListItem() != null &&  po.getScoreDataListItem().hasExtraFieldsForScoring()){
            hasExtraFieldsForScoring = true;
        }

        boolean hasExtraFieldsForWeighting = false;
        if(po.getWeightedDataListItem() != null &&  po.getWeightedDataListItem().hasExtraFieldsForWeighting()){
            hasExtraFieldsForWeighting = true;
        }

        //Route optimization
        if (po.containerName != null && po.containerName.equalsIgnoreCase("RouteRequest")){
            // Table and column names are joined straight into the statement text. A row passes
            // when at least one of f_longitude and f_latitude is not null and at least one is not
            // an empty string.
            String filterQuery = "select  "+ inputField +"  from " + dataListID +" where (f_longitude is not null or f_latitude is not null) and (f_longitude <> '' or f_latitude <> '')";
            populateDistinctFormBuilderDataList(filterQuery,fb);
        }
        else{
        if (StringUtil.isNullorEmpty(dataListUniqueField) && !hasExtraFieldsForScoring && !hasExtraFieldsForWeighting) {
            //populate data list
                populateDistinctFormBuilderDataList(dataListID,inputField,fb);
        } else {
                populateDistinctFormBuilderDataList(dataListID,inputField,dataListUniqueField,fb,po,hasExtraFieldsForScoring,hasExtraFieldsForWeighting);
        }}


        // A null sort setting sorts alphabetically, "Alphabetic" in any case does too, and any
        // other value keeps the order the database returned.
        if(po != null) {
            String sortBy = po.getSortDataBy();
            if(sortBy != null){
                if(sortBy.equalsIgnoreCase("Alphabetic")){
                    Collections.sort(fb.dataList);
                }
            }else {
                Collections.sort(fb.dataList);
            }
        }

        return fb.dataList.size();
    }

    /**
     * Scans full rows of the data list table and keeps the first row seen for each distinct
     * input-field value, storing that row's unique-field value and its score and weighting values
     * under the option text.
     */
    private static void populateDistinctFormBuilderDataList(String dataList, String dataListField,String uniqueField, FormBuilder fb,PlexiceObject po,boolean hasExtraFieldsForScoring,boolean hasExtraFieldsForWeighting) {

        try {
            PlexiceDBHelper db = AppData.getInstance().dbHelper;
            List<String> columns = new ArrayList<String>();
            columns.add(dataListField.toLowerCase().trim());
            boolean uniqueFieldEmpty = StringUtil.isNullorEmpty(uniqueField);
            if (!uniqueFieldEmpty) {
                columns.add(uniqueField.toLowerCase().trim());
            }

            if (hasExtraFieldsForScoring) {
                po.getScoreDataListItem().setColumnsForScoreTarget(columns);
            }

            if (hasExtraFieldsForWeighting) {
                po.getWeightedDataListItem().setColumnsForScoreWeighting(columns);

            }

            List<ContentValues> dl = db.selectDataLists(dataList,0,20000);

            // Both the option list and the unique-field map are cleared first, so repeated calls
            // replace rather than append.
            fb.dataList.clear();
            po.getDataListUniqueFields().clear();
            for (ContentValues cv : dl) {
                if( cv.getAsString(dataListField.toLowerCase().trim()) != null) {
                    String dto = cv.getAsString(dataListField.toLowerCase().trim());
                    // Duplicates are dropped by a linear contains check, so the first row wins:
                    // rows (A, 1) and (A, 2) for input and unique field leave one option A mapped
                    // to 1. Rows whose input field is null are skipped entirely.
                    if (!fb.dataList.contains(dto)) {
                        fb.dataList.add(dto);
                        if (!uniqueFieldEmpty) {
                            String uniquefield = cv.getAsString(uniqueField.toLowerCase().trim());
                            po.getDataListUniqueFields().put(dto, uniquefield);
                        }
                        if (hasExtraFieldsForScoring) {
                            po.getScoreDataListItem().setScoreOptionsValues(dto, cv);
                        }

                        if (hasExtraFieldsForWeighting) {
                            po.getWeightedDataListItem().setScoreWeightingOptionValues(dto, cv);
                        }
                    }
                }
            }

        } catch (Exception ex) {
            // On failure the error is recorded and logged; options added before the failure stay
            // in the list.
            FormDataHelper.setError(ex, "Error populating distinct form builder datalist");
            Log.e("ELDATEC", "Exception: " + ex.getMessage());
        }
    }

    /**
     * Reads the input column through getColumnValues with the flag true, then trims each value and
     * keeps it once, dropping null or empty entries; values that differ only in surrounding spaces
     * merge into one option.
     */
    private static void populateDistinctFormBuilderDataList(String dataList, String dataListField, FormBuilder fb) {

        try {
            PlexiceDBHelper db = AppData.getInstance().dbHelper;
            List<String> data = db.getColumnValues(dataList, dataListField.toLowerCase().trim(),true);
            fb.dataList.clear();
            if(data != null){
                for (int i=0; i<data.size(); i++) {
                    if( ! StringUtil.isNullorEmpty(data.get(i))) {
                        String dto = data.get(i).trim();
                        if (!fb.dataList.contains(dto)) {
                            fb.dataList.add(dto);
                        }
                    }
                }
            }

        } catch (Exception ex) {

            FormDataHelper.setError(ex,"Error populate distinct Form Builder datalist");
            Log.e("ELDATEC","Exception: " +  ex.getMessage());
        }

    }
    /**
     * Here the first argument is the full statement built for RouteRequest, passed as is to
     * getColumnValues. Entries that are null or blank after trimming are dropped, and the rest are
     * trimmed and kept once each.
     */
    private static void populateDistinctFormBuilderDataList(String dataList, FormBuilder fb) {

        try {
            PlexiceDBHelper db = AppData.getInstance().dbHelper;
            List<String> data = db.getColumnValues(dataList);
            fb.dataList.clear();
            if(data != null) {
                for (int i = 0; i < data.size(); i++) {
                    if(data.get(i) != null && !data.get(i).trim().isEmpty()) {
                        String dto = data.get(i).trim();
                        if (!fb.dataList.contains(dto)) {
                            fb.dataList.add(dto);
                        }
                    }
                }
            }

        } catch (Exception ex) {

            FormDataHelper.setError(ex,"Error populate distinct form builder datalist");
            Log.e("ELDATEC","Exception: " +  ex.getMessage());
        }

    }

    /**
     * Fills the options from rows matching filters collected from the given rules and returns the
     * final option count in a QueryTObject; unlike the distinct loaders it keeps repeated values.
     * componentChangeIndex is advanced once per row with a non-null input value and written back
     * to the form: starting at 0 with three such rows out of three, it ends at 3 and done is set
     * on the form.
     */
    public static QueryTObject queryT(int componentChangeIndex,String containerName, PlexiceObject po, FormBuilder fb, List<RuleObject> rules) {
        String dataListID = po.dataListID;
        String dataListField = po.dataListInputField;
        String dataListUniqueField = po.dataListUniqueField;
        List<ContentValues> dl = null;
        QueryTObject queryTObject = new QueryTObject();

        try {

            PlexiceDBHelper db = AppData.getInstance().dbHelper;
            boolean uniqueFieldEmpty = StringUtil.isNullorEmpty(dataListUniqueField);
            // dataFiltered stays false unless the query and row loop finish, so after an exception
            // it reports that no filtered list was built.
            fb.dataList.clear();
            fb.dataFiltered = false;
            po.getDataListUniqueFields().clear();
            boolean hasExtraFieldsForScoring = false;
            if(po.getScoreDataListItem() != null &&  po.getScoreDataListItem().hasExtraFieldsForScoring()){
                hasExtraFieldsForScoring = true;
            }
            boolean hasExtraFieldsForWeighting = false;
            if(po.getWeightedDataListItem() != null &&  po.getWeightedDataListItem().hasExtraFieldsForWeighting()){
                hasExtraFieldsForWeighting = true;
            }

            //read "Filter" rule actions to determine which filters to use
            //if there are no actionvalues or actionvalues is not contained, then don't apply filter
            HashMap<String, String> actionValues = new HashMap<String, String>();

            // The label lets a rule whose own container is empty be abandoned from inside the
            // nested loops.
            ruleLoop:
            for (RuleObject ro : rules) {
                for (ActionObject ao : ro.getActionObjects()) {
                    // Only actions whose condition is exactly "Filter" and whose target is this
                    // object feed the filter map; a later rule writing the same column replaces
                    // the earlier value.
                    if (ao.getActionCondition().equals("Filter")) {
                        if (ao != null && ao.hasActionValues() && ao.actionObjectID == po.objectId) {
                            List<String> columns = EngineRuleAction.getColumnNames(ao.getActionValues());
                            List<String> values = EngineRuleAction.getContainerNames(ao.getActionValues());

                            // With one container or none, the rule's own container value is the
                            // filter. If that value is empty, break leaves only this rule's action
                            // loop, and later rules are still read.
                            if (values.size() <= 1) {
                                //user alias filter and containers filter (with expression e.g Value contains <1,2>)
                                String cvalue = getContValue(ro.getName(), fb.baseForm);
                                if ( StringUtil.isNullorEmpty(cvalue)) {
                                    break;
                                }
                                else {
                                    // A User Alias rule with exactly one container filters the
                                    // first column by that value.
                                    if (values.size() == 1 && ro.getType().equalsIgnoreCase(RuleType.USER_ALIAS)) {
                                        actionValues.put(columns.get(0), cvalue);
                                    }
                                    else if(!cvalue.equals("") && !values.isEmpty() && !values.get(0).contains("=")) {//this condition tells us that this is from the equals filter. Format is <filter, filterparam>. So if this rule does not contain an "=" sign, then it is not expression so add it to filter
                                        actionValues.put(columns.get(0), cvalue);
                                    }
                                }
                            }
                            else {//several containers: filter on each container value except the last one
                                // The last entry of the action values never becomes a filter here.
                                // For example, containers Region, Branch, Status paired with
                                // columns f_region, f_branch, f_status add filters for f_region
                                // and f_branch from the current values of Region and Branch.
                                for (int i = 0; i < values.size() - 1; i++) {
                                    String valueContainer = values.get(i);
                                    String cvalue = getContValue(valueContainer, fb.baseForm);
                                    // Jumping to the next rule keeps any filters already added for
                                    // earlier containers of this rule.
                                    if (valueContainer.equalsIgnoreCase(ro.getName()) && StringUtil.isNullorEmpty(cvalue)) {
                                        // the rule's own container has no value, so skip this rule
                                        continue ruleLoop;
                                    }
                                    else {
                                        // skipping condition for Routing console ( if another screen have control with the same name, item skipped from the datalist)
                                        if (po.getContainerName() != null && !StringUtil.isNullorEmpty(cvalue) && !po.getContainerName().equalsIgnoreCase(valueContainer)){
                                            // Nothing is added when the object's container name is
                                            // null, when the value is empty, or when the container
                                            // is the object's own one; columns and values are
                                            // paired by index.
                                            actionValues.put(columns.get(i), cvalue);
                                        }

                                    }
                                }
                            }
                        }
                    }
                }
            }


            dl = db.selectResultsWithWhere(dataListID, dataListField, actionValues);

            fb.dataList.clear();
            for (ContentValues cv : dl) {
                if(cv.getAsString(dataListField.toLowerCase().trim()) != null) {
                    String dto = cv.getAsString(dataListField.toLowerCase().trim());
                    fb.dataList.add(dto);
                    if(!uniqueFieldEmpty) {
                        String uniquefield = cv.getAsString(dataListUniqueField.toLowerCase().trim());
                        po.getDataListUniqueFields().put(dto, uniquefield);
                    }
                    if(hasExtraFieldsForScoring) {
                        po.getScoreDataListItem().setScoreOptionsValues(dto, cv);
                    }

                    if(hasExtraFieldsForWeighting) {
                        po.getWeightedDataListItem().setScoreWeightingOptionValues(dto, cv);
                    }

                    componentChangeIndex = componentChangeIndex + 1;
                    if (componentChangeIndex >= dl.size()) {
                        fb.baseForm.done = true;
                    }
                }
            }
            fb.dataFiltered = true;
        } catch (Exception ex) {
            FormDataHelper.setError(ex,"Error in QueryT");
            Log.e("ELDATEC","Exception: " + ex.getMessage());
        }

        // The sort rule matches queryDistinct and runs even after an exception, on whatever was
        // loaded.
        if(po != null) {
            String sortBy = po.getSortDataBy();
            if(sortBy != null){
                if(sortBy.equalsIgnoreCase("Alphabetic")){
                    Collections.sort(fb.dataList);
                }
            }else {
                Collections.sort(fb.dataList);
            }
        }

        fb.baseForm.componentChangeIndex = componentChangeIndex;
        queryTObject.datalistSize = fb.dataList.size();
        return queryTObject;
    }

    /**
     * Keeps the rows whose named column equals filterOn, ignoring case. Once a row holding
     * f_scorecard is met while filtering on f_scorecardtype, the column switches to f_scorecard
     * for that row and every later one.
     */
    public static List<ContentValues> refineRs(List<ContentValues> rs, String columnName, String filterOn) {

        List<ContentValues> values = new ArrayList<>();
        for(ContentValues cv : rs) {
            if(cv.containsKey("f_scorecard") && columnName.equalsIgnoreCase("f_scorecardtype")){
                columnName = "f_scorecard";
            }
            String value = cv.getAsString(columnName);
            if(value.equalsIgnoreCase(filterOn)) {
                values.add(cv);
            }
        }

        return values;
    }


    public static String getContValue(String name, BaseForm bf) {
        return bf.engineRuleAction.getContValue(name);
    }

    /**
     * Fills the options of one field. Nothing happens when the data list id or input field is null
     * or the id is the literal "DL"; otherwise the id and field are recorded on the form before
     * loading.
     */
    public static void applyDataListRulesToPlexiceObject(PlexiceObject po, String previousContainerName, FormBuilder fb) {
        if (po.dataListID == null) {
            return;
        } else if (po.dataListInputField == null) {
            return;
        } else if (po.dataListID.equals("DL")) {
            return;
        }

        fb.baseForm.dataListID = po.dataListID;
        fb.baseForm.dataListInputField = po.dataListInputField;

        List<RuleObject> rules = new ArrayList<RuleObject>();
        boolean bFoundRules = false;

        if (fb.rules != null) {

            int sz = fb.rules.size();
            for (int i = 0; i < sz; i++) {
                EngineRuleObject ero = fb.rules.get(i);

                // Only rule sets for the screen whose page number the builder is showing are
                // searched, and a rule is kept when any of its action objects targets this object.
                if (ero.getScreenID() == fb.scrn.pageNumber) {
                    ArrayList<RuleObject> ros = ero.getRuleVector();
                    //go through each rule object checking action objects to see if any of them target the plexice object
                    //this is checking if the rule targets the particular plexiceobject input field we're trying to apply the datalist rule to
                    int num_ros = ros.size();
                    for (int j = 0; j < num_ros; j++) {
                        //if the PO we're trying to apply this datalist rule to, is the same objectid as an actionobject
                        //then add the rule to the rule list
                        RuleObject ro = ros.get(j);
                        boolean bFoundAO = false;
                        for (ActionObject ao : ro.getActionObjects()) {
                            if (ao.getActionObjectID() == po.objectId) {

                                bFoundAO = true;
                                break;
                            }
                        }
                        if (bFoundAO) {
                            rules.add(ro);
                            bFoundRules = true;
                        }

                    }
                }
                // The search stops after the first rule set that supplied a matching rule, so
                // later rule sets are not read.
                if (bFoundRules) {
                    break;
                }
            }
        }

        // Without targeting rules the unfiltered distinct list is loaded; otherwise the
        // rule-filtered query starts counting from 0. In both cases the option count is stored on
        // the form.
        if (!bFoundRules) {
            fb.baseForm.dataListSize = queryDistinct(po, fb);
        }
        else {
            fb.baseForm.queryTObj = queryT(0, previousContainerName, po, fb, rules);
            fb.baseForm.dataListSize = fb.baseForm.queryTObj.datalistSize;
        }



    }



}
