/*
 * Shows one choice of a question as a radio button whose label, icon and visibility come from the
 * constructor's value string and a PlexiceObject. The constructor first copies the object's
 * settings into fields and hands the view to the dependant-question, scorecard and data-list
 * helpers. It then uses the scoreable and weighted flags to strip a '|'-separated number off the
 * value before deciding how to draw the button. After that, the flow, persistence, grid and
 * scoring code read and write the view through the interface getters and setters. Its persisted
 * value is the checked state as "true" or "false", and its container key includes the label so
 * that sibling buttons differ.
 */
package com.eldatec.smart.ui.components;

import android.content.Context;
import android.view.View;
import android.widget.RadioButton;

import com.eltatro.util.StringUtil;
import com.eldatec.smart.R;
import com.eldatec.smart.components.PlexiceScoreTextLabel;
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
import com.eldatec.smart.scorecard.helpers.ScoreCardHelper;
import com.eldatec.smart.scorecard.interfaces.ScoredComponent;
import com.eldatec.smart.scorecard.interfaces.WeightedScoreComponent;

import java.util.ArrayList;
import java.util.HashMap;

/*
 * 
 * Plexice
 * A wrapper of RadioButton and added some extra tags to represent a Plexice radio button.
 * 
 * This class provides a view that can be displayed on the screen. Performs changes on the view depending on the type of view it needs
 * to represent and other criteria.
 * 
 */
public class PlexiceRadioButton extends RadioButton implements QuestionComponent, DependantQuestion, PersistentComponent, SaveDataComponent, CommonSaveDataComponent, GridComponent, ScoredComponent, WeightedScoreComponent, DataListComponent{

	public String containerName;
	public int objectID;
	public String required;
	public String objType;
	public String sortDataBy;
	/**
	 * Replaced with a copy of the object's extra parameters on each mapping, so edits to this list
	 * do not touch the PlexiceObject; its toString output is part of the container key.
	 */
	public ArrayList<String> extraTagParam;
	public int pageNumber;
	/**
	 * Set to true in the constructor and afterwards changed only through setShowing.
	 */
	public boolean showing;

	/**
	 * Shared with the PlexiceObject rather than copied, so changes to either list show in both.
	 */
	public ArrayList<ChoiceOption> dependantQuestions;
	private String questionPk; 
	private String questionId;
	private String scheduleID;
	private String storeCode;
	private String originalRequiredValue;
	private PlexiceObject plexiceObject;
	
	public String dataListIDOutput;
	
	//Datalist variables.
	private HashMap<String, String> mDataListUniqueFields;
	
	//Score variables.
	private double mScoreTarget;
    /**
     * Decides in the constructor whether the value string carries a score; it is changed only
     * through setScorable.
     */
    private boolean mIsScoreable;
	private String mScoreTargetField;
	private HashMap<String, Double> mScoreTargetsFromDataList;
	private PlexiceScoreTextLabel mDisplayScoreTextField;
	/**
	 * Score parsed from the value string at construction; it stays 0 when the button is not
	 * scoreable.
	 */
	private double mCurrentScore;
	
	//Weighted field variables.
	private String mWeightedDataListField;
	/**
	 * Weight parsed from the value string when the button is weighted; it is 0 otherwise.
	 */
	private double mCurrentWeight;
	private boolean mIsWeighted;
	
	//UI Helper Variables
	public String containerValue;
	public String dataListInputField;
	public String dataListID;

	private String parentQuestionId;

