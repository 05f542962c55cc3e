/*
 * Drop-down question field that turns a list of raw option strings into a sorted, de-duplicated
 * spinner whose last adapter entry is a hidden hint. When the component is scoreable or weighted,
 * each option may carry a "|"-separated number. That number is split off into a score or weight
 * map, and the current score or weight is later looked up by the selected text. Configuration
 * comes from a PlexiceObject through the four-argument constructor or the mapUsing methods, which
 * pass the component to the question, scorecard and data-list helpers. Persistence, container keys
 * and scoring all read the selected view's text, and restoring a saved value selects by index in
 * the raw option list.
 */
package com.eldatec.smart.ui.components;

import android.content.ContentValues;
import android.content.Context;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.Spinner;
import android.widget.TextView;

import com.eltatro.util.StringUtil;
import com.eldatec.smart.R;
import com.eldatec.smart.components.PlexiceScoreTextLabel;
import com.eldatec.smart.databoundcontrols.helpers.DataListComponentHelper;
import com.eldatec.smart.databoundcontrols.interfaces.DataListComponent;
import com.eldatec.smart.entity.ChoiceOption;
import com.eldatec.smart.entity.PlexiceObject;
import com.eldatec.smart.flow.interfaces.CommonSaveDataComponent;
import com.eldatec.smart.flow.interfaces.FlowComponent;
import com.eldatec.smart.flow.interfaces.SaveDataComponent;
import com.eldatec.smart.grid.interfaces.GridComponent;
import com.eldatec.smart.persistence.interfaces.PersistentComponent;
import com.eldatec.smart.question.DependantQuestionHelper;
import com.eldatec.smart.question.interfaces.DependantQuestion;
import com.eldatec.smart.question.interfaces.QuestionComponent;
import com.eldatec.smart.scorecard.helpers.ScoreCardHelper;
import com.eldatec.smart.scorecard.interfaces.ScoredComponent;
import com.eldatec.smart.scorecard.interfaces.WeightedScoreComponent;
import com.eldatec.smart.ui.baseform.FormDataHelper;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class PlexiceComboBox extends Spinner implements QuestionComponent,
        DependantQuestion, FlowComponent, PersistentComponent, SaveDataComponent,
        CommonSaveDataComponent, GridComponent, ScoredComponent,
        WeightedScoreComponent, DataListComponent {

    private String questionId;
    private String questionPk;
    public String containerName;
    public String containerValue;
    public String dataListID;
    public String dataListInputField;
    public String dataListIDOutput;
    public String objType;
    public int objectID;
    public boolean scannable;
    public String scanDataListField;
    public String flowOption;
    public String sortDataBy;
    public List<String> comboList;
    /**
     * Raw options as passed to the four-argument constructor, taken after setComboBoxData has
     * sorted them in place, so they still hold any score suffixes and duplicates; it stays null
     * when the one-argument constructor is used.
     */
    private ArrayList<String> originalComboList;
    public List<String> listForSpinner;
    public Context context;
    public int listSize;
    public boolean HideComboB;
    public boolean disableComboB;
    public ArrayList<String> extraTagParam;
    public boolean showing;
    private String storeCode, scheduleID;
    public List<ContentValues> filteredList;
    public String required;
    private String originalRequiredValue;

    private String parentQuestionId;
    private ArrayList<ChoiceOption> dependantQuestions;
    private boolean persistData;

    private HashMap<String, Double> mScoreTargets;
    private double mScoreTarget;
    private String mScoreTargetField;
    /**
     * Score per displayed option text, filled while parsing options when the component is
     * scoreable; for example "Yes|5,5" stores Yes -> 5.5.
     */
    private Map<String, Double> mScoresList;
    private String mWeightedDataListField;
    /**
     * Weight per displayed option text, filled while parsing options when the component is
     * weighted.
     */
    private Map<String, Double> mScoreWeightings;
    private boolean mIsScoreable;
    private PlexiceScoreTextLabel mDisplayScoreTextField;

    private HashMap<String, String> mDataListUniqueFields;
    private PlexiceObject plexiceObject;
    private PlexiceObject mPlexiceObject;
    private boolean mIsWeighted;

    public List<String> comboResultValues;

    public int pageNumber;

    /**
     * Stays true until the first performClick, and while true getSelectedItemPosition reports 0
     * instead of the real selection.
     */
    private boolean mToggleFlag = true;

    /**
     * Leaves the option lists, adapter and form configuration unset, so options come only from a
     * later setComboBoxData call.
     */
    public PlexiceComboBox(Context context) {
        super(context, 0);
        extraTagParam = new ArrayList<>();
        this.context = context;
        showing = true;
        filteredList = new ArrayList<>();
        mScoresList = new HashMap<>();
        mScoreWeightings = new HashMap<>();
        mDataListUniqueFields = new HashMap<>();
        mScoreTargets = new HashMap<>();
    }

    public PlexiceComboBox(Context context, List<String> itemList,
                           String sortDataBy, PlexiceObject plexiceObj) {
        super(context, 0);
        plexiceObject = plexiceObj;
        extraTagParam = new ArrayList<>();
        mScoresList = new HashMap<>();
        mScoreWeightings = new HashMap<>();
        mDataListUniqueFields = new HashMap<>();
        mScoreTargets = new HashMap<>();
        showing = true;
        this.context = context;
        this.sortDataBy = sortDataBy;
        // mapCommonItems runs first so that mPlexiceObject, which the weighting branch of
        // setComboBoxData reads, and whatever the helpers apply are in place before the options
        // are parsed.
        mapCommonItems(plexiceObj);
        setComboBoxData(itemList);
        filteredList = new ArrayList<>();
        // The cast requires itemList to be an ArrayList, and the clone is taken after
        // setComboBoxData has already sorted itemList in place.
        setOriginalComboListData((ArrayList<String>) itemList);
    }

    private void setOriginalComboListData(ArrayList<String> list) {
        originalComboList = (ArrayList<String>) list.clone();
    }

    public ArrayList<String> getOriginalComboList() {
        return originalComboList;
    }

    /**
     * Delegates with a cast, so the list must be an ArrayList at runtime or a ClassCastException
     * is thrown.
     */
    public void setComboBoxData(List<String> list) {
        setComboBoxData((ArrayList<String>) list);
    }

    public void setComboBoxData(ArrayList<String> list) {
        // Copied before sorting, so comboList keeps the caller's order and the raw entries.
        comboList = new ArrayList<>(list);

        ArrayList<String> resultList = new ArrayList<>();
        if (!list.isEmpty()) {
            // Sorts the caller's list in place, which is why the constructor's later clone sees
            // the sorted order.
            sortListOptions(list);
            for (int i = 0; i < list.size(); i++) {
                String dropVal = list.get(i);
                // Null and empty entries are skipped, and an entry is also skipped when its raw
                // text already appears among the kept options.
                if (!StringUtil.isNullorEmpty(dropVal) && (!resultList.contains(dropVal))) {
                    if (mIsScoreable) {
                        // With "Yes|5,5" the score text "5,5" becomes 5.5 and the option is shown
                        // as "Yes"; an entry without "|" throws inside the try, is logged and is
                        // shown whole.
                        String[] splitted = dropVal.split("\\|");
                        try {
                            mScoresList.put(splitted[0], Double.valueOf(splitted[1].replace(",", ".")));
                        } catch (Exception e) {
                            Log.e("Parse Double: ", e.getMessage());
                        }
                        dropVal = splitted[0];
                    }
                    if (mIsWeighted) {
                        // True when no weighted data-list field is set; then the weight is the
                        // number after "|", otherwise it is looked up in the weighted data-list
                        // item's weight options by the option text with "*" removed.
                        boolean useScoreWeightField = StringUtil.isNullorEmpty(getWeightedDataListField());
                        String[] splitted = dropVal.split("\\|");
                        dropVal = splitted[0];
                        try {
                            Double weightScore;
                            if (!useScoreWeightField) {
                                weightScore = Double.valueOf(mPlexiceObject.getWeightedDataListItem().getWeightOptions().get(dropVal.replace("*", "")).replace(",", "."));
                            } else {
                                weightScore = Double.valueOf(splitted[1].replace(",", "."));
                            }

                            weightScore = weightScore.doubleValue();
                            // Parse and lookup failures are caught and logged, leaving that option
                            // without a weight.
                            mScoreWeightings.put(splitted[0], weightScore);
                        } catch (Exception e) {
                            Log.e("Parse Double: ", e.getMessage());
                        }
                    }
                    resultList.add(dropVal);
                }
            }
        }
        // Holds the options as shown, without the hint. getSelectedData indexes into it by
        // position.
        listForSpinner = new ArrayList<>(resultList);
        // The hint text is appended as the final adapter item, and the overridden getCount hides
        // it from the drop-down.
        resultList.add(this.context.getResources().getString(R.string.please_select_an_option));
        final ArrayAdapter<String> adapt = new ArrayAdapter<String>(this.context, android.R.layout.simple_spinner_item, resultList) {
            @Override
            public View getView(int position, View convertView, ViewGroup parent) {
                View v = super.getView(position, convertView, parent);
                // Because getCount is one less than the stored items, this position is the hint,
                // shown as hint text with an empty value.
                if (position == getCount()) {
                    ((TextView) v.findViewById(android.R.id.text1)).setText("");
                    ((TextView) v.findViewById(android.R.id.text1)).setHint(getItem(getCount()));
                }

                return v;
            }

            @Override
            public int getCount() {
                return super.getCount() - 1; // don't display last item. It is used as hint.
            }

        };
        // Counts the raw entries, including those skipped as empty or duplicate.
        listSize = list.size();
        adapt.notifyDataSetChanged();
        adapt.setDropDownViewResource(R.layout.multiline_spinner_dropdown_item);
        setAdapter(adapt);
        // Selecting index getCount points at the hint, so the field starts with nothing chosen;
        // with three options the hint sits at index 3.
        this.setSelection(adapt.getCount()); //display hint
    }

    /**
     * A null sort setting, or "Alphabetic" in any letter case, sorts in natural string order; any
     * other value keeps the given order.
     */
    private void sortListOptions(ArrayList<String> list) {
        if (sortDataBy != null) {
            if (sortDataBy.equalsIgnoreCase("Alphabetic")) {
                Collections.sort(list);
            }
        } else {
            Collections.sort(list);
        }
    }

    /**
     * Rebuilds with an empty list, leaving only the hint item and a listSize of 0.
     */
    public void clearComboBoxData() {
        setComboBoxData(new ArrayList<String>());
    }

    /**
     * Replaces the entry in listForSpinner at the reported selected position, which must be an
     * option index rather than the hint index or the set call throws.
     */
    public void changeSelectedData(String newData) {
        int currentSel = getSelectedItemPosition();
        listForSpinner.set(currentSel, newData);
        ((ArrayAdapter<String>) this.getAdapter()).notifyDataSetChanged();
    }

    /**
     * The hint position, or any position when there are no options, yields an empty string;
     * otherwise the text comes from listForSpinner at the reported position.
     */
    public String getSelectedData() {
        int currentSel = getSelectedItemPosition();
        if (currentSel >= getCount()) {
            return "";
        }
        return listForSpinner.get(currentSel);
    }

    public List<String> getComboList() {
        return comboList;
    }

    public boolean isDisableComboB() {
        return disableComboB;
    }

    public void setDisableComboB(boolean disableComboB) {
        this.disableComboB = disableComboB;
    }

    public boolean isHideComboB() {
        return HideComboB;
    }

    public void setHideComboB(boolean hideComboB) {
        HideComboB = hideComboB;
    }

    /**
     * Copies the data-list fields and container value, then applies the shared mapping in
     * mapUsingPlexiceObjectSimple.
     */
    public void mapUsingPlexiceObject(PlexiceObject plexiceObj) {
        dataListID = plexiceObj.dataListID;
        dataListInputField = plexiceObj.dataListInputField;
        dataListIDOutput = plexiceObj.dataListIDOutput;
        containerValue = plexiceObj.containerValue;
        mapUsingPlexiceObjectSimple(plexiceObj);

    }

    /**
     * extraTagParam is copied into a new list, and the sortDataBy set here only takes effect on
     * the next setComboBoxData call.
     */
    public void mapUsingPlexiceObjectSimple(PlexiceObject plexiceObj) {
        containerName = plexiceObj.containerName;
        objectID = plexiceObj.objectId;
        required = plexiceObj.response;
        extraTagParam = new ArrayList<>(plexiceObj.extraParam);
        objType = plexiceObj.objectType;
        flowOption = plexiceObj.flowOption;
        sortDataBy = plexiceObj.sortDataBy;
        mapCommonItems(plexiceObj);
    }

    /**
     * Passes this component to the question, scorecard and data-list helpers after setting
     * mPlexiceObject, which the weighting lookup in setComboBoxData reads.
     */
    private void mapCommonItems(PlexiceObject plexiceObj) {
        dependantQuestions = plexiceObj.dependantQuestions;
        persistData = plexiceObj.persistData;
        mPlexiceObject = plexiceObj;

        DependantQuestionHelper.mapQuestionFromPlexiceObject(this,
                plexiceObj);
        ScoreCardHelper.mapScoreableDetails(this,
                plexiceObj);
        ScoreCardHelper.mapScoreWeightingDetails(this, plexiceObj);

        DataListComponentHelper.mapUsingPlexiceObject(this,plexiceObj);

    }

    public String getQuestionId() {
        return questionId;
    }

    public void setQuestionId(String questionId) {
        this.questionId = questionId;
    }

    public String getQuestionPk() {
        return questionPk;
    }

    public void setQuestionPk(String questionPk) {
        this.questionPk = questionPk;
    }

    public String getRequired() {
        return required;
    }

    public void setRequired(String required) {
        this.required = required;
    }

    public String getOriginalRequiredValue() {
        return originalRequiredValue;
    }

    public void setOriginalRequiredValue(String originalRequiredValue) {
        this.originalRequiredValue = originalRequiredValue;
    }

    @Override
    public boolean getShowing() {
        return showing;
    }

    @Override
    public void setShowing(boolean showing) {
        this.showing = showing;
    }

    @Override
    public void setStoreCode(String plexiceAppSalesRep) {
        storeCode = plexiceAppSalesRep;
    }

    @Override
    public String getStoreCode() {
        return storeCode;
    }

    @Override
    public void setScheduleID(String scheduleID) {
        this.scheduleID = scheduleID;
    }

    @Override
    public String getScheduleID() {
        return scheduleID;
    }

    @Override
    public PlexiceObject getPlexiceObjectForMasterQuestion() {
        return plexiceObject;
    }

    @Override
    public ArrayList<ChoiceOption> getDependantQuestions() {
        return dependantQuestions;
    }

    @Override
    public String getContainerName() {
        return containerName;
    }

    /**
     * Same as the persisted value: the selected view's text.
     */
    @Override
    public String getContainerTextValue() {
        return getValueForPersistence();
    }

    @Override
    public void setWeightedDataListField(String field) {
        mWeightedDataListField = field;
    }

    @Override
    public String getWeightedDataListField() {
        return mWeightedDataListField;
    }

    public int getPageNumber() {
        return pageNumber;
    }

    /**
     * Unlike getValueForPersistence, this assumes a selected view exists.
     */
    @Override
    public String getValue() {
        return FormDataHelper.NoStars((((TextView) this.getSelectedView())).getText().toString());
    }

    /**
     * Returns null without a container name; otherwise joins the name, the list's string form of
     * extraTagParam and questionPk, for example "Shelf|[A, B]|7".
     */
    @Override
    public String getContainerKey() {
        if (StringUtil.isNullorEmpty(containerName)) {
            return null;
        }
        return String.format("%s|%s|%s", containerName, extraTagParam, questionPk);
    }

    /**
     * Reads the displayed text, so for a scoreable option "Yes|5,5" it is "Yes", matching the keys
     * of the score and weight maps; with no selected view it gives an empty string.
     */
    @Override
    public String getValueForPersistence() {
        return this.getSelectedView() == null ? "" :
                FormDataHelper.NoStars(((TextView) this.getSelectedView())
                        .getText().toString());
    }

    /**
     * Selects by index in originalComboList, the sorted raw options, so indexes line up with the
     * adapter only when no entry was dropped or altered; a value not found gives index -1, and a
     * null value leaves the selection unchanged.
     */
    @Override
    public void setValueForPersistence(String value) {
        if (value != null) {
            this.setSelection(getOriginalComboList().indexOf(value));
        }
    }

    @Override
    public boolean getPersistData() {
        return persistData;
    }

    public String getDataListIDOutput() {
        return dataListIDOutput;
    }


    @Override
    public String getContainerValue() {
        return containerValue;
    }

    @Override
    public ArrayList<String> getExtraTagParam() {
        return extraTagParam;
    }

    @Override
    public HashMap<String, String> getDataListUniqueFields() {
        return mDataListUniqueFields;
    }

    @Override
    public void setDataListUniqueFields(HashMap<String, String> uniqueFields) {
        this.mDataListUniqueFields = uniqueFields;
    }

    @Override
    public double getScoreTarget() {
        return mScoreTarget;
    }

    @Override
    public void setScoreTarget(double scoreTarget) {
        this.mScoreTarget = scoreTarget;
    }

    @Override
    public void setScoreTargetDataListField(String field) {
        mScoreTargetField = field;
    }

    @Override
    public String getScoreTargetDataListField() {
        return mScoreTargetField;
    }

    public HashMap<String, Double> getScoreTargetsFromDataList() {
        return mScoreTargets;
    }

    public void setScoreTargetsFromDataList(HashMap<String, Double> targets) {
        this.mScoreTargets = targets;
    }

    @Override
    public boolean isScoreable() {
        return mIsScoreable;
    }

    @Override
    public void setScorable(boolean scorable) {
        mIsScoreable = scorable;
    }

    /**
     * Looks up the score for the selected text; having no scores, or text without a score such as
     * the empty hint view, gives 0.0.
     */
    @Override
    public double getCurrentScore() {
        if (mScoresList.isEmpty()) {
            return 0.0;
        }
        Double score = mScoresList.get(getValueForPersistence());
        return score == null ? 0.0 : score;
    }

    @Override
    public void setDisplayScoreTextView(PlexiceScoreTextLabel textView) {
        this.mDisplayScoreTextField = textView;
    }

    @Override
    public PlexiceScoreTextLabel getDisplayScoreTextView() {
        return mDisplayScoreTextField;
    }

    @Override
    public boolean isWeighted() {
        return mIsWeighted;
    }

    @Override
    public void setIsWeighted(boolean isWeighted) {
        mIsWeighted = isWeighted;
    }

    /**
     * Looks up the weight for the selected text the same way, falling back to 0.0.
     */
    @Override
    public double getCurrentWeight() {
        if (mScoreWeightings.isEmpty()) {
            return 0.0;
        }
        Double weight = mScoreWeightings.get(getValueForPersistence());
        return weight == null ? 0.0 : weight;
    }

    public String getParentQuestionId() {
        return parentQuestionId;
    }

    public void setParentQuestionId(String parentQuestionId) {
        this.parentQuestionId = parentQuestionId;
    }
    /**
     * Until the first click, position 0 is reported even though the hint is selected, so
     * getSelectedData then returns the first option.
     */
    @Override
    public int getSelectedItemPosition() {
        if (mToggleFlag) {
            return 0;
        } else {
            return super.getSelectedItemPosition();
        }
    }

    /**
     * From the first click on, the real selection position is reported.
     */
    @Override
    public boolean performClick() {
        boolean result = super.performClick();
        mToggleFlag = false;
        return result;
    }
}
