/*
 * Single question answered as free text, a number, a date, a time or a currency amount; its text
 * serves both as the persisted value and, when scoring is on, as the score. A caller creates it
 * with a page height, maps a PlexiceObject with mapUsingPlexiceObject or its data-list variant,
 * and then sets the input type, whose number and currency watchers are built with the mapped
 * object. Mapping hands the view to the dependant-question, scorecard and data-list helpers.
 * setDisplayScoreTextView hooks up a ScoreTextWatcher so the score label follows text edits, and
 * errors are shown as an icon without a message.
 */
package com.eldatec.smart.ui.components;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.text.InputType;
import android.widget.EditText;

import com.eltatro.util.StringUtil;
import com.eldatec.smart.components.CurrencyTextWatcher;
import com.eldatec.smart.components.NumbersAndDecimalNumbersTextWatcher;
import com.eldatec.smart.components.PlexiceScoreTextLabel;
import com.eldatec.smart.databoundcontrols.helpers.DataListComponentHelper;
import com.eldatec.smart.databoundcontrols.interfaces.DataListComponent;
import com.eldatec.smart.entity.PlexiceObject;
import com.eldatec.smart.flow.interfaces.CommonSaveDataComponent;
import com.eldatec.smart.grid.interfaces.GridComponent;
import com.eldatec.smart.persistence.interfaces.PersistentComponent;
import com.eldatec.smart.question.DependantQuestionHelper;
import com.eldatec.smart.question.interfaces.QuestionComponent;
import com.eldatec.smart.scorecard.helpers.ScoreCardHelper;
import com.eldatec.smart.scorecard.helpers.ScoreTextWatcher;
import com.eldatec.smart.scorecard.interfaces.ScoredComponent;