	private boolean persistData;

    
	public PlexiceRadioButton(Context context,String value,PlexiceObject pObj) {
		super(context);

        this.plexiceObject = pObj;
		
		extraTagParam = new ArrayList<String>();
		mDataListUniqueFields = new HashMap<String, String>();
		
		//We display the radio button by default.
		showing = true;
        
		// Runs before the scoreable and weighted checks below, so any flags set while mapping are
		// already in place when the value is split.
		mapUsingPlexiceObject(pObj);
        
        // A scoreable value must hold the label, a '|' and a number; for "Good|2,5" the label
        // becomes "Good" and mCurrentScore becomes 2.5, because the comma is turned into a decimal
        // point before parsing.
        if (isScoreable()){
            String values[] = value.split("\\|");
            value = values[0]; //The value to display.
            mCurrentScore = Double.valueOf(values[1].replace(",", "."));
        }
		
		// Weighted buttons get the same split, with the number after '|' stored as mCurrentWeight;
		// for "High|3" the label is "High" and the weight is 3.0.
		if (isWeighted()) {
			String values[] = value.split("\\|");
			value = values[0];
			mCurrentWeight = Double.valueOf(values[1].replace(",", "."));
		}
        
        // For ThumbsUpDown questions the values "0" and "1" become icon-only buttons: the text is
        // cleared, the thumbs-down or thumbs-up drawable replaces the radio circle, and the raw
        // value is kept as the view tag.
        String type = pObj.getType();
        if (value.equalsIgnoreCase("0") && type.equalsIgnoreCase("ThumbsUpDown")) {
            setText("");
            setButtonDrawable(R.drawable.thumbsdown);
            setTag(value);
        } else if (value.equalsIgnoreCase("1") && type.equalsIgnoreCase("ThumbsUpDown")) {
            setText("");
            setButtonDrawable(R.drawable.thumbsup);
            setTag(value);
        } else {
            
            // Any other value is shown as the label, but a blank or whitespace-only value hides
            // the button with GONE so that it takes no space in the layout.
            if (value.trim().equalsIgnoreCase("")) {
                setVisibility(View.GONE);
            } else {
                setVisibility(View.VISIBLE);
                setText(value);
            }
        }
	}
	
	/**
	 * Maps the common settings plus the container value; used when the button is not bound to a
	 * data list.
	 */
	public void mapUsingPlexiceObject(PlexiceObject obj){
		mapCommonItems(obj);
		containerValue = obj.containerValue;
	}
	
	/**
	 * Data-list variant: besides the common settings, it copies the data-list id, the input field
	 * and the output id.
	 */
	public void mapUsingPlexiceObjectForDataLists(PlexiceObject obj){
		mapCommonItems(obj);
		containerValue = obj.containerValue;
		
		dataListIDOutput = obj.dataListIDOutput;
		
		dataListID = obj.dataListID;
		dataListInputField = obj.dataListInputField;
	}
	
	private void mapCommonItems(PlexiceObject obj){
		containerName = obj.containerName;
		// The ArrayList constructor gives the view its own list holding the same entries.
		extraTagParam = new ArrayList<String>(obj.extraParam);
		objectID = obj.objectId;
    	// The required flag is taken from the object's response field.
    	required = obj.response;
    	objType = obj.objectType;
    	sortDataBy = obj.sortDataBy;
		dependantQuestions = obj.dependantQuestions;
		persistData = obj.persistData;
		
    	// The helpers receive the view itself and may fill the question, score, weighting and
    	// data-list fields through this class's setters, so they run after the plain fields are
    	// copied.
    	DependantQuestionHelper.mapQuestionFromPlexiceObject(this, obj);
		ScoreCardHelper.mapScoreableDetails(this, obj);
		ScoreCardHelper.mapScoreWeightingDetails(this, obj);
		DataListComponentHelper.mapUsingPlexiceObject(this, obj);
	}

	
	@Override
	public String getQuestionId() {
		return questionId;
	}

	@Override
	public void setQuestionId(String value) {
		this.questionId = value;
	}

	@Override
	public String getQuestionPk() {
		return this.questionPk;
	}

	@Override
	public void setQuestionPk(String value) {
		this.questionPk = value;
	}

	@Override
	public String getRequired() {
		return this.required;
	}

	@Override
	public void setRequired(String value) {
		this.required = value;
	}

	@Override
	public String getOriginalRequiredValue() {
		return this.originalRequiredValue;
	}

