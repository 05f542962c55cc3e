/*
 * Presents a single yes/no choice as a form question that can also be saved, persisted and driven
 * by a data list. mapUsingPlexiceObject copies the question definition into fields and then hands
 * the control to the dependant-question and data-list helpers. mapUsingPlexiceObjectForDataLists
 * runs that mapping and then fills in the data-list fields. The checked state is written out as
 * the text true or false for both saving and persistence, and read back from that same text.
 * getContainerKey builds the key under which the answer is stored.
 */
package com.eldatec.smart.ui.components;

import android.content.Context;
import android.widget.CheckBox;

import com.eltatro.util.StringUtil;
import com.eldatec.smart.databoundcontrols.helpers.DataListComponentHelper;
import com.eldatec.smart.databoundcontrols.interfaces.DataListComponent;
import com.eldatec.smart.entity.ChoiceOption;
import com.eldatec.smart.entity.PlexiceObject;
import com.eldatec.smart.flow.interfaces.CommonSaveDataComponent;
import com.eldatec.smart.flow.interfaces.SaveDataComponent;
import com.eldatec.smart.grid.interfaces.GridComponent;
import com.eldatec.smart.persistence.interfaces.PersistentComponent;
import com.eldatec.smart.question.DependantQuestionHelper;
import com.eldatec.smart.question.interfaces.DependantQuestion;
import com.eldatec.smart.question.interfaces.QuestionComponent;

import java.util.ArrayList;
import java.util.HashMap;

public class PlexiceCheckBox extends CheckBox implements QuestionComponent, DependantQuestion,
        PersistentComponent, SaveDataComponent, CommonSaveDataComponent, GridComponent, DataListComponent {

    private PlexiceObject plexiceObject;
    public int objectID;
    public int pageNumber;
    public String containerName;
    /**
     * Replaced by a copy of the object's extra parameters during mapping, so later edits to that
     * list do not reach this control. Its text form is part of getContainerKey.
     */
    public ArrayList<String> extraTagParam = new ArrayList<>();
    public String containerValue;
    public String required;
    private String originalRequiredValue;
    public String sortDataBy;
    /**
     * Held by reference from the mapped object, not copied.
     */
    private ArrayList<ChoiceOption> dependantQuestions;
    private boolean persistData;
    public String dataListID;
    public String dataListInputField;
    public String dataListIDOutput;
    public String objType;
    public boolean showing = true;
    private String questionId;
    private String questionPk;
    private String storeCode;
    private String scheduleID;
    private HashMap<String, String> mDataListUniqueFieldMap;
    private String parentQuestionId;

    /**
     * The label text is also the last part of getContainerKey. Checkboxes that share a container,
     * tags and question key are told apart only by this text.
     */
    public PlexiceCheckBox(Context context, String text, int pageNumber) {
        super(context);
        setText(text);
    }

    /**
     * required takes its value from the object's response field. Both helpers run last, after
     * every field here has been copied.
     */
    public void mapUsingPlexiceObject(PlexiceObject plexiceObject) {
        this.plexiceObject = plexiceObject;
        this.containerName = plexiceObject.containerName;
        this.extraTagParam = new ArrayList<>(plexiceObject.extraParam);
        this.objectID = plexiceObject.objectId;
        this.required = plexiceObject.response;
        this.objType = plexiceObject.objectType;
        this.sortDataBy = plexiceObject.sortDataBy;
        this.dependantQuestions = plexiceObject.dependantQuestions;
        this.persistData = plexiceObject.persistData;
        DependantQuestionHelper.mapQuestionFromPlexiceObject(this, plexiceObject);
        DataListComponentHelper.mapUsingPlexiceObject(this, plexiceObject);
    }

    /**
     * Runs the full mapping first and then sets the four data-list fields, so these values replace
     * anything set for the same fields during that call.
     */
    public void mapUsingPlexiceObjectForDataLists(PlexiceObject plexiceObject) {
        mapUsingPlexiceObject(plexiceObject);
        this.dataListID = plexiceObject.dataListID;
        this.dataListInputField = plexiceObject.dataListInputField;
        this.dataListIDOutput = plexiceObject.dataListIDOutput;
        this.containerValue = plexiceObject.containerValue;
    }

    @Override
    public String getQuestionId() {
        return questionId;
    }

    @Override
    public void setQuestionId(String questionId) {
        this.questionId = questionId;
    }

    @Override
    public String getQuestionPk() {
        return questionPk;
    }

    @Override
    public void setQuestionPk(String questionPk) {
        this.questionPk = questionPk;
    }

    @Override
    public String getRequired() {
        return required;
    }

    @Override
    public void setRequired(String required) {
        this.required = required;
    }

    @Override
    public String getOriginalRequiredValue() {
        return originalRequiredValue;
    }

    @Override
    public void setOriginalRequiredValue(String requiredValue) {
        this.originalRequiredValue = requiredValue;
    }

    @Override
    public boolean getShowing() {
        return showing;
    }

    @Override
    public void setShowing(boolean visible) {
        this.showing = visible;
    }

    @Override
    public void setStoreCode(String storeCode) {
        this.storeCode = storeCode;
    }

    @Override
    public String getStoreCode() {
        return this.storeCode;
    }

    @Override
    public void setScheduleID(String scheduleID) {
        this.scheduleID = scheduleID;
    }

    @Override
    public String getScheduleID() {
        return this.scheduleID;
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

    @Override
    public int getPageNumber() {
        return this.pageNumber;
    }

    /**
     * Yields the text true or false for the current checked state, the same text
     * getValueForPersistence returns.
     */
    @Override
    public String getValue() {
        return new Boolean(this.isChecked()).toString();
    }

    /**
     * With no container name the answer has no key and null is returned. Otherwise the four parts
     * are joined by bars, with the tag list in its ArrayList text form. For example, container
     * Fruits, tags a and b, question key 7 and label Apple give Fruits|[a, b]|7|Apple.
     */
    @Override
    public String getContainerKey() {
        if (StringUtil.isNullorEmpty(containerName)) {
            return null;
        }
        return String.format("%s|%s|%s|%s", this.containerName, this.extraTagParam,
                this.questionPk, this.getText());
    }

    @Override
    public String getValueForPersistence() {
        return new Boolean(this.isChecked()).toString();
    }

    /**
     * Null leaves the box unchanged. Any other text checks the box only when it equals true,
     * ignoring case, so unrecognised text unchecks it.
     */
    @Override
    public void setValueForPersistence(String value) {
        if (value != null) {
            this.setChecked(Boolean.parseBoolean(value));
        }
    }

    @Override
    public boolean getPersistData() {
        return persistData;
    }

    @Override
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

    /**
     * Returns the map last passed to setDataListUniqueFields, or null if none has been set.
     */
    @Override
    public HashMap<String, String> getDataListUniqueFields() {
        return mDataListUniqueFieldMap;
    }

    @Override
    public void setDataListUniqueFields(HashMap<String, String> dataListUniqueFields) {
        this.mDataListUniqueFieldMap = dataListUniqueFields;
    }

    @Override
    public String getParentQuestionId() {
        return parentQuestionId;
    }

    @Override
    public void setParentQuestionId(String parentQuestionId) {
        this.parentQuestionId = parentQuestionId;
    }

}