import java.util.ArrayList;
import java.util.HashMap;

	/*
	 * 
	 * Plexice
	 * A wrapper of EditText and added some extra tags to represent a Plexice Textview.
	 * 
	 * This class provides a view that can be displayed on the screen. Performs changes on the view depending on the type of view it needs
	 * to represent and other criteria.
	 * 
	 */
	public class PlexiceTextField extends EditText implements QuestionComponent, PersistentComponent, CommonSaveDataComponent, GridComponent, ScoredComponent, DataListComponent {
	
	
	public boolean done;
	public int objectID;
	public String type;
	public String objType;
	public String required;
	public String dataListID;
	public String containerName;
	public String containerValue;
	public String sortDataBy;
	public String inputType;
	public int pageNumber;
	/**
	 * Starts empty and is replaced by a copy of the object's extra parameters on each mapping.
	 */
	public ArrayList<String> extraTagParam = new ArrayList<String>();
	public boolean showing = true;

	//DataList fields.
	public String dataListInputField;
	public String dataListIDOutput;
	/**
	 * Starts as an empty map, so the getter returns a map even before setDataListUniqueFields is
	 * called.
	 */
	private HashMap<String, String> mDataListUniqueFields = new HashMap<String, String>();
	
	//Score variables.
	private double mScoreTarget;
    private boolean mIsScoreable;
	private String mScoreTargetField;
	/**
	 * Starts empty; setScoreTargetsFromDataList replaces the whole map.
	 */
	private HashMap<String, Double> mScoreTargets = new HashMap<String, Double>();
	private PlexiceScoreTextLabel mDisplayScoreTextField;

	private String questionPk; 
	private String questionId;
	private String scheduleID;
	private String storeCode;
	private String originalRequiredValue;
	private PlexiceObject plexiceObject;
	/**
	 * Context given to setInputType and passed on to the text watchers it creates.
	 */
	private Context context;
	private String parentQuestionId;

	private boolean persistData;
	
	/**
	 * The height is a fifteenth of the page height using integer division, so 900 gives 60 and 20
	 * gives 1; setSingleLine(false) lets the text wrap onto several lines.
	 */
	public PlexiceTextField(Context context, int pageheight)
	{
		super(context);
		setHeight(pageheight / 15);
		setSingleLine(false);
	}
	
	/**
	 * Parses the code as an int, so a non-numeric or null code throws NumberFormatException.
	 * Codes: 0 plain text, 1 whole numbers, 2 decimals, 3 date, 4 time, 6 decimals with the
	 * currency watcher; 5 and any other number leave the input type unchanged. The watchers are
	 * built with the current plexiceObject, so map the object first; each call adds watchers
	 * without removing earlier ones.
	 */
	public void setInputType(String plexInputType, Context mcontext)
	{
		this.inputType = plexInputType;
		this.context = mcontext;
		int plexIType = new Integer(plexInputType).intValue();
		
		switch (plexIType)
		{
			case 0: setInputType(InputType.TYPE_CLASS_TEXT); break;
			case 1: setInputType(InputType.TYPE_CLASS_NUMBER); addTextChangedListener(new NumbersAndDecimalNumbersTextWatcher(this, plexiceObject, this.context)); break;
			case 2: setInputType(InputType.TYPE_CLASS_NUMBER | InputType.TYPE_NUMBER_FLAG_DECIMAL); addTextChangedListener(new NumbersAndDecimalNumbersTextWatcher(this, plexiceObject, this.context)); break;
			case 3: setInputType(InputType.TYPE_CLASS_DATETIME | InputType.TYPE_DATETIME_VARIATION_DATE); break;
			case 4: setInputType(InputType.TYPE_CLASS_DATETIME | InputType.TYPE_DATETIME_VARIATION_TIME); break;
			case 5: break;
			case 6: setInputType(InputType.TYPE_CLASS_NUMBER | InputType.TYPE_NUMBER_FLAG_DECIMAL); addTextChangedListener(new CurrencyTextWatcher(this, plexiceObject, context)); break;
			default: break;
		}
	}
	
	public void mapUsingPlexiceObject(PlexiceObject pObj){
		// Stores the object before the common mapping, and also copies the sort order and type,
		// which the data-list variant does not.
		this.plexiceObject = pObj;
		mapCommonItems(pObj);
		sortDataBy = pObj.sortDataBy;
    	type = pObj.type;
	}
	
	/**
	 * Data-list variant: copies the data-list id, input field, output id and container value, and
	 * stores the object after the common mapping.
	 */
	public void mapUsingPlexiceObjectForDataLists(PlexiceObject pObj){
		mapCommonItems(pObj);
		dataListID = pObj.dataListID;
		dataListInputField = pObj.dataListInputField;
    	dataListIDOutput = pObj.dataListIDOutput;
    	containerValue = pObj.containerValue;
    	this.plexiceObject = pObj;
	}
	
	private void mapCommonItems(PlexiceObject pObj){
		required = pObj.response;
		containerName = pObj.containerName;
		// A copy of the object's list, so later edits here don't change the PlexiceObject.
		extraTagParam = new ArrayList<String>(pObj.extraParam);
		objectID = pObj.objectId;
    	required = pObj.response;
    	objType = pObj.objectType;
		persistData = pObj.persistData;
		
    	// Passes the view to the helpers, which may set question, score and data-list fields
    	// through its setters; unlike the radio button, no weighting details are mapped.
    	DependantQuestionHelper.mapQuestionFromPlexiceObject(this, pObj);
		ScoreCardHelper.mapScoreableDetails(this, pObj);
		DataListComponentHelper.mapUsingPlexiceObject(this, pObj);
	}

	/**
	 * Ignores the error text and shows only the icon, placed at the right; setCompoundDrawables
	 * draws it only if its bounds were already set.
	 */
	@Override
    public void setError(CharSequence error, Drawable icon) {
        setCompoundDrawables(null,null,icon,null) ;
        }

	@Override
	public void setQuestionId(String value) {
		questionId = value;
	}

	@Override
	public String getQuestionId() {
		return questionId;
	}

	@Override
	public void setQuestionPk(String value) {
		questionPk = value;
	}

	@Override
	public String getQuestionPk() {
		return questionPk;
	}

	@Override
	public String getRequired() {
		return required;
	}

	@Override
	public void setRequired(String value) {
		required = value;
	}
	
	@Override
	public String getOriginalRequiredValue() {
		return originalRequiredValue;
	}

	@Override
	public void setOriginalRequiredValue(String value) {
		originalRequiredValue = value;
	}
	
	@Override
	public boolean getShowing() {
		return showing;
	}

	@Override
	public void setShowing(boolean value) {
		showing = value;
	}
	
	@Override
	public void setStoreCode(String code) {
		storeCode = code;
	}

	@Override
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

	/**
	 * Returns 0 when scoring is off or the text is empty. Otherwise it parses the text with commas
	 * turned into points, so "3,5" gives 3.5; text that is not a number makes Double.valueOf
	 * throw.
	 */
	@Override
	public double getCurrentScore() {
		if (!mIsScoreable) {
			return 0;
		}
        if(StringUtil.isNullorEmpty(getValueForPersistence())){
            return 0;
        }

        return Double.valueOf(getValueForPersistence().replace(",", "."));
	}
	
	@Override
	public void setScoreTargetDataListField(String field){
		mScoreTargetField = field;
	}
	
	@Override
	public String getScoreTargetDataListField(){
		return mScoreTargetField;
	}
	
	@Override
	public HashMap<String, Double> getScoreTargetsFromDataList(){
		return mScoreTargets;
	}
	
	@Override
	public void setScoreTargetsFromDataList(HashMap<String, Double> targets) {
		mScoreTargets = targets;
	}

	/**
	 * Each call adds another ScoreTextWatcher, so repeated calls stack watchers on the same field.
	 */
	@Override
	public void setDisplayScoreTextView(PlexiceScoreTextLabel view) {
		mDisplayScoreTextField = view;
		addTextChangedListener(new ScoreTextWatcher(this));
	}

	@Override
	public PlexiceScoreTextLabel getDisplayScoreTextView() {
		return mDisplayScoreTextField;
	}
	
	@Override
	public int getPageNumber() {
		return pageNumber;
	}

	/**
	 * Null without a container name; otherwise the key is the container name, extra parameters and
	 * question key, e.g. "Stores|[a]|12". Unlike the radio button, the text is not part of the
	 * key.
	 */
	@Override
	public String getContainerKey() {
        if(StringUtil.isNullorEmpty(containerName)) {
            return null;
        }
		return String.format("%s|%s|%s", this.containerName, this.extraTagParam, this.questionPk);
	}
	
	@Override
	public String getValueForPersistence() {
		return this.getText().toString();
	}

	/**
	 * A null value leaves the current text in place; any other value replaces it, which also fires
	 * every attached text watcher.
	 */
	@Override
	public void setValueForPersistence(String value) {
		if (value != null) {
			this.setText(value);
		}
	}
	@Override
	public boolean getPersistData() {
		return persistData;
	}

	@Override
	public HashMap<String, String> getDataListUniqueFields() {
		return this.mDataListUniqueFields;
	}
	
	@Override
	public void setDataListUniqueFields(HashMap<String, String> fields) {
		this.mDataListUniqueFields = fields;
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
