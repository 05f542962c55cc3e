/*
 * Turns "QuestionInput" placeholders on a screen into master question objects built from rows of a
 * database data list. addMasterQuestionsToScreen first clears earlier master questions, then
 * createScreenObjectsFromQuestionInput builds a SQL query with getSqlFilterStatement, maps each
 * row to a PlexiceObject and applies the screen's "filter" rules row by row. The SQL WHERE clause
 * and the per-row checks both take their values from save containers, found by name in the form's
 * FileData lists. Kept questions are linked to their parent questions and passed to
 * FormBuilder.mainPlexiceObjects, and a static list records the containers seen.
 */
package com.eldatec.smart.question;

import android.content.ContentValues;
import android.database.Cursor;
import android.text.TextUtils;
import android.util.Log;

import com.eltatro.util.StringUtil;
import com.eldatec.smart.data.AppData;
import com.eldatec.smart.entity.ActionObject;
import com.eldatec.smart.entity.ChoiceOption;
import com.eldatec.smart.entity.EngineRuleObject;
import com.eldatec.smart.entity.FileData;
import com.eldatec.smart.entity.PlexiceObject;
import com.eldatec.smart.entity.RuleObject;
import com.eldatec.smart.entity.Screen;
import com.eldatec.smart.question.lookup.QuestionFields;
import com.eldatec.smart.ui.baseform.BaseForm;
import com.eldatec.smart.ui.baseform.FormBuilder;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class MasterQuestionBuilder
{
    /**
     * Used in split calls as "\\" + SEPARATOR, because a bare "|" is regex alternation and would
     * split between every character.
     */
    public final static String SEPARATOR = "|";
    /**
     * Static and shared: rebuilt empty on each createScreenObjectsFromQuestionInput call, then
     * filled with the containerName of every mapped row, including rows later rejected by the
     * filter rules.
     */
    public static List<String> masterQuestionsContainersOnScreen;

    /**
     * Removing old master questions first means repeated calls for the same screen do not pile up
     * duplicates. Screens with no QuestionInput objects are left without the placeholder label.
     */
    public static void addMasterQuestionsToScreen(List<EngineRuleObject> ruleProcessorObj, Screen screenObject, BaseForm baseForm)
    {
        removeMasterQuestionsFromScreenObjects(screenObject);

        ArrayList<PlexiceObject> questionInputPlexiceObjects = getQuestionInputsForCurrentScreen(screenObject);
        if (questionInputPlexiceObjects.size() > 0)
        {
            int numberOfItems = createScreenObjectsFromQuestionInput(questionInputPlexiceObjects, ruleProcessorObj, screenObject, baseForm);
            // A result of 0 adds a text label at the top of the form's screen list. The label is
            // flagged as a master question, so the next removal pass clears it as well.
            if (numberOfItems == 0)
            {
                PlexiceObject noItemsPlexiceObject = new PlexiceObject();
                noItemsPlexiceObject.description = "There are no items for this screen.";
                noItemsPlexiceObject.objectType = "TEXTLABEL";
                noItemsPlexiceObject.setIsMasterQuestion(true);
                baseForm.formBuilder.scrn.plexObjects.add(0, noItemsPlexiceObject);
            }
        }

    }

    /**
     * Maps one data list row to a question object. objectId is offset by 100, so row counter 0
     * becomes id 100 and 2 becomes 102.
     */
    private static PlexiceObject createPlexiceObjectFromMasterQuestionsDataList(ContentValues contentValues, int objectId)
    {
        PlexiceObject plxObject = new PlexiceObject();
        plxObject.description = contentValues.getAsString(QuestionFields.QUESTION_TEXT);
        plxObject.objectType = contentValues.getAsString(QuestionFields.ANSWER_TYPE);
        plxObject.type = contentValues.getAsString(QuestionFields.DISPLAY_TYPE);
        String dataListId = contentValues.getAsString(QuestionFields.DATALIST_ID);
        // The "DL" prefix follows the naming used for data list tables. A data list id of "12"
        // gives dataListID "DL12" and dataListIDOutput "12".
        plxObject.dataListID = "DL" + dataListId;
        plxObject.dataListIDOutput = dataListId;
        plxObject.dataListInputField = contentValues.getAsString(QuestionFields.DATALIST_DISPLAYFIELD);
        plxObject.containerName = contentValues.getAsString(QuestionFields.SAVE_CONTAINER);
        String responseRequired = contentValues.getAsString(QuestionFields.RESPONSE_REQUIRED);
        // Only a value that Boolean.parseBoolean accepts as true (such as "true" or "TRUE") gives
        // "Yes". Null, empty, "1" or "yes" all give "No".
        plxObject.response = StringUtil.isNullorEmpty(responseRequired) || !Boolean.parseBoolean(responseRequired) ? "No" : "Yes";
        plxObject.objectId = objectId + 100;
        plxObject.displayOrder = contentValues.getAsInteger(QuestionFields.DISPLAY_ORDER);
        plxObject.isDependantQuestion = contentValues.getAsBoolean(QuestionFields.IS_DEPENDANT);
        plxObject.questionId = contentValues.getAsString(QuestionFields.QUESTION_ID);
        plxObject.questionPk = contentValues.getAsString(QuestionFields.QUESTION_PK);
        plxObject.persistData = contentValues.getAsBoolean(QuestionFields.PERSIST_DATA);
        plxObject.scheduleId = contentValues.getAsString(QuestionFields.SCHEDULE_ID);
        String minLimit = contentValues.getAsString(QuestionFields.MIN);
        String maxLimit = contentValues.getAsString(QuestionFields.MAX);
        String decimalPlaces = contentValues.getAsString(QuestionFields.DECIMAL_PLACES);

        // Min and max values so that the data entered can be validated
        plxObject.setMinLimit(StringUtil.isNullorEmpty(minLimit) ? "0" : minLimit);
        // Missing limits and decimal places default to the string "0" rather than null, so later
        // validation always gets a value.
        plxObject.setMaxLimit(StringUtil.isNullorEmpty(maxLimit) ? "0" : maxLimit);
        plxObject.setDecimalPlaces(StringUtil.isNullorEmpty(decimalPlaces) ? "0" : decimalPlaces);
        plxObject.setIsMasterQuestion(true);
        // Runs after description is set, because mapDisplayFields appends to it.
        mapDisplayFields(contentValues, plxObject);

        mapExtraParameters(contentValues, plxObject);
        mapChoiceInput(contentValues, plxObject);

        return plxObject;
    }

    /**
     * Appends the product display fields to the question text after a "%%" marker, joined by ";".
     * For example "Price?" with "Brand|Size" becomes "Price?%%Brand;Size".
     */
    private static void mapDisplayFields(ContentValues contentValues, PlexiceObject plxObject)
    {
        String displayFields = contentValues.getAsString(QuestionFields.PRODUCT_DISPLAY_FIELD);
        if (displayFields != null && !displayFields.equals(""))
        {
            plxObject.productDisplayFields = displayFields;
            String[] productDisplayFieldsArray = displayFields.split("\\" + SEPARATOR);
            plxObject.description = plxObject.description + "%%";
            for (String disp : productDisplayFieldsArray)
            {
                plxObject.description = plxObject.description + disp + ";";
            }
            //Remove last ; from string
            String tempDescription = plxObject.description;
            // Drops the ";" added after the last field. The loop adds at least one ";" because a
            // non-empty string splits into at least one element.
            plxObject.description = tempDescription.substring(0, tempDescription.length() - 1);
        }
    }

    /**
     * A pipe-separated value replaces extraParam with a new list of its parts, so "a|b" gives
     * ["a", "b"]. A single value is appended to the existing list.
     */
    private static void mapExtraParameters(ContentValues contentValues, PlexiceObject plxObject)
    {
        String extraParams = contentValues.getAsString(QuestionFields.EXTRA_PARAMETERS);
        if (!StringUtil.isNullorEmpty(extraParams)){
            if (extraParams.contains("|")){
                plxObject.extraParam = new ArrayList<String>(Arrays.asList(extraParams.split("\\|")));
            }
            else {
                plxObject.extraParam.add(extraParams);
            }

        }
    }

    /**
     * Each parsed choice's option text goes into inputs for display. The whole ChoiceOption goes
     * into dependantQuestions, which mapParentQuestions later reads through its dependant field.
     */
    private static void mapChoiceInput(ContentValues contentValues, PlexiceObject plxObject)
    {
        String choiceInputs = contentValues.getAsString(QuestionFields.CHOICE_INPUT_OPTIONS);
        if (!StringUtil.isNullorEmpty(choiceInputs))
        {
            List<ChoiceOption> choices = ChoiceOption.getChoiceOptionsFromJsonString(choiceInputs);
            for (ChoiceOption choice : choices)
            {
                plxObject.inputs.add(choice.option);
                plxObject.dependantQuestions.add(choice);
            }
        }
    }

    /**
     * This method will find the save container value in the FileData list.
     */
    private static String getSaveContainerValue(String saveContainerName, BaseForm baseForm)
    {
        // Scans every FileData list in allScrnComp and returns the first value whose variable name
        // matches ignoring case. Returns null when allScrnComp is null or no name matches, and
        // callers use that null to skip filtering.
        if (baseForm.allScrnComp != null)
        {
            for (int i = 0; i < baseForm.allScrnComp.size(); i++)
            {
                // The unchecked cast requires each element of allScrnComp to be an ArrayList of
                // FileData.
                ArrayList<FileData> fileDataArrayList = (ArrayList<FileData>) baseForm.allScrnComp.get(i);
                for (int j = 0; j < fileDataArrayList.size(); j++)
                {
                    FileData fileData = fileDataArrayList.get(j);
                    if (!StringUtil.isNullorEmpty(fileData.getfVarName()) && fileData.getfVarName().equalsIgnoreCase(saveContainerName))
                    {
                        return fileData.getfVarValue();
                    }
                }
            }
        }
        return null;
    }

    /**
     * Collects, in order, the rules of every engine rule object whose screen ID equals this
     * screen's pageNumber. A null rule list yields an empty list, so callers can loop without a
     * null check.
     */
    private static ArrayList<RuleObject> getRuleObjects(List<EngineRuleObject> ruleProcessorObj, Screen screenObject)
    {
        ArrayList<RuleObject> ruleObjects = new ArrayList<RuleObject>();
        if (ruleProcessorObj != null)
        {
            int engineRuleSize = ruleProcessorObj.size();
            for (int i = 0; i < engineRuleSize; i++)
            {
                EngineRuleObject eObj1 = ruleProcessorObj.get(i);
                if (eObj1.getScreenID() == screenObject.pageNumber)
                {
                    ArrayList<RuleObject> ruleObjectsTemp = eObj1.getRuleVector();
                    int rulesVectorSize = ruleObjectsTemp.size();
                    for (int rulesIndex = 0; rulesIndex < rulesVectorSize; rulesIndex++)
                    {
                        ruleObjects.add(ruleObjectsTemp.get(rulesIndex));
                    }
                }
            }
        }
        return ruleObjects;
    }

    /**
     * Add list of {@link PlexiceObject} questions to the parent screen.
     */
    private static void addQuestionsToParentScreen(ArrayList<PlexiceObject> plexiceObjects, FormBuilder formBuilder)
    {
        // Objects already in the form's current screen list are skipped, compared with contains
        // and therefore equals. All others go into the static mainPlexiceObjects list shared
        // through FormBuilder.
        for (PlexiceObject plexiceObject : plexiceObjects)
        {
            if (!formBuilder.scrn.plexObjects.contains(plexiceObject)) {
                FormBuilder.mainPlexiceObjects.add(plexiceObject);
            }
        }
    }

    /**
     * Builds "SELECT all columns FROM table", with an optional store code join and one LIKE
     * condition per filter rule whose container has a value, then ends with a fixed ORDER BY.
     */
    public static String getSqlFilterStatement(String masterTableName, List<EngineRuleObject> ruleProcessorObj, Screen screenObject, BaseForm baseForm)
    {
        Cursor storeCodesCursor = AppData.getInstance().dbHelper.selectQuery("SELECT _id, StoreCode FROM QuestionsStoreCodes");
        int numVal;
        try
        {
            storeCodesCursor.moveToFirst();
            // The row count only decides whether store codes are in use. A non-zero count switches
            // on both the column alias and the inner join below.
            numVal = storeCodesCursor.getCount();
        } finally
        {
            storeCodesCursor.close();
        }
        // Get the column names of the master table and create SQL statement
        Cursor mCursor;
        String sqlStatement = String.format("PRAGMA table_info(\"%s\");", masterTableName);
        mCursor = AppData.getInstance().dbHelper.selectQuery(sqlStatement);
        List<String> columnList = new ArrayList<String>();
        while (mCursor.moveToNext())
        {
            columnList.add(mCursor.getString(mCursor.getColumnIndex("name")));
        }
        if (mCursor != null)
            mCursor.close();

        if (numVal != 0){
            // Replaces the raw f_storecode column with the joined store code under the same name,
            // so result rows keep the key f_storecode. This expects the master table to have an
            // f_storecode column whenever QuestionsStoreCodes has rows.
            columnList.set(columnList.indexOf("f_storecode"), "QS.StoreCode AS f_storecode");
        }
        sqlStatement = String.format("SELECT %s FROM %s ", TextUtils.join(",", columnList), masterTableName);

        if (numVal != 0)
            sqlStatement += String.format("Inner join QuestionsStoreCodes QS on QS._id = %s.f_storecode", masterTableName);

        // The first condition added gets WHERE and each later one gets AND, so conditions can come
        // from any number of rules and actions.
        boolean bFirstCondition = true;
        List<RuleObject> ruleObjects = getRuleObjects(ruleProcessorObj, screenObject);

        for (RuleObject ruleObject : ruleObjects)
        {
            for (ActionObject actionObject : ruleObject.getActionObjects())
            {
                if (actionObject.getActionCondition().equalsIgnoreCase("filter"))
                {
                    String savedContainerValue = MasterQuestionBuilder.getSaveContainerValue(ruleObject.getName(), baseForm);
                    if (!StringUtil.isNullorEmpty(savedContainerValue))
                    {
                        String sqlColumn = actionObject.getActionValues().toLowerCase();
                        // Escape quotes so the value stays inside the SQL string literal
                        String escapedValue = savedContainerValue.trim().replace("'", "''");
                        if (bFirstCondition)
                        {
                            sqlStatement += " WHERE ";
                            bFirstCondition = false;
                        } else
                        {
                            sqlStatement += " AND ";
                        }
                        // With store codes joined, the filter compares the joined QS.StoreCode
                        // instead of the raw id column.
                        if (sqlColumn.equalsIgnoreCase("f_storecode") && numVal != 0)
                            sqlStatement += " QS.StoreCode LIKE '%%" + escapedValue + "%%'";
                        else
                            sqlStatement += String.format(" IFNULL(%s, '%s') LIKE '%%%s%%'", sqlColumn.toLowerCase().trim(), escapedValue, escapedValue);
                    }
                }
            }
        }

        // Sorting by display fields, then question id and pk, sets the order in which questions
        // are created and later shown.
        sqlStatement += " ORDER BY f_productdisplayfields,f_questionid,f_questionpk";
        if (storeCodesCursor != null)
            storeCodesCursor.close();
        return sqlStatement;
    }

    // Filter rules on containers without a value are ignored, so that master questions
    // are not filtered out because of unknown containers.
    public static boolean shouldPlexiceObjectBeAddedToScreen(ContentValues contentValues, List<EngineRuleObject> ruleProcessorObj, Screen screenObject, BaseForm baseForm)
    {
        boolean visible = true;
        List<RuleObject> ruleObjects = getRuleObjects(ruleProcessorObj, screenObject);
        for (RuleObject ruleObject : ruleObjects)
        {
            if (shouldRemoveFilteredObjectFromActionObjectsFilterRules(contentValues, baseForm, ruleObject))
            {
                visible = false; // we don't need to continue to check the rest of the RuleObjects for the rest of the components as if it should not be visible then no actions should apply
                break;
            }
        }
        return visible;
    }

    /**
     * Only "filter" actions count. The action value, lowercased, is used as the row's column key,
     * and rows that lack that column or hold an empty value there are never removed.
     */
    private static boolean shouldRemoveFilteredObjectFromActionObjectsFilterRules(ContentValues contentValues, BaseForm baseForm, RuleObject ruleObject)
    {
        boolean removeObject = false;
        for (ActionObject actionObject : ruleObject.getActionObjects())
        {
            if (actionObject.getActionCondition().equalsIgnoreCase("filter"))
            {
                String actionObjectValues = actionObject.getActionValues().toLowerCase();
                if (contentValues.containsKey(actionObjectValues))
                {
                    String filterValueFromDB = contentValues.getAsString(actionObjectValues);
                    // Skip empty filter values; remove the object when the filter doesn't match the save container
                    if (!StringUtil.isNullorEmpty(filterValueFromDB)) {
                        // The row is removed when doFilterAndSaveContainersMatch returns false,
                        // and the loop stops at the first such action.
                        removeObject = !doFilterAndSaveContainersMatch(baseForm, ruleObject, filterValueFromDB);
                        if (removeObject) break;
                    }
                }
            }
        }
        return removeObject;
    }

    /**
     * Returns true when the row matches the rule's save container, and also when the container is
     * not found. A pipe-separated row value matches if any trimmed item equals the container value
     * ignoring case: "A|B" matches a saved "b". An empty container value matches nothing.
     */
    private static boolean doFilterAndSaveContainersMatch(BaseForm baseForm, RuleObject ruleObject, String filterValueFromDB)
    {
        String savedContainerValue = MasterQuestionBuilder.getSaveContainerValue(ruleObject.getName(), baseForm);
        if (savedContainerValue == null) return true; // don't filter out if container is null
        boolean bMultiSelectFilter = filterValueFromDB.contains(("|"));
        boolean removeObject = true;
        boolean isEqualsIgnoreCase = filterValueFromDB.equalsIgnoreCase(savedContainerValue);
        if (!isEqualsIgnoreCase && bMultiSelectFilter)
        {
            // get the list of filters
            String[] allFiltersFromPlexObj = filterValueFromDB.split("\\" + SEPARATOR);
            removeObject = false;
            // check if there is a match from the list of filters and the current saved container value
            for (String filterItem : allFiltersFromPlexObj)
            {
                if (!StringUtil.isNullorEmpty(savedContainerValue) && savedContainerValue.equalsIgnoreCase(filterItem.trim()))
                {
                    removeObject = true;
                    break;
                }
            }
        } else
        {
            removeObject = isEqualsIgnoreCase;
        }
        return removeObject;
    }

    /**
     * For a QuestionInput object, runs its filtered query, maps each row, keeps the rows that pass
     * the filter rules and returns how many were kept. Any exception is logged and gives -1.
     */
    public static int createScreenObjectsFromQuestionInput(ArrayList<PlexiceObject> questionInputPlexiceObjects, List<EngineRuleObject> ruleProcessorObj, Screen screenObject, BaseForm baseForm)
    {
        int objectId = 0;
        try {
            masterQuestionsContainersOnScreen = new ArrayList<String>();
            for (PlexiceObject plxObject : questionInputPlexiceObjects)
            {
                // first make a list of screen objects for each record in the datalist
                ArrayList<PlexiceObject> mScreenPlexiceObject = new ArrayList<PlexiceObject>();
                // Generate SQL statement including applied filters
                String sqlFilterStatement = getSqlFilterStatement(plxObject.dataListID, ruleProcessorObj, screenObject, baseForm);
                // Get all records from filtered SQL statement
                List<ContentValues> typeNameCVs = AppData.getInstance().dbHelper.getDataFromSqlStatement(sqlFilterStatement);
                // Looked up once per QuestionInput and copied onto every created question, with ""
                // when no store code filter applies.
                String filterStoreValue = MasterQuestionBuilder.getStoreCode(ruleProcessorObj, screenObject, baseForm);

                // Map each record from datalist to PlexiceObject
                for (ContentValues cv : typeNameCVs)
                {
                    PlexiceObject masterQuestionPlexObject = MasterQuestionBuilder.createPlexiceObjectFromMasterQuestionsDataList(cv, objectId);

                    if (masterQuestionPlexObject.containerName != null)
                    {
                        // Recorded before the filter check, so containers of rejected rows are
                        // also listed.
                        masterQuestionsContainersOnScreen.add(masterQuestionPlexObject.containerName);
                    }
                    masterQuestionPlexObject.storeCode = filterStoreValue != null ? filterStoreValue : "";

                    // add object to the screen objects if it passes the filter rules
                    boolean addPlexiceObjectToScreen = shouldPlexiceObjectBeAddedToScreen(cv, ruleProcessorObj, screenObject, baseForm);
                    if (addPlexiceObjectToScreen)
                    {
                        mScreenPlexiceObject.add(masterQuestionPlexObject);
                        // Only kept rows advance the counter, so kept questions get consecutive
                        // ids 100, 101, 102 and so on, whatever rows were rejected between them.
                        objectId++;
                    }

                }
                // Parent links are set only after every row is mapped, since a dependant question
                // may come before its parent in the sorted results.
                mapParentQuestions(mScreenPlexiceObject);

                addQuestionsToParentScreen(mScreenPlexiceObject, baseForm.formBuilder);
                return mScreenPlexiceObject.size();
            }
        } catch (Exception ex)
        {
            Log.wtf("ELDATEC", "Something went wrong "+ex.getMessage(),ex);
        }
        return -1;
    }

    /**
     * Returns the trimmed container value of the first "filter" action on column f_storecode whose
     * container is non-empty, or null if there is none. The outer check stops the search once a
     * value is found.
     */
    public static String getStoreCode(List<EngineRuleObject> ruleProcessorObj, Screen screenObject, BaseForm baseForm)
    {
        String filterall = null;
        List<RuleObject> ruleObjects = getRuleObjects(ruleProcessorObj, screenObject);
        for (RuleObject ruleObject : ruleObjects)
        {
            for (ActionObject actionObject : ruleObject.getActionObjects())
            {
                if (actionObject.getActionCondition().equalsIgnoreCase("filter"))
                {
                    String savedContainerValue = MasterQuestionBuilder.getSaveContainerValue(ruleObject.getName(), baseForm);
                    if (!StringUtil.isNullorEmpty(savedContainerValue))
                    {
                        String sqlColumn = actionObject.getActionValues().toLowerCase();
                        if (sqlColumn.equalsIgnoreCase("f_storecode")) {
                            filterall = savedContainerValue.trim();
                            break;
                        }
                    }
                }
            }
            if (filterall != null)
                break;
        }
        return filterall;
    }

    // Set the parent question id for dependant question objects
    private static void mapParentQuestions(ArrayList<PlexiceObject> mPlexiceObjects)
    {
        for (PlexiceObject plxObject : mPlexiceObjects)
        {
            if (plxObject.isDependantQuestion)
            {
                for (PlexiceObject parentObject : mPlexiceObjects)
                {
                    for (ChoiceOption dependantObject : parentObject.dependantQuestions)
                    {
                        if (dependantObject.dependant != null && dependantObject.dependant.equals(plxObject.questionId))
                        {
                            plxObject.parentQuestionId = parentObject.questionPk;
                        }
                    }
                }
            }
        }
    }

    private static ArrayList<PlexiceObject> getQuestionInputsForCurrentScreen(Screen screenObject)
    {
        ArrayList<PlexiceObject> returnObjects = new ArrayList<PlexiceObject>();
        for (PlexiceObject plexiceObject : screenObject.plexObjects)
        {
            // Matching ignores case, so "questioninput" also counts. A null objectType would throw
            // here.
            if (plexiceObject.objectType.equalsIgnoreCase("QuestionInput"))
            {
                returnObjects.add(plexiceObject);
            }
        }

        return returnObjects;
    }

    /**
     * After each removal the index is moved back by one, because remove shifts the next element
     * into slot i and it would otherwise be skipped.
     */
    public static void removeMasterQuestionsFromScreenObjects(Screen screenObject)
    {
        for (int i = 0; i < screenObject.plexObjects.size(); i++)
        {
            if (screenObject.plexObjects.get(i).getIsMasterQuestion())
            {
                screenObject.plexObjects.remove(i);
                i--;
            }
        }
    }
}
