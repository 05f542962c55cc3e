/*
 * A Switch that serves as a yes/no answer in a question form, getting its setup from a
 * PlexiceObject and reporting its checked state as text. mapUsingPlexiceObject copies the object's
 * fields into this view and then hands the view to the dependant-question and data-list helpers;
 * mapUsingPlexiceObjectForDataLists runs that same mapping first and only then adds the four
 * data-list fields. getValue and getValueForPersistence both give "true" or "false", and
 * setValueForPersistence restores the checked state from such a string. getContainerKey joins
 * container name, extra params, question pk and label into one key.
 */
package com.eldatec.smart.ui.components;

import android.content.Context;
import android.widget.Switch;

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

public class PlexiceToggleButton extends Switch implements
		QuestionComponent, DependantQuestion, PersistentComponent,
		SaveDataComponent, CommonSaveDataComponent, GridComponent, DataListComponent {
	private PlexiceObject plexiceObject;
	private String questionId;
	private String questionPk;
	private String parentQuestionId;
	private String storeCode;
	private String scheduleID;
	/**
	 * Filled from po.response during mapping, not from a separate required flag.
	 */
	public String required;
	private String originalRequiredValue;
	/**
	 * Starts true, so a toggle counts as shown until setShowing(false) is called.
	 */
	public boolean showing = true;
	public int pageNumber;
	public String containerName;
	public ArrayList<String> extraTagParam = new ArrayList<String>();
	public int objectID;
	public String objType;
	public String sortDataBy;
	public String containerValue;
	private ArrayList<ChoiceOption> dependantQuestions;
	private boolean persistData;
	public String dataListID;
	public String dataListInputField;
	public String dataListIDOutput;
	/**
	 * Stays null until setDataListUniqueFields is called; getDataListUniqueFields returns it as
	 * is.
	 */
	private HashMap<String, String> mDataListUniqueFieldMap;

	/**
	 * A label of "0" or "1" is replaced by an empty label so that only the switch shows: text "1"
	 * gives "", text "Yes" gives "Yes". A null text throws here because equalsIgnoreCase is called
	 * on it.
	 */
	public PlexiceToggleButton(Context context, String text, int index) {
		super(context);
		if (text.equalsIgnoreCase("0") || text.equalsIgnoreCase("1"))
			setText("");
		else
			setText(text);
	}

	/**
	 * Fields are set before the two helpers run, so the helpers receive a component whose fields
	 * are already set.
	 */
	public void mapUsingPlexiceObject(PlexiceObject po) {
		this.plexiceObject = po;
		this.containerName = po.containerName;

		// Copies the list, so later edits to extraTagParam do not change po.extraParam; a null
		// po.extraParam makes the ArrayList copy constructor throw.
		this.extraTagParam = new ArrayList<String>(po.extraParam);
		this.objectID = po.objectId;
		this.required = po.response;
		this.objType = po.objectType;
		this.sortDataBy = po.sortDataBy;
		this.dependantQuestions = po.dependantQuestions;
		this.persistData = po.persistData;

		DependantQuestionHelper.mapQuestionFromPlexiceObject(this, po);
		DataListComponentHelper.mapUsingPlexiceObject(this, po);
	}
	/**
	 * Calls the full mapping first, so the data-list fields below are set only after both helpers
	 * have already run.
	 */
	public void mapUsingPlexiceObjectForDataLists(PlexiceObject po){

		mapUsingPlexiceObject(po);
		this.dataListID = po.dataListID;
		this.dataListInputField = po.dataListInputField;
		this.dataListIDOutput = po.dataListIDOutput;
		this.containerValue = po.containerValue;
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
		return this.required;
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
	public void setShowing(boolean showing) {
		this.showing = showing;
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
	public void setScheduleID(String schID) {
		this.scheduleID = schID;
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
		return pageNumber;
	}

	@Override
	public String getValue() {
		// Gives "true" when checked and "false" otherwise.
		return new Boolean(isChecked()).toString();
	}

	/**
	 * Returns null when StringUtil.isNullorEmpty accepts containerName. Otherwise the list prints
	 * in brackets: containerName "C", extraTagParam [a, b], questionPk "7" and label "Yes" give
	 * "C|[a, b]|7|Yes".
	 */
	@Override
	public String getContainerKey() {
		if (StringUtil.isNullorEmpty(containerName)){
			return null;
		}

		return String.format("%s|%s|%s|%s", containerName, extraTagParam, questionPk, getText());
	}

	@Override
	public String getValueForPersistence() {
		return new Boolean(isChecked()).toString();
	}

	/**
	 * A null value leaves the state unchanged. Boolean.parseBoolean checks only for "true"
	 * ignoring case, so any other text, such as "1" or "yes", unchecks the switch.
	 */
	@Override
	public void setValueForPersistence(String value) {
		if (value != null)
			setChecked(Boolean.parseBoolean(value));
	}

	@Override
	public boolean getPersistData() {
		return persistData;
	}


	@Override
	public String getDataListIDOutput() {
		return this.dataListIDOutput;
	}

	@Override
	public String getContainerValue() {
		return this.containerValue;
	}

	@Override
	public ArrayList<String> getExtraTagParam() {
		return this.extraTagParam;
	}

	@Override
	public HashMap<String, String> getDataListUniqueFields() {
		return mDataListUniqueFieldMap;
	}

	@Override
	public void setDataListUniqueFields(HashMap<String, String> fieldMap) {
		mDataListUniqueFieldMap = fieldMap;
	}

	@Override
	public String getParentQuestionId() {
		return this.parentQuestionId;
	}

	@Override
	public void setParentQuestionId(String id) {
		this.parentQuestionId = id;
	}
}
