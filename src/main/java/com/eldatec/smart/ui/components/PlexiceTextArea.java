/*
 * Multi-line text input for a question, built either from a starting value or as a grid cell at a
 * given row and column. Both constructors pass the view and the PlexiceObject to the
 * dependant-question helper, and other code reads and writes its question state through the
 * interface getters and setters.
 */
package com.eldatec.smart.ui.components;

import android.content.Context;
import android.widget.EditText;

import com.eldatec.smart.entity.PlexiceObject;
import com.eldatec.smart.grid.interfaces.GridComponent;
import com.eldatec.smart.question.DependantQuestionHelper;
import com.eldatec.smart.question.interfaces.QuestionComponent;

import java.util.ArrayList;

/*
 * 
 * Plexice
 * A wrapper of EditText and added some extra tags to represent a Plexice text area.
 * 
 * This class provides a view that can be displayed on the screen. Performs changes on the view depending on the type of view it needs
 * to represent and other criteria.
 * 
 */
public class PlexiceTextArea extends EditText implements QuestionComponent, GridComponent
{
	
	public int objectID;
	public String geoDat;
	public String geoData;
	public String dataListID;
	public String containerName;
	public String containerValue;
	public String labelType;
	public int pageNumber; 
	public ArrayList<String> extraTagParam;
	/**
	 * Created only by the grid constructor; it stays null for views built from a starting value.
	 */
	public ArrayList<String> dataListReaderInputs;
	public int row;
	public int column;
	/**
	 * Set to true by the grid constructor; the other constructor leaves it at the Java default of
	 * false until setShowing is called.
	 */
	public boolean showing;
	
	private String questionPk; 
	private String questionId;
	private String required;
	private String scheduleID;
	private String storeCode;
	private String originalRequiredValue;
	private PlexiceObject plexiceObject;
	private String parentQuestionId;
	
	/**
	 * Keeps the object for getPlexiceObjectForMasterQuestion and shows fieldValue as the starting
	 * text; the number argument is not read.
	 */
	public PlexiceTextArea(Context context, String fieldValue, int number, PlexiceObject pObj)
	{
		super(context);
		plexiceObject = pObj;
		extraTagParam = new ArrayList<String>();
		setText(fieldValue);
		DependantQuestionHelper.mapQuestionFromPlexiceObject(this, pObj);
	}
	
	/**
	 * Grid-cell constructor: records the cell position in row and column but does not store pObj,
	 * so getPlexiceObjectForMasterQuestion returns null for these cells.
	 */
	public PlexiceTextArea(int r, int c, Context context, PlexiceObject pObj)
	{
		super(context);
		extraTagParam = new ArrayList<String>();
		dataListReaderInputs = new ArrayList<String>();
		row = r;
		column = c;
		
		// We display this textbox by default.
		showing = true;
		
		DependantQuestionHelper.mapQuestionFromPlexiceObject(this, pObj);
	}

	@Override
	public String getQuestionId() {
		
		return questionId;
	}

	@Override
	public void setQuestionId(String value) {
		
		questionId = value;
	}

	@Override
	public String getQuestionPk() {
		return questionPk;
	}

	@Override
	public void setQuestionPk(String value) {
		questionPk = value;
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

	public void setShowing(boolean value) {
		showing = value;
	}
	
	public void setStoreCode(String code) {
		storeCode = code;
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
	public String getParentQuestionId() {
		
		return parentQuestionId;
	}

	@Override
	public void setParentQuestionId(String value) {
		parentQuestionId = value;
	}
}