	@Override
	public void setOriginalRequiredValue(String value) {
		this.originalRequiredValue = value;
	}

	@Override
	public boolean getShowing() {
		return this.showing;
	}

	@Override
	public void setShowing(boolean value) {
		this.showing = value;
	}
	
	public void setStoreCode(String code) {
		this.storeCode = code;
	}

	public String getStoreCode() {
		return storeCode;
	}
	
	public void setScheduleID(String scheduleID) {
		this.scheduleID = scheduleID;
	}

	public String getScheduleID() {
		return scheduleID;
	}
	
	@Override
	public PlexiceObject getPlexiceObjectForMasterQuestion() {
		return plexiceObject;
	}
	
	@Override
	public ArrayList<ChoiceOption> getDependantQuestions(){
		return this.dependantQuestions;
	}

	@Override
	public String getContainerName() {
		return this.containerName;
	}
	
	@Override
	public String getContainerTextValue() {
		return (String)this.getText();
	}

	@Override
	public void setWeightedDataListField(String field) {
		mWeightedDataListField = field;
	}

	@Override
	public String getWeightedDataListField() {
		return mWeightedDataListField;
	}

	@Override
	public int getPageNumber() {
		return this.pageNumber;
	}

	/**
	 * Reports the checked state as the text "true" or "false".
	 */
	@Override
	public String getValue() {
		return new Boolean(this.isChecked()).toString();
	}

	/**
	 * Returns null when no container name is set. Otherwise the key joins the container name, the
	 * extra parameter list, the question key and the label, e.g. "Stores|[a, b]|12|Yes"; the label
	 * keeps the buttons of one question apart.
	 */
	@Override
	public String getContainerKey() {
        if(StringUtil.isNullorEmpty(containerName)) {
            return null;
        }
		return String.format("%s|%s|%s|%s", this.containerName, this.extraTagParam, this.questionPk, this.getText());
	}

	@Override
	public String getValueForPersistence() {
		return new Boolean(this.isChecked()).toString();
	}

	/**
	 * A null value is ignored and leaves the checked state unchanged; Boolean.parseBoolean checks
	 * the button only for "true" in any letter case and unchecks it for anything else.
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
		return this.dataListIDOutput;
	}

	@Override
	public String getContainerValue() {
		return this.containerValue;
	}

	@Override
	public HashMap<String, String> getDataListUniqueFields() {
		return mDataListUniqueFields;
	}
	
	@Override
	public void setDataListUniqueFields(HashMap<String, String> uniqueFields){
		mDataListUniqueFields = uniqueFields;
	}
	
	@Override
	public ArrayList<String> getExtraTagParam(){
		return extraTagParam;
	}
	
	@Override
	public double getScoreTarget() {
		return mScoreTarget;
	}

	@Override
	public void setScoreTarget(double target) {
		mScoreTarget = target;
	}

	@Override
	public boolean isScoreable() {
		return mIsScoreable;
	}

	@Override
	public void setScorable(boolean value) {
		mIsScoreable = value;
	}

	@Override
	public void setScoreTargetDataListField(String field) {
		mScoreTargetField = field;
	}

	@Override
	public String getScoreTargetDataListField() {
		return mScoreTargetField;
	}

	@Override
	public HashMap<String, Double> getScoreTargetsFromDataList() {
		return mScoreTargetsFromDataList;
	}

	@Override
	public void setScoreTargetsFromDataList(HashMap<String, Double> targets) {
		mScoreTargetsFromDataList = targets;
	}
	
	@Override
	public double getCurrentScore() {
		return mCurrentScore;
	}

	@Override
	public void setDisplayScoreTextView(PlexiceScoreTextLabel view) {
		mDisplayScoreTextField = view;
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
	public void setIsWeighted(boolean option) {
		mIsWeighted = option;
	}

	@Override
	public double getCurrentWeight() {
		return mCurrentWeight;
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
