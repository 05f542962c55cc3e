/*
 * A LinearLayout used as a question component that tracks its children in a Controls list kept
 * beside the view hierarchy. addChild, removeChild and clear update both together. ComponentUtils
 * reads Controls when it collects a panel's check boxes and radio buttons, so children added with
 * plain addView are not seen there.
 */
package com.eldatec.smart.ui.components;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.LinearLayout;

import com.eldatec.smart.entity.PlexiceObject;
import com.eldatec.smart.question.DependantQuestionHelper;
import com.eldatec.smart.question.interfaces.QuestionComponent;

import java.util.ArrayList;

public class Panel extends LinearLayout implements QuestionComponent {

	public int objectId;

	private String storeCode;
	private String scheduleID;
	private String originalRequiredValue;

	private String questionId;
	private String questionPk;
	private String required;
	/**
	 * Starts true; only setShowing changes it here.
	 */
	private boolean showing = true;
	private String parentQuestionId;

	public int Width;
	public int Height;
	public ArrayList<String> data;

	/**
	 * Mirrors the panel's child views in insertion order; ComponentUtils reads this list instead
	 * of the view hierarchy.
	 */
	public ArrayList<View> Controls = new ArrayList<View>();

	private PlexiceObject plexiceObject;

	/**
	 * Unlike the other constructor, this one keeps LinearLayout's default horizontal orientation.
	 */
	public Panel(Context context, AttributeSet attrs, PlexiceObject plexiceObject) {
		super(context, attrs);
		mapUsingPlexiceObject(plexiceObject);
		this.plexiceObject=plexiceObject;
	}

	/**
	 * Stacks children vertically, then copies question fields from plexiceObject through
	 * DependantQuestionHelper.
	 */
	public Panel(Context context, PlexiceObject plexiceObject) {
		super(context);
		Controls = new ArrayList<View>();
		this.setOrientation(LinearLayout.VERTICAL);
		this.plexiceObject=plexiceObject;
		mapUsingPlexiceObject(plexiceObject);
	}

	private void mapUsingPlexiceObject(PlexiceObject plexiceObject) {
		DependantQuestionHelper.mapQuestionFromPlexiceObject(this, plexiceObject);
	}

	public void clear() {
		removeAllViews();
		Controls.clear();
	}

	/**
	 * Controls is updated before addView, and any exception is caught and dropped, so the call
	 * never throws.
	 */
	public void addChild(View v) {
		try {
			Controls.add(v);
			addView(v);
		} catch (Exception e) {
		}

	}

	public void removeChild(View v) {
		try {
			Controls.remove(v);
			removeView(v);
		} catch (Exception e) {
		}
		
	}

	/**
	 * The index is into Controls, not view order. An out-of-range index throws
	 * IndexOutOfBoundsException, since Controls.get sits outside the try.
	 */
	public void removeChildAtIndex(int index) {
		removeChild(Controls.get(index));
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
	public void setStoreCode(String storeCode) {
		this.storeCode = storeCode;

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

	/**
	 * Returns the object given at construction.
	 */
	@Override
	public PlexiceObject getPlexiceObjectForMasterQuestion() {
		return plexiceObject;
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
